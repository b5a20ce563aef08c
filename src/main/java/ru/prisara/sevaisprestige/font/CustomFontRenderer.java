/*
 * Builds a glyph atlas from a TrueType font with Java AWT and draws strings from it with
 * Minecraft's rendering. The constructor measures every character in the two code ranges of the
 * given Lang, sizes a square image from the largest glyph, paints the characters into it row by
 * row, records each glyph's rectangle in the inherited glyphs map and passes the image to
 * setTexture through RenderSystem. Every public draw overload only shifts x or y for centring, or
 * adds a shadow, and then ends in renderString, which walks the text calling renderGlyph per
 * character.
 */
package ru.prisara.sevaisprestige.font;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Locale;

import ru.prisara.sevaisprestige.font.utils.AbstractFont;
import ru.prisara.sevaisprestige.font.utils.Lang;

public class CustomFontRenderer extends AbstractFont {
    /**
     * Returned by getStretching and getSpacing for AbstractFont to use; FontHolder always passes
     * zero for both.
     */
    private final float stretching;
    private final float spacing;
    /**
     * Extra vertical offset on top of fontHeight; getLifting adds the two and renderString
     * subtracts the sum from y.
     */
    private final float lifting;

    public CustomFontRenderer(String fileName, int size, float stretching, float spacing, float lifting, Lang lang) {
        Font font = getFont(fileName, Font.PLAIN, size);
        AffineTransform affineTransform = new AffineTransform();
        affineTransform.setToScale(1.0, 1.0);
        font = font.deriveFont(affineTransform);
        FontRenderContext fontRenderContext = new FontRenderContext(font.getTransform(), true, true);
        double maxWidth = 0.0;
        double maxHeight = 0.0;
        int[] codes = lang.getCharCodes();
        // Lang gives two half-open ranges, [codes[0], codes[1]) and [codes[2], codes[3]), so the
        // array holds both lengths; for codes {10, 20, 30, 35} that is 10 + 5 = 15 chars.
        char[] chars = new char[codes[1] - codes[0] + codes[3] - codes[2]];
        int charIndex = 0;
        // pairStart takes only the values 0 and 2, reading the first range and then the second,
        // and the inner loop stops one below each upper bound.
        for(int pairStart = 0; pairStart <= 2; pairStart += 2) {
            for(int i = codes[pairStart]; i <= codes[pairStart + 1] - 1; ++i) {
                chars[charIndex] = (char)i;
                Rectangle2D bound = font.getStringBounds(Character.toString(chars[charIndex]), fontRenderContext);
                maxWidth = Math.max(maxWidth, bound.getWidth());
                maxHeight = Math.max(maxHeight, bound.getHeight());
                ++charIndex;
            }
        }

        // Side of a square whose area fits one padded cell, (maxWidth + 2) by (maxHeight + 2), per
        // character; with maxWidth 10, maxHeight 14 and 100 chars that is ceil(sqrt(16 * 12 *
        // 100)) = ceil(138.56) = 139 pixels.
        int imgSize = (int)Math.ceil(Math.sqrt((maxHeight + 2.0) * (maxWidth + 2.0) * chars.length));
        this.stretching = stretching;
        this.spacing = spacing;
        this.lifting = lifting;
        this.fontName = font.getFontName(Locale.ENGLISH);
        // Half the atlas glyph height, because renderString draws at half scale, so this is the
        // height on screen.
        this.fontHeight = (float)(0.5 * maxHeight);
        this.imgHeight = imgSize;
        this.imgWidth = imgSize;
        BufferedImage image = new BufferedImage(this.imgWidth, this.imgHeight, BufferedImage.TYPE_4BYTE_ABGR);
        Graphics2D graphics = setupGraphics(image, font);
        FontMetrics fontMetrics = graphics.getFontMetrics();
        // Packing starts one pixel in from the left and two down from the top, as padding around
        // the first cell.
        int posX = 1;
        int posY = 2;
        for(char c : chars) {
            Glyph glyph = new Glyph();
            Rectangle2D bounds = fontMetrics.getStringBounds(Character.toString(c), graphics);
            glyph.width = (int)bounds.getWidth() + 1;
            glyph.height = (int)bounds.getHeight() + 2;
            // When the next glyph would reach the right edge, packing wraps to a new row one max
            // glyph height plus the descent plus 2 pixels lower.
            if (posX + glyph.width >= this.imgWidth) {
                posX = 1;
                posY = (int)(posY + (maxHeight + fontMetrics.getDescent() + 2.0));
            }

            glyph.x = posX;
            glyph.y = posY;
            // drawString places text by its baseline, so the ascent is added to put the glyph's
            // top at posY, the y that was recorded.
            graphics.drawString(Character.toString(c), posX, posY + fontMetrics.getAscent());
            // Leaves a 4 pixel gap after each glyph so neighbouring cells in the atlas don't
            // touch.
            posX += glyph.width + 4;
            this.glyphs.put(c, glyph);
        }

        RenderSystem.m_69879_(() -> this.setTexture(image));
    }

    @Override
    public float getStretching() {
        return this.stretching;
    }

    @Override
    public float getSpacing() {
        return this.spacing;
    }

    @Override
    public float getLifting() {
        // For FontHolder's lifting of -0.425 * size with size 20 this is fontHeight - 8.5.
        return this.fontHeight + this.lifting;
    }

    /**
     * The int is read with its alpha byte, so a colour such as 0xFFFFFF with a zero top byte draws
     * fully transparent text.
     */
    public void drawString(PoseStack matrixStack, String text, double x, double y, int color) {
        this.drawString(matrixStack, text, x, y, new Color(color, true));
    }

    public void drawString(PoseStack matrixStack, String text, double x, double y, Color color) {
        this.renderString(matrixStack, text, x, y, color);
    }

    public void drawCenteredXString(PoseStack matrixStack, String text, double x, double y, int color) {
        this.drawCenteredXString(matrixStack, text, x, y, new Color(color, true));
    }

    public void drawCenteredXString(PoseStack matrixStack, String text, double x, double y, Color color) {
        // Shifts left by half the text width from getWidth so x becomes the horizontal centre.
        this.renderString(matrixStack, text, x - this.getWidth(text) / 2.0F, y, color);
    }

    public void drawCenteredYString(PoseStack matrixStack, String text, double x, double y, int color) {
        this.drawCenteredYString(matrixStack, text, x, y, new Color(color, true));
    }

    public void drawCenteredYString(PoseStack matrixStack, String text, double x, double y, Color color) {
        // renderString later subtracts lifting + fontHeight, so the net shift is y - fontHeight /
        // 2 - 0.5; with fontHeight 7 the text is placed at y - 4.
        this.renderString(matrixStack, text, x, y + this.lifting + this.fontHeight / 2.0F - 0.5, color);
    }

    public void drawCenteredXYString(PoseStack matrixStack, String text, double x, double y, int color) {
        this.drawCenteredXYString(matrixStack, text, x, y, new Color(color, true));
    }

    public void drawCenteredXYString(PoseStack matrixStack, String text, double x, double y, Color color) {
        this.renderString(matrixStack, text, x - this.getWidth(text) / 2.0F, y + this.lifting + this.fontHeight / 2.0F - 0.5, color);
    }

    public void drawShadowedString(PoseStack matrixStack, String text, double x, double y, int color) {
        this.drawShadowedString(matrixStack, text, x, y, new Color(color, true));
    }

    public void drawShadowedString(PoseStack matrixStack, String text, double x, double y, Color color) {
        this.renderStringWithShadow(matrixStack, text, x, y, color, this.getShadowColor(color));
    }

    public void drawShadowedCenteredXString(PoseStack matrixStack, String text, double x, double y, int color) {
        this.drawShadowedCenteredXString(matrixStack, text, x, y, new Color(color, true));
    }

    public void drawShadowedCenteredXString(PoseStack matrixStack, String text, double x, double y, Color color) {
        this.renderStringWithShadow(matrixStack, text, x - this.getWidth(text) / 2.0F, y, color, this.getShadowColor(color));
    }

    public void drawShadowedCenteredYString(PoseStack matrixStack, String text, double x, double y, int color) {
        this.drawShadowedCenteredYString(matrixStack, text, x, y, new Color(color, true));
    }

    public void drawShadowedCenteredYString(PoseStack matrixStack, String text, double x, double y, Color color) {
        this.renderStringWithShadow(matrixStack, text, x, y + this.lifting + this.fontHeight / 2.0F - 0.5, color, this.getShadowColor(color));
    }

    public void drawShadowedCenteredXYString(PoseStack matrixStack, String text, double x, double y, int color) {
        this.drawShadowedCenteredXYString(matrixStack, text, x, y, new Color(color, true));
    }

    public void drawShadowedCenteredXYString(PoseStack matrixStack, String text, double x, double y, Color color) {
        this.renderStringWithShadow(matrixStack, text, x - this.getWidth(text) / 2.0F, y + this.lifting + this.fontHeight / 2.0F - 0.5, color, this.getShadowColor(color));
    }

    private void renderStringWithShadow(PoseStack matrixStack, String text, double x, double y, Color color, Color shadowColor) {
        // The shadow is drawn first, one unit to the right, so the main text drawn next at y - 1
        // covers it; the shadow ends up one unit right of and below the text.
        this.renderString(matrixStack, text, x + 1.0, y, shadowColor);
        this.renderString(matrixStack, text, x, y - 1.0, color);
    }

    private void renderString(PoseStack matrixStack, String text, double x, double y, Color color) {
        // Every draw passes through here, so lifting and fontHeight are always taken off y before
        // drawing.
        y -= this.getLifting();
        // Coordinates are doubled to match the 0.5 factors given to m_85841_ on the pose stack, so
        // x and y stay in screen units while atlas pixels show at half size.
        float posX = (float)x * 2.0F;
        float posY = (float)y * 2.0F;
        float red = color.getRed() / 255.0F;
        float green = color.getGreen() / 255.0F;
        float blue = color.getBlue() / 255.0F;
        float alpha = color.getAlpha() / 255.0F;
        GlStateManager.m_84525_();
        GlStateManager.m_84328_(770, 771);
        // The pose stack calls here and after the loop are paired so the factors set on it only
        // cover this string's glyphs.
        matrixStack.m_85836_();
        matrixStack.m_85841_(0.5F, 0.5F, 1.0F);
        Matrix4f matrix = matrixStack.m_85850_().m_85861_();
        this.bindTex();

        for(int i = 0; i < text.length(); ++i) {
            // renderGlyph returns the advance for that character, which moves posX along for the
            // next one.
            posX += this.renderGlyph(matrix, text.charAt(i), posX, posY, red, green, blue, alpha);
        }

        this.unbindTex();
        matrixStack.m_85849_();
        GlStateManager.m_84519_();
    }

    public Color getShadowColor(Color color) {
        // Masking with 0xFCFCFC clears the low two bits of each channel so the shift by 2 can't
        // carry bits into the next channel; each colour channel is quartered and alpha kept, so
        // opaque white 0xFFFFFFFF gives 0xFF3F3F3F.
        return new Color((color.getRGB() & 0xFCFCFC) >> 2 | color.getRGB() & 0xFF000000, true);
    }
}
