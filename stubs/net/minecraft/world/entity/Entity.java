// Stand-in for Minecraft's Entity (not the game): its level and the capabilities attached to it.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public class Entity {

    public Level f_19853_;
    /**
     * Filled from outside after construction here, while Forge's Entity gathers its capabilities
     * itself when it is built.
     */
    public final List<ICapabilityProvider> providers = new ArrayList<>();

    public Entity(Level level) {
        f_19853_ = level;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        for (ICapabilityProvider provider : providers) {
            LazyOptional<T> found = provider.getCapability(capability, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }
}
