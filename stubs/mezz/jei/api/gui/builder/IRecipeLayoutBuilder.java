// Stand-in for JEI's IRecipeLayoutBuilder: records each slot, its place and what it shows.
package mezz.jei.api.gui.builder;

import java.util.*;
import mezz.jei.api.recipe.*;
import net.minecraft.core.component.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.fluids.*;

public class IRecipeLayoutBuilder {
    public final List<Slot> slots = new ArrayList<>();

    public Slot addSlot(RecipeIngredientRole role, int x, int y) { Slot slot = new Slot(role, x, y, new ArrayList<>()); slots.add(slot); return slot; }
    /**
     * Kept in slots at (-1, -1); JEI draws no slot for these.
     */
    public Slot addInvisibleIngredients(RecipeIngredientRole role) { return addSlot(role, -1, -1); }

    public record Slot(RecipeIngredientRole role, int x, int y, List<Object> shown) {
        public Slot add(Ingredient ingredient) { shown.add(ingredient); return this; }
        public Slot add(ItemStack stack) { shown.add(stack); return this; }
        public Slot add(Fluid fluid, long amount, DataComponentPatch components) { shown.add(new FluidStack(fluid, (int) amount, components)); return this; }
        public Slot addItemStacks(List<ItemStack> stacks) { shown.addAll(stacks); return this; }
    }
}
