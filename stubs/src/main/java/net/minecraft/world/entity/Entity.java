// Stand-in for the host: net.minecraft.world.entity.Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class Entity {
    private static final DamageSources DAMAGE_SOURCES = new DamageSources();

    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    private double x, y, z;
    private AABB bb;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    private boolean onGround;
    private boolean invisible;
    private int airSupply;
    public boolean noPhysics;
    public boolean horizontalCollision;
    public float fallDistance;
    public boolean hasImpulse;
    public int tickCount;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        entityData = builder.build();
        setPos(0, 0, 0);
        airSupply = getMaxAirSupply();
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public UUID getUUID() {
        return uuid;
    }

    public DamageSources damageSources() {
        return DAMAGE_SOURCES;
    }

    public void tick() {
        baseTick();
    }

    /**
     * Only counts ticks; Minecraft's also updates fluid state, fire and lava handling.
     */
    public void baseTick() {
        tickCount++;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        float w = getBbWidth() / 2.0f;
        bb = new AABB(x - w, y, z - w, x + w, y + getBbHeight(), z + w);
    }

    public AABB getBoundingBox() {
        return bb;
    }

    public float getBbWidth() {
        return type.getWidth();
    }

    public float getBbHeight() {
        return type.getHeight();
    }

    public double getEyeY() {
        return y + type.getDimensions().eyeHeight();
    }

    // Moves by the vector: no collision.
    public void move(MoverType type, Vec3 movement) {
        // Leaves onGround, horizontalCollision and fallDistance unchanged, while Minecraft's move
        // updates all of them.
        setPos(x + movement.x, y + movement.y, z + movement.z);
    }

    // Adds the input (x sideways, z forward), scaled by amount, turned to the body's yaw.
    public void moveRelative(float amount, Vec3 input) {
        // Tests the length against 1.0E-7, where Minecraft tests the squared length, so an input
        // of length between 1.0E-7 and about 3.2E-4 moves here but not in Minecraft.
        double len = input.length();
        if (len < 1.0E-7) {
            return;
        }
        Vec3 v = input.scale((len > 1.0 ? 1.0 / len : 1.0) * amount);
        double sin = Math.sin(Math.toRadians(yRot)), cos = Math.cos(Math.toRadians(yRot));
        setDeltaMovement(deltaMovement.add(v.x * cos - v.z * sin, v.y, v.z * cos + v.x * sin));
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 motion) {
        deltaMovement = motion;
    }

    public void setDeltaMovement(double x, double y, double z) {
        deltaMovement = new Vec3(x, y, z);
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    // Yaw 0 faces south (+z), 90 west.
    public Direction getDirection() {
        Direction[] byQuarter = {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST};
        return byQuarter[Math.floorMod(Math.round(yRot / 90.0f), 4)];
    }

    public boolean onGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public double distanceToSqr(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceToSqr(Entity other) {
        return distanceToSqr(other.x, other.y, other.z);
    }

    public boolean isInWater() {
        // Looks only at the fluid in the feet block; Minecraft reads a flag its tick sets from the
        // whole bounding box.
        return level.getFluidState(blockPosition()).is(Fluids.WATER);
    }

    public boolean isInWaterOrBubble() {
        // No bubble columns here.
        return isInWater();
    }

    public boolean isUnderWater() {
        return level.getFluidState(BlockPos.containing(x, getEyeY(), z)).is(Fluids.WATER);
    }

    public boolean isPushedByFluid() {
        return true;
    }

    public boolean isEffectiveAi() {
        return !level.isClientSide;
    }

    public int getMaxAirSupply() {
        return 300;
    }

    public int getAirSupply() {
        return airSupply;
    }

    public void setAirSupply(int air) {
        airSupply = air;
    }

    public boolean isAlive() {
        // Always true here, since entities are never removed.
        return true;
    }

    public boolean isInvisible() {
        return invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean isSpectator() {
        return false;
    }

    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    public void handleEntityEvent(byte id) {
    }

    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    @Nullable
    public ItemEntity spawnAtLocation(ItemLike item) {
        ItemStack stack = new ItemStack(item);
        if (stack.isEmpty() || level.isClientSide) {
            return null;
        }
        // No pickup delay is set, unlike Minecraft, which sets the default one.
        ItemEntity drop = new ItemEntity(level, x, y, z, stack);
        level.addFreshEntity(drop);
        return drop;
    }

    // Sound is out of scope.
    public void playSound(SoundEvent sound, float volume, float pitch) {
    }

    protected void playStepSound(BlockPos pos, BlockState state) {
    }
}
