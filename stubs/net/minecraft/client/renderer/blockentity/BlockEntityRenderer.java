// Stand-in for Minecraft's BlockEntityRenderer; with no light engine, light is full sky, no block light.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.state.*;
import net.minecraft.client.renderer.feature.*;
import net.minecraft.client.renderer.state.level.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.*;

public interface BlockEntityRenderer<T extends BlockEntity, S extends BlockEntityRenderState> {
    S createRenderState();
    void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera);

    /**
     * The block entity, partial tick, camera position and crumbling overlay are ignored here.
     */
    default void extractRenderState(T be, S state, float partialTick, Vec3 cameraPosition, ModelFeatureRenderer.CrumblingOverlay breakProgress) { state.lightCoords = LightCoordsUtil.pack(0, 15); }
}
