/*
 * Drives an oak wooden crucible at pos as the game would: HostTest's use passes a stack to the
 * block's useItemOn, and land drops an entity onto it. JUnit runs HostTest.start before
 * placeCrucible, so each test starts on a freshly loaded level. Each test then reads the
 * crucible's amounts and the sounds and particles that level recorded. The fill helper turns
 * leaves into water for the bucket and comparator tests.
 */
package com.selnetor;

import static org.junit.jupiter.api.Assertions.*;

import com.selnetor.block.CrucibleBlockEntity;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 4, 5, 6 and 9: a wooden crucible used by hand, jumped in, emptied by bucket and read by comparator. */
class CrucibleUseTest extends HostTest {

    CrucibleBlockEntity crucible;
    Player player;

    @BeforeEach
    void placeCrucible() {
        crucible = place(level, NCBlocks.CRUCIBLES.get("oak").get());
        player = new Player(level);
    }

    @Test
    void insertByHandTakesOneAcceptedItem() {
        ItemStack leaves = new ItemStack(item("oak_leaves"), 2);
        // Only one leaf of the two is taken, and it counts for 250 of solid.
        assertEquals(InteractionResult.SUCCESS, use(player, leaves));
        assertEquals(1, leaves.getCount());
        assertEquals(250, crucible.getSolidAmount());
        assertTrue(level.sounds.contains(SoundEvents.COMPOSTER_FILL));

        assertEquals(InteractionResult.PASS, use(player, new ItemStack(Items.TORCH)));
        // The test recipe crushes glowstone into lava, which cannot join the water.
        assertEquals(InteractionResult.PASS, use(player, new ItemStack(Blocks.GLOWSTONE.asItem())));
        // With 250 already in, three more leaves reach 1000 and the fourth is refused, so 64 - 3 =
        // 61 stay in the stack.
        ItemStack more = new ItemStack(item("birch_leaves"), 64);
        for (int i = 0; i < 3; i++) {
            assertEquals(InteractionResult.SUCCESS, use(player, more));
        }
        assertEquals(InteractionResult.PASS, use(player, more));
        assertEquals(1000, crucible.getSolidAmount());
        assertEquals(61, more.getCount());
    }

    @Test
    void landingInsideCrushesOneBite() throws Exception {
        use(player, new ItemStack(item("oak_leaves")));
        // A centred landing from 1.25 above the floor crushes one bite, turning mbPerJump of solid
        // into water.
        land(player, 0.5, 1.25);
        assertEquals(NCConfig.mbPerJump(), crucible.getFluid().getAmount());
        assertSame(Fluids.WATER, crucible.getFluid().getFluid());
        // The block particle must be the first one emitted, ahead of the splash.
        assertTrue(level.particles.get(0) instanceof BlockParticleOption);
        assertTrue(level.particles.contains(ParticleTypes.SPLASH));
        assertTrue(level.sounds.containsAll(java.util.List.of(SoundEvents.GRASS_BREAK, SoundEvents.GENERIC_SPLASH)));

        // A short fall, a spot 0.05 from the edge, a spectator and a mob follow, and only one of
        // the four adds a bite.
        land(player, 0.5, 0.3);
        land(player, 0.05, 1.25);
        player.setGameMode(GameType.SPECTATOR);
        land(player, 0.5, 1.25);
        land(new LivingEntity(level), 0.5, 1.25);
        assertEquals(2 * NCConfig.mbPerJump(), crucible.getFluid().getAmount());
        // config reloads the host without replacing level or crucible, so the mob lands on the
        // same 2 * mbPerJump.
        config("[wooden_crucible]\nmobs_can_crush = false\n");
        land(new LivingEntity(level), 0.5, 1.25);
        assertEquals(2 * NCConfig.mbPerJump(), crucible.getFluid().getAmount());
    }

    @Test
    void bucketTakesOneThousandOnly() {
        // Three leaves fall short of 1000, so the bucket is refused and stays in hand.
        fill(3);
        ItemStack bucket = new ItemStack(Items.BUCKET);
        assertEquals(InteractionResult.PASS, use(player, bucket));
        assertSame(Items.BUCKET, player.getItemInHand(InteractionHand.MAIN_HAND).getItem());
        // A fourth leaf makes exactly 1000, which the bucket takes, leaving nothing.
        fill(1);
        assertEquals(InteractionResult.SUCCESS, use(player, bucket));
        assertSame(Items.WATER_BUCKET, player.getItemInHand(InteractionHand.MAIN_HAND).getItem());
        assertEquals(0, crucible.getFluid().getAmount());
        assertTrue(level.sounds.contains(SoundEvents.BUCKET_FILL));
    }

    @Test
    void comparatorFollowsTheFluid() {
        assertEquals(0, level.getBlockState(pos).getAnalogOutputSignal(level, pos));
        // Two leaves, half of what fills a bucket, give 8, and four give 15.
        fill(2);
        assertEquals(8, level.getBlockState(pos).getAnalogOutputSignal(level, pos));
        fill(2);
        assertEquals(15, level.getBlockState(pos).getAnalogOutputSignal(level, pos));
    }

    /** Puts leaves in one by one and jumps until they are all water. */
    private void fill(int leaves) {
        for (int i = 0; i < leaves; i++) {
            use(player, new ItemStack(item("oak_leaves")));
        }
        // This loop relies on each centred landing crushing while solid is left.
        while (crucible.getSolidAmount() > 0) {
            land(player, 0.5, 1.25);
        }
    }
}
