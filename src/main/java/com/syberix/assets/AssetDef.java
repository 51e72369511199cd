/*
 * Base record for one XML asset entry: numeric type, name, file path.
 */
package com.syberix.assets;

class AssetDef {
    public int type;
    public String name;
    public String path;
}
