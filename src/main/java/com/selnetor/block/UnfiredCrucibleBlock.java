/*
 * A plain block with no block entity and no contents. It shares the crucible's hollow shape, so it
 * looks and collides like the fired crucible it becomes.
 */
package com.selnetor.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/// The clay crucible before firing; it holds nothing.
public class UnfiredCrucibleBlock extends Block
{
    /**
     * Built from the block properties alone.
     */
    public static final MapCodec<UnfiredCrucibleBlock> CODEC = simpleCodec(UnfiredCrucibleBlock::new);

    public UnfiredCrucibleBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

    @Override
    protected MapCodec<UnfiredCrucibleBlock> codec()
    {
        return CODEC;
    }

    /// The same walls and floor as the fired crucible it becomes.
    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return CrucibleBlock.SHAPE;
    }
}
