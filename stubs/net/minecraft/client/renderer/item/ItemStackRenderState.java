// Stand-in for Minecraft's ItemStackRenderState.
package net.minecraft.client.renderer.item;

import java.util.*;
import net.minecraft.client.resources.model.sprite.*;
import net.minecraft.resources.*;
import org.jspecify.annotations.*;

public class ItemStackRenderState {
    @Nullable Identifier texture;
    /**
     * The random argument is ignored here.
     */
    public Material.@Nullable Baked pickParticleMaterial(Random random) { return texture == null ? null : Material.block(texture); }
}
