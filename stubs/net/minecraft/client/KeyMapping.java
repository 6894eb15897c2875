// Stand-in for Minecraft's KeyMapping (not the game): a named key that counts its clicks.
package net.minecraft.client;

public class KeyMapping {

    public final String name;
    /**
     * Kept as a plain int here, where Minecraft's KeyMapping holds an InputConstants.Key.
     */
    public final int keyCode;
    public final String category;
    private int clicks;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.keyCode = keyCode;
        this.category = category;
    }

    public void m_7249_(boolean isDown) {
        if (isDown) clicks++;
    }

    /** Consumes one pending click: true while there was one. */
    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }
}
