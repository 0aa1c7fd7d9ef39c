/*
 * These tests use an oak crucible's item and fluid capabilities inside transactions. They check
 * that nothing changes and no update packet goes out until a root commit. They also check that
 * contents survive saving, loading and syncing to a client copy, and that a fired crucible's heat,
 * solid amount and remaining time are saved too.
 */
package com.selnetor;

import static org.junit.jupiter.api.Assertions.*;

import com.selnetor.block.CrucibleBlockEntity;
import com.selnetor.block.FiredCrucibleBlockEntity;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.transfer.ResourceHandler;
import net.neoforged.neoforge.transfer.fluid.FluidResource;
import net.neoforged.neoforge.transfer.item.ItemResource;
import net.neoforged.neoforge.transfer.transaction.Transaction;

import org.junit.jupiter.api.Test;

/** Jobs 8 and 10: capabilities inside transactions, and contents that survive saving and syncing. */
class AutomationTest extends HostTest {

    @Test
    void capabilitiesInsertAndDrainInsideTransactions() {
        CrucibleBlockEntity crucible = place(level, NCBlocks.CRUCIBLES.get("oak").get());
        ResourceHandler<ItemResource> items = level.getCapability(Capabilities.Item.BLOCK, pos, Direction.UP);
        ItemResource leaves = ItemResource.of(new ItemStack(item("oak_leaves")));
        // insert reports 2, but the root closes without a commit. The leaves are rolled back, so
        // the solid stays at 0 and no packet is sent.
        try (Transaction transaction = Transaction.openRoot()) {
            assertEquals(2, items.insert(0, leaves, 2, transaction));
        }
        assertEquals(0, crucible.getSolidAmount());
        assertEquals(0, level.packets.size());
        try (Transaction transaction = Transaction.openRoot()) {
            // Committed this time: two leaves give 500 solid, 250 each, and the whole commit sends
            // a single packet.
            assertEquals(2, items.insert(0, leaves, 2, transaction));
            transaction.commit();
        }
        assertEquals(500, crucible.getSolidAmount());
        assertEquals(1, level.packets.size());

        // One landing crushes 20 mB of the solid into water, which the amount of 20 checked below
        // bears out.
        land(new Player(level), 0.5, 1.25);
        ResourceHandler<FluidResource> fluids = level.getCapability(Capabilities.Fluid.BLOCK, pos, null);
        FluidResource water = FluidResource.of(crucible.getFluid());
        try (Transaction transaction = Transaction.openRoot()) {
            // The fluid handler takes none of the offered water, so insert returns 0.
            assertEquals(0, fluids.insert(0, water, 10, transaction));
            try (Transaction nested = Transaction.open(transaction)) {
                // The nested commit shows inside the outer transaction: 20 minus 15 leaves 5.
                assertEquals(15, fluids.extract(0, water, 15, nested));
                nested.commit();
            }
            assertEquals(5, crucible.getFluid().getAmount());
        }
        // The outer root closes uncommitted, which undoes the nested commit as well and restores
        // 20.
        assertEquals(20, crucible.getFluid().getAmount());
    }

    @Test
    void contentsSurviveSaveLoadAndSync() throws Exception {
        // A raised capacity, checked later on the client copy to show that capacity travels with
        // the sync.
        config("[wooden_crucible]\ncapacity = 2000\n");
        CrucibleBlockEntity crucible = place(level, NCBlocks.CRUCIBLES.get("oak").get());
        use(new Player(level), new ItemStack(item("oak_leaves")));
        land(new Player(level), 0.5, 1.25);
        CompoundTag saved = crucible.saveWithoutMetadata(level.registryAccess());
        CrucibleBlockEntity loaded = place(new ServerLevel(level.recipeAccess()), NCBlocks.CRUCIBLES.get("oak").get());
        loaded.loadWithComponents(saved);
        assertEquals(20, loaded.getFluid().getAmount());
        assertSame(Fluids.WATER, loaded.getFluid().getFluid());
        // One leaf gives 250 solid; one landing turns 20 of it into fluid, leaving 230.
        assertEquals(230, loaded.getSolidAmount());
        assertSame(item("oak_leaves"), loaded.getDisplayItem().getItem());

        CrucibleBlockEntity copy = place(client, NCBlocks.CRUCIBLES.get("oak").get());
        sync();
        assertEquals(2000, copy.getCapacity());
        assertEquals(20, copy.getFluid().getAmount());

        // A torch below supplies heat 1, which the saved fired crucible must restore.
        level.setBlockAndUpdate(pos.below(), Blocks.TORCH.defaultBlockState());
        FiredCrucibleBlockEntity fired = place(level, NCBlocks.FIRED_CRUCIBLE.get());
        use(new Player(level), new ItemStack(item("stone")));
        // One tick lets the fired crucible read its heat and begin melting before it is saved.
        level.tick();
        FiredCrucibleBlockEntity firedLoaded = place(new ServerLevel(level.recipeAccess()), NCBlocks.FIRED_CRUCIBLE.get());
        firedLoaded.loadWithComponents(fired.saveWithoutMetadata(level.registryAccess()));
        assertEquals(1, firedLoaded.getHeat());
        assertEquals(fired.getSolidAmount(), firedLoaded.getSolidAmount());
        assertEquals(fired.getSecondsRemaining(), firedLoaded.getSecondsRemaining());
    }
}
