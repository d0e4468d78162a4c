/*
 * On the client, a right-click with the Field Guide opens GuideScreen and cancels the event with a
 * SUCCESS result, ending that click's item use on this side.
 */
package com.dalmevo.client;

import com.dalmevo.Dalmevo;
import com.dalmevo.client.gui.GuideScreen;
import com.dalmevo.item.DalmevoItems;

import net.minecraft.world.InteractionResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/** Opens the guide UI when the Field Guide is right-clicked. */
@EventBusSubscriber(modid = Dalmevo.MOD_ID, value = Dist.CLIENT)
public class GuideUse {

    @SubscribeEvent
    public static void use(PlayerInteractEvent.RightClickItem event) {
        // The event also fires on the integrated server thread, so the isClientSide check keeps
        // the screen from opening there.
        if (event.getLevel().isClientSide && event.getItemStack().is(DalmevoItems.FIELD_GUIDE)) {
            GuideScreen.open();
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
        }
    }
}
