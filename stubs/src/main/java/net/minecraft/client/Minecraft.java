// Stand-in for Minecraft 1.20.1's Minecraft client: one instance with user, level, player, screen and keys.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.MobEffectTextureManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.jetbrains.annotations.Nullable;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font f_91062_ = new Font();
    @Nullable public ClientLevel f_91073_;
    @Nullable public LocalPlayer player;
    @Nullable public Screen screen;
    /** GUI-scaled window size given to screens. */
    public int width = 427, height = 240;
    /** The key mappings registered through RegisterKeyMappingsEvent (Options.keyMappings). */
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    private User user = new User("Dev");
    @Nullable private Entity cameraEntity;
    @Nullable private MinecraftServer singleplayerServer;
    private final ProfilerFiller profiler = new ProfilerFiller() {};
    private final MobEffectTextureManager mobEffectTextures = new MobEffectTextureManager();

    public static Minecraft m_91087_() { return INSTANCE; }

    public User m_91094_() { return user; }

    public void setUser(User user) { this.user = user; }

    /** The camera entity, the local player unless set otherwise. */
    @Nullable public Entity m_91288_() { return cameraEntity != null ? cameraEntity : player; }

    public void setCameraEntity(@Nullable Entity entity) { cameraEntity = entity; }

    public ProfilerFiller m_91307_() { return profiler; }

    public MobEffectTextureManager m_91306_() { return mobEffectTextures; }

    @Nullable public MinecraftServer getSingleplayerServer() { return singleplayerServer; }

    public void setSingleplayerServer(@Nullable MinecraftServer server) { singleplayerServer = server; }

    public void setScreen(@Nullable Screen screen) {
        // A null screen stays null here, whereas vanilla shows the title screen when no level is
        // loaded, or the death screen when the player is dead.
        this.screen = screen;
        if (screen != null) screen.init(this, width, height);
    }

    /** One client tick: ClientTickEvent START then END on the Forge bus. */
    public void tick() {
        // Only posts the two events, whereas vanilla's tick also runs input, screen and level
        // updates between them.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
