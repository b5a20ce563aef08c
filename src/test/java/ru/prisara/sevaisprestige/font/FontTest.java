/*
 * Builds the bundled fonts through FontHolder and checks measuring and drawing by counting
 * vertices on the shared Tesselator builder, four per drawn char. One test also checks the shadow
 * colour derived from a text colour.
 */
package ru.prisara.sevaisprestige.font;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;

import org.junit.jupiter.api.Test;

class FontTest {
    private final BufferBuilder builder = Tesselator.m_85913_().m_85915_();

    @Test
    void theBundledFontBuildsAnAtlasForLatinAndCyrillicAndDrawsStrings() {
        CustomFontRenderer bold = FontHolder.getBold(20);
        // The same size gives the same renderer, so each atlas is built once.
        assertSame(bold, FontHolder.getBold(20));

        float latin = bold.getWidth("Hello");
        float cyrillic = bold.getWidth("Привет Ёё");
        assertTrue(latin > 0 && cyrillic > 0);
        // Widths add up over concatenation, because each char contributes a fixed advance with no
        // pairwise adjustment.
        assertEquals(latin + bold.getWidth("Hello"), bold.getWidth("HelloHello"), 0.001F);

        int before = builder.vertices;
        bold.drawCenteredXString(new PoseStack(), "Hello", 100, 20, 0xFFFFFFFF);
        assertEquals(5 * 4, builder.vertices - before);
        before = builder.vertices;
        bold.drawShadowedString(new PoseStack(), "Привет", 100, 20, 0xFFFFFFFF);
        // Shadowed text is drawn twice: 2 × 6 chars × 4 vertices = 48.
        assertEquals(2 * 6 * 4, builder.vertices - before);
    }

    @Test
    void charsOutsideTheAtlasAreNeitherMeasuredNorDrawn() {
        CustomFontRenderer medium = FontHolder.getMedium(12);

        // § (167) and € (8364) fall outside ENG_RU's ranges, so they add no width.
        assertEquals(medium.getWidth("ab"), medium.getWidth("a§b€"), 0.001F);
        int before = builder.vertices;
        medium.drawString(new PoseStack(), "a§", 0, 0, 0xFFFFFFFF);
        // Only "a" draws: 4 vertices.
        assertEquals(4, builder.vertices - before);
    }

    @Test
    void theShadowIsAQuarterOfTheColourWithItsAlpha() {
        CustomFontRenderer italic = FontHolder.getBoldItalic(16);

        // Each colour channel 0xFF divided by 4 gives 0x3F; the alpha 0x80 is kept.
        assertEquals(0x803F3F3F, italic.getShadowColor(new java.awt.Color(0x80FFFFFF, true)).getRGB());
    }
}
