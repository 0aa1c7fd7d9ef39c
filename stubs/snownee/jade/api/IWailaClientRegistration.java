// Stand-in for Jade's client registration: block components by block class; a subclass matches.
package snownee.jade.api;

import java.util.*;
import net.minecraft.world.level.block.*;

public class IWailaClientRegistration {
    public final Map<IBlockComponentProvider, Class<? extends Block>> components = new LinkedHashMap<>();
    public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> blockClass) { components.put(provider, blockClass); }
    public List<IBlockComponentProvider> providersFor(Block block) { return components.keySet().stream().filter(p -> components.get(p).isInstance(block)).toList(); }
}
