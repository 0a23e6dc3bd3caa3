// Stand-in for Forge 47's mod loader: finds, constructs and sets up the mods on the class path, as Dist.CLIENT with an integrated server.
package net.minecraftforge.fml.loading;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.function.Consumer;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.locale.Language;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public final class Launcher {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static final String JEI_PLUGIN = "Lmezz/jei/api/JeiPlugin;";
    private static boolean loaded;
    private static Exception failure;

    // One mod: its id and name from mods.toml, its bus, and the classes found in its class path root.
    private record ModInfo(String id, String name, IEventBus bus, List<ClassNode> classes) {}

    private Launcher() {}

    public static void main(String[] args) throws Exception { loadMods(); }

    // Loads every mod on the class path once per JVM; later calls return at once.
    public static synchronized void loadMods() throws Exception {
        if (loaded && failure != null) throw new IllegalStateException("The mods failed to load", failure);
        if (loaded) return;
        loaded = true;
        try { loadAll(); } catch (Exception e) { failure = e; throw e; }
    }

    private static void loadAll() throws Exception {
        List<ModInfo> mods = new ArrayList<>();
        Enumeration<URL> tomls = Launcher.class.getClassLoader().getResources("META-INF/mods.toml");
        while (tomls.hasMoreElements()) {
            URL url = tomls.nextElement();
            CommentedConfig toml;
            try (InputStream in = url.openStream()) { toml = new TomlParser().parse(new InputStreamReader(in, "UTF-8")); }
            List<ClassNode> classes = scan(url);
            for (UnmodifiableConfig m : toml.<List<UnmodifiableConfig>>get("mods")) {
                String id = m.get("modId");
                mods.add(new ModInfo(id, m.getOrElse("displayName", id), new EventBus(), classes));
                ModList.get().add(id);
            }
        }
        for (ModInfo mod : mods) construct(mod);
        // One RegisterEvent goes to each mod here; Forge posts a separate one for each registry,
        // each tied to that registry's key.
        for (ModInfo mod : mods) post(mod, new RegisterEvent());
        for (ModConfig config : ModLoadingContext.get().configs) {
            Path file = Paths.get("config", config.getFileName());
            // Only COMMON configs whose file already exists are read; Forge also loads client
            // configs, creates missing files with default values and rewrites invalid entries.
            if (config.getType() == ModConfig.Type.COMMON && Files.exists(file))
                try (Reader r = Files.newBufferedReader(file)) { config.getSpec().setConfig(new TomlParser().parse(r)); }
        }
        for (ModInfo mod : mods) Language.loadModLang(mod.id);

        Minecraft mc = Minecraft.m_91087_();
        mc.setUser(new User("Dev"));
        mc.f_91073_ = new ClientLevel();
        mc.player = new LocalPlayer(mc.f_91073_, "Dev");
        mc.f_91073_.addFreshEntity(mc.player);
        MinecraftServer server = new MinecraftServer();
        mc.setSingleplayerServer(server);

        for (ModInfo mod : mods) post(mod, new FMLCommonSetupEvent());
        for (ModInfo mod : mods) post(mod, new RegisterKeyMappingsEvent());
        for (ModInfo mod : mods) post(mod, new FMLClientSetupEvent());
        // InterModEnqueueEvent and InterModProcessEvent are never posted here, though Forge posts
        // both between client setup and load complete.
        for (ModInfo mod : mods) post(mod, new FMLLoadCompleteEvent());
        // Each @JeiPlugin class gets only onRuntimeAvailable, on a fresh instance; JEI itself
        // first calls the plugin's registration methods.
        for (ModInfo mod : mods)
            for (ClassNode c : mod.classes)
                if (annotation(c, JEI_PLUGIN) != null)
                    ((mezz.jei.api.IModPlugin) newInstance(c)).onRuntimeAvailable(new mezz.jei.api.runtime.JeiRuntime());
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        for (ModInfo mod : mods) System.out.println("Loaded mod " + mod.id + " (" + mod.name + ")");
    }

    // Constructs the @Mod class with the mod's bus current, then registers its @Mod.EventBusSubscriber classes (those for the client).
    private static void construct(ModInfo mod) throws Exception {
        ModLoadingContext.get().setActive(mod.id, mod.bus);
        for (ClassNode c : mod.classes)
            if (mod.id.equals(value(annotation(c, MOD), "value", null))) newInstance(c);
        for (ClassNode c : mod.classes) {
            AnnotationNode sub = annotation(c, SUBSCRIBER);
            if (sub == null || !List.of("", mod.id).contains(value(sub, "modid", ""))) continue;
            List<String[]> sides = value(sub, "value", null);
            if (sides != null && sides.stream().noneMatch(side -> side[1].equals("CLIENT"))) continue;
            String[] bus = value(sub, "bus", new String[] {SUBSCRIBER, "FORGE"});
            (bus[1].equals("MOD") ? mod.bus : MinecraftForge.EVENT_BUS).register(load(c));
        }
    }

    // Posts a lifecycle event on the mod's bus with the mod current, then runs the work the listeners enqueued.
    private static void post(ModInfo mod, Event event) {
        ModLoadingContext.get().setActive(mod.id, mod.bus);
        mod.bus.post(event);
        // Each mod's enqueued work runs right after its own listeners, and mods run one after
        // another; Forge dispatches these events to mods in parallel and runs enqueued work once
        // all have finished.
        if (event instanceof ParallelDispatchEvent e) e.runEnqueuedWork();
    }

    // Reads (without loading them) the classes of the class path root (directory or jar) that holds this mods.toml.
    private static List<ClassNode> scan(URL toml) throws IOException {
        List<ClassNode> classes = new ArrayList<>();
        Consumer<InputStream> read = in -> {
            try { ClassNode n = new ClassNode(); new ClassReader(in).accept(n, ClassReader.SKIP_CODE); classes.add(n); }
            catch (IOException e) { throw new UncheckedIOException(e); }
        };
        String s = toml.toString();
        if (s.startsWith("jar:file:")) {
            try (JarFile jar = new JarFile(new File(uri(s.substring(4, s.indexOf("!/")))))) {
                for (var e : Collections.list(jar.entries()))
                    if (e.getName().endsWith(".class")) try (InputStream in = jar.getInputStream(e)) { read.accept(in); }
            }
        } else {
            Path root = Paths.get(uri(s)).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path p : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator)
                    try (InputStream in = Files.newInputStream(p)) { read.accept(in); }
            }
        }
        return classes;
    }

    private static java.net.URI uri(String s) { return java.net.URI.create(s); }

    private static AnnotationNode annotation(ClassNode c, String desc) {
        for (List<AnnotationNode> list : Arrays.asList(c.visibleAnnotations, c.invisibleAnnotations))
            if (list != null) for (AnnotationNode a : list) if (a.desc.equals(desc)) return a;
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T value(AnnotationNode a, String name, T def) {
        if (a == null) return null;
        for (int i = 0; a.values != null && i < a.values.size(); i += 2)
            if (a.values.get(i).equals(name)) return (T) a.values.get(i + 1);
        return def;
    }

    private static Class<?> load(ClassNode c) throws ClassNotFoundException {
        return Class.forName(c.name.replace('/', '.'), true, Launcher.class.getClassLoader());
    }

    private static Object newInstance(ClassNode c) throws Exception { return load(c).getDeclaredConstructor().newInstance(); }
}
