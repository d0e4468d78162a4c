// Stand-in for the host: net.minecraft.sounds.SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent CAT_AMBIENT = register("entity.cat.ambient");
    public static final SoundEvent CAT_DEATH = register("entity.cat.death");
    public static final SoundEvent CAT_HURT = register("entity.cat.hurt");
    public static final SoundEvent CAT_PURR = register("entity.cat.purr");
    public static final SoundEvent CAT_STRAY_AMBIENT = register("entity.cat.stray_ambient");
    public static final SoundEvent CHICKEN_AMBIENT = register("entity.chicken.ambient");
    public static final SoundEvent CHICKEN_DEATH = register("entity.chicken.death");
    public static final SoundEvent CHICKEN_EGG = register("entity.chicken.egg");
    public static final SoundEvent CHICKEN_HURT = register("entity.chicken.hurt");
    public static final SoundEvent COW_AMBIENT = register("entity.cow.ambient");
    public static final SoundEvent COW_DEATH = register("entity.cow.death");
    public static final SoundEvent COW_HURT = register("entity.cow.hurt");
    public static final SoundEvent COW_MILK = register("entity.cow.milk");
    public static final SoundEvent DONKEY_AMBIENT = register("entity.donkey.ambient");
    public static final SoundEvent DONKEY_DEATH = register("entity.donkey.death");
    public static final SoundEvent DONKEY_HURT = register("entity.donkey.hurt");
    public static final SoundEvent FOX_AMBIENT = register("entity.fox.ambient");
    public static final SoundEvent FOX_DEATH = register("entity.fox.death");
    public static final SoundEvent FOX_HURT = register("entity.fox.hurt");
    public static final SoundEvent FROG_AMBIENT = register("entity.frog.ambient");
    public static final SoundEvent FROG_DEATH = register("entity.frog.death");
    public static final SoundEvent FROG_HURT = register("entity.frog.hurt");
    public static final SoundEvent GOAT_AMBIENT = register("entity.goat.ambient");
    public static final SoundEvent GOAT_DEATH = register("entity.goat.death");
    public static final SoundEvent GOAT_HURT = register("entity.goat.hurt");
    public static final SoundEvent GOAT_STEP = register("entity.goat.step");
    public static final SoundEvent PANDA_AMBIENT = register("entity.panda.ambient");
    public static final SoundEvent PANDA_DEATH = register("entity.panda.death");
    public static final SoundEvent PANDA_HURT = register("entity.panda.hurt");
    public static final SoundEvent PANDA_STEP = register("entity.panda.step");
    public static final SoundEvent PARROT_AMBIENT = register("entity.parrot.ambient");
    public static final SoundEvent PARROT_DEATH = register("entity.parrot.death");
    public static final SoundEvent PARROT_HURT = register("entity.parrot.hurt");
    public static final SoundEvent POLAR_BEAR_AMBIENT = register("entity.polar_bear.ambient");
    public static final SoundEvent POLAR_BEAR_DEATH = register("entity.polar_bear.death");
    public static final SoundEvent POLAR_BEAR_HURT = register("entity.polar_bear.hurt");
    public static final SoundEvent PUFFER_FISH_AMBIENT = register("entity.puffer_fish.ambient");
    public static final SoundEvent PUFFER_FISH_DEATH = register("entity.puffer_fish.death");
    public static final SoundEvent PUFFER_FISH_HURT = register("entity.puffer_fish.hurt");
    public static final SoundEvent RABBIT_AMBIENT = register("entity.rabbit.ambient");
    public static final SoundEvent RABBIT_DEATH = register("entity.rabbit.death");
    public static final SoundEvent RABBIT_HURT = register("entity.rabbit.hurt");
    public static final SoundEvent RAVAGER_AMBIENT = register("entity.ravager.ambient");
    public static final SoundEvent RAVAGER_DEATH = register("entity.ravager.death");
    public static final SoundEvent RAVAGER_HURT = register("entity.ravager.hurt");
    public static final SoundEvent RAVAGER_STEP = register("entity.ravager.step");
    public static final SoundEvent SPIDER_AMBIENT = register("entity.spider.ambient");
    public static final SoundEvent SPIDER_DEATH = register("entity.spider.death");
    public static final SoundEvent SPIDER_HURT = register("entity.spider.hurt");
    public static final SoundEvent SQUID_AMBIENT = register("entity.squid.ambient");
    public static final SoundEvent SQUID_DEATH = register("entity.squid.death");
    public static final SoundEvent SQUID_HURT = register("entity.squid.hurt");
    public static final SoundEvent TURTLE_DEATH = register("entity.turtle.death");
    public static final SoundEvent TURTLE_HURT = register("entity.turtle.hurt");
    public static final SoundEvent WOLF_AMBIENT = register("entity.wolf.ambient");
    public static final SoundEvent WOLF_DEATH = register("entity.wolf.death");
    public static final SoundEvent WOLF_GROWL = register("entity.wolf.growl");
    public static final SoundEvent WOLF_HURT = register("entity.wolf.hurt");
    public static final SoundEvent WOLF_PANT = register("entity.wolf.pant");
    public static final SoundEvent WOLF_WHINE = register("entity.wolf.whine");

    private SoundEvents() {
    }

    private static SoundEvent register(String id) {
        return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(id));
    }
}
