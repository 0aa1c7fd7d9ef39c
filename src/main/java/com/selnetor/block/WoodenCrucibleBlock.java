package com.selnetor.block;

import com.mojang.serialization.MapCodec;
import com.selnetor.NCConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

/// The Crushing Pot — a wooden crucible whose contents are crushed by entities landing inside it.
public class WoodenCrucibleBlock extends CrucibleBlock
{
    public static final MapCodec<WoodenCrucibleBlock> CODEC = simpleCodec(WoodenCrucibleBlock::new);

    public WoodenCrucibleBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec()
    {
        return CODEC;
    }

    @Override
    protected SoundEvent insertSound()
    {
        return SoundEvents.COMPOSTER_FILL;
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state)
    {
        return new CrucibleBlockEntity(pos, state);
    }

    /// Crushes one bite when a qualifying entity lands inside the pot from at least the
    /// configured fall distance.
    @Override
    public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, double fallDistance)
    {
        // Crushing runs only on the server, which makes the ServerLevel cast below valid.
        if (!level.isClientSide()
            && fallDistance >= NCConfig.minFallDistance()
            && isInside(entity, pos)
            && canCrush(entity)
            && level.getBlockEntity(pos) instanceof CrucibleBlockEntity crucible)
        {
            // The item is copied before crushing because the last bite clears the display item.
            // Without the copy, the particles would fall back to splash.
            ItemStack crushedItem = crucible.getDisplayItem().copy();
            int converted = crucible.crush();
            if (converted > 0)
            {
                playCrushEffects((ServerLevel) level, pos, crushedItem, crucible);
            }
        }

        // The super call always runs, so normal fall handling still applies whether or not a crush
        // happened.
        super.fallOn(level, state, pos, entity, fallDistance);
    }

    /// Counts as "inside" if the entity's feet are below the rim.
    private static boolean isInside(Entity entity, BlockPos pos)
    {
        // The entity must be below 0.9 of the block height, so an entity landing on the rim does
        // not crush.
        return entity.getY() < pos.getY() + 0.9;
    }

    /// Non-spectator players always count; other living entities only when the config opts in.
    private static boolean canCrush(Entity entity)
    {
        if (entity instanceof Player player)
        {
            return !player.isSpectator();
        }
        return NCConfig.mobsCanCrush() && entity instanceof LivingEntity;
    }

    /// Splash and crush particles at the contents' surface. Block items use block particles,
    /// other items item particles, and an empty display item falls back to splash.
    private static void playCrushEffects(ServerLevel level, BlockPos pos, ItemStack crushedItem, CrucibleBlockEntity crucible)
    {
        // This is the fill fraction including unconverted solids, so 0 means empty and 1 means
        // full. It maps to the height span from 4/16 to 15/16 of the block.
        double fill =
            (double) (crucible.getFluid().getAmount() + crucible.getSolidAmount()) / crucible.getCapacity();
        double particleY = pos.getY() + (4.0 + fill * 11.0) / 16.0;

        ParticleOptions crush;
        // An empty stack is not a BlockItem, so the empty case reaches the splash branch.
        if (crushedItem.getItem() instanceof BlockItem blockItem)
        {
            crush = new BlockParticleOption(ParticleTypes.BLOCK, blockItem.getBlock().defaultBlockState());
        }
        else if (!crushedItem.isEmpty())
        {
            crush = new ItemParticleOption(ParticleTypes.ITEM, crushedItem.getItem());
        }
        else
        {
            crush = ParticleTypes.SPLASH;
        }

        level.sendParticles(crush, pos.getX() + 0.5, particleY, pos.getZ() + 0.5, 12, 0.25, 0.05, 0.25, 0.05);
        level.sendParticles(ParticleTypes.SPLASH, pos.getX() + 0.5, particleY, pos.getZ() + 0.5, 6, 0.25, 0.0, 0.25, 0.0);

        // Pitch the crush a little so repeated bites don't machine-gun.
        float pitch = 0.8f + level.getRandom().nextFloat() * 0.4f;

        level.playSound(null, pos, SoundEvents.GRASS_BREAK,     SoundSource.BLOCKS, 0.8f,  pitch);
        level.playSound(null, pos, SoundEvents.GENERIC_SPLASH,  SoundSource.BLOCKS, 0.25f, pitch);
    }
}
