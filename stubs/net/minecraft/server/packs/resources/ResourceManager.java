// Stand-in for Minecraft's packs: classpath folders, then generated packs over them.
package net.minecraft.server.packs.resources;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public final class ResourceManager {
    /**
     * In this stub, packs are one static list shared by every caller, not state held by a resource
     * manager instance.
     */
    private static final List<Map<String, JsonElement>> PACKS = new ArrayList<>();

    public static void addPack(Map<String, JsonElement> files) { PACKS.add(files); }
    public static void removePack(Map<String, JsonElement> files) { PACKS.removeIf(pack -> pack == files); }
    public static void clearPacks() { PACKS.clear(); }

    // Every file under the folder whose path passes, by path; a later pack's file replaces an earlier one's.
    public static Map<String, String> listResources(String folder, Predicate<String> filter) {
        Map<String, String> found = new TreeMap<>();
        try {
            for (URL url : Collections.list(loader().getResources(folder))) {
                Path root = Path.of(url.toURI()).getParent();
                try (Stream<Path> walk = Files.walk(root.resolve(folder))) {
                    for (Path p : walk.filter(Files::isRegularFile).toList()) {
                        String name = root.relativize(p).toString().replace('\\', '/');
                        if (filter.test(name)) found.put(name, Files.readString(p));
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        PACKS.forEach(pack -> pack.forEach((name, json) -> { if (name.startsWith(folder + "/") && filter.test(name)) found.put(name, json.toString()); }));
        return found;
    }

    // Every pack's copy of one file, in load order.
    public static List<String> getResourceStack(String path) {
        List<String> stack = new ArrayList<>();
        try {
            for (URL url : Collections.list(loader().getResources(path))) try (InputStream in = url.openStream()) { stack.add(new String(in.readAllBytes(), "UTF-8")); }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        PACKS.forEach(pack -> { if (pack.containsKey(path)) stack.add(pack.get(path).toString()); });
        return stack;
    }

    private static ClassLoader loader() { return Thread.currentThread().getContextClassLoader(); }
}
