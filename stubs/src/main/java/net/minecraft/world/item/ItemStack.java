// Stand-in for Minecraft's ItemStack: an item and its data components.
package net.minecraft.world.item;

import java.util.*;

public record ItemStack(String item, Map<String, Object> components) {
    public ItemStack(String item) { this(item, new HashMap<>()); }
    public void set(String component, Object value) { components.put(component, value); }
    public Object get(String component) { return components.get(component); }
}
