/*
 * Keeps a char-to-cell map for one atlas image, uploads that image as a texture, and draws or
 * measures text from it. A subclass fills glyphs, fontName, fontHeight and the image size, then
 * calls setTexture before anything is drawn. renderGlyph binds nothing itself and relies on
 * bindTex having run. Stretching widens each drawn quad, while spacing is added to each advance,
 * both when drawing and in getWidth.
 */
package ru.prisara.sevaisprestige.font.utils;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Matrix4f;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.DynamicTexture;

/**
 * A glyph atlas in one texture. Positions are atlas pixels; the atlas is drawn at half scale, so
 * getWidth halves them into screen units.
 */
public abstract class AbstractFont {
    /**
     * Only chars put here can be drawn or measured; every other char counts as zero width, so
     * FontTest measures "a§b€" the same as "ab".
     */
    protected final Map<Character, Glyph> glyphs = new HashMap<>();
    protected String fontName;
    protected float fontHeight;
    /**
     * imgWidth and imgHeight must match the atlas image, because renderGlyph divides cell edges by
     * them to get texture coordinates between 0 and 1.
     */
    protected int imgWidth;
    protected int imgHeight;
    private DynamicTexture texture;

    /**
     * A cell rectangle in atlas pixels, with x, y at its top-left corner.
     */
    public static class Glyph {
        public int x;
        public int y;
        public int width;
        public int height;
    }

    /**
     * Added only to the quad's drawn width, not to the advance, so a value larger than getSpacing
     * makes a glyph overlap the next one.
     */
    public abstract float getStretching();

    /**
     * Added once per char, the last included, so the width of "ab" is (width of a + width of b + 2
     * × spacing) / 2.
     */
    public abstract float getSpacing();

    public abstract float getLifting();

    /**
     * Loads the TTF from assets/sevais_prestige/fonts/ in the mod's jar.
     */
    protected static Font getFont(String fileName, int style, int size) {
        // The leading slash resolves from the classpath root; a missing resource gives null,
        // turned into an IOException so both failures share one message.
        try (InputStream in = AbstractFont.class.getResourceAsStream("/assets/sevais_prestige/fonts/" + fileName)) {
            if (in == null)
                throw new IOException("no font " + fileName);
            // createFont yields a 1-point font, and deriveFont applies the requested style and
            // size.
            return Font.createFont(Font.TRUETYPE_FONT, in).deriveFont(style, (float) size);
        } catch (IOException | FontFormatException e) {
            // Unchecked, so a missing or corrupt font fails at the first call, with the cause
            // kept.
            throw new IllegalStateException("Cannot load font " + fileName, e);
        }
    }

    /**
     * White antialiased text on a transparent image.
     */
    protected static Graphics2D setupGraphics(BufferedImage image, Font font) {
        Graphics2D graphics = image.createGraphics();
        graphics.setFont(font);
        graphics.setColor(Color.WHITE);
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        graphics.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        return graphics;
    }

    /**
     * Uploads the atlas; the image's ARGB pixels become the texture's ABGR ones.
     */
    protected void setTexture(BufferedImage image) {
        NativeImage nativeImage = new NativeImage(image.getWidth(), image.getHeight(), true);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int argb = image.getRGB(x, y);
                // Swaps the red and blue bytes and keeps alpha and green: 0x80FF2010 becomes
                // 0x801020FF. The shift is signed, but & 0xFF drops the sign-extended bits.
                nativeImage.m_84988_(x, y, argb & 0xFF00FF00 | (argb >> 16) & 0xFF | (argb & 0xFF) << 16);
            }
        }
        // Must run before bindTex, which reads this field.
        texture = new DynamicTexture(nativeImage);
    }

    protected void bindTex() {
        RenderSystem.m_157427_(GameRenderer::m_172820_);
        RenderSystem.m_157453_(0, texture.m_117963_());
    }

    protected void unbindTex() {
        RenderSystem.m_157453_(0, 0);
    }

    /**
     * Draws the char's cell as one textured quad at (x, y) in atlas pixels and returns the advance.
     * A char outside the atlas draws nothing and does not advance.
     */
    protected float renderGlyph(Matrix4f matrix, char c, float x, float y, float red, float green, float blue, float alpha) {
        Glyph glyph = glyphs.get(c);
        if (glyph == null)
            return 0.0F;
        // Cell edges over atlas size: a 10-pixel-wide cell at x 20 in a 512-wide atlas spans u
        // 0.0390625 to 0.05859375.
        float u0 = (float) glyph.x / imgWidth;
        float v0 = (float) glyph.y / imgHeight;
        float u1 = (float) (glyph.x + glyph.width) / imgWidth;
        float v1 = (float) (glyph.y + glyph.height) / imgHeight;
        // Only the drawn width gets the stretch; the quad's height stays the cell height.
        float width = glyph.width + getStretching();
        BufferBuilder builder = Tesselator.m_85913_().m_85915_();
        // Each call emits exactly four vertices, so a string adds four per drawable char; FontTest
        // counts 20 for "Hello".
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85819_);
        // Vertices go bottom-left, bottom-right, top-right, top-left with y growing downward, each
        // paired with the matching UV corner and the same colour.
        builder.m_85982_(matrix, x, y + glyph.height, 0.0F).m_7421_(u0, v1).m_85950_(red, green, blue, alpha).m_5752_();
        builder.m_85982_(matrix, x + width, y + glyph.height, 0.0F).m_7421_(u1, v1).m_85950_(red, green, blue, alpha).m_5752_();
        builder.m_85982_(matrix, x + width, y, 0.0F).m_7421_(u1, v0).m_85950_(red, green, blue, alpha).m_5752_();
        builder.m_85982_(matrix, x, y, 0.0F).m_7421_(u0, v0).m_85950_(red, green, blue, alpha).m_5752_();
        Tesselator.m_85913_().m_85914_();
        // The advance ignores stretching: cell width plus spacing, in atlas pixels.
        return glyph.width + getSpacing();
    }

    /**
     * The text's width in screen units: the advances in atlas pixels, halved.
     */
    public float getWidth(String text) {
        float width = 0.0F;
        // A null text throws NullPointerException; an empty one gives 0.
        for (char c : text.toCharArray()) {
            Glyph glyph = glyphs.get(c);
            if (glyph != null)
                width += glyph.width + getSpacing();
        }
        // E.g. two 20-pixel cells with spacing 1 give (21 + 21) / 2 = 21 screen units.
        return width / 2.0F;
    }
}
