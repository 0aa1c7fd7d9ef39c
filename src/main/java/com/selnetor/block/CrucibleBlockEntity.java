package com.selnetor.block;

import com.selnetor.NCBlocks;
import com.selnetor.NCConfig;
import com.selnetor.NCRecipes;
import com.selnetor.recipe.ClientRecipeCache;
import com.selnetor.recipe.CrushingRecipe;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.block.state.BlockState;

/// Crushing Pot block entity. Holds the crushable solids being processed and the current fluid
/// output. Each crush converts up to the configured mB-per-jump of solids into fluid.
public class CrucibleBlockEntity extends AbstractCrucibleBlockEntity
{
    public CrucibleBlockEntity(BlockPos pos, BlockState state)
    {
        super(NCBlocks.CRUCIBLE_BE.get(), pos, state);
    }

    @Override
    public Optional<CrushingRecipe> findRecipe(ItemStack stack)
    {
        if (level == null || stack.isEmpty())
        {
            return Optional.empty();
        }
        // The server asks the recipe manager. Anywhere else, the cache synced to the client is
        // used, and the first matching recipe wins.
        if (level instanceof ServerLevel serverLevel)
        {
            return serverLevel.recipeAccess()
                .getRecipeFor(NCRecipes.CRUSHING_TYPE.get(), new SingleRecipeInput(stack), serverLevel)
                .map(RecipeHolder::value);
        }
        // Client-side: search the synced recipe cache.
        return ClientRecipeCache.crushing().stream().filter(recipe -> recipe.accepts(stack)).findFirst();
    }

    @Override
    protected int configCapacity()
    {
        return NCConfig.capacity();
    }

    public int getJumpsRemaining()
    {
        int bitePerJump = NCConfig.mbPerJump();
        // This is ceiling division, so a partial bite still counts as one jump. Example: 250 mB at
        // 100 per jump gives 3.
        return (solidAmount + bitePerJump - 1) / bitePerJump;
    }

    /// Attempt to crush one bite. Returns the mB converted and syncs when anything changed.
    public int crush()
    {
        // Only one bite is converted per call. The final bite may be smaller when fewer solids
        // remain.
        int converted = convertSolids(NCConfig.mbPerJump());

        if (converted > 0)
        {
            markUpdated(true);
        }

        return converted;
    }
}
