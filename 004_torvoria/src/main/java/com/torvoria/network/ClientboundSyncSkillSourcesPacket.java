/*
 * Transfers a map from UUID to icon description from server to client, and on arrival replaces the
 * contents of SkillAttributeSourceRegistry through replace in queued work. Each entry is written
 * as the UUID, then the icon type, then a payload chosen by that type. decode reads the same three
 * parts and picks the Icon factory from the type.
 */
package com.torvoria.network;

import com.torvoria.compat.SkillAttributeSourceRegistry;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public final class ClientboundSyncSkillSourcesPacket {

    private final Map<UUID, SkillAttributeSourceRegistry.Icon> sources;

    public ClientboundSyncSkillSourcesPacket(Map<UUID, SkillAttributeSourceRegistry.Icon> sources) {
        this.sources = sources;
    }

    public static void encode(ClientboundSyncSkillSourcesPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.sources.size());
        msg.sources.forEach((uuid, icon) -> {
            buf.m_130077_(uuid);
            buf.m_130068_(icon.type());
            // Only ITEM writes an item stack. Every other type writes icon.id(), so decode must
            // read the same kind of value for every non-item type.
            if (icon.type() == SkillAttributeSourceRegistry.IconType.ITEM) {
                buf.m_130055_(icon.item());
            } else {
                buf.m_130085_(icon.id());
            }
        });
    }

    public static ClientboundSyncSkillSourcesPacket decode(FriendlyByteBuf buf) {
        // A repeated UUID in the stream would keep the later icon, because put overwrites.
        Map<UUID, SkillAttributeSourceRegistry.Icon> map = new HashMap<>();
        int size = buf.m_130242_();
        for (int i = 0; i < size; i++) {
            UUID uuid = buf.m_130259_();
            SkillAttributeSourceRegistry.IconType type = buf.m_130066_(SkillAttributeSourceRegistry.IconType.class);
            // ITEM reads a stack. EFFECT and any other type both read the value written as the id,
            // and differ only in the factory that builds the icon. A type that is neither ITEM nor
            // EFFECT ends up as Icon.texture.
            SkillAttributeSourceRegistry.Icon icon = type == SkillAttributeSourceRegistry.IconType.ITEM
                    ? SkillAttributeSourceRegistry.Icon.item(buf.m_130267_())
                    : type == SkillAttributeSourceRegistry.IconType.EFFECT
                        ? SkillAttributeSourceRegistry.Icon.effect(buf.m_130281_())
                        : SkillAttributeSourceRegistry.Icon.texture(buf.m_130281_());
            map.put(uuid, icon);
        }
        return new ClientboundSyncSkillSourcesPacket(map);
    }

    public static void handle(ClientboundSyncSkillSourcesPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> SkillAttributeSourceRegistry.replace(msg.sources));
        ctx.get().setPacketHandled(true);
    }
}
