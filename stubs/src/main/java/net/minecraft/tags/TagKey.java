// Stand-in for the host: net.minecraft.tags.TagKey.
package net.minecraft.tags;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

// The stand-in keeps a tag's members on the key itself (the host reads them from data packs).
public final class TagKey<T> {
    private final ResourceKey<? extends Registry<T>> registry;
    private final ResourceLocation location;
    private final Set<T> members = new HashSet<>();

    private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        this.registry = registry;
        this.location = location;
    }

    @SafeVarargs
    static <T> TagKey<T> of(ResourceKey<? extends Registry<T>> registry, String name, T... members) {
        TagKey<T> tag = new TagKey<>(registry, ResourceLocation.withDefaultNamespace(name));
        Collections.addAll(tag.members, members);
        return tag;
    }

    public boolean contains(T value) {
        return members.contains(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TagKey<?> t && registry.equals(t.registry) && location.equals(t.location);
    }

    @Override
    public int hashCode() {
        return registry.hashCode() * 31 + location.hashCode();
    }
}
