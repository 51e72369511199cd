// Stand-in for the engine: asset queue, loading one queued file per step.
package com.badlogic.gdx.a;

import com.badlogic.gdx.AssetFile;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.Texture;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class f {
	private final LinkedHashMap<String, Class> queue = new LinkedHashMap<>();
	private final HashMap<String, Object> loaded = new HashMap<>();

	public void b(String path, Class type) {
		if (!loaded.containsKey(path))
			queue.put(path, type);
	}

	public boolean a() {
		Iterator<Map.Entry<String, Class>> it = queue.entrySet().iterator();
		if (it.hasNext()) {
			Map.Entry<String, Class> e = it.next();
			it.remove();
			loaded.put(e.getKey(), load(g.e.b(e.getKey()), e.getValue()));
		}
		return queue.isEmpty();
	}

	public void b() {
		while (!a()) {
		}
	}

	public Object a(String path, Class type) {
		return loaded.get(path);
	}

	public void c() {
		queue.clear();
		loaded.clear();
	}

	private static Object load(AssetFile file, Class type) {
		if (type == Texture.class)
			return new Texture(file);
		if (type == TextureAtlas.class)
			return new TextureAtlas(file);
		if (type == com.badlogic.gdx.graphics.g2d.BitmapFont.class)
			return new com.badlogic.gdx.graphics.g2d.BitmapFont(file, false);
		if (type == com.badlogic.gdx.b.b.class)
			return g.c.a(file);
		if (type == com.badlogic.gdx.b.a_2.class)
			return g.c.b(file);
		throw new IllegalArgumentException("cannot load " + type);
	}
}
