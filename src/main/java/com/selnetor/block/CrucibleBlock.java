package com.selnetor.block;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.transfer.fluid.FluidResource;
import net.neoforged.neoforge.transfer.transaction.Transaction;

/// The common base of the wooden and fired crucibles: items go in by hand, a bucket takes fluid
/// out, and a comparator reads the fluid.
public abstract class CrucibleBlock extends BaseEntityBlock
{
    /// A full block less the inside from (2, 4, 2) to (14, 16, 14) in sixteenths, so an entity
    /// lands inside, below the rim.
    public static final VoxelShape SHAPE =
        Shapes.join(Shapes.block(), Block.box(2, 4, 2, 14, 16, 14), BooleanOp.ONLY_FIRST);

    protected CrucibleBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

    /// The sound played when an item is put in by hand.
    protected abstract SoundEvent insertSound();

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return SHAPE;
    }

    /// Puts one accepted item in, or fills an empty bucket from 1000 mB; anything else passes so
    /// the item's own use runs.
    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
        Player player, InteractionHand hand, BlockHitResult hitResult)
    {
        // Without a crucible block entity here, the item's own use runs.
        if (!(level.getBlockEntity(pos) instanceof AbstractCrucibleBlockEntity crucible))
        {
            return InteractionResult.PASS;
        }
        // Checked on both sides before the client branch, so client and server take the same path.
        // With less than 1000 mB, a bucket falls through to the insert attempt.
        if (stack.is(Items.BUCKET) && crucible.getFluid().getAmount() >= FluidType.BUCKET_VOLUME)
        {
            return fillBucket(stack, level, pos, player, hand, crucible);
        }
        // The client only predicts, from the synced recipes; the server makes the change.
        if (level.isClientSide())
        {
            // Asks about one item, the same count the server inserts.
            return crucible.canInsert(stack, 1) > 0 ? InteractionResult.SUCCESS : InteractionResult.PASS;
        }
        // Zero or less means nothing went in; the stack is left as it was.
        if (crucible.insert(stack, 1) <= 0)
        {
            return InteractionResult.PASS;
        }
        level.playSound(null, pos, insertSound(), SoundSource.BLOCKS, 1.0f, 1.0f);
        // Players with infinite materials keep the item.
        if (!player.hasInfiniteMaterials())
        {
            stack.shrink(1);
        }
        return InteractionResult.SUCCESS;
    }

    /// Drains exactly one bucket through the fluid handler and hands over the filled bucket.
    private static InteractionResult fillBucket(ItemStack stack, Level level, BlockPos pos, Player player,
        InteractionHand hand, AbstractCrucibleBlockEntity crucible)
    {
        // The client only reports success; the server drains and swaps the bucket.
        if (level.isClientSide())
        {
            return InteractionResult.SUCCESS;
        }
        // Read before draining, because after a full drain the crucible's fluid may be empty.
        Item filled = crucible.getFluid().getFluid().getBucket();
        try (Transaction transaction = Transaction.openRoot())
        {
            int drained = crucible.getFluidHandler()
                .extract(0, FluidResource.of(crucible.getFluid()), FluidType.BUCKET_VOLUME, transaction);
            // A partial drain is aborted when the transaction closes uncommitted.
            if (drained != FluidType.BUCKET_VOLUME)
            {
                return InteractionResult.PASS;
            }
            transaction.commit();
        }
        // Handles a stack of several empty buckets and players with infinite materials.
        player.setItemInHand(hand, ItemUtils.createFilledResult(stack, player, new ItemStack(filled)));
        level.playSound(null, pos, SoundEvents.BUCKET_FILL, SoundSource.BLOCKS, 1.0f, 1.0f);
        return InteractionResult.SUCCESS;
    }

    @Override
    protected boolean hasAnalogOutputSignal(BlockState state)
    {
        return true;
    }

    @Override
    protected int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos)
    {
        // A comparator reads 0 when no crucible block entity is present.
        return level.getBlockEntity(pos) instanceof AbstractCrucibleBlockEntity crucible
            ? crucible.getComparatorOutput() : 0;
    }
}
