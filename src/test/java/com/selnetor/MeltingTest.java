/*
 * Checks the fired crucible's melting against the block below it, with the config set to 60
 * seconds a bucket at heat 1. One cobblestone, 250 of solid, is put in by hand before each test.
 * Heat and the time left change only when level.tick runs, so lava placed below still reads -1
 * until the first tick.
 */
package com.selnetor;

import static org.junit.jupiter.api.Assertions.*;

import com.selnetor.block.FiredCrucibleBlockEntity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluids;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Job 7: the fired crucible melts over the heat of the block below it, tick by tick. */
class MeltingTest extends HostTest {

    FiredCrucibleBlockEntity crucible;

    @BeforeEach
    void placeCrucible() throws Exception {
        config("[fired_crucible]\nseconds_per_bucket_at_heat_1 = 60\n");
        crucible = place(level, NCBlocks.FIRED_CRUCIBLE.get());
        use(new Player(level), new ItemStack(item("cobblestone")));
    }

    @Test
    void meltsOverLavaInTheConfiguredTime() {
        level.setBlockAndUpdate(pos.below(), Blocks.LAVA.defaultBlockState());
        assertEquals(-1, crucible.getSecondsRemaining());
        tick(1);
        assertEquals(3, crucible.getHeat());
        // Heat 3 at 60 seconds a bucket is 2.5 mB a tick, so 250 mB take 100 ticks.
        assertEquals(5, crucible.getSecondsRemaining());
        // The 5 above is 99 ticks, or 4.95 seconds, rounded up; after 59 more ticks, 40 are left,
        // which is 2 seconds.
        tick(59);
        assertEquals(2, crucible.getSecondsRemaining());
        // After 99 ticks 2.5 is still solid, and the hundredth tick melts it, leaving 250 of lava.
        tick(39);
        assertTrue(crucible.getSolidAmount() > 0);
        tick(1);
        assertEquals(0, crucible.getSolidAmount());
        assertEquals(250, crucible.getFluid().getAmount());
        assertSame(Fluids.LAVA, crucible.getFluid().getFluid());
    }

    @Test
    void noHeatMeltsNothing() {
        tick(20);
        assertEquals(250, crucible.getSolidAmount());
        assertEquals(-1, crucible.getSecondsRemaining());
        // An unlit campfire gives heat 0 and a lit one gives 2.
        level.setBlockAndUpdate(pos.below(),
                Blocks.CAMPFIRE.defaultBlockState().setValue(BlockStateProperties.LIT, false));
        tick(1);
        assertEquals(0, crucible.getHeat());
        level.setBlockAndUpdate(pos.below(), Blocks.CAMPFIRE.defaultBlockState());
        tick(1);
        assertEquals(2, crucible.getHeat());
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }
}
