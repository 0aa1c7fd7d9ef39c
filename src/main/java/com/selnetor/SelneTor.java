/*
 * Sets up the mod: the constructor attaches all deferred registries and the server config. It then
 * subscribes creative tab filling, capability registration and data map registration on the mod
 * bus, and datapack sync on the game bus. Each listener resolves registered objects with get(),
 * which works because those events fire after registration. The id helper builds identifiers in
 * the mod namespace for the other classes.
 */
package com.selnetor;

import com.mojang.logging.LogUtils;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;

import org.slf4j.Logger;

@Mod(SelneTor.MODID)
public class SelneTor {

    public static final String MODID = "selnetor";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Registries are attached here because their registration events fire only after mod
     * construction.
     */
    public SelneTor(IEventBus modEventBus, ModContainer modContainer) {
        NCBlocks.register(modEventBus);
        NCItems.register(modEventBus);
        NCRecipes.register(modEventBus);

        // Server config
        modContainer.registerConfig(ModConfig.Type.SERVER, NCConfig.SPEC);

        modEventBus.addListener(this::addToCreativeTabs);
        modEventBus.addListener(this::registerCapabilities);
        modEventBus.addListener(NCHeat::registerDataMaps);

        // Send our recipe types to clients
        NeoForge.EVENT_BUS.addListener(this::onDatapackSync);
    }

    private void onDatapackSync(OnDatapackSyncEvent event) {
        // Only the types listed here are sent, so a new recipe type must be added to this call for
        // clients to receive its recipes.
        event.sendRecipes(NCRecipes.CRUSHING_TYPE.get(), NCRecipes.MELTING_TYPE.get());
    }

    private void addToCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        // The functional blocks tab gets the twelve wooden crucibles in map order, followed by the
        // clay and then the terracotta crucible.
        if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            NCItems.CRUCIBLES.forEach(item -> event.accept(item.get()));
            event.accept(NCItems.UNFIRED_CRUCIBLE.get());
            event.accept(NCItems.FIRED_CRUCIBLE.get());
        }
        if (event.getTabKey() == CreativeModeTabs.INGREDIENTS) {
            event.accept(NCItems.UNFIRED_CLAY_BALL.get());
        }
    }

    private void registerCapabilities(RegisterCapabilitiesEvent event) {
        // Wooden crucible: fluid and item handlers on every side
        event.registerBlockEntity(Capabilities.Fluid.BLOCK, NCBlocks.CRUCIBLE_BE.get(),
                (be, side) -> be.getFluidHandler());
        // The side argument is ignored, so each query returns the same handler from the block
        // entity regardless of face.
        event.registerBlockEntity(Capabilities.Item.BLOCK, NCBlocks.CRUCIBLE_BE.get(),
                (be, side) -> be.getItemHandler());

        // Fired crucible: fluid and item handlers on every side
        event.registerBlockEntity(Capabilities.Fluid.BLOCK, NCBlocks.FIRED_CRUCIBLE_BE.get(),
                (be, side) -> be.getFluidHandler());
        // Registration needs FIRED_CRUCIBLE_BE.get(), which is valid because block entity types
        // are registered before this event fires.
        event.registerBlockEntity(Capabilities.Item.BLOCK, NCBlocks.FIRED_CRUCIBLE_BE.get(),
                (be, side) -> be.getItemHandler());
    }

    /**
     * Builds ids in this mod's namespace, as in "selnetor:heat_sources".
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MODID, path);
    }

}
