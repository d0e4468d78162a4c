// Stand-in for the host: net.minecraft.util.FormattedCharSequence.
package net.minecraft.util;

// One laid-out line of text; the stand-in keeps just its characters.
@FunctionalInterface
public interface FormattedCharSequence {
    String getString();

    static FormattedCharSequence forward(String text) {
        return () -> text;
    }
}
