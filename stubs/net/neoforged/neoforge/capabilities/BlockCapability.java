// Stand-in for NeoForge's BlockCapability: providers by block entity type.
package net.neoforged.neoforge.capabilities;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.entity.*;
import org.jspecify.annotations.*;

public final class BlockCapability<T, C> {
    private final Identifier name;
    final Map<BlockEntityType<?>, BiFunction<BlockEntity, C, T>> providers = new HashMap<>();

    BlockCapability(Identifier name) { this.name = name; }

    public Identifier name() { return name; }
    /**
     * Providers are looked up by block entity type alone, unlike NeoForge, which also serves block
     * providers that need no block entity.
     */
    public @Nullable T getCapability(BlockEntity be, @Nullable C context) {
        BiFunction<BlockEntity, C, T> provider = providers.get(be.getType());
        return provider == null ? null : provider.apply(be, context);
    }
}
