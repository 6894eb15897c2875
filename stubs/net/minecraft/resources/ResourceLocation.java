// Stand-in for Minecraft's ResourceLocation (not the game).
package net.minecraft.resources;

/**
 * Accepts any strings here; Minecraft's ResourceLocation rejects invalid characters.
 */
public record ResourceLocation(String namespace, String path) {
}
