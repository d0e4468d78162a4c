package com.dalmevo;

import java.lang.reflect.Field;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import standin.Launcher;

/** Shared set-up for the tests: the mod loaded as the launcher loads it, and plain ways to place things. */
public final class TestHost {
    static {
        Launcher.load();
    }

    private TestHost() {}

    public static Launcher launcher() {
        return Launcher.load();
    }

    public static ServerLevel server() {
        return new ServerLevel();
    }

    public static <T extends Entity> T spawn(Level level, EntityType<T> type, double x, double y, double z) {
        T entity = type.create(level);
        entity.setPos(x, y, z);
        level.addFreshEntity(entity);
        return entity;
    }

    /** A survival player at the given spot holding the stack in its main hand. */
    public static Player player(Level level, double x, double y, double z, ItemStack held) {
        Player player = new Player(level);
        player.setPos(x, y, z);
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        level.addFreshEntity(player);
        return player;
    }

    public static void tick(Entity entity, int ticks) {
        for (int i = 0; i < ticks; i++) {
            entity.tick();
        }
    }

    /** The host's gravity and floor, which the stand-in leaves out, so a perched climber comes to rest. */
    public static void fall(Entity mob) {
        if (mob.noPhysics) return;
        Vec3 v = mob.getDeltaMovement();
        boolean floor = mob.level().getBlockState(BlockPos.containing(mob.getX(), mob.getY() - 0.01, mob.getZ())).blocksMotion();
        mob.setDeltaMovement(v.x, floor ? Math.max(0, v.y - 0.08) : v.y - 0.08, v.z);
    }

    /** Sets one of the entity's own synced values (its private key by name) as the network would. */
    @SuppressWarnings("unchecked")
    public static <T> void setSynced(Entity entity, String key, T value) {
        try {
            Field id = entity.getClass().getDeclaredField(key), data = Entity.class.getDeclaredField("entityData");
            id.setAccessible(true);
            data.setAccessible(true);
            ((SynchedEntityData) data.get(entity)).set((EntityDataAccessor<T>) id.get(null), value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
