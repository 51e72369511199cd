// Stand-in for the engine: asset queue, loading one queued file per step.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.AssetFile;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class AssetManager {
	private final LinkedHashMap<String, Class> queue = new LinkedHashMap<>();
	private final HashMap<String, Object> loaded = new HashMap<>();

	public void load(String path, Class type) {
		if (!loaded.containsKey(path))
			queue.put(path, type);
	}

	public boolean update() {
		Iterator<Map.Entry<String, Class>> it = queue.entrySet().iterator();
		if (it.hasNext()) {
			Map.Entry<String, Class> e = it.next();
			it.remove();
			loaded.put(e.getKey(), load(Gdx.files.internal(e.getKey()), e.getValue()));
		}
		return queue.isEmpty();
	}

	public void finishLoading() {
		while (!update()) {
		}
	}

	public <T> T get(String path, Class<T> type) {
		// A path that is not loaded gives null in this stub, unlike libGDX, which throws.
		return type.cast(loaded.get(path));
	}

	public void clear() {
		queue.clear();
		loaded.clear();
	}

	private static Object load(AssetFile file, Class type) {
		if (type == Texture.class)
			return new Texture(file);
		if (type == TextureAtlas.class)
			return new TextureAtlas(file);
		if (type == BitmapFont.class)
			return new BitmapFont(file, false);
		if (type == Sound.class)
			return Gdx.audio.newSound(file);
		if (type == Music.class)
			return Gdx.audio.newMusic(file);
		throw new IllegalArgumentException("cannot load " + type);
	}
}
