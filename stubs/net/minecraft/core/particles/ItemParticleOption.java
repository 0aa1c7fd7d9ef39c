// Stand-in for Minecraft's ItemParticleOption: a particle showing an item.
package net.minecraft.core.particles;

import net.minecraft.world.item.Item;

public record ItemParticleOption(ParticleType<ItemParticleOption> getType, Item item) implements ParticleOptions { }
