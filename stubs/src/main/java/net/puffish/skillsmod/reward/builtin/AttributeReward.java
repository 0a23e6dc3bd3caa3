// Stand-in for Pufferfish Skills' AttributeReward: the UUIDs of the attribute modifiers it applies.
package net.puffish.skillsmod.reward.builtin;

import java.util.*;

public class AttributeReward {
    private final List<UUID> uuids;
    public AttributeReward(List<UUID> uuids) { this.uuids = uuids; }
}
