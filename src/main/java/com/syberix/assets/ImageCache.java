/*
 * Static name-to-TextureRegion table that AssetLoader fills from plain images and atlas regions.
 * getRegion returns null for unknown names, and putRegion returns true when it overwrote an
 * earlier region with the same name, so the last definition wins.
 */
package com.syberix.assets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;

public class ImageCache {
    private static HashMap<String, TextureRegion> regions;

    static {
        ImageCache.regions = new HashMap<>(100);
    }

    public static TextureRegion getRegion(String name) {
        return (ImageCache.regions != null) ? ImageCache.regions.get(name) : null;
    }

    public static void clear() {
        if (ImageCache.regions != null) {
            ImageCache.regions.clear();
        }
    }

    public static boolean putRegion(String name, TextureRegion region) {
        return ImageCache.regions.put(name, region) != null;
    }
}
