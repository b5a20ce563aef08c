// Stand-in for Forge's registry: keys and values both ways; an unknown key gives the first entry.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final V defaultValue;

    /**
     * Entries are fixed at construction and nothing can be registered later, unlike Forge's
     * registries, which take registrations.
     */
    ForgeRegistry(Supplier<V> factory, String ids) {
        for (String id : ids.split(" "))
            values.put(new ResourceLocation("minecraft", id), factory.get());
        defaultValue = values.values().iterator().next();
    }

    public ResourceLocation getKey(V value) {
        for (Map.Entry<ResourceLocation, V> entry : values.entrySet())
            if (entry.getValue() == value)
                return entry.getKey();
        return null;
    }

    public V getValue(ResourceLocation key) {
        return values.getOrDefault(key, defaultValue);
    }
}
