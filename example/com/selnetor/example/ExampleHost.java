package com.selnetor.example;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.selnetor.NCHeat;
import com.selnetor.recipe.ClientRecipeCache;
import com.selnetor.recipe.CrushingRecipe;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeMap;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RecipesReceivedEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforge.registries.datamaps.DataMapLoader;
import net.neoforged.neoforge.registries.datamaps.RegisterDataMapTypesEvent;

/**
 * The start: does the host's part, loading the mod as NeoForge and Minecraft would, and prints what
 * was loaded. Tests start from {@link #load}.
 */
public final class ExampleHost {

    public static ModContainer container;
    public static RegisterCapabilitiesEvent capabilities;
    public static RegisterDataMapTypesEvent dataMapTypes;
    public static List<BuildCreativeModeTabContentsEvent> tabs;
    public static EntityRenderersEvent.RegisterRenderers renderers;

    private ExampleHost() {
    }

    public static void main(String[] args) throws Exception {
        ServerLevel level = load(Path.of("."));
        System.out.println("Mod: " + container.getModId());
        for (Registry<?> registry : BuiltInRegistries.ALL) {
            registry.keySet().stream().filter(id -> id.getNamespace().equals(container.getModId()))
                    .forEach(id -> System.out.println("  " + registry.key().location().getPath() + " " + id));
        }
        capabilities.getRegistrations().forEach(r -> System.out.println("Capability " + r.capability().name()
                + " on " + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(r.type())));
        tabs.forEach(tab -> System.out.println("Tab " + tab.getTabKey().location() + ": " + tab.getEntries()));
        container.getConfigs().forEach(config -> config.getSpec().getValues()
                .forEach(value -> System.out.println("Config " + value.getPath() + " = " + value.get())));
        level.recipeAccess().recipeMap().values().forEach(holder -> {
            CrushingRecipe recipe = (CrushingRecipe) holder.value();
            System.out.println("Recipe " + holder.id() + " (" + recipe.getType() + "): " + recipe.getInput()
                    + " -> " + recipe.getResult());
        });
        System.out.println("Heat sources: " + BuiltInRegistries.BLOCK.getDataMap(NCHeat.HEAT_SOURCES));
        renderers.renderers.keySet().forEach(type -> System.out.println("Renderer for "
                + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type)));
        System.out.println("Client cache: crushing " + ClientRecipeCache.crushing().stream().map(CrushingRecipe::getInput)
                .toList() + ", melting " + ClientRecipeCache.melting().stream().map(CrushingRecipe::getInput).toList());
    }

    /**
     * Loads the mod the first time; every call then reads the server config from
     * {@code gameDir/serverconfig}, loads the data maps and gives a new level with the recipes,
     * which a joining client is sent.
     */
    public static synchronized ServerLevel load(Path gameDir) throws Exception {
        if (container == null) {
            startMod();
        }
        for (ModConfig config : container.getConfigs()) {
            if (config.getType() == ModConfig.Type.SERVER) {
                config.load(gameDir.resolve("serverconfig"));
            }
        }
        dataMapTypes.getTypes().forEach(DataMapLoader::load);
        ServerLevel level = new ServerLevel(RecipeManager.load());
        syncRecipes(level.recipeAccess().recipeMap());
        return level;
    }

    /** Sends the recipes of the types the sync event names through their stream codecs, as to a client. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void syncRecipes(RecipeMap recipes) {
        OnDatapackSyncEvent sync = NeoForge.EVENT_BUS.post(new OnDatapackSyncEvent());
        List<RecipeHolder<?>> received = new ArrayList<>();
        for (RecipeHolder<?> holder : recipes.values()) {
            if (sync.getRecipeTypes().contains(holder.value().getType())) {
                StreamCodec codec = holder.value().getSerializer().streamCodec();
                RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
                codec.encode(buf, holder.value());
                received.add(new RecipeHolder<>(holder.id(), (Recipe<?>) codec.decode(buf)));
            }
        }
        NeoForge.EVENT_BUS.post(new RecipesReceivedEvent(RecipeMap.create(received)));
    }

    private static void startMod() throws Exception {
        BuiltInRegistries.bootstrap();
        Config toml;
        try (Reader reader = new InputStreamReader(ExampleHost.class.getResourceAsStream("/META-INF/neoforge.mods.toml"),
                StandardCharsets.UTF_8)) {
            toml = TomlFormat.instance().createParser().parse(reader);
        }
        List<Config> mods = toml.get("mods");
        String modId = mods.get(0).get("modId");
        IEventBus modBus = BusBuilder.builder().build();
        container = new ModContainer(modId);
        Class<?> modClass = annotated(Mod.class).stream()
                .filter(c -> c.getAnnotation(Mod.class).value().equals(modId)).findFirst().orElseThrow();
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);

        for (Registry<?> registry : BuiltInRegistries.ALL) {
            modBus.post(new RegisterEvent(registry));
        }
        dataMapTypes = modBus.post(new RegisterDataMapTypesEvent());
        capabilities = modBus.post(new RegisterCapabilitiesEvent());
        tabs = Stream.of(CreativeModeTabs.FUNCTIONAL_BLOCKS, CreativeModeTabs.INGREDIENTS)
                .map(key -> modBus.post(new BuildCreativeModeTabContentsEvent(key))).toList();

        // This host is the client too: client subscribers go on the bus their events belong to.
        for (Class<?> subscriber : annotated(EventBusSubscriber.class)) {
            if (Arrays.asList(subscriber.getAnnotation(EventBusSubscriber.class).value()).contains(Dist.CLIENT)) {
                boolean modEvents = Arrays.stream(subscriber.getMethods()).filter(m -> m.isAnnotationPresent(SubscribeEvent.class))
                        .allMatch(m -> IModBusEvent.class.isAssignableFrom(m.getParameterTypes()[0]));
                (modEvents ? modBus : NeoForge.EVENT_BUS).register(subscriber);
            }
        }
        renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
    }

    /** The mod's classes that carry the annotation, found as the loader scans the mod's files. */
    static List<Class<?>> annotated(Class<? extends Annotation> annotation) throws Exception {
        Path root = Path.of(ExampleHost.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root.resolve("com/selnetor"))) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                Class<?> c = Class.forName(name, false, ExampleHost.class.getClassLoader());
                if (c.isAnnotationPresent(annotation)) {
                    found.add(c);
                }
            }
        }
        return found;
    }
}
