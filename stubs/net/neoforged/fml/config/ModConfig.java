// Stand-in for NeoForge's ModConfig: a spec and its TOML file.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.toml.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.common.*;

public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER, STARTUP }

    private final Type type;
    private final ModConfigSpec spec;
    private final ModContainer container;

    public ModConfig(Type type, ModConfigSpec spec, ModContainer container) { this.type = type; this.spec = spec; this.container = container; }

    public Type getType() { return type; }
    public ModConfigSpec getSpec() { return spec; }
    public String getFileName() { return container.getModId() + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"; }

    // Reads the file from the folder when it exists, else every value stays at its default.
    public void load(Path folder) throws IOException {
        Path file = folder.resolve(getFileName());
        spec.acceptConfig(Files.exists(file) ? TomlFormat.instance().createParser().parse(Files.readString(file)) : null);
    }
}
