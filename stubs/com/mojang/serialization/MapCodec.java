// Stand-in for DataFixerUpper's MapCodec.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.serialization.codecs.*;
import java.util.function.*;

public abstract class MapCodec<A> {
    public abstract A decode(JsonObject json);
    public abstract void encode(A value, JsonObject into);

    public static <A> MapCodec<A> field(String name, Codec<A> codec) {
        return new MapCodec<>() {
            public A decode(JsonObject json) {
                JsonElement e = json.get(name);
                // A missing key throws here, whereas DataFixerUpper reports it as an error
                // DataResult.
                if (e == null) throw new IllegalArgumentException("No key " + name + " in " + json);
                try { return codec.decode(e); }
                catch (IllegalArgumentException ex) { throw new IllegalArgumentException(name + ": " + ex.getMessage(), ex); }
            }
            public void encode(A value, JsonObject into) { into.add(name, codec.encode(value)); }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }

    public Codec<A> codec() {
        return Codec.of(j -> { if (!j.isJsonObject()) throw new IllegalArgumentException("Not an object: " + j); return decode(j.getAsJsonObject()); },
                v -> { JsonObject o = new JsonObject(); encode(v, o); return o; });
    }
}
