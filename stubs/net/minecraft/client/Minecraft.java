// Stand-in for Minecraft's client: models, tints and font named after what is asked for.
package net.minecraft.client;

import net.minecraft.client.color.block.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.renderer.block.*;
import net.minecraft.client.resources.model.sprite.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import org.jspecify.annotations.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();

    public static Minecraft getInstance() { return INSTANCE; }
    public Models getModelManager() { return new Models(); }
    public Colors getBlockColors() { return new Colors(); }

    public static final class Models {
        public Models getFluidStateModelSet() { return this; }
        public Models getBlockStateModelSet() { return this; }
        public FluidModel get(FluidState state) {
            // Water always gets one colour here, whereas the game tints water by biome.
            return new FluidModel(sprite(BuiltInRegistries.FLUID.getKey(state.getType()), "_still"), state.getType() == Fluids.WATER ? (fluid, block, level, pos) -> 0x3F76E4 : null);
        }
        public Material.Baked getParticleMaterial(BlockState state) { return sprite(BuiltInRegistries.BLOCK.getKey(state.getBlock()), ""); }
        private static Material.Baked sprite(Identifier id, String suffix) { return Material.block(Identifier.fromNamespaceAndPath(id.getNamespace(), "block/" + id.getPath() + suffix)); }
    }

    // Leaves are tinted with the plains foliage colour; other blocks are not tinted.
    public static final class Colors {
        public @Nullable BlockTintSource getTintSource(BlockState state, int index) {
            // The game varies leaf tint by biome and gives spruce and birch fixed colours.
            return BuiltInRegistries.BLOCK.getKey(state.getBlock()).getPath().endsWith("_leaves") ? (s, level, pos) -> 0x77AB2F : null;
        }
    }
}
