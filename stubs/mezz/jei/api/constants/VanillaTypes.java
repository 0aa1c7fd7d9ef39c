// Stand-in for JEI's VanillaTypes: an ingredient type is its class here.
package mezz.jei.api.constants;

import net.minecraft.world.item.*;

public final class VanillaTypes {
    public static final Class<ItemStack> ITEM_STACK = ItemStack.class;
}
