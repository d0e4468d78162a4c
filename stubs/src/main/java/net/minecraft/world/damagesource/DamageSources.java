// Stand-in for the host: net.minecraft.world.damagesource.DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Builds a new object on each call; Minecraft caches generic, fall, drown and dryOut.
 */
public class DamageSources {
    public DamageSource generic() {
        return new DamageSource("generic", null);
    }

    public DamageSource fall() {
        return new DamageSource("fall", null);
    }

    public DamageSource drown() {
        return new DamageSource("drown", null);
    }

    public DamageSource dryOut() {
        return new DamageSource("dryout", null);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return new DamageSource("mob", mob);
    }

    public DamageSource playerAttack(Player player) {
        return new DamageSource("player", player);
    }
}
