// Stand-in for Minecraft's BlockTintSource.
package net.minecraft.client.color.block;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public interface BlockTintSource {
    int colorInWorld(BlockState state, Level level, BlockPos pos);
}
