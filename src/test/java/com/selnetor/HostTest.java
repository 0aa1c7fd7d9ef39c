package com.selnetor;

import com.selnetor.example.ExampleHost;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts from the level the host loads, with no config file and no extra packs. */
abstract class HostTest {

    /**
     * Each test gets a fresh directory, so a config file written by one test never reaches the
     * next.
     */
    @TempDir
    Path dir;

    ServerLevel level;
    final ClientLevel client = new ClientLevel();
    final BlockPos pos = new BlockPos(0, 64, 0);

    @BeforeEach
    void start() throws Exception {
        // Without this, packs added by an earlier test would load again into this level.
        ResourceManager.clearPacks();
        level = ExampleHost.load(dir);
    }

    /** Writes the server config and has the host load it again. */
    void config(String toml) throws Exception {
        // The level this load returns is dropped; tests keep the one from start and read the new
        // config values.
        Files.createDirectories(dir.resolve("serverconfig"));
        Files.writeString(dir.resolve("serverconfig/selnetor-server.toml"), toml);
        ExampleHost.load(dir);
    }

    @SuppressWarnings("unchecked")
    <T> T place(Level in, Block block) {
        // The caller's variable picks T; a block entity of another type fails with
        // ClassCastException at that assignment.
        in.setBlockAndUpdate(pos, block.defaultBlockState());
        return (T) in.getBlockEntity(pos);
    }

    /** The player uses the stack on the block at pos, as the game calls it. */
    InteractionResult use(Player player, ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // y 65 is the top face of the block at y 64, hit at its centre.
        return player.level().getBlockState(pos).useItemOn(stack, player.level(), player, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(0.5, 65, 0.5), Direction.UP, pos, false));
    }

    /** The entity falls from the height above the crucible's floor onto the block at (x, z) inside it. */
    void land(Entity entity, double x, double height) {
        // The floor sits 0.25 above the block's base, so a height of 1.25 starts the entity at y
        // 65.5; z is always the centre.
        entity.setPos(pos.getX() + x, pos.getY() + 0.25 + height, pos.getZ() + 0.5);
        entity.fallOnto(pos);
    }

    /** The client loads the last update packet the server sent. */
    void sync() {
        // Only the newest packet is loaded; earlier ones are skipped.
        client.handleBlockEntityData((ClientboundBlockEntityDataPacket) level.packets.get(level.packets.size() - 1));
    }

    static Item item(String name) {
        return BuiltInRegistries.ITEM.getValue(Identifier.withDefaultNamespace(name));
    }
}
