// Stand-in for the engine: texture atlas read from a plain text file.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.AssetFile;
import com.badlogic.gdx.graphics.Texture;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

public class TextureAtlas {
	private final HashMap<String, AtlasRegion> regions = new HashMap<>();

	// A page image's name, then region names each followed by "xy: x, y" and "size: w, h" lines;
	// other "key: value" lines are skipped and a blank line starts a new page.
	public TextureAtlas(AssetFile file) {
		ArrayList<String> lines = new ArrayList<>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(file.read(), StandardCharsets.UTF_8))) {
			for (String line; (line = r.readLine()) != null;)
				lines.add(line.trim());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		lines.add("");
		Texture page = null;
		String name = null;
		int[] xy = new int[2], size = new int[2];
		for (String s : lines) {
			int colon = s.indexOf(':');
			if (colon >= 0) {
				String key = s.substring(0, colon).trim();
				int[] to = key.equals("xy") ? xy : key.equals("size") ? size : null;
				if (name != null && to != null) {
					String[] v = s.substring(colon + 1).split(",");
					to[0] = Integer.parseInt(v[0].trim());
					to[1] = Integer.parseInt(v[1].trim());
				}
				continue;
			}
			if (name != null)
				regions.put(name, new AtlasRegion(page, xy[0], xy[1], size[0], size[1]));
			name = null;
			if (s.isEmpty())
				page = null;
			else if (page == null)
				page = new Texture(file.sibling(s));
			else
				name = s;
		}
	}

	public AtlasRegion findRegion(String name) {
		return regions.get(name);
	}
}
