// Stand-in for Forge's RegisterKeyMappingsEvent: registered mappings join Minecraft's key list.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    public RegisterKeyMappingsEvent() {}

    public void register(KeyMapping key) { Minecraft.m_91087_().keyMappings.add(key); }
}
