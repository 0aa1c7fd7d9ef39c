// Stand-in for NeoForge's ModConfigSpec: a missing or bad value falls back to its default.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.*;
import java.util.*;
import java.util.function.*;
import org.jspecify.annotations.*;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private boolean loaded;

    private ModConfigSpec(List<ConfigValue<?>> values) { this.values = List.copyOf(values); }

    public boolean isLoaded() { return loaded; }
    public List<ConfigValue<?>> getValues() { return values; }

    public void acceptConfig(@Nullable UnmodifiableConfig config) {
        for (ConfigValue<?> v : values) v.accept(config == null ? null : config.get(v.path));
        loaded = true;
    }

    public static class Builder {
        private final Deque<String> sections = new ArrayDeque<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String[] comment = new String[0];

        public Builder push(String section) { sections.addLast(section); return this; }
        public Builder pop() { sections.removeLast(); return this; }
        public Builder comment(String... lines) { comment = lines; return this; }
        public BooleanValue define(String key, boolean def) { return add(new BooleanValue(path(key), def, raw -> raw instanceof Boolean b ? b : null)); }
        public IntValue defineInRange(String key, int def, int min, int max) {
            return add(new IntValue(path(key), def, raw -> raw instanceof Number n && n.doubleValue() == n.longValue() && n.longValue() >= min && n.longValue() <= max ? n.intValue() : null));
        }
        public DoubleValue defineInRange(String key, double def, double min, double max) {
            return add(new DoubleValue(path(key), def, raw -> raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null));
        }
        public ModConfigSpec build() { return new ModConfigSpec(values); }

        private String path(String key) { return sections.isEmpty() ? key : String.join(".", sections) + "." + key; }
        private <V extends ConfigValue<?>> V add(V value) { value.comment = comment; comment = new String[0]; values.add(value); return value; }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        final String path;
        String[] comment;
        private final T def;
        private final Function<Object, @Nullable T> correct;
        private @Nullable T value;

        ConfigValue(String path, T def, Function<Object, @Nullable T> correct) { this.path = path; this.def = def; this.correct = correct; }

        void accept(@Nullable Object raw) { T v = raw == null ? null : correct.apply(raw); value = v == null ? def : v; }
        public String getPath() { return path; }
        public T getDefault() { return def; }
        @Override public T get() { if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded."); return value; }
    }

    public static class IntValue extends ConfigValue<Integer> { IntValue(String p, Integer d, Function<Object, Integer> c) { super(p, d, c); } }
    public static class DoubleValue extends ConfigValue<Double> { DoubleValue(String p, Double d, Function<Object, Double> c) { super(p, d, c); } }
    public static class BooleanValue extends ConfigValue<Boolean> { BooleanValue(String p, Boolean d, Function<Object, Boolean> c) { super(p, d, c); } }
}
