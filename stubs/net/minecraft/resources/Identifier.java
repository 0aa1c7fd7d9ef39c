// Stand-in for Minecraft's Identifier.
package net.minecraft.resources;

import com.mojang.serialization.*;
import com.google.gson.*;
import org.jspecify.annotations.*;

public final class Identifier {
    public static final Codec<Identifier> CODEC = Codec.of(j -> parse(j.getAsString()), id -> new JsonPrimitive(id.toString()));
    private final String namespace, path;

    private Identifier(String namespace, String path) {
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) throw new IllegalArgumentException("Not a valid identifier: " + namespace + ":" + path);
        this.namespace = namespace; this.path = path;
    }

    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
    public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }
    /**
     * In this stub, a leading colon, as in ":stone", throws, whereas Minecraft reads it as the
     * default namespace.
     */
    public static Identifier parse(String id) { int i = id.indexOf(':'); return i < 0 ? withDefaultNamespace(id) : new Identifier(id.substring(0, i), id.substring(i + 1)); }
    public static @Nullable Identifier tryParse(String id) { try { return parse(id); } catch (IllegalArgumentException e) { return null; } }

    public String getNamespace() { return namespace; }
    public String getPath() { return path; }
    @Override public String toString() { return namespace + ":" + path; }
    @Override public boolean equals(Object o) { return o instanceof Identifier i && i.namespace.equals(namespace) && i.path.equals(path); }
    @Override public int hashCode() { return toString().hashCode(); }
}
