// Stand-in for the host: net.minecraft.world.entity.AgeableMob.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class AgeableMob extends PathfinderMob {
    // Negative while a baby (ticks left to grow up), positive while the breeding cooldown runs.
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    @Nullable
    public abstract AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent);

    public int getAge() {
        return age;
    }

    /**
     * Only the field changes; Minecraft's setAge also updates the synced baby flag and calls
     * ageBoundaryReached when the baby state flips.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public void ageUp(int seconds) {
        if (age < 0) {
            setAge(Math.min(0, age + seconds * 20));
        }
    }

    @Override
    public boolean isBaby() {
        return age < 0;
    }

    public void setBaby(boolean baby) {
        setAge(baby ? -24000 : 0);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (!level().isClientSide && isAlive() && age != 0) {
            setAge(age < 0 ? age + 1 : age - 1);
        }
    }
}
