/*
 * Mod entry point: the constructor hooks three listeners onto the mod event bus, and the
 * RegisterEvent handler fills the entity type, item and creative tab registries under the dalmevo
 * namespace. Entity and item entries come from the PENDING maps of DalmevoEntities and
 * DalmevoItems. Attribute and spawn placement events are answered from the ATTRS and PLACEMENTS
 * collections of DalmevoEntities.
 */
package com.dalmevo;

import com.dalmevo.entity.DalmevoEntities;
import com.dalmevo.item.DalmevoItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(Dalmevo.MOD_ID)
public class Dalmevo {
    public static final String MOD_ID = "dalmevo";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Builds an id in this mod's namespace, e.g. id("animals") gives dalmevo:animals.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }

    public Dalmevo(IEventBus bus) {
        bus.addListener(this::register);
        bus.addListener((EntityAttributeCreationEvent event) ->
                DalmevoEntities.ATTRS.forEach((type, builder) -> event.put(type, builder.build())));
        bus.addListener((RegisterSpawnPlacementsEvent event) ->
                DalmevoEntities.PLACEMENTS.forEach(p -> p.accept(event)));
    }

    private void register(RegisterEvent event) {
        // RegisterEvent fires once per registry, and event.register runs its callback only for the
        // matching registry, so each block below runs in its own pass; init() is called right
        // before PENDING is read, so whatever it adds is registered in that pass.
        event.register(Registries.ENTITY_TYPE, helper -> {
            DalmevoEntities.init();
            DalmevoEntities.PENDING.forEach((name, type) -> helper.register(id(name), type));
        });
        event.register(Registries.ITEM, helper -> {
            DalmevoItems.init();
            DalmevoItems.PENDING.forEach((name, item) -> helper.register(id(name), item));
        });
        // The icon is a supplier, so FIELD_GUIDE is read only when the tab draws its icon, after
        // item registration has run.
        event.register(Registries.CREATIVE_MODE_TAB, helper -> helper.register(id("animals"),
                CreativeModeTab.builder()
                        .title(Component.translatable("itemGroup.dalmevo.animals"))
                        .icon(() -> new ItemStack(DalmevoItems.FIELD_GUIDE))
                        .displayItems((params, output) -> DalmevoItems.all().forEach(output::accept))
                        .build()));
    }
}
