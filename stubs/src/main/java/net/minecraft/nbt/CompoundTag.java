// Stand-in for the host: net.minecraft.nbt.CompoundTag.
package net.minecraft.nbt;

// Saving is out of the stand-in's scope: the tag only travels through the save hooks.
public class CompoundTag {
}
