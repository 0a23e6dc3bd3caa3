// Stand-in for Minecraft 1.20.1's Style: only the colour, as a ChatFormatting (null = none).
package net.minecraft.network.chat;

import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;

public record Style(@Nullable ChatFormatting getColor) {
    public static final Style EMPTY = new Style(null);
}
