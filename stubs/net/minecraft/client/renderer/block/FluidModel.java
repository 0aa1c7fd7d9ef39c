// Stand-in for Minecraft's FluidModel.
package net.minecraft.client.renderer.block;

import net.minecraft.client.resources.model.sprite.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import org.jspecify.annotations.*;

public record FluidModel(Material.Baked stillMaterial, @Nullable Tint fluidTintSource) {
    public interface Tint { int colorInWorld(FluidState fluid, BlockState state, Level level, BlockPos pos); }
}
