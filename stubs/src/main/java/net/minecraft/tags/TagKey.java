// Stand-in for the host: net.minecraft.tags.TagKey.
package net.minecraft.tags;

import java.util.Set;

// The stand-in keeps a tag's members on the key itself (the host reads them from data packs).
public final class TagKey<T> {
    private final Set<T> members;

    private TagKey(Set<T> members) {
        this.members = members;
    }

    @SafeVarargs
    static <T> TagKey<T> of(T... members) {
        return new TagKey<>(Set.of(members));
    }

    public boolean contains(T value) {
        return members.contains(value);
    }
}
