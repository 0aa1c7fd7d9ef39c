// Stand-in for Minecraft's ClientLevel: loads the update packets.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.game.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;

public class ClientLevel extends Level {
    @Override public boolean isClientSide() { return true; }

    public void handleBlockEntityData(ClientboundBlockEntityDataPacket packet) {
        BlockEntity be = getBlockEntity(packet.getPos());
        if (be != null) be.loadWithComponents(packet.getTag());
    }
}
