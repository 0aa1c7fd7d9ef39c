// Stand-in for NeoForge's ModConfigSpec: a missing or bad value falls back to its default.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.*;
import java.util.*;
import java.util.function.*;
import org.jspecify.annotations.*;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private boolean loaded;

    private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public boolean isLoaded() { return loaded; }
    public List<ConfigValue<?>> getValues() { return values; }
    /**
     * Values are read, but the file is never corrected or saved, whereas NeoForge writes defaults
     * back for missing or invalid entries.
     */
    public void acceptConfig(@Nullable UnmodifiableConfig config) { values.forEach(v -> v.accept(config == null ? null : config.get(v.path))); loaded = true; }

    public static class Builder {
        private final Deque<String> sections = new ArrayDeque<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String section) { sections.addLast(section); return this; }
        public Builder pop() { sections.removeLast(); return this; }
        /**
         * The lines are dropped, whereas NeoForge writes them above the entry in the file.
         */
        public Builder comment(String... lines) { return this; }
        public BooleanValue define(String key, boolean def) { return add(new BooleanValue(), key, def, raw -> raw instanceof Boolean); }
        public IntValue defineInRange(String key, int def, int min, int max) {
            return add(new IntValue(), key, def, raw -> raw instanceof Integer n && n >= min && n <= max);
        }
        public DoubleValue defineInRange(String key, double def, double min, double max) {
            return add(new DoubleValue(), key, def, raw -> raw instanceof Double n && n >= min && n <= max);
        }
        public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }

        private <T, V extends ConfigValue<T>> V add(V value, String key, T def, Predicate<Object> valid) {
            sections.addLast(key);
            value.path = String.join(".", sections);
            sections.removeLast();
            value.def = def;
            value.valid = valid;
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        String path;
        T def;
        Predicate<Object> valid;
        private @Nullable T value;

        @SuppressWarnings("unchecked")
        void accept(@Nullable Object raw) { value = raw != null && valid.test(raw) ? (T) raw : def; }
        public String getPath() { return path; }
        public T getDefault() { return def; }
        @Override public T get() { if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded."); return value; }
    }

    public static class IntValue extends ConfigValue<Integer> { }
    public static class DoubleValue extends ConfigValue<Double> { }
    public static class BooleanValue extends ConfigValue<Boolean> { }
}
