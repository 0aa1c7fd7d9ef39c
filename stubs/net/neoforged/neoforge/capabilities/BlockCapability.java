// Stand-in for NeoForge's BlockCapability: providers by block entity type.
package net.neoforged.neoforge.capabilities;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.entity.*;
import org.jspecify.annotations.*;

public final class BlockCapability<T, C> {
    private final Identifier name;
    final Map<BlockEntityType<?>, ICapabilityProvider<BlockEntity, C, T>> providers = new HashMap<>();

    BlockCapability(Identifier name) { this.name = name; }

    public Identifier name() { return name; }
    public @Nullable T getCapability(BlockEntity be, @Nullable C context) {
        ICapabilityProvider<BlockEntity, C, T> provider = providers.get(be.getType());
        return provider == null ? null : provider.getCapability(be, context);
    }
}
