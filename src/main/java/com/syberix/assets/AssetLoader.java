/*
 * Reads an XML asset list and fills the shared image, font and sound caches from it. Entries
 * inside an "immediately" element are created on the spot, while the remaining top-level entries
 * are recorded as definitions and queued on a libGDX AssetManager. The caller then polls update();
 * when the manager reports everything loaded, finishLoading() turns the recorded definitions into
 * cache entries and the completion listener runs once. The static instance holds the loader from
 * load() until dispose().
 */
package com.syberix.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlElement;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.io.IOException;

public class AssetLoader {
    /**
     * The loader that load() created most recently; dispose() sets it back to null.
     */
    public static AssetLoader instance;
    /**
     * Called by update() right after finishLoading() and then cleared, so it runs at most once; a
     * listener set after loading has finished is never called, because update() no longer enters
     * that branch.
     */
    CompletionListener listener;
    private AssetManager manager;
    /**
     * Set at the start of finishLoading(); update() checks it so the finishing step runs at most
     * once per loader.
     */
    private boolean loaded;
    /**
     * Index j holds the definition built from the j-th top-level child left after the
     * "immediately" block is removed. Unknown element names and "particle" leave null entries,
     * which finishLoading() skips.
     */
    private AssetDef[] assets;

    static {
        AssetLoader.instance = null;
    }

    {
        this.listener = null;
        this.loaded = false;
        this.manager = null;
    }

    private AssetLoader() {
        this.manager = new AssetManager();
    }

    /**
     * Each call replaces the static instance with a new loader before parsing. Returns null when
     * the file has no root or no top-level entries remain. On IOException the stack trace is
     * printed and the instance is returned with whatever had been queued by then.
     */
    public static AssetLoader load(String xmlFile) {
        final XmlReader parser = new XmlReader();
        AssetLoader.instance = new AssetLoader();
        try {
            final XmlElement root = parser.parse(Gdx.files.internal(xmlFile));
            if (root == null) {
                return null;
            }
            // Entries under "immediately" are loaded synchronously and then removed from the tree
            final XmlElement immediateNodes = root.getChildByName("immediately");
            if (immediateNodes != null) {
                // Everything in this loop is created synchronously, before the method returns, and
                // goes straight into the caches without passing through the AssetManager.
                for (int count = immediateNodes.getChildCount(), i = 0; i < count; ++i) {
                    final XmlElement node = immediateNodes.getChild(i);
                    if (node != null) {
                        if (node.getName().equals("img")) {
                            final ImageDef imgDef = new ImageDef();
                            imgDef.type = 1;
                            imgDef.name = node.getAttribute("name");
                            imgDef.path = node.getAttribute("path");
                            imgDef.x = node.getIntAttribute("x", 0);
                            imgDef.y = node.getIntAttribute("y", 0);
                            imgDef.width = node.getIntAttribute("width", -1);
                            imgDef.height = node.getIntAttribute("height", -1);
                            // The texture is built directly from the internal file rather than
                            // through the manager.
                            final Texture texture = new Texture(Gdx.files.internal(imgDef.path));
                            // Width and height default to -1, so a sub-region is cut only when
                            // both are given and positive. For example, x 128, width 64 and height
                            // 32 give a 64x32 region whose left edge is 128 and whose top is 0;
                            // otherwise the whole texture is used.
                            if (imgDef.width > 0 && imgDef.height > 0) {
                                ImageCache.putRegion(imgDef.name, new TextureRegion(texture, imgDef.x, imgDef.y, imgDef.width, imgDef.height));
                            } else {
                                ImageCache.putRegion(imgDef.name, new TextureRegion(texture));
                            }
                        } else if (node.getName().equals("sound")) {
                            final AssetDef sndDef = new AssetDef();
                            sndDef.type = 2;
                            sndDef.name = node.getAttribute("name");
                            sndDef.path = node.getAttribute("path");
                            // A "sound" entry is loaded as a Sound and registered through
                            // addMusic, which puts it in the table that playMusic plays with its
                            // replay interval.
                            SoundManager.addMusic(Gdx.audio.newSound(Gdx.files.internal(sndDef.path)), sndDef.name);
                        } else if (node.getName().equals("music")) {
                            final AssetDef sndDef = new AssetDef();
                            sndDef.type = 3;
                            sndDef.name = node.getAttribute("name");
                            sndDef.path = node.getAttribute("path");
                            // A "music" entry is loaded as a Music and registered through
                            // addSound, which puts it in the table used by playLoopingSound and
                            // the volume calls.
                            SoundManager.addSound(Gdx.audio.newMusic(Gdx.files.internal(sndDef.path)), sndDef.name);
                        } else if (node.getName().equals("font")) {
                            final AssetDef fontDef = new AssetDef();
                            fontDef.name = node.getAttribute("name");
                            fontDef.path = node.getAttribute("path");
                            final BitmapFont font = new BitmapFont(Gdx.files.internal(fontDef.path), false);
                            FontCache.putFont(fontDef.name, font);
                        }
                    }
                }
                // Removing the block keeps it out of the child count and indexing below, so its
                // entries are not queued a second time.
                root.removeChild(immediateNodes);
            }

            final int count = root.getChildCount();
            // A file whose only child was the "immediately" block also returns null here, after
            // those assets are already cached.
            if (count <= 0) {
                return null;
            }
            // Sized to the child count so the array index matches the child index used by the
            // loop.
            AssetLoader.instance.assets = new AssetDef[count];
            for (int j = 0; j < count; ++j) {
                final XmlElement node = root.getChild(j);
                if (node != null) {
                    if (node.getName().equals("img")) {
                        final ImageDef imgDef = new ImageDef();
                        imgDef.type = 1;
                        imgDef.name = node.getAttribute("name");
                        imgDef.path = node.getAttribute("path");
                        imgDef.x = node.getIntAttribute("x", 0);
                        imgDef.y = node.getIntAttribute("y", 0);
                        imgDef.width = node.getIntAttribute("width", -1);
                        imgDef.height = node.getIntAttribute("height", -1);
                        AssetLoader.instance.assets[j] = imgDef;
                        // Only the texture file is queued here; the region is cut in
                        // finishLoading() once the texture is available from the manager.
                        AssetLoader.instance.manager.load(imgDef.path, Texture.class);
                    } else if (node.getName().equals("sound")) {
                        final AssetDef sndDef = new AssetDef();
                        sndDef.type = 2;
                        sndDef.name = node.getAttribute("name");
                        sndDef.path = node.getAttribute("path");
                        AssetLoader.instance.assets[j] = sndDef;
                        AssetLoader.instance.manager.load(sndDef.path, Sound.class);
                    } else if (node.getName().equals("music")) {
                        final AssetDef sndDef = new AssetDef();
                        sndDef.type = 3;
                        sndDef.name = node.getAttribute("name");
                        sndDef.path = node.getAttribute("path");
                        AssetLoader.instance.assets[j] = sndDef;
                        AssetLoader.instance.manager.load(sndDef.path, Music.class);
                    } else if (node.getName().equals("particle")) {
                        // Kept as an explicit null so finishLoading() skips this slot.
                        AssetLoader.instance.assets[j] = null;
                    } else if (node.getName().equals("sprite")) {
                        final SpriteDef spriteDef = new SpriteDef();
                        spriteDef.type = 4;
                        spriteDef.name = node.getAttribute("name");
                        spriteDef.region = node.getAttribute("region");
                        // Sprites queue no file; finishLoading() does nothing for type 4.
                        AssetLoader.instance.assets[j] = spriteDef;
                    } else if (node.getName().equals("font")) {
                        final AssetDef fontDef = new AssetDef();
                        fontDef.type = 5;
                        fontDef.name = node.getAttribute("name");
                        fontDef.path = node.getAttribute("path");
                        AssetLoader.instance.assets[j] = fontDef;
                        AssetLoader.instance.manager.load(fontDef.path, BitmapFont.class);
                    } else if (node.getName().equals("atlas")) {
                        final AtlasDef atlasDef = new AtlasDef();
                        atlasDef.type = 6;
                        atlasDef.name = node.getAttribute("name");
                        atlasDef.path = node.getAttribute("path");
                        AssetLoader.instance.assets[j] = atlasDef;
                        AssetLoader.instance.manager.load(atlasDef.path, TextureAtlas.class);
                        // The atlas children are recorded now but resolved into regions only after
                        // the atlas file itself has loaded.
                        loadAtlasRegions(atlasDef, node);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return AssetLoader.instance;
    }

    /**
     * Empties the three caches and clears the manager, then drops the static instance, so load()
     * must run again before a loader is available through instance.
     */
    public static void dispose() {
        SoundManager.clear();
        ImageCache.clear();
        FontCache.clear();
        if (AssetLoader.instance != null) {
            AssetLoader.instance.manager.clear();
            AssetLoader.instance.loaded = false;
            AssetLoader.instance = null;
        }
    }

    /**
     * Each "img" child names a region of the atlas through its path attribute. When width and
     * height are both positive, x, y, width and height cut a sub-rectangle relative to that
     * region. Children with other names are ignored.
     */
    private static void loadAtlasRegions(AtlasDef atlasDef, XmlElement parent) {
        for (int count = parent.getChildCount(), i = 0; i < count; ++i) {
            final XmlElement node = parent.getChild(i);
            if (node != null) {
                if (node.getName().equals("img")) {
                    ImageDef imgDef = new ImageDef();
                    imgDef.type = 1;
                    imgDef.name= node.getAttribute("name");
                    imgDef.path = node.getAttribute("path");
                    imgDef.x = node.getIntAttribute("x", 0);
                    imgDef.y = node.getIntAttribute("y", 0);
                    imgDef.width = node.getIntAttribute("width", -1);
                    imgDef.height = node.getIntAttribute("height", -1);
                    atlasDef.images.add(imgDef);
                }
            }
        }
    }

    /**
     * Blocks on manager.finishLoading() until every queued file is available, then converts each
     * recorded definition into a cache entry by its type number: 1 image, 2 sound, 3 music, 4
     * sprite, 5 font, 6 atlas.
     */
    private void finishLoading() {
        this.loaded = true;
        this.manager.finishLoading();
        if (this.assets != null && this.assets.length != 0) {
            for (int i = 0; i < this.assets.length; ++i) {
                if (this.assets[i] != null) {
                    switch (this.assets[i].type) {
                        case 1: {
                            final ImageDef imgDef = (ImageDef) this.assets[i];
                            if (imgDef.width > 0 && imgDef.height > 0) {
                                ImageCache.putRegion(imgDef.name, new TextureRegion(this.manager.get(imgDef.path, Texture.class), imgDef.x, imgDef.y, imgDef.width, imgDef.height));
                                break;
                            }
                            ImageCache.putRegion(imgDef.name, new TextureRegion(this.manager.get(imgDef.path, Texture.class)));
                            break;
                        }
                        case 2: {
                            SoundManager.addMusic(this.manager.get(this.assets[i].path, Sound.class), this.assets[i].name);
                            break;
                        }
                        case 3: {
                            SoundManager.addSound(this.manager.get(this.assets[i].path, Music.class), this.assets[i].name);
                            break;
                        }
                        case 4: {
                            break;
                        }
                        case 5: {
                            FontCache.putFont(this.assets[i].name, this.manager.get(this.assets[i].path, BitmapFont.class));
                            break;
                        }
                        case 6: {
                            final AtlasDef atlasDef = (AtlasDef) this.assets[i];
                            final TextureAtlas atlas = this.manager.get(atlasDef.path, TextureAtlas.class);
                            // The queue is drained while it is read, so the atlas regions are
                            // added only once even if this code ran again for the same definition.
                            while (atlasDef.images.size() != 0) {
                                final ImageDef atlasImgDef = atlasDef.images.remove();
                                final AtlasRegion region = atlas.findRegion(atlasImgDef.path);
                                // A region name missing from the atlas stops loading with a
                                // RuntimeException that names both the region and the atlas file.
                                if (region == null) {
                                    throw new RuntimeException("image(" + atlasImgDef.path + ") in " + atlasDef.path + " is not exist!");
                                }
                                if (atlasImgDef.width > 0 && atlasImgDef.height > 0) {
                                    ImageCache.putRegion(atlasImgDef.name, new TextureRegion(region, atlasImgDef.x, atlasImgDef.y, atlasImgDef.width, atlasImgDef.height));
                                } else {
                                    ImageCache.putRegion(atlasImgDef.name, new TextureRegion(region));
                                }
                            }
                            break;
                        }
                    }

                }
            }
            // Starts the entry named "backsound" looping. This runs only when the asset array is
            // non-empty, and it does nothing if that name was not registered through addSound or
            // if sounds are disabled.
            SoundManager.playLoopingSound("backsound", true);
        }
    }

    public void setListener(CompletionListener listener) {
        this.listener = listener;
    }

    /**
     * Meant to be called repeatedly; each call lets the manager advance its loading until it
     * reports completion, at which point finishing and the listener run once. Returns true from
     * then on.
     */
    public boolean update() {
        if (!this.loaded && this.manager.update()) {
            this.finishLoading();
            if (this.listener != null) {
                this.listener.onComplete();
                // Cleared after the call so the same listener is not notified twice.
                this.listener = null;
            }
        }
        return this.loaded;
    }
}
