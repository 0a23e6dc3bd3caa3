// Stand-in for Minecraft 1.20.1's KeyMapping: a key with a click counter.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final String name, category;
    private final InputConstants.Type type;
    private final int keyCode;
    private int clickCount;
    private boolean isDown;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name; this.type = type; this.keyCode = keyCode; this.category = category;
    }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    // Host/test input: a key press as the keyboard handler feeds it.
    public void click() { clickCount++; }

    public void setDown(boolean down) {
        if (down && !isDown) clickCount++;
        isDown = down;
    }

    /** Presses every registered mapping bound to keyCode (e.g. GLFW.GLFW_KEY_G), as KeyboardHandler does. */
    public static void click(int keyCode) {
        for (KeyMapping k : Minecraft.m_91087_().keyMappings) if (k.keyCode == keyCode) k.click();
    }

    public boolean isDown() { return isDown; }
    public String getName() { return name; }
    public String getCategory() { return category; }
    public int getKeyCode() { return keyCode; }
}
