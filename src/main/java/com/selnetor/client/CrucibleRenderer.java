/*
 * Turns a crucible block entity into at most two flat quads. extractRenderState runs first and
 * reads the fluid, solid amount, capacity and display item into a CrucibleRenderState: heights
 * scaled between BOTTOM and TOP, sprites from the model manager or item model, tint colors and
 * light. submit then reads only that state. It queues a translucent quad for the fluid and a
 * cutout quad for the solid, and each quad is built by layer and vertex. A null sprite left in the
 * state is what makes submit skip a layer.
 */
package com.selnetor.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.selnetor.block.AbstractCrucibleBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.FluidModel;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.util.LightCoordsUtil;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.fluids.FluidStack;

import org.jspecify.annotations.Nullable;

/**
 * Draws what is in the crucible: a flat still-texture layer for any stored fluid, and a layer for any
 * solid on top of it. Each layer's height grows from the floor toward the rim with the amount stored;
 * an empty crucible draws nothing.
 */
public class CrucibleRenderer implements BlockEntityRenderer<AbstractCrucibleBlockEntity, CrucibleRenderState> {

    /** Inset of the layer from the block edges, in blocks. */
    private static final float INSET = 0.125f;
    /** Lowest height (a sliver above the floor) and highest (just under the rim), in blocks. */
    private static final float BOTTOM = 0.25f;
    private static final float TOP = 0.9375f;

    private final ItemModelResolver itemModelResolver;
    /**
     * One item render state reused for every non-block display item; updateForTopItem refills it
     * before each pickParticleMaterial call.
     */
    private final ItemStackRenderState scratchItemState = new ItemStackRenderState();

    public CrucibleRenderer(BlockEntityRendererProvider.Context context) {
        this.itemModelResolver = context.itemModelResolver();
    }

    @Override
    public CrucibleRenderState createRenderState() {
        return new CrucibleRenderState();
    }

    @Override
    public void extractRenderState(AbstractCrucibleBlockEntity be, CrucibleRenderState state, float partialTick,
            Vec3 cameraPosition, ModelFeatureRenderer.@Nullable CrumblingOverlay breakProgress) {
        // Both sprites are cleared up front, so every early return below leaves submit with
        // nothing to draw rather than an earlier frame's sprites.
        BlockEntityRenderer.super.extractRenderState(be, state, partialTick, cameraPosition, breakProgress);
        state.fluidSprite = null;
        state.solidSprite = null;

        // Tints and item models need a ClientLevel; without one the crucible draws nothing.
        if (!(be.getLevel() instanceof ClientLevel level)) {
            return;
        }
        FluidStack fluid = be.getFluid();
        int solids = be.getSolidAmount();
        if (fluid.isEmpty() && solids <= 0) {
            return;
        }

        Minecraft mc = Minecraft.getInstance();
        // Clamped to at least 1 so a zero capacity can't divide by zero; the float divisor also
        // makes the integer amounts divide as floats.
        float capacity = Math.max(1, be.getCapacity());
        // Example: capacity 1000 and 500 mB of fluid give 0.25 + 0.6875 × 0.5 = 0.59375. Min caps
        // an overfull crucible at TOP.
        state.fluidHeight = BOTTOM + (TOP - BOTTOM) * Math.min(1f, fluid.getAmount() / capacity);
        // Solids stack on top of the fluid: 500 mB of fluid plus 250 of solids in 1000 gives 0.25
        // + 0.6875 × 0.75 = 0.765625.
        state.solidHeight = BOTTOM + (TOP - BOTTOM) * Math.min(1f, (fluid.getAmount() + solids) / capacity);

        if (!fluid.isEmpty()) {
            FluidState fluidState = fluid.getFluid().defaultFluidState();
            FluidModel fluidModel = mc.getModelManager().getFluidStateModelSet().get(fluidState);
            state.fluidSprite = fluidModel.stillMaterial().sprite();
            // The fluid's tint source colors it for this position; a fluid with no tint source
            // stays white.
            int color = fluidModel.fluidTintSource() != null
                    ? fluidModel.fluidTintSource().colorInWorld(fluidState, be.getBlockState(), level, be.getBlockPos())
                    : 0xFFFFFFFF;
            state.fluidColor = opaque(color);
            // A glowing fluid raises the layer's block light to at least its own light level.
            int glow = fluid.getFluid().getFluidType().getLightLevel();
            // Example: block light 3 and a fluid glow of 15 pack as block 15, with the sky light
            // kept as it was.
            state.fluidLight = LightCoordsUtil.pack(Math.max(LightCoordsUtil.block(state.lightCoords), glow),
                    LightCoordsUtil.sky(state.lightCoords));
        }

        ItemStack item = be.getDisplayItem();
        // Solids with no display item draw no layer, because there is no texture to take.
        if (solids > 0 && !item.isEmpty()) {
            // Reset to white because the item branch below never sets a color, so an item or an
            // untinted block is drawn untinted.
            state.solidColor = 0xFFFFFFFF;
            if (item.getItem() instanceof BlockItem blockItem) {
                // Blocks use their particle texture and block tint directly.
                BlockState blockState = blockItem.getBlock().defaultBlockState();
                state.solidSprite = mc.getModelManager().getBlockStateModelSet().getParticleMaterial(blockState).sprite();
                // Tint index 0 is asked for; when the block has no tint source the white color set
                // above stays.
                BlockTintSource tint = mc.getBlockColors().getTintSource(blockState, 0);
                if (tint != null) {
                    state.solidColor = opaque(tint.colorInWorld(blockState, level, be.getBlockPos()));
                }
            } else {
                // Other items use a particle texture picked from their ground item model.
                this.itemModelResolver.updateForTopItem(this.scratchItemState, item, ItemDisplayContext.GROUND, level, null, 0);
                // The particle choice uses the level's random; a null result leaves solidSprite
                // null and skips the solid layer.
                Material.Baked material = scratchItemState.pickParticleMaterial(level.getRandom());
                state.solidSprite = material != null ? material.sprite() : null;
            }
        }
    }

    @Override
    public void submit(CrucibleRenderState state, PoseStack poseStack, SubmitNodeCollector collector,
            CameraRenderState cameraRenderState) {
        if (state.fluidSprite != null) {
            // Values are copied into locals that the lambda captures, so the geometry callback
            // doesn't read the state object when it runs.
            TextureAtlasSprite sprite = state.fluidSprite;
            int color = state.fluidColor;
            float height = state.fluidHeight;
            int light = state.fluidLight;
            // The fluid uses the translucent entity type and the glow-raised fluidLight.
            collector.submitCustomGeometry(poseStack,
                    RenderTypes.entityTranslucent(sprite.atlasLocation()),
                    (pose, buffer) -> layer(pose, buffer, sprite, color, height, light));
        }
        if (state.solidSprite != null) {
            TextureAtlasSprite sprite = state.solidSprite;
            int color = state.solidColor;
            float height = state.solidHeight;
            // The solid layer uses the block's own light, with no glow boost, and a cutout type,
            // so its texture's transparent pixels are cut away rather than blended.
            int light = state.lightCoords;
            collector.submitCustomGeometry(poseStack,
                    RenderTypes.entityCutout(sprite.atlasLocation()),
                    (pose, buffer) -> layer(pose, buffer, sprite, color, height, light));
        }
    }

    /** White stays white; any other color is forced opaque. */
    private static int opaque(int rgb) {
        // Example: 0x3F76E4 becomes 0xFF3F76E4; white is returned unchanged.
        return rgb == 0xFFFFFFFF ? 0xFFFFFFFF : 0xFF000000 | rgb;
    }

    /** A single horizontal quad at height {@code y}, inset from the block edges. */
    private static void layer(PoseStack.Pose pose, VertexConsumer buffer, TextureAtlasSprite sprite,
            int color, float y, int light) {
        float min = INSET;
        float max = 1f - INSET;
        // The sprite is sampled between the same inset fractions as the quad spans, so the texture
        // is cropped rather than squeezed into the smaller square.
        float u0 = sprite.getU(INSET);
        float u1 = sprite.getU(1f - INSET);
        float v0 = sprite.getV(INSET);
        float v1 = sprite.getV(1f - INSET);
        // The four corners go around the square in order at one height, with the same color and
        // light on each.
        vertex(pose, buffer, min, y, min, u0, v0, color, light);
        vertex(pose, buffer, min, y, max, u0, v1, color, light);
        vertex(pose, buffer, max, y, max, u1, v1, color, light);
        vertex(pose, buffer, max, y, min, u1, v0, color, light);
    }

    private static void vertex(PoseStack.Pose pose, VertexConsumer buffer, float x, float y, float z,
            float u, float v, int color, int light) {
        // Every vertex gets color, UV, no damage overlay, packed light and an upward normal run
        // through the pose.
        buffer.addVertex(pose, x, y, z)
                .setColor(color)
                .setUv(u, v)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(light)
                .setNormal(pose, 0f, 1f, 0f);
    }
}
