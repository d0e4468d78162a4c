/*
 * Tests for tameable pets, run against a TestHost server level: taming with the species' own
 * treat, the owner toggling sit, meat healing a hurt dog, breeding between tame standing dogs,
 * begging and shying, and tame cats taking a seat. Each test spawns pets and players at fixed
 * coordinates. It drives them by calling interact and tick directly, then reads state such as
 * isTame, health, love and sitting pose. The helpers breed, begs and catXAfterPlayerNear each call
 * TestHost.server() for their own level rather than using the shared field.
 */
package com.dalmevo.entity;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalmevo.TestHost;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class PetTest {
    /**
     * Shared level for the tests that spawn into it; the looped tests and the helpers get a level
     * of their own from TestHost.server().
     */
    private final ServerLevel level = TestHost.server();

    @Test
    void boneTamesDogAndRawCodTamesCat() {
        // A dog and a cat go through the same steps; the dog flag picks the wrong treat (cod for a
        // dog, bone for a cat) and the right one.
        for (EntityType<? extends PetEntity> type : List.of(DalmevoEntities.HUSKY, DalmevoEntities.TUXEDOCAT)) {
            PetEntity pet = TestHost.spawn(level, type, 0, 64, 0);
            boolean dog = pet instanceof DogEntity;
            // Max health while wild, kept to check the taming boost below.
            float wild = pet.getMaxHealth();
            Player player = TestHost.player(level, 2, 64, 0, new ItemStack(dog ? Items.COD : Items.BONE, 5));
            // Twenty tries with the wrong item must neither tame the pet nor use any of it, so the
            // stack stays at 5.
            for (int i = 0; i < 20; i++) pet.interact(player, MAIN_HAND);
            assertFalse(pet.isTame());
            assertEquals(5, player.getMainHandItem().getCount());

            player.setItemInHand(MAIN_HAND, new ItemStack(dog ? Items.BONE : Items.COD, 64));
            // Taming may take several tries, so tries counts them; the cap of 40 ends the loop for
            // a pet that never tames, which then fails the assertions below.
            int tries = 0;
            while (!pet.isTame() && tries < 40) {
                pet.interact(player, MAIN_HAND);
                tries++;
            }
            // Each try, the successful one included, uses exactly one treat; for example, taming
            // on the third try leaves 64 - 3 = 61.
            assertEquals(64 - tries, player.getMainHandItem().getCount());
            // A freshly tamed pet belongs to the feeder and is ordered to sit; the type name is
            // the failure message.
            assertTrue(pet.isTame() && pet.isOwnedBy(player) && pet.isOrderedToSit(), type.toString());
            // Taming multiplies max health by 2.5 and fills health to the new max, so a wild max
            // of 10 becomes 25.
            assertEquals(wild * 2.5f, pet.getMaxHealth(), 1e-4);
            assertEquals(pet.getMaxHealth(), pet.getHealth(), 1e-4);
            // The sit order shows as the sitting pose only after a tick.
            TestHost.tick(pet, 1);
            assertTrue(pet.isInSittingPose());
        }
    }

    /**
     * The first pass expects the owner's empty-hand click to make the dog sit, and the second
     * expects it to stand again; the stranger's click between them must change nothing.
     */
    @Test
    void ownerEmptyHandTogglesSitting() {
        PetEntity dog = TestHost.spawn(level, DalmevoEntities.BEAGLE, 0, 64, 0);
        Player owner = TestHost.player(level, 2, 64, 0, ItemStack.EMPTY);
        Player stranger = TestHost.player(level, -2, 64, 0, ItemStack.EMPTY);
        dog.tame(owner);
        for (boolean sits : new boolean[] {true, false}) {
            dog.interact(owner, MAIN_HAND);
            dog.interact(stranger, MAIN_HAND);
            TestHost.tick(dog, 1);
            assertEquals(sits, dog.isOrderedToSit());
            assertEquals(sits, dog.isInSittingPose());
        }
    }

    /**
     * Cooked beef's nutrition of 8 takes health from 10 to 18 and uses one of the three; a hurt
     * dog fed meat is healed, not put in love.
     */
    @Test
    void hurtTameDogFedMeatHealsByNutrition() {
        PetEntity dog = TestHost.spawn(level, DalmevoEntities.HUSKY, 0, 64, 0);
        Player owner = TestHost.player(level, 2, 64, 0, new ItemStack(Items.COOKED_BEEF, 3));
        dog.tame(owner);
        dog.setHealth(10);
        dog.interact(owner, MAIN_HAND);
        assertEquals(18, dog.getHealth(), 1e-4);
        assertEquals(2, owner.getMainHandItem().getCount());
        assertFalse(dog.isInLove());
    }

    /**
     * Only the case where both dogs are tame and standing yields one pup; a sitting second dog or
     * a wild second dog yields none.
     */
    @Test
    void onlyTameStandingDogsInLoveBreedAnOwnedPup() {
        assertEquals(1, breed(false, false));
        assertEquals(0, breed(true, false));
        assertEquals(0, breed(false, true));
    }

    /** The owner feeds two full-health dogs meat; returns the number of pups born. */
    private static int breed(boolean secondSits, boolean secondWild) {
        ServerLevel level = TestHost.server();
        Player owner = TestHost.player(level, 0, 64, 3, new ItemStack(Items.BEEF, 3));
        PetEntity a = TestHost.spawn(level, DalmevoEntities.HUSKY, 0, 64, 0);
        PetEntity b = TestHost.spawn(level, DalmevoEntities.HUSKY, 1, 64, 0);
        a.tame(owner);
        if (!secondWild) b.tame(owner);
        // Full health, so the meat starts love instead of healing.
        for (PetEntity d : List.of(a, b)) d.setHealth(d.getMaxHealth());
        a.interact(owner, MAIN_HAND);
        b.interact(owner, MAIN_HAND);
        // A wild dog takes no food from the hand; put it in love directly.
        if (secondWild) b.setInLove(owner);
        // Both must be in love before the sit order, so a missing pup comes from sitting or
        // wildness and not from failed feeding.
        assertTrue(a.isInLove() && b.isInLove());
        // The sit order comes after feeding, so a sitting dog that is already in love must still
        // not breed.
        b.setOrderedToSit(secondSits);
        // Both dogs get 200 ticks to meet and breed.
        for (int i = 0; i < 200; i++) {
            b.tick();
            a.tick();
        }
        // Babies within 8 blocks of the first dog count as pups; each must be a tame husky owned
        // by the feeder with the tame parent's max health.
        List<PetEntity> pups = level.getEntitiesOfClass(PetEntity.class, a.getBoundingBox().inflate(8), PetEntity::isBaby);
        for (PetEntity pup : pups) {
            assertTrue(pup instanceof HuskyEntity && pup.isTame() && pup.isOwnedBy(owner));
            assertEquals(a.getMaxHealth(), pup.getMaxHealth(), 1e-4);
        }
        return pups.size();
    }

    /**
     * A husky begs for beef when wild, for a bone only once tame, and never for cod. A wild cat
     * begs for cod. A wild cat moves below X -1, away from an empty-handed player, but stays near
     * 0 if the player holds cod or owns it.
     */
    @Test
    void petsBegForTheirFoodAndWildCatsShyFromEmptyHands() {
        assertTrue(begs(DalmevoEntities.HUSKY, Items.BEEF, false));
        assertFalse(begs(DalmevoEntities.HUSKY, Items.BONE, false));
        assertTrue(begs(DalmevoEntities.HUSKY, Items.BONE, true));
        assertFalse(begs(DalmevoEntities.HUSKY, Items.COD, true));
        assertTrue(begs(DalmevoEntities.TUXEDOCAT, Items.COD, false));

        assertTrue(catXAfterPlayerNear(false, Items.AIR) < -1);
        assertTrue(catXAfterPlayerNear(false, Items.COD) > -0.01);
        assertTrue(catXAfterPlayerNear(true, Items.AIR) > -0.01);
    }

    private static boolean begs(EntityType<? extends PetEntity> type, Item held, boolean tame) {
        ServerLevel level = TestHost.server();
        PetEntity pet = TestHost.spawn(level, type, 0, 64, 0);
        // The player stands 3 blocks away, holding a single item.
        Player player = TestHost.player(level, 3, 64, 0, new ItemStack(held));
        if (tame) pet.tame(player);
        // Five ticks for the pet to notice the player and what is held.
        TestHost.tick(pet, 5);
        return pet.isInterested();
    }

    private static double catXAfterPlayerNear(boolean tame, Item held) {
        ServerLevel level = TestHost.server();
        PetEntity cat = TestHost.spawn(level, DalmevoEntities.TUXEDOCAT, 0, 64, 0);
        // The player is at x 4 and the cat at 0, so retreating makes the cat's X negative.
        Player player = TestHost.player(level, 4, 64, 0, new ItemStack(held));
        if (tame) cat.tame(player);
        TestHost.tick(cat, 20);
        return cat.getX();
    }

    /**
     * For a chest and for a bed, only the tame cat of a tame and wild pair may sit on the seat,
     * and it must do so within 4000 ticks.
     */
    @Test
    void tamedCatNowAndThenSitsOnANearBedOrChest() {
        for (Block seat : List.of(Blocks.CHEST, Blocks.RED_BED)) {
            ServerLevel level = TestHost.server();
            // Seat one block below the spawn height at x 3, so a cat on it stands near (3.5, 64,
            // 0.5).
            level.setBlockAndUpdate(new BlockPos(3, 63, 0), seat.defaultBlockState());
            // The owner is placed far from both cats and the seat.
            Player owner = TestHost.player(level, 30, 64, 30, ItemStack.EMPTY);
            PetEntity tame = TestHost.spawn(level, DalmevoEntities.TUXEDOCAT, 0, 64, 0);
            PetEntity wild = TestHost.spawn(level, DalmevoEntities.TUXEDOCAT, 0, 64, 1);
            tame.tame(owner);
            boolean sat = false, wildSat = false;
            for (int i = 0; i < 4000; i++) {
                tame.tick();
                wild.tick();
                // On the first tick the tame cat sits, it must be within 1 block of the seat's top
                // centre (squared distance under 1); later sits are not checked.
                if (tame.isInSittingPose() && !sat) assertTrue(tame.distanceToSqr(3.5, 64, 0.5) < 1);
                sat |= tame.isInSittingPose();
                wildSat |= wild.isInSittingPose();
            }
            // The tame cat must have sat at some point, the wild cat never.
            assertTrue(sat);
            assertFalse(wildSat);
        }
    }
}
