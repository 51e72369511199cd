package com.syberix.assets;

import com.badlogic.gdx.graphics.g2d.q;

import java.util.HashMap;

/**
 * Static map of regions by name; putRegion returns true when a name is replaced.
 */
public class ImageCache {
    private static HashMap regions;

    static {
        ImageCache.regions = new HashMap(100);
    }

    public static q getRegion(String name) {
        return (ImageCache.regions != null) ? ((q) ImageCache.regions.get(name)) : null;
    }

    public static void clear() {
        if (ImageCache.regions != null) {
            ImageCache.regions.clear();
        }
    }

    public static boolean putRegion(String name, q texture_region) {
        return ImageCache.regions.put(name, texture_region) != null;
    }
}
