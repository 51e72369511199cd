/*
 * Image entry with optional sub-rectangle; non-positive width or height means whole.
 */
package com.syberix.assets;

class ImageDef extends AssetDef {
    public int x;
    public int y;
    public int width;
    public int height;
}
