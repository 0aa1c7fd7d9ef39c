// Stand-in for Minecraft's ClientLevel: the client's copy, whose block entities load the update packets.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientLevel extends Level {
    @Override public boolean isClientSide() { return true; }

    public void handleBlockEntityData(ClientboundBlockEntityDataPacket packet) {
        BlockEntity be = getBlockEntity(packet.getPos());
        if (be != null) be.loadWithComponents(packet.getTag());
    }
}
