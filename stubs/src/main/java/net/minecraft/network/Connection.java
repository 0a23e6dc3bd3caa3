// Stand-in for Minecraft 1.20.1's Connection: records the messages a channel sent through it.
package net.minecraft.network;

import java.util.*;

public class Connection {
    public final List<Object> received = new ArrayList<>();
}
