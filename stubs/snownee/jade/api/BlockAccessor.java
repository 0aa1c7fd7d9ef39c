// Stand-in for Jade's BlockAccessor: the block entity looked at.
package snownee.jade.api;

import net.minecraft.world.level.block.entity.*;

public record BlockAccessor(BlockEntity getBlockEntity) { }
