/*
 * Sprite entry naming a region; the loader queues nothing.
 */
package com.syberix.assets;

class SpriteDef extends AssetDef {
    public String region;
}
