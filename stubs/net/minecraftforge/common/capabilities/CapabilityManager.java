// Stand-in for Forge's CapabilityManager (not Forge): one capability a type name.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

public class CapabilityManager {

    private static final Map<String, Capability<?>> CAPABILITIES = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Capability<T> get(CapabilityToken<T> type) {
        return (Capability<T>) get(type.type());
    }

    static Capability<?> get(String type) {
        return CAPABILITIES.computeIfAbsent(type, name -> new Capability<>());
    }
}
