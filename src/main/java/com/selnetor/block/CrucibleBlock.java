package com.selnetor.block;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/// The common base of the wooden and fired crucibles.
public abstract class CrucibleBlock extends BaseEntityBlock
{
    protected CrucibleBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

    /// The sound played when an item is put in by hand.
    protected abstract SoundEvent insertSound();
}
