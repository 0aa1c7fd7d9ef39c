// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.shapes.*;

public class Block extends BlockBehaviour implements ItemLike {
    public static final MapCodec<Block> CODEC = simpleCodec(Block::new);
    public static final int UPDATE_CLIENTS = 2;
    private BlockState defaultState = new BlockState(this, Map.of());

    public Block(Properties properties) { super(properties); }

    @Override protected MapCodec<? extends Block> codec() { return CODEC; }
    protected final void registerDefaultState(BlockState state) { defaultState = state; }
    public final BlockState defaultBlockState() { return defaultState; }
    public Holder<Block> builtInRegistryHolder() { return new Holder<>(BuiltInRegistries.BLOCK, this); }
    @Override public Item asItem() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }
    public String getDescriptionId() { Identifier id = BuiltInRegistries.BLOCK.getKey(this); return "block." + id.getNamespace() + "." + id.getPath(); }
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) { return Shapes.box(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16); }
    /**
     * This only resets the fall distance, whereas Minecraft's default applies fall damage through
     * causeFallDamage.
     */
    public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, double fallDistance) { entity.resetFallDistance(); }
    @Override public String toString() { Identifier id = BuiltInRegistries.BLOCK.getKey(this); return id == null ? super.toString() : id.toString(); }
}
