// Stand-in for Forge 47's SimpleChannel: a loopback that encodes each message to bytes, decodes it and runs its handler.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private record Codec<M>(BiConsumer<M, FriendlyByteBuf> enc, Function<FriendlyByteBuf, M> dec, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Codec<?>> codecs = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> enc, Function<FriendlyByteBuf, M> dec, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        codecs.put(type, new Codec<>(enc, dec, handler));
    }

    // Sender: the integrated server's player with the client player's UUID, else its first player.
    public void sendToServer(Object msg) {
        Minecraft mc = Minecraft.m_91087_();
        List<ServerPlayer> ps = mc.getSingleplayerServer() == null ? List.of() : mc.getSingleplayerServer().m_6846_().m_11314_();
        ServerPlayer sender = ps.stream().filter(p -> mc.player != null && p.getUUID().equals(mc.player.getUUID())).findFirst().orElse(ps.isEmpty() ? null : ps.get(0));
        deliver(msg, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender));
    }

    // Runs the client handler, then records on the connection the message as the client decoded it.
    public void sendTo(Object msg, Connection connection, NetworkDirection direction) {
        connection.received.add(deliver(msg, new NetworkEvent.Context(direction, null)));
    }

    @SuppressWarnings("unchecked")
    private <M> M deliver(M msg, NetworkEvent.Context ctx) {
        Codec<M> c = (Codec<M>) codecs.get(msg.getClass());
        if (c == null) throw new IllegalArgumentException(msg.getClass().getName() + " is not registered on " + name);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        c.enc().accept(msg, buf);
        M got = c.dec().apply(buf);
        c.handler().accept(got, () -> ctx);
        return got;
    }
}
