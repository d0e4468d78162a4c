// Stand-in for the host: net.minecraft.core.component.DataComponents.
package net.minecraft.core.component;

import net.minecraft.world.food.FoodProperties;

public final class DataComponents {
    /**
     * Only FOOD exists here.
     */
    public static final DataComponentType<FoodProperties> FOOD = new DataComponentType<>();
}
