// Stand-in for NeoForge's RegisterCapabilitiesEvent.
package net.neoforged.neoforge.capabilities;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;

public class RegisterCapabilitiesEvent extends Event implements IModBusEvent {
    public record Registration(BlockCapability<?, ?> capability, BlockEntityType<?> type) { }

    private final List<Registration> registrations = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T, C, BE extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> capability, BlockEntityType<BE> type, BiFunction<? super BE, C, T> provider) {
        // A later provider for the same capability and type replaces the earlier one, whereas
        // NeoForge keeps both and tries each in order.
        capability.providers.put(type, (be, context) -> provider.apply((BE) be, context));
        registrations.add(new Registration(capability, type));
    }

    public List<Registration> getRegistrations() { return registrations; }
}
