// Stand-in for Minecraft's Ingredient: an item id or a list of ids.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.world.item.*;

public final class Ingredient implements Predicate<ItemStack> {
    private static final Codec<Item> ITEM = BuiltInRegistries.ITEM.byNameCodec().validate(i -> i != Items.AIR, i -> "Item must not be minecraft:air");
    /**
     * Only item ids are accepted, unlike Minecraft's ingredient codec, which also reads #tag
     * entries.
     */
    public static final Codec<Ingredient> CODEC = Codec.of(Ingredient::decode, ing -> { JsonArray a = new JsonArray(); ing.items.forEach(i -> a.add(ITEM.encode(i))); return a; });
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of(
            (buf, ing) -> { buf.writeVarInt(ing.items.size()); ing.items.forEach(i -> buf.writeUtf(ITEM.encode(i).getAsString())); },
            buf -> { int n = buf.readVarInt(); List<Item> items = new ArrayList<>(); for (int k = 0; k < n; k++) items.add(ITEM.decode(new JsonPrimitive(buf.readUtf()))); return new Ingredient(items); });

    private final List<Item> items;

    private Ingredient(List<Item> items) { this.items = List.copyOf(items); }

    private static Ingredient decode(JsonElement json) {
        if (!json.isJsonArray()) return new Ingredient(List.of(ITEM.decode(json)));
        if (json.getAsJsonArray().isEmpty()) throw new IllegalArgumentException("Item array cannot be empty");
        List<Item> items = new ArrayList<>();
        json.getAsJsonArray().forEach(e -> items.add(ITEM.decode(e)));
        return new Ingredient(items);
    }

    @Override public boolean test(ItemStack stack) { return items.contains(stack.getItem()); }
    public List<Item> items() { return items; }
    @Override public String toString() { return items.toString(); }
}
