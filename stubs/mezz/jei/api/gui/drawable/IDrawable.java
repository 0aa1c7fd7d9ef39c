// Stand-in for JEI's IDrawable.
package mezz.jei.api.gui.drawable;

import net.minecraft.client.gui.*;

public interface IDrawable {
    void draw(GuiGraphicsExtractor graphics, int x, int y);
}
