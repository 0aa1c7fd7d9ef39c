// Stand-in for Jade's ITooltip: the lines added.
package snownee.jade.api;

import java.util.*;
import net.minecraft.network.chat.*;

public class ITooltip {
    public final List<Component> lines = new ArrayList<>();
    public void add(Component line) { lines.add(line); }
}
