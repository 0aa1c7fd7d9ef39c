// Stand-in for Minecraft's ServerLevel: recipes; records particles and update packets.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.network.protocol.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class ServerLevel extends Level {
    private final RecipeManager recipes;
    public final List<ParticleOptions> particles = new ArrayList<>();
    public final List<Packet<?>> packets = new ArrayList<>();

    public ServerLevel(RecipeManager recipes) { this.recipes = recipes; }

    @Override public boolean isClientSide() { return false; }
    public RecipeManager recipeAccess() { return recipes; }

    /**
     * Only the particle is recorded; position, spread and speed are dropped, and the count is
     * returned unchanged.
     */
    public int sendParticles(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { particles.add(particle); return count; }

    @Override public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        Packet<?> packet = getBlockEntity(pos).getUpdatePacket();
        if (packet != null) packets.add(packet);
    }
}
