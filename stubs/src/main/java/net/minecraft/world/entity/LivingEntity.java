// Stand-in for the host: net.minecraft.world.entity.LivingEntity.
package net.minecraft.world.entity;

import java.util.Map;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Health lives in synced data clamped between 0 and MAX_HEALTH. Each tick the entity moves only by
 * its current motion, and drowning and attacker memory are updated.
 */
public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID =
            SynchedEntityData.defineId(LivingEntity.class, EntityDataSerializers.FLOAT);
    // How long an attacker and a damage source are remembered, in ticks.
    private static final int MEMORY_TICKS = 100;

    private final Map<Attribute, AttributeInstance> attributes;
    public final WalkAnimationState walkAnimation = new WalkAnimationState();
    private ItemStack mainHandItem = ItemStack.EMPTY;
    private ItemStack offhandItem = ItemStack.EMPTY;
    @Nullable private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    @Nullable private DamageSource lastDamageSource;
    private int lastDamageStamp;
    protected boolean jumping;
    public float xxa, yya, zza;
    public float yBodyRot, yHeadRot;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.getSupplier(type).createInstances();
        setHealth(getMaxHealth());
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder()
                .add(Attributes.MAX_HEALTH)
                .add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.STEP_HEIGHT)
                .add(Attributes.SAFE_FALL_DISTANCE);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(DATA_HEALTH_ID, 1.0f);
    }

    @Override
    public void tick() {
        super.tick();
        double x0 = getX(), z0 = getZ();
        aiStep();
        double dx = getX() - x0, dz = getZ() - z0;
        walkAnimation.update(Math.min((float) Math.sqrt(dx * dx + dz * dz) * 4.0f, 1.0f), 0.4f);
    }

    @Override
    public void baseTick() {
        super.baseTick();
        if (isAlive()) {
            if (isUnderWater() && !canBreatheUnderwater()) {
                setAirSupply(getAirSupply() - 1);
                if (getAirSupply() == -20) {
                    setAirSupply(0);
                    hurt(damageSources().drown(), 2.0f);
                }
            } else if (getAirSupply() < getMaxAirSupply()) {
                setAirSupply(increaseAirSupply(getAirSupply()));
            }
        }
        if (getHealth() > getMaxHealth()) {
            setHealth(getMaxHealth());
        }
        if (lastHurtByMob != null && (!lastHurtByMob.isAlive() || tickCount - lastHurtByMobTimestamp > MEMORY_TICKS)) {
            lastHurtByMob = null;
        }
        if (lastDamageSource != null && tickCount - lastDamageStamp > MEMORY_TICKS) {
            lastDamageSource = null;
        }
    }

    public boolean canBreatheUnderwater() {
        return false;
    }

    protected int increaseAirSupply(int air) {
        return Math.min(air + 4, getMaxAirSupply());
    }

    public void aiStep() {
        if (isEffectiveAi()) {
            serverAiStep();
        }
        travel(new Vec3(xxa, yya, zza));
    }

    protected void serverAiStep() {
    }

    // Moves by the motion: no gravity, no collision.
    public void travel(Vec3 travelVector) {
        move(MoverType.SELF, getDeltaMovement());
    }

    public boolean onClimbable() {
        return false;
    }

    public boolean isBaby() {
        return false;
    }

    public RandomSource getRandom() {
        return random;
    }

    @Nullable
    public AttributeInstance getAttribute(Attribute attribute) {
        return attributes.get(attribute);
    }

    public double getAttributeValue(Attribute attribute) {
        return attributes.get(attribute).getValue();
    }

    public double getAttributeBaseValue(Attribute attribute) {
        return attributes.get(attribute).getBaseValue();
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public float getHealth() {
        return entityData.get(DATA_HEALTH_ID);
    }

    public void setHealth(float health) {
        entityData.set(DATA_HEALTH_ID, Math.max(0.0f, Math.min(health, getMaxHealth())));
    }

    public void heal(float amount) {
        if (getHealth() > 0.0f) {
            setHealth(getHealth() + amount);
        }
    }

    public boolean isDeadOrDying() {
        return getHealth() <= 0.0f;
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && !isDeadOrDying();
    }

    /**
     * Subtracts the amount straight from health. The real method also applies invulnerability
     * ticks and armor, and calls death handling once health reaches zero.
     */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide || isDeadOrDying()) {
            return false;
        }
        lastDamageSource = source;
        lastDamageStamp = tickCount;
        if (source.getEntity() instanceof LivingEntity attacker) {
            setLastHurtByMob(attacker);
        }
        setHealth(getHealth() - amount);
        return true;
    }

    public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
        int damage = (int) Math.ceil((distance - getAttributeValue(Attributes.SAFE_FALL_DISTANCE)) * multiplier);
        if (damage <= 0) {
            return false;
        }
        hurt(source, damage);
        return true;
    }

    @Nullable
    public DamageSource getLastDamageSource() {
        return lastDamageSource;
    }

    @Nullable
    public LivingEntity getLastHurtByMob() {
        return lastHurtByMob;
    }

    public int getLastHurtByMobTimestamp() {
        return lastHurtByMobTimestamp;
    }

    public void setLastHurtByMob(@Nullable LivingEntity mob) {
        lastHurtByMob = mob;
        lastHurtByMobTimestamp = tickCount;
    }

    public ItemStack getMainHandItem() {
        return mainHandItem;
    }

    public ItemStack getOffhandItem() {
        return offhandItem;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainHandItem : offhandItem;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            mainHandItem = stack;
        } else {
            offhandItem = stack;
        }
    }

    // Sound hooks; sound itself is out of scope.

    @Nullable
    protected SoundEvent getHurtSound(DamageSource source) {
        // Gives null in this stub, unlike Minecraft, where the base hurt and death sounds are the
        // generic ones.
        return null;
    }

    @Nullable
    protected SoundEvent getDeathSound() {
        return null;
    }

    protected float getSoundVolume() {
        return 1.0f;
    }

    /**
     * Fixed at 1.5 or 1.0 here, while the real pitch adds a small random spread around those
     * values.
     */
    public float getVoicePitch() {
        return isBaby() ? 1.5f : 1.0f;
    }
}
