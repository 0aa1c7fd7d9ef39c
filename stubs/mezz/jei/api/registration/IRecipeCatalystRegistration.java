// Stand-in for JEI's IRecipeCatalystRegistration: records the stations by type.
package mezz.jei.api.registration;

import java.util.*;
import mezz.jei.api.recipe.types.*;
import net.minecraft.world.item.*;

public class IRecipeCatalystRegistration {
    public final Map<IRecipeType<?>, List<ItemStack>> stations = new LinkedHashMap<>();
    public void addCraftingStation(IRecipeType<?> type, ItemStack... added) { stations.computeIfAbsent(type, t -> new ArrayList<>()).addAll(List.of(added)); }
}
