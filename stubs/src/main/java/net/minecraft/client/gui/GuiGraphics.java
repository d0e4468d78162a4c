// Stand-in for the host: net.minecraft.client.gui.GuiGraphics.
package net.minecraft.client.gui;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

// Draws into an image; glyphs are drawn as blocks, and the shown text is also kept as a list.
public class GuiGraphics {
    private static final Map<String, BufferedImage> TEXTURES = new HashMap<>();

    public final BufferedImage image;
    public final List<Text> texts = new ArrayList<>();
    private final Graphics2D g;
    private final Deque<Rectangle> scissors = new ArrayDeque<>();

    public record Text(String text) {
    }

    public GuiGraphics(int width, int height) {
        this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        this.g = image.createGraphics();
        g.setComposite(AlphaComposite.SrcOver);
    }

    public void fill(int x1, int y1, int x2, int y2, int colour) {
        g.setColor(new Color(colour, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                     int textureWidth, int textureHeight) {
        BufferedImage sheet = texture(texture);
        if (sheet == null) {
            // A missing texture gives flat magenta here; the game draws its magenta-and-black
            // checker texture instead.
            fill(x, y, x + width, y + height, 0xFFF800F8);
            return;
        }
        float sx = (float) sheet.getWidth() / textureWidth;
        float sy = (float) sheet.getHeight() / textureHeight;
        g.drawImage(sheet, x, y, x + width, y + height, Math.round(u * sx), Math.round(v * sy),
                Math.round((u + width) * sx), Math.round((v + height) * sy), null);
    }

    private static BufferedImage texture(ResourceLocation id) {
        return TEXTURES.computeIfAbsent(id.getNamespace() + ":" + id.getPath(), k -> {
            try (InputStream in = GuiGraphics.class.getClassLoader()
                    .getResourceAsStream("assets/" + id.getNamespace() + "/" + id.getPath())) {
                return in == null ? null : ImageIO.read(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    public int drawString(Font font, String text, int x, int y, int colour, boolean shadow) {
        if (shadow) glyphs(text, x + 1, y + 1, (colour & 0xFF000000) | (colour & 0xFCFCFC) >> 2);
        glyphs(text, x, y, colour);
        Rectangle clip = scissors.peek();
        if (clip == null || clip.intersects(x, y, font.width(text), font.lineHeight)) texts.add(new Text(text));
        return x + font.width(text);
    }

    public int drawString(Font font, FormattedCharSequence text, int x, int y, int colour, boolean shadow) {
        return drawString(font, text.getString(), x, y, colour, shadow);
    }

    private void glyphs(String text, int x, int y, int colour) {
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) != ' ') fill(x + i * Font.GLYPH, y, x + i * Font.GLYPH + Font.GLYPH - 1, y + 7, colour);
        }
    }

    public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
        String s = text.getString();
        // Placed at a fixed offset with no clamping; the game's tooltip positioner pulls a tooltip
        // that would leave the screen back inside.
        int x = mouseX + 12;
        int y = mouseY - 12;
        fill(x - 3, y - 3, x + font.width(s) + 3, y + font.lineHeight + 2, 0xF0100010);
        drawString(font, s, x, y, 0xFFFFFFFF, true);
    }

    public void enableScissor(int x1, int y1, int x2, int y2) {
        Rectangle clip = new Rectangle(x1, y1, x2 - x1, y2 - y1);
        if (!scissors.isEmpty()) clip = clip.intersection(scissors.peek());
        scissors.push(clip);
        g.setClip(clip);
    }

    public void disableScissor() {
        scissors.pop();
        g.setClip(scissors.peek());
    }
}
