/*
 * Connects SelneTor to JEI, which finds this class through @JeiPlugin and then calls its
 * registration hooks. Categories are built first with one shared GUI helper, then filled with
 * recipes read from ClientRecipeCache and with heat sources gathered by HeatSourceCategory, and
 * finally linked to the crucible items that act as their crafting stations. What JEI shows
 * therefore depends on what the cache holds when registerRecipes runs.
 */
package com.selnetor.compat;

import com.selnetor.NCItems;
import com.selnetor.SelneTor;
import com.selnetor.recipe.ClientRecipeCache;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

@JeiPlugin
public class NCJEIPlugin implements IModPlugin {

    @Override
    public Identifier getPluginUid() {
        // The uid has to be distinct from every other JEI plugin's uid.
        return SelneTor.id("jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        IGuiHelper gui = registration.getJeiHelpers().getGuiHelper();
        // Each TYPE used in registerRecipes and registerRecipeCatalysts has its category created
        // here.
        registration.addRecipeCategories(
                new CrushingRecipeCategory(gui),
                new MeltingRecipeCategory(gui),
                new HeatSourceCategory(gui));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // The cached lists are read at this moment; if the cache is still empty, the crushing and
        // melting categories receive no recipes.
        registration.addRecipes(CrushingRecipeCategory.TYPE, ClientRecipeCache.crushing());
        registration.addRecipes(MeltingRecipeCategory.TYPE, ClientRecipeCache.melting());
        // Heat sources are not recipes; they are collected separately.
        registration.addRecipes(HeatSourceCategory.TYPE, HeatSourceCategory.collect());
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Every crucible can crush.
        registration.addCraftingStation(CrushingRecipeCategory.TYPE,
                NCItems.allCrucibleStacks().toArray(ItemStack[]::new));
        // Only the fired crucible melts and uses heat sources.
        ItemStack fired = new ItemStack(NCItems.FIRED_CRUCIBLE.get());
        // The same fired crucible stack is the station for both melting and heat sources.
        registration.addCraftingStation(MeltingRecipeCategory.TYPE, fired);
        registration.addCraftingStation(HeatSourceCategory.TYPE, fired);
    }
}
