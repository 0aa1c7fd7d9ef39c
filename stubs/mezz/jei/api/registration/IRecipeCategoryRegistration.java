// Stand-in for JEI's IRecipeCategoryRegistration: records the categories.
package mezz.jei.api.registration;

import java.util.*;
import mezz.jei.api.helpers.*;
import mezz.jei.api.recipe.category.*;

public class IRecipeCategoryRegistration {
    public final List<IRecipeCategory<?>> categories = new ArrayList<>();
    private final IGuiHelper gui = new IGuiHelper();

    /**
     * Returns itself, whereas JEI returns a separate IJeiHelpers object.
     */
    public IRecipeCategoryRegistration getJeiHelpers() { return this; }
    public IGuiHelper getGuiHelper() { return gui; }
    public void addRecipeCategories(IRecipeCategory<?>... added) { categories.addAll(List.of(added)); }
}
