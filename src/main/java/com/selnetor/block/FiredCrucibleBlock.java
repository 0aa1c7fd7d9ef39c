/*
 * The fired crucible block uses CrucibleBlock's handling for hand insertion, bucket draining and
 * the comparator. It adds a stone placing sound, creates a FiredCrucibleBlockEntity for each
 * placed block, and gives that entity a ticker only on the server.
 */
package com.selnetor.block;

import com.mojang.serialization.MapCodec;
import com.selnetor.NCBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

/// The fired crucible, which melts its contents over the heat of the block below it.
public class FiredCrucibleBlock extends CrucibleBlock
{
    /**
     * simpleCodec builds the block from its properties alone, since the block has no other state
     * to encode.
     */
    public static final MapCodec<FiredCrucibleBlock> CODEC = simpleCodec(FiredCrucibleBlock::new);

    public FiredCrucibleBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec()
    {
        return CODEC;
    }

    @Override
    protected SoundEvent insertSound()
    {
        // Played by CrucibleBlock.useItemOn when an item goes in by hand.
        return SoundEvents.STONE_PLACE;
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state)
    {
        return new FiredCrucibleBlockEntity(pos, state);
    }

    /// Melting runs on the server only; the client shows what the update packets bring.
    @Override
    public <T extends BlockEntity> @Nullable BlockEntityTicker<T> getTicker(Level level, BlockState state,
        BlockEntityType<T> type)
    {
        // createTickerHelper returns the ticker only when the given type is the fired crucible's
        // block entity type, and null otherwise.
        return level.isClientSide()
            ? null
            : createTickerHelper(type, NCBlocks.FIRED_CRUCIBLE_BE.get(), FiredCrucibleBlockEntity::serverTick);
    }
}
