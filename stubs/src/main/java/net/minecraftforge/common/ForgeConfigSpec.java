// Stand-in for Forge 47's ForgeConfigSpec: values hold their default until set or loaded from a toml config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import java.util.*;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public List<ConfigValue<?>> getValues() { return values; }

    // Sets every value the config holds and that passes the value's validator (others keep what they had);
    // a list keeps only its entries that pass the element validator.
    public void setConfig(UnmodifiableConfig config) {
        // Values are copied in once here; Forge keeps the config itself and reads values from it,
        // so a later change to the config object shows there but not here.
        for (ConfigValue<?> v : values) {
            Object o = config.get(v.path);
            if (o != null && v.validator.test(o)) v.setRaw(v.correct.apply(o));
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        /**
         * Comments are dropped; Forge attaches them to the next value and writes them into the
         * config file.
         */
        public Builder comment(String... comment) { return this; }
        public Builder push(String name) { path.addAll(Arrays.asList(name.split("\\."))); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }

        private <V extends ConfigValue<?>> V add(V v) { values.add(v); return v; }
        private List<String> path(String name) {
            List<String> p = new ArrayList<>(path);
            p.addAll(Arrays.asList(name.split("\\.")));
            return List.copyOf(p);
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return add(new ConfigValue<>(path(name), defaultValue, o -> defaultValue.getClass().isInstance(o)));
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(path(name), defaultValue));
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, List<? extends T> defaultValue,
                                                                       Predicate<Object> elementValidator) {
            ConfigValue<List<? extends T>> v = add(new ConfigValue<>(path(name), defaultValue, o -> o instanceof List<?>));
            v.correct = o -> ((List<?>) o).stream().filter(elementValidator).toList();
            return v;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(List.copyOf(values)); }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T defaultValue;
        private final Predicate<Object> validator;
        private UnaryOperator<Object> correct = UnaryOperator.identity();
        private T value;

        ConfigValue(List<String> path, T defaultValue, Predicate<Object> validator) {
            this.path = path; this.defaultValue = defaultValue; this.validator = validator; this.value = defaultValue;
        }

        public List<String> getPath() { return path; }
        public T getDefault() { return defaultValue; }
        public T get() { return value; }
        public void set(T value) { this.value = value; }
        @SuppressWarnings("unchecked") private void setRaw(Object o) { value = (T) o; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) { super(path, defaultValue, o -> o instanceof Boolean); }
    }
}
