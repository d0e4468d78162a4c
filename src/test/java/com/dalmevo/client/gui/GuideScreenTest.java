/*
 * Tests the field guide screen through the client singleton. A right-click event posted on the
 * NeoForge bus must open the guide only on a client level and only for the guide item. Once open,
 * the screen must draw the book texture and the first entry's text, and page through its contents
 * grid by clicks and scrolls. The static block loads the launcher before any test, so the mod's
 * handlers and items exist. draw and text render the screen into a fresh GuiGraphics and read back
 * its pixels or its joined strings.
 */
package com.dalmevo.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalmevo.TestHost;
import com.dalmevo.item.DalmevoItems;

import java.awt.image.BufferedImage;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.Test;

class GuideScreenTest {
    private static final Minecraft MC = Minecraft.getInstance();

    static {
        TestHost.launcher();
    }

    // Posts the right-click as the host does; tells whether the guide opened, the click was cancelled and its result.
    private static String rightClick(Level level, Item item) {
        // Clearing the current screen first makes each call's first word depend only on this
        // event.
        MC.setScreen(null);
        var event = new PlayerInteractEvent.RightClickItem(TestHost.player(level, 0, 64, 0, new ItemStack(item)),
                InteractionHand.MAIN_HAND);
        NeoForge.EVENT_BUS.post(event);
        // The result reads as three words, for example true true SUCCESS when the guide opened and
        // the event was cancelled with a success result.
        return (MC.screen instanceof GuideScreen) + " " + event.isCanceled() + " " + event.getCancellationResult();
    }

    private static GuiGraphics draw(GuideScreen screen) {
        GuiGraphics gui = new GuiGraphics(screen.width, screen.height);
        screen.render(gui, 0, 0, 0f);
        return gui;
    }

    private static String text(GuideScreen screen) {
        return draw(screen).texts.stream().map(GuiGraphics.Text::text).collect(Collectors.joining(" "));
    }

    @Test
    void rightClickOpensTheGuideOnlyOnTheClientWithTheGuide() {
        assertEquals("true true SUCCESS", rightClick(new ClientLevel(), DalmevoItems.FIELD_GUIDE));
        assertEquals("false false PASS", rightClick(TestHost.server(), DalmevoItems.FIELD_GUIDE));
        assertEquals("false false PASS", rightClick(new ClientLevel(), DalmevoItems.HUSKY_SPAWN_EGG));
    }

    @Test
    void guideDrawsTheEntrySelectsAndPages() throws Exception {
        MC.level = new ClientLevel();
        GuideScreen.open();
        GuideScreen screen = (GuideScreen) MC.screen;
        // The book is 320 by 180 and centred, and the contents grid starts 172 pixels right of its
        // left edge; for a 640-wide screen, left is (640 − 320) / 2 = 160 and the grid starts at
        // 332.
        int left = (screen.width - 320) / 2, top = (screen.height - 180) / 2, grid = left + 172;

        GuiGraphics gui = draw(screen);
        BufferedImage book = ImageIO.read(GuideScreen.class.getResourceAsStream("/assets/dalmevo/textures/gui/guide.png"));
        // Three sample pixels, near the top-left corner, the middle and near the bottom-right,
        // must match the texture, so the book is drawn unscaled at the book origin.
        for (int[] p : new int[][] {{2, 2}, {160, 90}, {317, 177}}) {
            assertEquals(book.getRGB(p[0], p[1]), gui.image.getRGB(left + p[0], top + p[1]));
        }
        String first = text(screen);
        assertTrue(first.startsWith("Husky Snowy plains, taiga, ice Drops: Bone Breed: any meat, even rotten flesh "
                + "Tame it with a bone. Sit it: empty hand. Contents 1/3"), first);

        // Cells sit 26 pixels apart, so this click lands in the fourth cell of the row at top +
        // 35, which selects the Chihuahua entry.
        assertTrue(screen.mouseClicked(grid + 3 * 26 + 5, top + 35, 0));
        assertTrue(text(screen).startsWith("Chihuahua "));
        // The point 100 right of the grid and 165 below the top is the next-page control; the
        // footer moves from 1/3 to 2/3.
        assertTrue(screen.mouseClicked(grid + 100, top + 165, 0));
        assertTrue(text(screen).contains("Contents 2/3"));
        assertTrue(screen.mouseClicked(grid + 5, top + 35, 0));
        // On page 2 the first cell selects entry 25, which fits 25 entries a page.
        assertTrue(text(screen).startsWith(GuideEntries.ALL.get(25).name().getString() + " "));

        // Starting on page 2, two downward scrolls (negative amount) reach 3 and stay there, then
        // three upward ones give 2, 1 and 1 again, so paging stops at both ends.
        String[] pages = {"3/3", "3/3", "2/3", "1/3", "1/3"};
        for (int i = 0; i < pages.length; i++) {
            assertTrue(screen.mouseScrolled(0, 0, 0, i < 2 ? -1 : 1));
            assertTrue(text(screen).contains("Contents " + pages[i]), pages[i]);
        }
        // After the scrolls leave page 1 showing, re-running init must bring back page 2, the page
        // holding the selected entry 25.
        screen.init(MC, screen.width, screen.height);
        assertTrue(text(screen).contains("Contents 2/3"));
    }
}
