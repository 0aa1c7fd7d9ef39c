// Stand-in for JEI's IGuiHelper: drawables that draw nothing, as nothing is drawn here.
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.*;

public class IGuiHelper {
    public <V> IDrawable createDrawableIngredient(Class<V> type, V ingredient) { return (graphics, x, y) -> { }; }
    public IDrawable getSlotDrawable() { return (graphics, x, y) -> { }; }
    public IDrawable getRecipeArrow() { return (graphics, x, y) -> { }; }
}
