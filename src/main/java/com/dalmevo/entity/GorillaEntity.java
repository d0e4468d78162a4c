/*
 * Defines a large animal that stays passive until something hurts it, then fights back and plays a
 * chest-beat timer on clients after each hit it accepts. Damage reaches hurt on the server, which
 * broadcasts BEAT_EVENT. Each client that receives it resets beatTicks in handleEntityEvent,
 * aiStep counts it down once per tick, and getBeatTicks exposes what is left. The only target
 * MeleeAttackGoal ever gets comes from HurtByTargetGoal in the target selector.
 */
package com.dalmevo.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** A gorilla that hits back but never starts a fight, and beats its chest when hurt. */
public class GorillaEntity extends Animal {

    // Entity event sent to clients when the gorilla is hurt; starts the chest beat.
    private static final byte BEAT_EVENT = 4;
    /**
     * Length of the chest beat in ticks, which is 1.2 seconds at the usual 20 ticks a second; the
     * client counter starts here and falls to zero.
     */
    private static final int BEAT_TICKS = 24;

    // Counts down from BEAT_TICKS on the client.
    private int beatTicks;

    public GorillaEntity(EntityType<? extends GorillaEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Read when the entity type's attributes are registered. ATTACK_DAMAGE 7.0 is the strength of
     * each melee hit, and KNOCKBACK_RESISTANCE 0.5 halves the knockback it takes.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 40.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.FOLLOW_RANGE, 16.0)
                .add(Attributes.ATTACK_DAMAGE, 7.0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.5);
    }

    /**
     * Lower priority numbers win when goals compete for movement, so once a target exists the
     * gorilla charges it rather than fleeing under PanicGoal.
     */
    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        // Its only target comes from HurtByTargetGoal, so it only ever hits back.
        goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, true));
        // Gets movement only while MeleeAttackGoal is not running, for example while no target is
        // set.
        goalSelector.addGoal(2, new PanicGoal(this, 1.4));
        goalSelector.addGoal(3, new BreedGoal(this, 1.0));
        // Takes isFood as its item test, so melon slices both lure the gorilla and breed it.
        goalSelector.addGoal(4, new FoodTemptGoal(this, 1.1, this::isFood));
        goalSelector.addGoal(5, new FollowParentGoal(this, 1.1));
        goalSelector.addGoal(6, new WaterAvoidingRandomStrollGoal(this, 0.8));
        goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 8.0f));
        goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        // Sets the attacker as the target when the gorilla is hurt, and that is what lets
        // MeleeAttackGoal start.
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // A hit that super.hurt rejects returns false here before any event is sent, so blocked or
        // ignored damage plays no chest beat.
        if (!super.hurt(source, amount)) return false;
        // Only the server side broadcasts, so each accepted hit sends one event to the clients
        // tracking this gorilla.
        if (!level().isClientSide) level().broadcastEntityEvent(this, BEAT_EVENT);
        return true;
    }

    @Override
    public void handleEntityEvent(byte id) {
        // A repeat event during a beat restarts it at the full 24 ticks rather than adding to what
        // is left.
        if (id == BEAT_EVENT) {
            beatTicks = BEAT_TICKS;
        } else {
            // Every other id keeps its inherited handling.
            super.handleEntityEvent(id);
        }
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // The guard holds the counter at 0 once a beat ends instead of letting it go negative;
        // after an event it runs from 24 down to 0 over 24 calls.
        if (beatTicks > 0) beatTicks--;
    }

    /**
     * Remaining beat ticks, or 0 when no beat is playing; a value of 12 means half the beat is
     * left.
     */
    public int getBeatTicks() {
        return beatTicks;
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(Items.MELON_SLICE);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        // The child is always a new gorilla whatever the mate, and a null from create means no
        // baby is spawned.
        return DalmevoEntities.GORILLA.create(level);
    }

    /**
     * Reuses the panda's ambient, hurt and death sounds.
     */
    @Nullable @Override protected SoundEvent getAmbientSound() { return SoundEvents.PANDA_AMBIENT; }
    @Nullable @Override protected SoundEvent getHurtSound(DamageSource source) { return SoundEvents.PANDA_HURT; }
    @Nullable @Override protected SoundEvent getDeathSound() { return SoundEvents.PANDA_DEATH; }

    @Override
    public float getVoicePitch() {
        // Adults centre on 0.55 and babies on 1.0, each with up to 0.05 of random spread, so an
        // adult gets 0.50 to 0.60.
        return (isBaby() ? 1.0f : 0.55f) + (random.nextFloat() - 0.5f) * 0.1f;
    }
}
