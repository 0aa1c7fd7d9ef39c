package com.selnetor.block;

import com.selnetor.recipe.CrushingRecipe;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.transfer.ResourceHandler;
import net.neoforged.neoforge.transfer.TransferPreconditions;
import net.neoforged.neoforge.transfer.fluid.FluidResource;
import net.neoforged.neoforge.transfer.item.ItemResource;
import net.neoforged.neoforge.transfer.transaction.SnapshotJournal;
import net.neoforged.neoforge.transfer.transaction.TransactionContext;

import org.jspecify.annotations.Nullable;

/// Shared state and rules for crucible block entities — the item-insert/fluid-drain handlers and
/// NBT persistence that don't depend on which recipe type the crucible uses. Subclasses supply
/// their own recipe lookup, capacity, and the trigger that converts solids into fluid.
public abstract class AbstractCrucibleBlockEntity extends BlockEntity
{
    private static final String NBT_FLUID = "Fluid";
    private static final String NBT_PENDING_FLUID = "PendingFluid";
    private static final String NBT_SOLIDS = "Solids";
    private static final String NBT_DISPLAY_ITEM = "DisplayItem";
    private static final String NBT_CAPACITY = "Capacity";

    /// Output fluid ready to be drained. Single tank (item → fluid in one slot stack).
    protected FluidStack fluid = FluidStack.EMPTY;

    /// The recipe's output fluid, stored while the insertion conversion into [#fluid]
    /// is still in progress. Empty when no conversion is running.
    protected FluidStack pendingFluid = FluidStack.EMPTY;

    /// Solid-equivalent millibuckets still being converted to [#fluid].
    protected int solidAmount = 0;

    /// A cosmetic copy of the inserted item (count 1), shown until the conversion finishes.
    protected ItemStack displayItem = ItemStack.EMPTY;

    /// Capacity received from the last update packet; used client-side.
    private int clientCapacity = 1000;

    /// Transaction journal for fluid/item handler operations.
    private final Contents journal = new Contents();

    /// Drain-only fluid view of the output tank.
    private final ResourceHandler<FluidResource> fluidHandler = new OutputFluidHandler();

    /// Insert-only item view; accepted items become solids awaiting conversion.
    private final ResourceHandler<ItemResource> itemHandler = new InputItemHandler();

    protected AbstractCrucibleBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state)
    {
        super(type, pos, state);
    }

    /// Find the right recipe for the inserted item. Server-side this queries the recipe
    /// manager directly; client-side it reads the synced recipe copy.
    public abstract Optional<? extends CrushingRecipe> findRecipe(ItemStack stack);

    /// Volume cap. Subclasses pull this from their own config.
    protected abstract int configCapacity();

    /// Current fluid contents (the drainable [#fluid] tank).
    public FluidStack getFluid()
    {
        return fluid;
    }

    public int getSolidAmount()
    {
        return solidAmount;
    }

    public ItemStack getDisplayItem()
    {
        return displayItem;
    }

    /// Fluid handler for output drain. Type is [FluidResource]. Insert is blocked — items
    /// convert into fluid, no fluid-in pathway.
    public ResourceHandler<FluidResource> getFluidHandler()
    {
        return fluidHandler;
    }

    /// Item handler for input. Type is [ItemResource]. Insert succeeds if a valid recipe
    /// matches and capacity remains; otherwise rejected.
    public ResourceHandler<ItemResource> getItemHandler()
    {
        return itemHandler;
    }

    /// Capacity in mB. Server-side reads config; client-side uses the cached value from the
    /// last update packet.
    public int getCapacity()
    {
        if (level != null && level.isClientSide())
        {
            return clientCapacity;
        }
        return configCapacity();
    }

    /// Item-insert checks: recipe exists, output fluid matches existing contents if any, and
    /// there's enough headroom for each item's worth of output. Returns the max items
    /// accepted (capped by `maxCount`).
    public int canInsert(ItemStack stack, int maxCount)
    {
        if (level == null || stack.isEmpty())
        {
            return 0;
        }

        Optional<? extends CrushingRecipe> recipe = findRecipe(stack);
        if (recipe.isEmpty())
        {
            return 0;
        }

        FluidStack output = recipe.get().getResult();
        if (output.isEmpty())
        {
            return 0;
        }

        // Existing fluid and pending solids must produce the same fluid as the incoming item.
        if (!fluid.isEmpty() && !FluidStack.isSameFluidSameComponents(fluid, output))
        {
            return 0;
        }
        if (!pendingFluid.isEmpty() && !FluidStack.isSameFluidSameComponents(pendingFluid, output))
        {
            return 0;
        }

        // Headroom counts both the drainable fluid and the solids not yet converted, so queued
        // solids reserve space. Example: capacity 1000, fluid 400, solids 250 leaves 350 free.
        int free = getCapacity() - fluid.getAmount() - solidAmount;
        // A recipe whose result has zero amount would make the division below throw. Only a
        // non-empty result passes the check above.
        int perItem = output.getAmount();

        // Integer division accepts only whole items. With 350 free and 100 mB per item, at most 3
        // are taken. The outer max keeps a negative free value from giving a negative count.
        return Math.max(0, Math.min(maxCount, Math.min(stack.getCount(), free / perItem)));
    }

    /// Item insert outside of a transaction. Marks dirty and syncs when something actually changed.
    public int insert(ItemStack stack, int maxCount)
    {
        int accepted = insertNoSync(stack, maxCount);
        if (accepted > 0)
        {
            markUpdated(true);
        }
        return accepted;
    }

    /// The pure item->solid mutation half of [#insert], kept sync-free because it is also used
    /// by [InputItemHandler]'s transactional insert.
    private int insertNoSync(ItemStack stack, int maxCount)
    {
        int amount = canInsert(stack, maxCount);
        if (amount <= 0)
        {
            return 0;
        }

        // The recipe is looked up again instead of being passed along. canInsert has just
        // succeeded for the same stack, so orElseThrow does not fire.
        FluidStack output = findRecipe(stack).orElseThrow().getResult();
        // Solids are counted in output mB, not in items. Two items at 144 mB each add 288.
        solidAmount += amount * output.getAmount();
        // Only the fluid identity matters here, and the amount lives in solidAmount. Later inserts
        // overwrite this with the same fluid, which canInsert has already enforced.
        pendingFluid = output.copyWithAmount(1);
        displayItem = stack.copyWithCount(1);

        return amount;
    }

    /// Conversion step. Subclass decides the trigger and calls this with the mB it wants to
    /// convert. No sync or block-update side effects; callers decide whether to `markUpdated`.
    /// Returns the amount actually converted.
    protected int convertSolids(int amount)
    {
        if (solidAmount <= 0 || pendingFluid.isEmpty() || amount <= 0)
        {
            return 0;
        }

        int converted = Math.min(amount, solidAmount);
        solidAmount -= converted;

        if (fluid.isEmpty())
        {
            // A fresh stack comes from pendingFluid so that fluid type and components carry over.
            // grow is used only once the tank already holds the matching fluid.
            fluid = pendingFluid.copyWithAmount(converted);
        }
        else
        {
            fluid.grow(converted);
        }

        // When the last solids convert, the pending fluid and display item are cleared together.
        // This keeps "no conversion running" meaning all three are empty.
        if (solidAmount <= 0)
        {
            solidAmount = 0;
            pendingFluid = FluidStack.EMPTY;
            displayItem = ItemStack.EMPTY;
        }

        return converted;
    }

    private record Snapshot(FluidStack fluid, FluidStack pendingFluid, int solidAmount, ItemStack displayItem) { }

    private class Contents extends SnapshotJournal<Snapshot>
    {
        @Override
        protected Snapshot createSnapshot()
        {
            // The stacks are copied because they are mutable. convertSolids calls fluid.grow in
            // place, which would otherwise change the snapshot too.
            return new Snapshot(fluid.copy(), pendingFluid.copy(), solidAmount, displayItem.copy());
        }

        @Override
        protected void revertToSnapshot(Snapshot snapshot)
        {
            fluid = snapshot.fluid;
            pendingFluid = snapshot.pendingFluid;
            solidAmount = snapshot.solidAmount;
            displayItem = snapshot.displayItem;
        }

        /**
         * Sync happens once, when the outermost transaction commits. It never runs on a nested
         * commit or an abort.
         */
        @Override
        protected void onRootCommit(Snapshot originalState)
        {
            markUpdated(true);
        }
    }

    private class OutputFluidHandler implements ResourceHandler<FluidResource>
    {
        @Override
        public int size()
        {
            return 1;
        }

        @Override
        public FluidResource getResource(int index)
        {
            return FluidResource.of(fluid);
        }

        @Override
        public long getAmountAsLong(int index)
        {
            return fluid.getAmount();
        }

        @Override
        public long getCapacityAsLong(int index, FluidResource resource)
        {
            return getCapacity();
        }

        @Override
        public boolean isValid(int index, FluidResource resource)
        {
            // Returning false tells callers no fluid may be inserted into this slot. extract
            // ignores this flag.
            return false;
        }

        // Output-only handler — refuse all inserts. Fluid only comes from converted items.
        @Override
        public int insert(int index, FluidResource resource, int amount, TransactionContext transaction)
        {
            TransferPreconditions.checkNonEmptyNonNegative(resource, amount);
            return 0;
        }

        @Override
        public int extract(int index, FluidResource resource, int amount, TransactionContext transaction)
        {
            TransferPreconditions.checkNonEmptyNonNegative(resource, amount);
            if (index != 0 || fluid.isEmpty())
            {
                return 0;
            }
            if (!resource.matches(fluid))
            {
                return 0;
            }

            int extracted = Math.min(amount, fluid.getAmount());
            if (extracted <= 0)
            {
                return 0;
            }
            // The snapshot must be taken before any field changes so an aborted transaction can
            // restore it. It comes after the early returns, so refused extractions leave no
            // snapshot.
            journal.updateSnapshots(transaction);
            // A new stack is built instead of calling shrink, so the stack captured in the
            // snapshot is never mutated.
            fluid = fluid.copyWithAmount(fluid.getAmount() - extracted);
            if (fluid.isEmpty())
            {
                fluid = FluidStack.EMPTY;
            }

            return extracted;
        }
    }

    private class InputItemHandler implements ResourceHandler<ItemResource>
    {
        @Override
        public int size()
        {
            return 1;
        }

        @Override
        public ItemResource getResource(int index)
        {
            // The slot always reports empty. Inserted items go straight into solids and cannot be
            // seen or taken back through this handler.
            return ItemResource.EMPTY;
        }

        @Override
        public long getAmountAsLong(int index)
        {
            return 0;
        }

        @Override
        public long getCapacityAsLong(int index, ItemResource resource)
        {
            return 64;
        }

        @Override
        public boolean isValid(int index, ItemResource resource)
        {
            return !resource.isEmpty() && findRecipe(resource.toStack()).isPresent();
        }

        @Override
        public int insert(int index, ItemResource resource, int amount, TransactionContext transaction)
        {
            TransferPreconditions.checkNonEmptyNonNegative(resource, amount);
            if (index != 0)
            {
                return 0;
            }

            ItemStack stack = resource.toStack(amount);
            // This pre-check prevents a snapshot being recorded for an insert that would accept
            // nothing.
            if (canInsert(stack, amount) <= 0)
            {
                return 0;
            }

            journal.updateSnapshots(transaction);
            // insertNoSync skips syncing here. The journal's root commit marks the block updated
            // instead, so an aborted transaction sends no packet.
            return insertNoSync(stack, amount);
        }

        @Override
        public int extract(int index, ItemResource resource, int amount, TransactionContext transaction)
        {
            TransferPreconditions.checkNonEmptyNonNegative(resource, amount);

            // We don't hold extractable items — conversion is one-way (items → fluid).
            return 0;
        }
    }

    /// Comparator analog reads as 0 when empty and 15 when full.
    public int getComparatorOutput()
    {
        if (fluid.isEmpty())
        {
            return 0;
        }
        // The reading is 1 as soon as any fluid is present and 15 when full. Example: 500 of 1000
        // mB gives 1 + round(7.0) = 8. The max(1, …) guards against a zero capacity.
        return 1 + Math.round(14f * fluid.getAmount() / Math.max(1, getCapacity()));
    }

    /// Mark dirty + send a block-update packet so clients pick up the change. `sync=true`
    /// triggers the wire packet; tight loops can pass false and call once at the end.
    protected void markUpdated(boolean sync)
    {
        setChanged();
        // Packets are sent only from the server. On the client, or with no level, only the dirty
        // flag is set.
        if (sync && level != null && !level.isClientSide())
        {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS);
        }
    }

    @Override
    protected void saveAdditional(ValueOutput output)
    {
        super.saveAdditional(output);
        // Empty stacks are left out because the codec cannot encode them. loadAdditional falls
        // back to EMPTY when a key is missing.
        if (!fluid.isEmpty())
        {
            output.store(NBT_FLUID, FluidStack.CODEC, fluid);
        }
        if (!pendingFluid.isEmpty())
        {
            output.store(NBT_PENDING_FLUID, FluidStack.CODEC, pendingFluid);
        }
        output.putInt(NBT_SOLIDS, solidAmount);
        if (!displayItem.isEmpty())
        {
            output.store(NBT_DISPLAY_ITEM, ItemStack.CODEC, displayItem);
        }
    }

    @Override
    protected void loadAdditional(ValueInput input)
    {
        super.loadAdditional(input);
        fluid = input.read(NBT_FLUID, FluidStack.CODEC).orElse(FluidStack.EMPTY);
        pendingFluid = input.read(NBT_PENDING_FLUID, FluidStack.CODEC).orElse(FluidStack.EMPTY);
        solidAmount = input.getIntOr(NBT_SOLIDS, 0);
        displayItem = input.read(NBT_DISPLAY_ITEM, ItemStack.CODEC).orElse(ItemStack.EMPTY);
        // Capacity only appears in update tags, not in saved data. When it is absent, the last
        // client value is kept.
        input.getInt(NBT_CAPACITY).ifPresent(capacity -> clientCapacity = capacity);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries)
    {
        // Include capacity so the client can size the fill level without the server config.
        CompoundTag tag = saveWithoutMetadata(registries);
        // This key is read back into clientCapacity, which getCapacity returns on the client.
        tag.putInt(NBT_CAPACITY, getCapacity());
        return tag;
    }

    @Override
    public @Nullable Packet<ClientGamePacketListener> getUpdatePacket()
    {
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
