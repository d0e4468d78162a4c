// Stand-in for the host: net.minecraft.world.entity.ai.goal.target.NonTameRandomTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

import org.jetbrains.annotations.Nullable;

// As NearestAttackableTargetGoal, only while the animal is untamed.
public class NonTameRandomTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
    private final TamableAnimal tamableMob;

    public NonTameRandomTargetGoal(TamableAnimal tamableMob, Class<T> targetType, boolean mustSee,
            @Nullable Predicate<LivingEntity> selector) {
        super(tamableMob, targetType, mustSee, selector);
        this.tamableMob = tamableMob;
    }

    @Override
    public boolean canUse() {
        return !tamableMob.isTame() && super.canUse();
    }

    @Override
    public boolean canContinueToUse() {
        return !tamableMob.isTame() && super.canContinueToUse();
    }
}
