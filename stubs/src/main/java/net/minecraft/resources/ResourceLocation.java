// Stand-in for Minecraft 1.20.1's ResourceLocation: "namespace:path", parsed and validated as Minecraft does.
package net.minecraft.resources;

import javax.annotation.Nullable;
import net.minecraft.ResourceLocationException;

public class ResourceLocation {
    private final String namespace;
    private final String path;

    /**
     * An empty namespace stays empty here; Minecraft 1.20.1 turns it into minecraft.
     */
    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
        if (!namespace.matches("[a-z0-9_.-]*")) throw new ResourceLocationException("Non [a-z0-9_.-] character in namespace of location: " + this);
        if (!path.matches("[a-z0-9/._-]*")) throw new ResourceLocationException("Non [a-z0-9/._-] character in path of location: " + this);
    }

    public ResourceLocation(String id) { this(decompose(id)); }
    private ResourceLocation(String[] parts) { this(parts[0], parts[1]); }
    private static String[] decompose(String id) {
        int i = id.indexOf(':');
        return new String[] {i < 1 ? "minecraft" : id.substring(0, i), id.substring(i + 1)};
    }

    @Nullable
    public static ResourceLocation m_135820_(String id) {
        try { return new ResourceLocation(id); } catch (ResourceLocationException e) { return null; }
    }

    public String m_135827_() { return namespace; }
    public String m_135815_() { return path; }
    public String m_214298_() { return namespace + "." + path; }

    public boolean equals(Object o) { return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path); }
    public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    public String toString() { return namespace + ":" + path; }
}
