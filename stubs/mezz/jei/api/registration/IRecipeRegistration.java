// Stand-in for JEI's IRecipeRegistration: records the recipes by type.
package mezz.jei.api.registration;

import java.util.*;
import mezz.jei.api.recipe.types.*;

public class IRecipeRegistration {
    public final Map<IRecipeType<?>, List<?>> recipes = new LinkedHashMap<>();
    /**
     * Replaces the type's earlier recipes, unlike JEI, which adds to them.
     */
    public <T> void addRecipes(IRecipeType<T> type, List<T> added) { recipes.put(type, List.copyOf(added)); }
}
