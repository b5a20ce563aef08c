/*
 * Lazily creates and caches one CustomFontRenderer per pixel size for each of three font files,
 * bold italic, bold and medium, each with zero stretching and spacing, lifting of -0.425 * size
 * and Lang.ENG_RU. Building a renderer measures and paints a whole atlas and queues a texture, so
 * the first call for a size does that work and later calls with the same size return the cached
 * object.
 */
package ru.prisara.sevaisprestige.font;

import java.util.HashMap;
import java.util.Map;

import ru.prisara.sevaisprestige.font.utils.Lang;

public class FontHolder {
    private static final Map<Integer, CustomFontRenderer> boldItalicMap = new HashMap<Integer, CustomFontRenderer>();
    private static final Map<Integer, CustomFontRenderer> boldMap = new HashMap<Integer, CustomFontRenderer>();
    private static final Map<Integer, CustomFontRenderer> mediumMap = new HashMap<Integer, CustomFontRenderer>();

    public static CustomFontRenderer getBoldItalic(int size) {
        if (boldItalicMap.containsKey(size)) {
            return boldItalicMap.get(size);
        } else {
            // Lifting scales with size: size 20 gives -8.5, size 10 gives -4.25.
            CustomFontRenderer renderer = new CustomFontRenderer("TTNorms-BoldItalic.ttf", size, 0.0F, 0.0F, -0.425F * size, Lang.ENG_RU);
            boldItalicMap.put(size, renderer);
            return renderer;
        }
    }

    public static CustomFontRenderer getBold(int size) {
        if (boldMap.containsKey(size)) {
            return boldMap.get(size);
        } else {
            CustomFontRenderer renderer = new CustomFontRenderer("TTNorms-Bold.ttf", size, 0.0F, 0.0F, -0.425F * size, Lang.ENG_RU);
            boldMap.put(size, renderer);
            return renderer;
        }
    }

    public static CustomFontRenderer getMedium(int size) {
        if (mediumMap.containsKey(size)) {
            return mediumMap.get(size);
        } else {
            CustomFontRenderer renderer = new CustomFontRenderer("TTNorms-Medium.ttf", size, 0.0F, 0.0F, -0.425F * size, Lang.ENG_RU);
            mediumMap.put(size, renderer);
            return renderer;
        }
    }
}
