// Stand-in for Minecraft's RecipeMap.
package net.minecraft.world.item.crafting;

import java.util.*;

public final class RecipeMap {
    private final Map<RecipeType<?>, List<RecipeHolder<?>>> byType = new LinkedHashMap<>();

    public static RecipeMap create(Iterable<RecipeHolder<?>> recipes) {
        RecipeMap map = new RecipeMap();
        recipes.forEach(r -> map.byType.computeIfAbsent(r.value().getType(), t -> new ArrayList<>()).add(r));
        return map;
    }

    @SuppressWarnings("unchecked")
    public <T extends Recipe<?>> Collection<RecipeHolder<T>> byType(RecipeType<T> type) { return (Collection<RecipeHolder<T>>) (Collection<?>) byType.getOrDefault(type, List.of()); }
    public List<RecipeHolder<?>> values() { return byType.values().stream().flatMap(List::stream).toList(); }
}
