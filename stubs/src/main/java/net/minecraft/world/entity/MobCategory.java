// Stand-in for the host: net.minecraft.world.entity.MobCategory.
package net.minecraft.world.entity;

public enum MobCategory {
    CREATURE, WATER_CREATURE, MISC
}
