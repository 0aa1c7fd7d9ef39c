/*
 * Boots the mod the way NeoForge and Minecraft would, then reloads its data on demand. startMod
 * runs once: it reads the mod id from neoforge.mods.toml, builds the matching @Mod class with a
 * fresh mod bus, and posts the registration, data map, capability, creative tab and client
 * renderer events. It also loads the KubeJS plug-ins named in kubejs.plugins.txt. Each load then
 * rereads the server config, swaps in a newly generated KubeJS data pack, loads the data maps,
 * builds a new ServerLevel and sends its recipes through the sync path. The static fields keep
 * what those events collected, so main and the tests can read it afterwards.
 */
package com.selnetor.example;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.gson.JsonElement;
import com.selnetor.NCHeat;
import com.selnetor.recipe.ClientRecipeCache;
import com.selnetor.recipe.CrushingRecipe;

import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import dev.latvian.mods.kubejs.event.EventGroupRegistry;
import dev.latvian.mods.kubejs.generator.KubeDataGenerator;
import dev.latvian.mods.kubejs.plugin.KubeJSPlugin;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.CreativeModeTabs;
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

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
/**
 * The start: does the host's part, loading the mod as NeoForge and Minecraft would, and prints what
 * was loaded. Tests start from {@link #load}.
 */
public final class ExampleHost {

    /**
     * Stays null until startMod runs, so load uses it to decide whether the one-time start has
     * happened.
     */
    public static ModContainer container;
    /**
     * Each of these events is kept after the bus returns it, so the registrations the mod made on
     * it can be read later.
     */
    public static RegisterCapabilitiesEvent capabilities;
    public static RegisterDataMapTypesEvent dataMapTypes;
    /**
     * Holds exactly two events, for the functional blocks tab and then the ingredients tab, in the
     * order startMod posts them.
     */
    public static List<BuildCreativeModeTabContentsEvent> tabs;
    public static EntityRenderersEvent.RegisterRenderers renderers;
    /**
     * Filled once in startMod from kubejs.plugins.txt; every load asks each plug-in again to
     * generate data.
     */
    public static List<KubeJSPlugin> kubePlugins = new ArrayList<>();
    public static EventGroupRegistry kubeEvents = new EventGroupRegistry();
    /**
     * The pack load added last, keyed by resource path. load removes this same map before
     * replacing it, so the previous pack's files never outlive a reload.
     */
    public static Map<String, JsonElement> generated = new HashMap<>();

    /** What JEI recorded of the plug-ins' registrations. */
    public record Jei(IRecipeCategoryRegistration categories, IRecipeRegistration recipes,
            IRecipeCatalystRegistration catalysts) {
    }

    /**
     * Only static members, so no instances are made.
     */
    private ExampleHost() {
    }

    /**
     * Loads from the working directory. For each built-in registry it prints only the ids in the
     * mod's own namespace, then everything else the mod registered.
     */
    public static void main(String[] args) throws Exception {
        ServerLevel level = load(Path.of("."));
        for (Registry<?> registry : BuiltInRegistries.ALL) {
            System.out.println(registry.key().location().getPath() + ": " + registry.keySet().stream()
                    .filter(id -> id.getNamespace().equals(container.getModId())).toList());
        }
        capabilities.getRegistrations().forEach(r -> System.out.println("Capability " + r.capability().name()
                + " on " + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(r.type())));
        tabs.forEach(tab -> System.out.println("Tab " + tab.getTabKey().location() + ": " + tab.getEntries()));
        container.getConfigs().forEach(config -> config.getSpec().getValues()
                .forEach(value -> System.out.println("Config " + value.getPath() + " = " + value.get())));
        // Each recipe is cast to CrushingRecipe, so this printout expects every loaded recipe to
        // be one or a subclass.
        level.recipeAccess().recipeMap().values().forEach(holder -> {
            CrushingRecipe recipe = (CrushingRecipe) holder.value();
            System.out.println("Recipe " + holder.id() + " (" + recipe.getType() + "): " + recipe.getInput()
                    + " -> " + recipe.getResult());
        });
        System.out.println("Heat sources: " + BuiltInRegistries.BLOCK.getDataMap(NCHeat.HEAT_SOURCES));
        kubeEvents.groups.forEach(group -> group.handlers.forEach(handler -> System.out.println("KubeJS event "
                + group.name + "." + handler.name)));
        System.out.println("KubeJS generated files: " + generated.keySet());
        renderers.renderers.keySet().forEach(type -> System.out.println("Renderer for "
                + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type)));
        System.out.println("Client cache: crushing " + ClientRecipeCache.crushing().stream().map(CrushingRecipe::getInput)
                .toList() + ", melting " + ClientRecipeCache.melting().stream().map(CrushingRecipe::getInput).toList());
        // jei() builds fresh registrations and plug-in instances on each call, so nothing carries
        // over from earlier calls.
        Jei jei = jei();
        // A category's recipe count and catalysts are looked up by its recipe type in the maps JEI
        // filled.
        jei.categories().categories.forEach(category -> System.out.println("JEI category "
                + category.getTitle().getString() + ": " + jei.recipes().recipes.get(category.getRecipeType()).size()
                + " recipes, catalysts " + jei.catalysts().stations.get(category.getRecipeType())));
        // Jade's components map each provider to the block class it was registered for.
        jade().components.forEach((provider, block) -> System.out.println("Jade component " + provider.getUid()
                + " for " + block.getSimpleName()));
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
        // Only SERVER-type configs are reread here, on every call, so a changed file in
        // serverconfig takes effect at the next load.
        for (ModConfig config : container.getConfigs()) {
            if (config.getType() == ModConfig.Type.SERVER) {
                config.load(gameDir.resolve("serverconfig"));
            }
        }
        // KubeJS's generated files load after the mod's own data, as a data pack over it.
        KubeDataGenerator generator = new KubeDataGenerator();
        kubePlugins.forEach(plugin -> plugin.generateData(generator));
        // Drops the previous generated pack first. A script that now generates nothing therefore
        // leaves no old files behind.
        ResourceManager.removePack(generated);
        // A new map is used because the old one is the object that was just removed from the
        // resource manager.
        generated = new HashMap<>();
        // Turns a resource id into a data pack path; for example
        // selnetor:data_maps/block/heat_sources becomes
        // data/selnetor/data_maps/block/heat_sources.json.
        generator.files.forEach((id, json) -> generated.put("data/" + id.getNamespace() + "/" + id.getPath() + ".json", json));
        ResourceManager.addPack(generated);
        // Data maps load after the generated pack is added, so they see the KubeJS files on top of
        // the mod's own data.
        dataMapTypes.getTypes().forEach(DataMapLoader::load);
        ServerLevel level = new ServerLevel(RecipeManager.load());
        // Sending the recipes here triggers the client-side receive event on every load, not only
        // the first.
        syncRecipes(level.recipeAccess().recipeMap());
        return level;
    }

    /** Sends the recipes of the types the sync event names through their stream codecs, as to a client. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void syncRecipes(RecipeMap recipes) {
        // The posted event comes back with whatever recipe types the subscribers added. Only
        // recipes of those types are sent.
        OnDatapackSyncEvent sync = NeoForge.EVENT_BUS.post(new OnDatapackSyncEvent());
        List<RecipeHolder<?>> received = new ArrayList<>();
        for (RecipeHolder<?> holder : recipes.values()) {
            if (sync.getRecipeTypes().contains(holder.value().getType())) {
                // The codec is used raw because the serializer's recipe type is not known here;
                // the casts are what the warning suppression covers.
                StreamCodec codec = holder.value().getSerializer().streamCodec();
                // Each recipe is encoded into a new buffer and decoded at once. What the client
                // gets is therefore only what the recipe's stream codec writes.
                RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
                codec.encode(buf, holder.value());
                received.add(new RecipeHolder<>(holder.id(), (Recipe<?>) codec.decode(buf)));
            }
        }
        // Client subscribers registered in startMod receive a recipe map made only of the
        // round-tripped copies.
        NeoForge.EVENT_BUS.post(new RecipesReceivedEvent(RecipeMap.create(received)));
    }

    private static void startMod() throws Exception {
        // The registries must be bootstrapped before RegisterEvent is posted for each of them
        // below.
        BuiltInRegistries.bootstrap();
        // Only the first [[mods]] entry is read; its modId decides which @Mod class is built.
        List<Config> mods = TomlFormat.instance().createParser().parse(resource("META-INF/neoforge.mods.toml")).get("mods");
        String modId = mods.get(0).get("modId");
        IEventBus modBus = BusBuilder.builder().build();
        container = new ModContainer(modId);
        // Picks the @Mod class whose value equals the mod id; orElseThrow fails the start if no
        // class matches.
        Class<?> modClass = annotated(Mod.class).stream()
                .filter(c -> c.getAnnotation(Mod.class).value().equals(modId)).findFirst().orElseThrow();
        // The mod class must have a public (IEventBus, ModContainer) constructor. Anything it
        // subscribes there is in place before the events below are posted.
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);

        // One RegisterEvent is posted per built-in registry, each on the mod bus.
        for (Registry<?> registry : BuiltInRegistries.ALL) {
            modBus.post(new RegisterEvent(registry));
        }
        dataMapTypes = modBus.post(new RegisterDataMapTypesEvent());
        capabilities = modBus.post(new RegisterCapabilitiesEvent());
        tabs = Stream.of(CreativeModeTabs.FUNCTIONAL_BLOCKS, CreativeModeTabs.INGREDIENTS)
                .map(key -> modBus.post(new BuildCreativeModeTabContentsEvent(key))).toList();

        // This host is the client too: client subscribers go on the bus their events belong to.
        for (Class<?> subscriber : annotated(EventBusSubscriber.class)) {
            // Only subscribers whose dist list includes CLIENT are registered here.
            if (Arrays.asList(subscriber.getAnnotation(EventBusSubscriber.class).value()).contains(Dist.CLIENT)) {
                // A class goes to the mod bus only if every @SubscribeEvent method's first
                // parameter is an IModBusEvent; a class that mixes in any game event goes to the
                // game bus. A class with no such methods passes allMatch and goes to the mod bus.
                boolean modEvents = Arrays.stream(subscriber.getMethods()).filter(m -> m.isAnnotationPresent(SubscribeEvent.class))
                        .allMatch(m -> IModBusEvent.class.isAssignableFrom(m.getParameterTypes()[0]));
                (modEvents ? modBus : NeoForge.EVENT_BUS).register(subscriber);
            }
        }
        // Posted after the client subscribers are registered, so their renderer registrations are
        // included.
        renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());

        // KubeJS finds a mod's plug-ins through kubejs.plugins.txt at the root of its resources.
        for (String name : resource("kubejs.plugins.txt").strip().split("\\s+")) {
            // Each name is a class loaded by its binary name and built through a public
            // no-argument constructor.
            KubeJSPlugin plugin = (KubeJSPlugin) Class.forName(name).getConstructor().newInstance();
            // Each plug-in registers its event groups once, here, before being kept for data
            // generation in load.
            plugin.registerEvents(kubeEvents);
            kubePlugins.add(plugin);
        }
    }

    /** Creates each {@code @JeiPlugin} class as JEI does, and has it register. */
    public static Jei jei() throws Exception {
        // New registrations on every call, so repeated calls do not pile up categories or recipes.
        Jei jei = new Jei(new IRecipeCategoryRegistration(), new IRecipeRegistration(), new IRecipeCatalystRegistration());
        for (Class<?> c : annotated(JeiPlugin.class)) {
            IModPlugin plugin = (IModPlugin) c.getConstructor().newInstance();
            // For each plug-in the order is categories, then recipes, then catalysts.
            plugin.registerCategories(jei.categories());
            plugin.registerRecipes(jei.recipes());
            plugin.registerRecipeCatalysts(jei.catalysts());
        }
        return jei;
    }

    /** Creates each {@code @WailaPlugin} class as Jade does, and has it register its client parts. */
    public static IWailaClientRegistration jade() throws Exception {
        // A new registration per call, filled by every @WailaPlugin class found.
        IWailaClientRegistration registration = new IWailaClientRegistration();
        for (Class<?> c : annotated(WailaPlugin.class)) {
            ((IWailaPlugin) c.getConstructor().newInstance()).registerClient(registration);
        }
        return registration;
    }

    private static String resource(String path) throws Exception {
        // The leading slash makes the path absolute from the classpath root.
        return new String(ExampleHost.class.getResourceAsStream("/" + path).readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The mod's classes that carry the annotation, found as the loader scans the mod's files. */
    static List<Class<?>> annotated(Class<? extends Annotation> annotation) throws Exception {
        // The scan root is the code source that ExampleHost was loaded from, so only classes
        // beside it are found.
        Path root = Path.of(ExampleHost.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> found = new ArrayList<>();
        // Only the com/selnetor subtree is walked.
        try (Stream<Path> files = Files.walk(root.resolve("com/selnetor"))) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                // Turns a relative class file path into a class name; for example
                // com/selnetor/recipe/CrushingRecipe.class becomes
                // com.selnetor.recipe.CrushingRecipe.
                String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                // Loaded with initialize set to false, so merely scanning a class does not run its
                // static initialisers.
                Class<?> c = Class.forName(name, false, ExampleHost.class.getClassLoader());
                if (c.isAnnotationPresent(annotation)) {
                    found.add(c);
                }
            }
        }
        return found;
    }
}
