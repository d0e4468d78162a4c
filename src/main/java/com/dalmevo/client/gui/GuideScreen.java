/*
 * Draws a book over the world: the left page shows the entry at index selected from
 * GuideEntries.ALL, with a live entity portrait and its text fields, and the right page shows a
 * paged grid of slots for all entries. render dims the screen, blits the book, then draws the
 * entry page and then the contents page. The two ints selected and gridPage are the only state
 * that input changes: clicks and scrolls update them and the next frame draws from them. init
 * recomputes the book's origin and jumps the grid to the page holding the selection, and the
 * entity models used for drawing are created on first use and cached per type.
 */
package com.dalmevo.client.gui;

import com.dalmevo.Dalmevo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.Nullable;

/**
 * The in-world bestiary: a book texture with the selected entry drawn on the
 * left page and a contents grid of all entries on the right page.
 */
public class GuideScreen extends Screen {
    private static final ResourceLocation TEXTURE = Dalmevo.id("textures/gui/guide.png");

    private static final int BOOK_W = 320;
    private static final int BOOK_H = 180;
    /**
     * The full texture size, passed to blit so the 320 by 180 book region at the sheet's top-left
     * maps one texel per pixel.
     */
    private static final int SHEET_W = 512;
    private static final int SHEET_H = 256;

    // The two page panels on the book texture.
    private static final int LEFT_X = 14;
    /**
     * The left page spans x 14 to 148 and the right page 172 to 306, both inside the 320-wide
     * book.
     */
    private static final int RIGHT_X = 172;
    private static final int PAGE_W = 134;
    private static final int PAGE_TOP = 14;
    private static final int PAGE_BOTTOM = 166;

    private static final int PORTRAIT_Y = PAGE_TOP + 2;
    private static final int PORTRAIT_H = 50;
    private static final int LINE = 9;

    private static final int COLS = 5;
    private static final int ROWS = 5;
    /**
     * The slot pitch: each slot is drawn 24 pixels square, leaving a 2-pixel gap, so five columns
     * take 130 of the page's 134 pixels.
     */
    private static final int SLOT = 26;
    /**
     * Grid offset from the book top; five rows end at 30 + 5 * 26 = 160, and the page arrows sit 2
     * below that.
     */
    private static final int GRID_Y = 30;
    private static final int PER_PAGE = COLS * ROWS;

    // Ink colours: plain dark text that reads on the parchment.
    private static final int HEADING = 0xFF4A2E14;
    private static final int BODY = 0xFF2A2418;
    private static final int LABEL = 0xFF7A6A55;
    private static final int PLACE = 0xFF5F5646;
    private static final int SLOT_BG = 0xFF3A2E1C;
    private static final int SLOT_EDGE = 0xFF6B522E;
    private static final int SLOT_HOVER = 0xFFC9993A;

    /**
     * One entity per type, built against the current level and reused for every portrait and slot
     * of that type.
     */
    private final Map<EntityType<?>, LivingEntity> models = new HashMap<>();
    /**
     * Index into GuideEntries.ALL of the entry on the left page; it starts at the first entry.
     */
    private int selected;
    private int gridPage;

    private int left;
    private int top;

    public GuideScreen() {
        super(Component.translatable("dalmevo.guide.title"));
    }

    @Override
    protected void init() {
        // Centres the book, e.g. a 480-wide screen gives left = (480 - 320) / 2 = 80.
        this.left = (this.width - BOOK_W) / 2;
        this.top = (this.height - BOOK_H) / 2;
        // Opens the grid on the page that holds the selection, e.g. selected 27 gives 27 / 25 =
        // page 1.
        this.gridPage = selected / PER_PAGE;
    }

    // The guide does not pause the game.
    @Override
    public boolean isPauseScreen() {
        return false;
    }

    // The dim is drawn in render() instead of the default blur.
    @Override
    protected void renderBlurredBackground(float partialTick) {
    }

    @Override
    public void render(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        // Drawn first so the base screen's background lies under the book.
        super.render(gui, mouseX, mouseY, partialTick);
        // A translucent dark fill with alpha 0x66 over the whole screen, under the book.
        gui.fill(0, 0, this.width, this.height, 0x66101010);

        gui.blit(TEXTURE, left, top, 0f, 0f, BOOK_W, BOOK_H, SHEET_W, SHEET_H);

        renderEntry(gui, mouseX, mouseY);
        renderContents(gui, mouseX, mouseY);
    }

    // --- Left page: selected entry --------------------------------------

    private void renderEntry(GuiGraphics gui, int mouseX, int mouseY) {
        GuideEntries.Entry entry = GuideEntries.ALL.get(selected);
        int x = left + LEFT_X;
        int y = top;
        int bottom = top + PAGE_BOTTOM;

        // Clipped to this page, so a tall creature cannot spill onto the
        // facing page.
        gui.enableScissor(x - 2, top + PAGE_TOP, x + PAGE_W + 2, bottom);

        LivingEntity model = modelFor(entry.type());
        if (model != null) {
            int boxTop = y + PORTRAIT_Y;
            // Draws the model in a box as wide as the page and 50 high, turning to follow the
            // mouse.
            InventoryScreen.renderEntityInInventoryFollowsMouse(gui, x, boxTop, x + PAGE_W, boxTop + PORTRAIT_H,
                    scaleFor(entry.type(), PAGE_W, PORTRAIT_H), 0f, mouseX, mouseY, model);
        }

        // Text starts 4 pixels under the portrait box, at top + 16 + 50 + 4 = top + 70.
        int cursor = y + PORTRAIT_Y + PORTRAIT_H + 4;
        gui.drawString(font, entry.name().getString(), x, cursor, HEADING, false);
        cursor += LINE + 2;

        for (String line : entry.where()) {
            gui.drawString(font, line, x, cursor, PLACE, false);
            cursor += LINE;
        }
        cursor += 3;

        cursor = field(gui, x, cursor, "dalmevo.guide.drops", entry.drops());
        cursor = field(gui, x, cursor, "dalmevo.guide.breed", entry.breed());

        cursor += 3;
        for (String line : entry.notes()) {
            gui.drawString(font, line, x, cursor, BODY, false);
            cursor += LINE;
        }

        gui.disableScissor();
    }

    /** One ledger line: small label, value wrapped beside it. */
    private int field(GuiGraphics gui, int x, int y, String labelKey, String value) {
        String label = Component.translatable(labelKey).getString();
        gui.drawString(font, label, x, y, LABEL, false);
        // The first value line starts 3 pixels past the label; every following line drops to a
        // 6-pixel indent.
        int indent = font.width(label) + 3;
        List<FormattedCharSequence> lines =
                font.split(Component.literal(value), PAGE_W - indent);
        int cursor = y;
        for (FormattedCharSequence line : lines) {
            gui.drawString(font, line, x + indent, cursor, BODY, false);
            cursor += LINE;
            indent = 6;
        }
        // Returns the y just below the last line drawn, so the calls above can stack fields.
        return cursor;
    }

    // --- Right page: contents grid --------------------------------------

    private void renderContents(GuiGraphics gui, int mouseX, int mouseY) {
        int x = left + RIGHT_X;
        int y = top;
        int pages = gridPages();

        gui.drawString(font, Component.translatable("dalmevo.guide.contents").getString(), x, y + PAGE_TOP + 2, HEADING, false);
        // A page counter such as 2/3, right-aligned against the page edge.
        String counter = (gridPage + 1) + "/" + pages;
        gui.drawString(font, counter, x + PAGE_W - font.width(counter), y + PAGE_TOP + 2, LABEL, false);

        int first = gridPage * PER_PAGE;
        GuideEntries.Entry hovered = null;
        int hoverX = 0;
        int hoverY = 0;

        for (int i = 0; i < PER_PAGE; i++) {
            int index = first + i;
            if (index >= GuideEntries.ALL.size()) break;

            int col = i % COLS;
            int row = i / COLS;
            int sx = x + col * SLOT;
            int sy = y + GRID_Y + row * SLOT;

            // The hit box is the 24-pixel drawn square, not the 26-pixel pitch, so the gap between
            // slots belongs to no slot.
            boolean over = mouseX >= sx && mouseX < sx + SLOT - 2 && mouseY >= sy && mouseY < sy + SLOT - 2;

            gui.fill(sx, sy, sx + SLOT - 2, sy + SLOT - 2, SLOT_BG);
            // Hovered and selected slots both get the highlight edge.
            int edge = over ? SLOT_HOVER : index == selected ? SLOT_HOVER : SLOT_EDGE;
            outline(gui, sx, sy, SLOT - 2, SLOT - 2, edge);

            GuideEntries.Entry entry = GuideEntries.ALL.get(index);
            LivingEntity model = modelFor(entry.type());
            if (model != null) {
                // An unhovered slot passes its own corner as the mouse position, so its model
                // holds a fixed pose instead of tracking the cursor.
                InventoryScreen.renderEntityInInventoryFollowsMouse(gui, sx + 2, sy + 2, sx + SLOT - 4, sy + SLOT - 4,
                        scaleFor(entry.type(), SLOT - 6, SLOT - 6), 0f, over ? mouseX : sx, over ? mouseY : sy, model);
            }

            if (over) {
                hovered = entry;
                hoverX = mouseX;
                hoverY = mouseY;
            }
        }

        // Page arrows only when there is somewhere to go.
        if (pages > 1) {
            int navY = y + GRID_Y + ROWS * SLOT + 2;
            String back = "<< back";
            String more = "more >>";
            if (gridPage > 0) {
                // The arrow text lights up only while the cursor is over the text itself.
                gui.drawString(font, back, x, navY, overArrow(mouseX, mouseY, x, navY, back) ? SLOT_HOVER : LABEL, false);
            }
            if (gridPage < pages - 1) {
                int mx = x + PAGE_W - font.width(more);
                gui.drawString(font, more, mx, navY, overArrow(mouseX, mouseY, mx, navY, more) ? SLOT_HOVER : LABEL, false);
            }
        }

        // Name tooltip for the hovered slot.
        if (hovered != null) {
            // Drawn after every slot so the tooltip lies on top of them.
            gui.renderTooltip(font, hovered.name(), hoverX, hoverY);
        }
    }

    /**
     * Four one-pixel strips along the top, bottom, left and right edges of the box.
     */
    private void outline(GuiGraphics gui, int x, int y, int w, int h, int colour) {
        gui.fill(x, y, x + w, y + 1, colour);
        gui.fill(x, y + h - 1, x + w, y + h, colour);
        gui.fill(x, y, x + 1, y + h, colour);
        gui.fill(x + w - 1, y, x + w, y + h, colour);
    }

    // --- Input ----------------------------------------------------------

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (button == 0) {
            int x = left + RIGHT_X;
            int y = top;
            int first = gridPage * PER_PAGE;

            for (int i = 0; i < PER_PAGE; i++) {
                int index = first + i;
                if (index >= GuideEntries.ALL.size()) break;

                int col = i % COLS;
                int row = i / COLS;
                int sx = x + col * SLOT;
                int sy = y + GRID_Y + row * SLOT;

                // The same 24-pixel hit box that render uses, so a click selects the slot that was
                // highlighted.
                if (mouseX >= sx && mouseX < sx + SLOT - 2 && mouseY >= sy && mouseY < sy + SLOT - 2) {
                    selected = index;
                    return true;
                }
            }

            int navY = y + GRID_Y + ROWS * SLOT + 2;
            // Clicks in the arrow row are split at the page's middle: the left half goes back and
            // the right half goes forward, wider than the text that highlights.
            if (mouseY >= navY && mouseY < navY + LINE) {
                if (gridPage > 0 && mouseX < x + PAGE_W / 2) {
                    gridPage--;
                    return true;
                }
                if (gridPage < gridPages() - 1 && mouseX >= x + PAGE_W / 2) {
                    gridPage++;
                    return true;
                }
            }
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double deltaX, double deltaY) {
        if (deltaY != 0) {
            int pages = gridPages();
            // Scrolling up (positive deltaY) moves back one page; the clamp keeps the page in
            // range, e.g. page 0 with deltaY 1 gives -1, clamped to 0.
            gridPage = Mth.clamp(gridPage - (int) Math.signum(deltaY), 0, pages - 1);
            // Any vertical scroll is consumed here, even when the clamp leaves the page unchanged.
            return true;
        }
        return super.mouseScrolled(mouseX, mouseY, deltaX, deltaY);
    }

    // --- Helpers --------------------------------------------------------

    private int gridPages() {
        // Ceiling division with a floor of one page: 26 entries give (26 + 24) / 25 = 2 pages, and
        // 0 entries still give 1.
        return Math.max(1, (GuideEntries.ALL.size() + PER_PAGE - 1) / PER_PAGE);
    }

    private static int scaleFor(EntityType<?> type, int boxW, int boxH) {
        // Sizes are floored at 0.1 so a zero-sized type cannot divide by zero.
        float byHeight = boxH / Math.max(0.1f, type.getHeight());
        float byWidth = boxW / Math.max(0.1f, type.getWidth());
        // Takes the tighter of the two fits at 80 percent, never below 1; e.g. a 1.8 by 0.6 type
        // in the 134 by 50 portrait gives 50 / 1.8 = 27.8, times 0.8, so 22.
        return Math.max(1, (int) (Math.min(byHeight, byWidth) * 0.80f));
    }

    private @Nullable LivingEntity modelFor(EntityType<?> type) {
        // Without a client or a loaded level no entity can be created, so no model is drawn.
        if (minecraft == null || minecraft.level == null) return null;
        return models.computeIfAbsent(type, t -> {
            Entity e = t.create(minecraft.level);
            // Types that do not create a living entity give null, so nothing is drawn for them.
            return e instanceof LivingEntity le ? le : null;
        });
    }

    private boolean overArrow(int mouseX, int mouseY, int x, int y, String text) {
        // True when the cursor is inside the text's drawn width and one line of height from its
        // top.
        return mouseX >= x && mouseX < x + font.width(text) && mouseY >= y && mouseY < y + LINE;
    }

    /** Opens the guide. */
    public static void open() {
        // Replaces whatever screen is open; init then runs once the screen is sized.
        Minecraft.getInstance().setScreen(new GuideScreen());
    }

    /** The guide's entries. */
    static List<GuideEntries.Entry> entries() {
        return GuideEntries.ALL;
    }
}
