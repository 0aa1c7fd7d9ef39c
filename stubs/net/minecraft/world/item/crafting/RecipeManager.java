// Stand-in for Minecraft's recipe manager: reads data/*/recipe/**/*.json by "type".
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import com.mojang.logging.*;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.level.*;
import org.slf4j.*;

public final class RecipeManager {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final RecipeMap recipes;

    public RecipeManager(RecipeMap recipes) { this.recipes = recipes; }

    /**
     * Recipes are read once from ResourceManager's listing, with no reload and no NeoForge load
     * conditions, unlike the real manager.
     */
    public static RecipeManager load() {
        List<RecipeHolder<?>> loaded = new ArrayList<>();
        ResourceManager.listResources("data", p -> p.matches("data/[^/]+/recipe/.+\\.json")).forEach((path, text) -> {
            Identifier id = Identifier.fromNamespaceAndPath(path.split("/")[1], path.substring(path.indexOf("/recipe/") + 8, path.length() - 5));
            try {
                JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.byNameCodec().decode(json.get("type"));
                loaded.add(new RecipeHolder<>(id, serializer.codec().decode(json)));
            } catch (RuntimeException e) {
                LOGGER.error("Parsing error loading recipe {}: {}", id, e.getMessage());
            }
        });
        return new RecipeManager(RecipeMap.create(loaded));
    }

    public RecipeMap recipeMap() { return recipes; }

    @SuppressWarnings("unchecked")
    public <I, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        return recipes.byType(type).stream().filter(r -> r.value().matches(input, level)).findFirst();
    }
}
