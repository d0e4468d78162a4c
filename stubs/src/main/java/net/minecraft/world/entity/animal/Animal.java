// Stand-in for the host: net.minecraft.world.entity.animal.Animal.
package net.minecraft.world.entity.animal;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

import org.jetbrains.annotations.Nullable;

public abstract class Animal extends AgeableMob {
    private static final int LOVE_TICKS = 600;
    private static final int BREED_COOLDOWN = 6000;

    private int inLove;

    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    public abstract boolean isFood(ItemStack stack);

    public static boolean checkAnimalSpawnRules(EntityType<? extends Animal> type, LevelAccessor level,
            MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Only the block below is checked here, while the game's rule also needs enough light.
        return level.getBlockState(pos.below()).is(Blocks.GRASS_BLOCK);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (getAge() != 0) {
            inLove = 0;
        }
        if (inLove > 0) {
            inLove--;
        }
    }

    // An adult fed its food falls in love; a baby fed its food grows up a tenth of the time left.
    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!isFood(stack) || !isBaby() && !canFallInLove()) {
            return super.mobInteract(player, hand);
        }
        if (level().isClientSide) {
            return InteractionResult.CONSUME;
        }
        usePlayerItem(player, hand, stack);
        if (isBaby()) {
            ageUp(-getAge() / 200);
        } else {
            setInLove(player);
        }
        return InteractionResult.SUCCESS;
    }

    protected void usePlayerItem(Player player, InteractionHand hand, ItemStack stack) {
        if (!player.isCreative()) {
            stack.shrink(1);
        }
    }

    public boolean canFallInLove() {
        return getAge() == 0 && inLove <= 0;
    }

    public void setInLove(@Nullable Player player) {
        // The player argument is ignored here, while the game's animal remembers which player
        // caused the love.
        inLove = LOVE_TICKS;
        level().broadcastEntityEvent(this, (byte) 18);
    }

    public boolean isInLove() {
        return inLove > 0;
    }

    public void resetLove() {
        inLove = 0;
    }

    public boolean canMate(Animal other) {
        return other != this && other.getClass() == getClass() && isInLove() && other.isInLove();
    }

    public void spawnChildFromBreeding(ServerLevel level, Animal partner) {
        AgeableMob child = getBreedOffspring(level, partner);
        if (child == null) {
            return;
        }
        child.setBaby(true);
        child.setPos(getX(), getY(), getZ());
        setAge(BREED_COOLDOWN);
        partner.setAge(BREED_COOLDOWN);
        resetLove();
        partner.resetLove();
        // No experience is dropped here, unlike the game, which drops some on breeding when mob
        // loot is on.
        level.addFreshEntity(child);
    }
}
