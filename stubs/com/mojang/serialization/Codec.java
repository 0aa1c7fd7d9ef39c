// Stand-in for DataFixerUpper's Codec, over gson's JsonElement; a bad decode throws.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.function.*;

public interface Codec<A> {
    A decode(JsonElement json);
    JsonElement encode(A value);

    /**
     * A failed decode throws IllegalArgumentException here, whereas DataFixerUpper's codecs return
     * an error DataResult instead.
     */
    static <A> Codec<A> of(Function<JsonElement, A> decoder, Function<A, JsonElement> encoder) {
        return new Codec<>() {
            public A decode(JsonElement json) {
                try { return decoder.apply(json); }
                catch (IllegalArgumentException e) { throw e; }
                catch (RuntimeException e) { throw new IllegalArgumentException("Not a valid value: " + json, e); }
            }
            public JsonElement encode(A value) { return encoder.apply(value); }
        };
    }

    Codec<Integer> INT = of(j -> { double d = j.getAsJsonPrimitive().getAsDouble(); if (d != Math.floor(d)) throw new IllegalArgumentException("Not an integer: " + j); return (int) d; }, JsonPrimitive::new);

    static Codec<Integer> intRange(int min, int max) { return INT.validate(v -> v >= min && v <= max, v -> "Value " + v + " outside of range [" + min + ":" + max + "]"); }

    default Codec<A> validate(Predicate<A> test, Function<A, String> message) {
        return of(j -> { A v = decode(j); if (!test.test(v)) throw new IllegalArgumentException(message.apply(v)); return v; }, this::encode);
    }

    default <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) { return of(j -> to.apply(decode(j)), b -> encode(from.apply(b))); }

    default MapCodec<A> fieldOf(String name) { return MapCodec.field(name, this); }
}
