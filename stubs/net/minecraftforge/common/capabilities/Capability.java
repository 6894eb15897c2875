// Stand-in for Forge's Capability (not Forge): one a type, compared by identity.
package net.minecraftforge.common.capabilities;

/**
 * Holds nothing here; Forge's Capability also has a name and reports whether it is registered.
 */
public class Capability<T> {
}
