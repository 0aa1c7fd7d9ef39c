// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private GameType gameMode = GameType.SURVIVAL;

    public Player(Level level) { super(level); }

    public void setGameMode(GameType gameMode) { this.gameMode = gameMode; }
    public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }
    public boolean isCreative() { return gameMode == GameType.CREATIVE; }
    public boolean hasInfiniteMaterials() { return isCreative(); }
    public Inventory getInventory() { return inventory; }
    public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }

    public static class Inventory {
        public final List<ItemStack> items = new ArrayList<>();
        /**
         * In this stub, adding always succeeds, with no slot limit or merging; the stack is copied
         * in and then emptied.
         */
        public boolean add(ItemStack stack) { items.add(stack.copy()); stack.setCount(0); return true; }
        public boolean contains(ItemStack stack) { return items.stream().anyMatch(s -> s.getItem() == stack.getItem()); }
    }
}
