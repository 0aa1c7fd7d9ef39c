// Stand-in for Minecraft's resource and data packs: files under the classpath roots, then generated packs over them.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonElement;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public final class ResourceManager {
    private static final List<Map<String, JsonElement>> PACKS = new ArrayList<>();

    // Adds a pack of generated files by path, loaded over the classpath ones.
    public static void addPack(Map<String, JsonElement> files) { PACKS.add(Map.copyOf(files)); }
    public static void clearPacks() { PACKS.clear(); }

    // Every file under the folder whose path passes, by path; a later pack replaces an earlier one's file.
    public static Map<String, String> listResources(String folder, Predicate<String> filter) {
        Map<String, String> found = new TreeMap<>();
        try {
            for (URL url : Collections.list(loader().getResources(folder))) {
                if (url.getProtocol().equals("jar")) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (var e : Collections.list(jar.entries())) {
                        if (!e.isDirectory() && filter.test(e.getName())) found.put(e.getName(), read(jar.getInputStream(e)));
                    }
                } else {
                    Path root = Path.of(url.toURI()).getParent();
                    try (Stream<Path> walk = Files.walk(root.resolve(folder))) {
                        for (Path p : walk.filter(Files::isRegularFile).toList()) {
                            String name = root.relativize(p).toString().replace('\\', '/');
                            if (filter.test(name)) found.put(name, Files.readString(p));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        PACKS.forEach(pack -> pack.forEach((name, json) -> { if (name.startsWith(folder + "/") && filter.test(name)) found.put(name, json.toString()); }));
        return found;
    }

    // Every pack's copy of one file, in load order.
    public static List<String> getResourceStack(String path) {
        List<String> stack = new ArrayList<>();
        try {
            for (URL url : Collections.list(loader().getResources(path))) stack.add(read(url.openStream()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        PACKS.forEach(pack -> { if (pack.containsKey(path)) stack.add(pack.get(path).toString()); });
        return stack;
    }

    private static ClassLoader loader() { return Thread.currentThread().getContextClassLoader(); }
    private static String read(InputStream in) throws IOException { try (in) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); } }
}
