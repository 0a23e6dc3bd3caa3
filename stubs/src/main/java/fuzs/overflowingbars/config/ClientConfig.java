// Stand-in for Overflowing Bars' ClientConfig: the row count colour (default white).
package fuzs.overflowingbars.config;

import net.minecraft.ChatFormatting;

public class ClientConfig {
    public final RowCount rowCount = new RowCount();
    public static class RowCount { public ChatFormatting rowCountColor = ChatFormatting.WHITE; }
}
