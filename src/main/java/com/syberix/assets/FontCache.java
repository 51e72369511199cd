/*
 * Static name-to-BitmapFont table that AssetLoader fills and other code reads by name. getFont
 * returns null for unknown names, and putFont returns true when it replaced a font already stored
 * under the same name.
 */
package com.syberix.assets;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.HashMap;

public class FontCache {
    private static HashMap<String, BitmapFont> fonts;

    static {
        fonts = new HashMap<>(10);
    }

    public static BitmapFont getFont(String name) {
        return (FontCache.fonts != null) ? FontCache.fonts.get(name) : null;
    }

    public static void clear() {
        if (FontCache.fonts != null) {
            FontCache.fonts.clear();
        }
    }

    public static boolean putFont(String name, BitmapFont font) {
        return FontCache.fonts.put(name, font) != null;
    }
}
