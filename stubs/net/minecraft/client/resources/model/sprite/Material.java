// Stand-in for Minecraft's Material.
package net.minecraft.client.resources.model.sprite;

import net.minecraft.client.renderer.texture.*;
import net.minecraft.resources.*;

public record Material(Identifier atlas, Identifier texture) {
    public static final Identifier BLOCKS = Identifier.withDefaultNamespace("textures/atlas/blocks.png");
    public static Baked block(Identifier texture) { return new Baked(new TextureAtlasSprite(BLOCKS, texture)); }
    public record Baked(TextureAtlasSprite sprite) { }
}
