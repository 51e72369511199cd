// Stand-in for the engine: a file in the app's assets.
package com.badlogic.gdx;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class AssetFile {
	private final AssetManager assets;
	public final String path;

	public AssetFile(AssetManager assets, String path) {
		this.assets = assets;
		this.path = path;
	}

	public InputStream read() {
		try {
			return assets.open(path);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public AssetFile sibling(String name) {
		return new AssetFile(assets, path.substring(0, path.lastIndexOf('/') + 1) + name);
	}
}
