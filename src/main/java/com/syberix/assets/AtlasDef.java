/*
 * Atlas entry plus the queue of image regions requested from it.
 */
package com.syberix.assets;

import java.util.LinkedList;

class AtlasDef extends AssetDef {
    LinkedList<ImageDef> images;

    public AtlasDef() {
        this.images = new LinkedList<>();
    }
}
