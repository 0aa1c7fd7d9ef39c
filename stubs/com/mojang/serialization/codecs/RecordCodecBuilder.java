// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.function.*;

public final class RecordCodecBuilder<O, F> {
    final MapCodec<F> field;
    final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) { this.field = field; this.getter = getter; }

    public static <O> Codec<O> create(Function<Instance<O>, MapCodec<O>> builder) { return mapCodec(builder).codec(); }
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) { return builder.apply(new Instance<>()); }

    /**
     * Only one- and two-field groups exist here, whereas DataFixerUpper's Instance.group takes up
     * to sixteen.
     */
    public static final class Instance<O> {
        public <A> P1<O, A> group(RecordCodecBuilder<O, A> a) { return new P1<>(a); }
        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new P2<>(a, b); }
    }

    public record P1<O, A>(RecordCodecBuilder<O, A> a) {
        public MapCodec<O> apply(Instance<O> instance, Function<A, O> f) {
            return new MapCodec<>() {
                public O decode(JsonObject json) { return f.apply(a.field.decode(json)); }
                public void encode(O value, JsonObject into) { a.field.encode(a.getter.apply(value), into); }
            };
        }
    }

    public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
        public MapCodec<O> apply(Instance<O> instance, BiFunction<A, B, O> f) {
            return new MapCodec<>() {
                public O decode(JsonObject json) { return f.apply(a.field.decode(json), b.field.decode(json)); }
                public void encode(O value, JsonObject into) { a.field.encode(a.getter.apply(value), into); b.field.encode(b.getter.apply(value), into); }
            };
        }
    }
}
