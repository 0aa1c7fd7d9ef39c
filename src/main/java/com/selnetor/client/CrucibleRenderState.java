/*
 * Carries one crucible's drawing data from extraction to submission: a sprite, an opaque color and
 * a height for the fluid layer and for the solid layer. A null sprite means that layer is skipped.
 */
package com.selnetor.client;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

import org.jspecify.annotations.Nullable;

public class CrucibleRenderState extends BlockEntityRenderState {
    public @Nullable TextureAtlasSprite fluidSprite;
    public int fluidColor = 0xFFFFFFFF;
    public float fluidHeight;
    public int fluidLight;

    public @Nullable TextureAtlasSprite solidSprite;
    public int solidColor = 0xFFFFFFFF;
    public float solidHeight;

    // lightCoords (inherited) is used to shade the solid overlay
}
