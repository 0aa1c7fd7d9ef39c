package com.selnetor.block;

import com.selnetor.NCBlocks;
import com.selnetor.NCConfig;
import com.selnetor.NCHeat;
import com.selnetor.NCRecipes;
import com.selnetor.recipe.ClientRecipeCache;
import com.selnetor.recipe.MeltingRecipe;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.fluids.FluidType;

/// Fired Crucible block entity. Inserted items become solid-equivalent mB; over time, the BE
/// melts that storage into the recipe output fluid at a heat-driven rate.
public class FiredCrucibleBlockEntity extends AbstractCrucibleBlockEntity
{
    private static final String NBT_HEAT = "Heat";
    private static final String NBT_MELT_PROGRESS = "MeltProgress";

    /// Sync cadence for the heat-driven melt loop, so a packet isn't sent on every tick.
    private static final int SYNC_INTERVAL = 10;

    /// Cached heat level, refreshed each tick from the block under the crucible. Saved and
    /// included in update packets.
    private int heat = 0;

    /// Fractional melt accumulator. Rates can be sub-mB-per-tick, so we accumulate and
    /// flush whole mB each tick. NBT-persisted so a mid-melt save/load doesn't lose partial
    /// progress.
    private double meltProgress = 0.0;

    /// Set when the BE state changes in a way the client should re-read. Cleared when a sync
    /// packet is sent.
    private boolean needsSync = false;

    public FiredCrucibleBlockEntity(BlockPos pos, BlockState state)
    {
        super(NCBlocks.FIRED_CRUCIBLE_BE.get(), pos, state);
    }

    @Override
    public Optional<MeltingRecipe> findRecipe(ItemStack stack)
    {
        if (level == null || stack.isEmpty())
        {
            return Optional.empty();
        }
        if (level instanceof ServerLevel serverLevel)
        {
            return serverLevel.recipeAccess()
                .getRecipeFor(NCRecipes.MELTING_TYPE.get(), new SingleRecipeInput(stack), serverLevel)
                .map(RecipeHolder::value);
        }
        return ClientRecipeCache.melting().stream().filter(recipe -> recipe.accepts(stack)).findFirst();
    }

    @Override
    protected int configCapacity()
    {
        return NCConfig.firedCapacity();
    }

    /// Current heat level.
    public int getHeat()
    {
        return heat;
    }

    /// mB per server tick at the given heat level; the `20.0` is ticks per second.
    public static double meltRate(int heat)
    {
        // Example: at heat 2 with 30 seconds per bucket, the rate is 2000 / 600 ≈ 3.33 mB per
        // tick.
        return (heat * FluidType.BUCKET_VOLUME) / (NCConfig.secondsPerBucketAtHeat1() * 20.0);
    }

    /// Seconds of melting left, for the stats panel. `-1` means no heat.
    public int getSecondsRemaining()
    {
        if (heat <= 0) return -1;
        // Progress already accumulated is subtracted so the countdown reflects the fractional mB
        // not yet flushed.
        double remainingMb = Math.max(0, solidAmount - meltProgress);
        double ticks = remainingMb / meltRate(heat);
        // The result rounds up to whole seconds. Any remaining melt shows at least 1 second.
        return (int) Math.ceil(ticks / 20.0);
    }

    /// Server-tick entry point. Re-reads heat, advances the melt accumulator, flushes whole mB
    /// into the output tank, and syncs at most every [#SYNC_INTERVAL] ticks.
    public static void serverTick(Level level, BlockPos pos, BlockState state, FiredCrucibleBlockEntity be)
    {
        int newHeat = NCHeat.heatAt(level, pos.below());
        if (newHeat != be.heat)
        {
            be.heat = newHeat;
            be.needsSync = true;
        }

        // With no heat or no solids, the accumulator stays untouched. Progress is kept across
        // periods with no heat.
        if (be.solidAmount > 0 && be.heat > 0)
        {
            be.meltProgress += meltRate(be.heat);

            // Only whole mB are moved into the tank, and the fraction carries over to the next
            // tick. Example: 3.33 per tick flushes 3 and then 0.66 carries over.
            int whole = (int) be.meltProgress;
            if (whole > 0)
            {
                be.meltProgress -= whole;
                be.convertSolids(whole);
                // Periodic sync handles this; the final drain is synced immediately below.
                be.markUpdated(false);
                be.needsSync = true;
                // Once all solids are melted, sync right away and reset the accumulator.
                if (be.solidAmount == 0)
                {
                    // Any leftover fraction is dropped once everything has melted. It would
                    // otherwise be credited against the next insert.
                    be.meltProgress = 0;
                    be.markUpdated(true);
                    be.needsSync = false;
                }
            }
        }

        // Syncs are limited to ticks where the game time is a multiple of SYNC_INTERVAL. Changes
        // in between wait at most 9 ticks.
        if (be.needsSync && level.getGameTime() % SYNC_INTERVAL == 0)
        {
            be.markUpdated(true);
            be.needsSync = false;
        }
    }

    @Override
    protected void saveAdditional(ValueOutput output)
    {
        super.saveAdditional(output);
        output.putInt(NBT_HEAT, heat);
        output.putDouble(NBT_MELT_PROGRESS, meltProgress);
    }

    @Override
    protected void loadAdditional(ValueInput input)
    {
        super.loadAdditional(input);
        heat = input.getIntOr(NBT_HEAT, 0);
        meltProgress = input.getDoubleOr(NBT_MELT_PROGRESS, 0.0);
    }
}
