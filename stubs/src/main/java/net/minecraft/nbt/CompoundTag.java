// Stand-in for Minecraft's CompoundTag, holding strings.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, String> values = new HashMap<>();

    public void putString(String key, String value) { values.put(key, value); }
    public boolean contains(String key) { return values.containsKey(key); }
    public Optional<String> getString(String key) { return Optional.ofNullable(values.get(key)); }
}
