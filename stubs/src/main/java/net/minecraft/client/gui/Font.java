// Stand-in for the host: net.minecraft.client.gui.Font.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

// Every glyph is GLYPH pixels wide, spacing included.
public class Font {
    static final int GLYPH = 6;
    public final int lineHeight = 9;

    public int width(String text) {
        return text.length() * GLYPH;
    }

    // Breaks at the last space that fits, or inside a word longer than the line.
    public List<FormattedCharSequence> split(Component text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        String rest = text.getString();
        int fits = Math.max(1, maxWidth / GLYPH);
        while (rest.length() > fits) {
            int cut = rest.lastIndexOf(' ', fits);
            if (cut <= 0) {
                lines.add(FormattedCharSequence.forward(rest.substring(0, fits)));
                rest = rest.substring(fits);
            } else {
                lines.add(FormattedCharSequence.forward(rest.substring(0, cut)));
                rest = rest.substring(cut + 1);
            }
        }
        lines.add(FormattedCharSequence.forward(rest));
        return lines;
    }
}
