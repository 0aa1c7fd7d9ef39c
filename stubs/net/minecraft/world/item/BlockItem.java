// Stand-in for Minecraft's BlockItem.
package net.minecraft.world.item;

import net.minecraft.world.level.block.*;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties, Block... alsoFor) {
        super(properties);
        this.block = block;
        // Here the block-to-item map fills when the item is constructed, not when it is
        // registered.
        BY_BLOCK.put(block, this);
        for (Block other : alsoFor) BY_BLOCK.put(other, this);
    }

    public Block getBlock() { return block; }
    @Override public String getDescriptionId() { return block.getDescriptionId(); }
}
