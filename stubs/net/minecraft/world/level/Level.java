// Stand-in for Minecraft's Level: blocks by position, ticking, sounds, capabilities.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.capabilities.*;
import org.jspecify.annotations.*;

public abstract class Level implements BlockGetter {
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Random random = new Random(0);
    private final HolderLookup.Provider registries = new HolderLookup.Provider() { };
    private long gameTime;
    public final List<SoundEvent> sounds = new ArrayList<>();

    public abstract boolean isClientSide();

    @Override public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    @Override public @Nullable BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * The flags are ignored and the result is always true, whereas Minecraft's setBlock uses the
     * flags for neighbour and client updates and can return false.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        states.put(pos, state);
        // Any block entity here is discarded and a new one is made, even when only the state of
        // the same block changes, whereas Minecraft keeps the existing one.
        blockEntities.remove(pos);
        if (state.getBlock() instanceof BaseEntityBlock block) {
            BlockEntity be = block.newBlockEntity(pos, state);
            if (be != null) { be.setLevel(this); blockEntities.put(pos, be); }
        }
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }
    public long getGameTime() { return gameTime; }
    public Random getRandom() { return random; }
    public HolderLookup.Provider registryAccess() { return registries; }
    /**
     * This does nothing here, whereas Minecraft's server sends the change to nearby clients.
     */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }
    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }

    public <T, C> @Nullable T getCapability(BlockCapability<T, C> capability, BlockPos pos, @Nullable C context) { BlockEntity be = getBlockEntity(pos); return be == null ? null : capability.getCapability(be, context); }

    // Advances the game time and runs each block entity's ticker, as one game tick does.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        for (BlockEntity be : List.copyOf(blockEntities.values())) {
            BlockState state = getBlockState(be.getBlockPos());
            BlockEntityTicker ticker = ((BaseEntityBlock) state.getBlock()).getTicker(this, state, (BlockEntityType) be.getType());
            if (ticker != null) ticker.tick(this, be.getBlockPos(), state, be);
        }
    }
}
