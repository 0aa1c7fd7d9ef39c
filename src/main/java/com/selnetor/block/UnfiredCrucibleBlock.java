package com.selnetor.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/// The clay crucible before firing; it holds nothing.
public class UnfiredCrucibleBlock extends Block
{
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
}
