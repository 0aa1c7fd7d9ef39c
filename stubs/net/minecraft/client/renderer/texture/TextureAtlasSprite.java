// Stand-in for Minecraft's TextureAtlasSprite: covers its whole atlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.*;

public record TextureAtlasSprite(Identifier atlasLocation, Identifier name) {
    public float getU(float f) { return f; }
    public float getV(float f) { return f; }
}
