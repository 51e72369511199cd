// Stand-in for the engine: texture, sized from its PNG's bounds (nothing is uploaded).
package com.badlogic.gdx.graphics;

import android.graphics.BitmapFactory;

import com.badlogic.gdx.AssetFile;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class Texture {
	public final int width, height;

	public Texture(AssetFile file) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try (InputStream in = file.read()) {
			BitmapFactory.decodeStream(in, null, bounds);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		// An undecodable file gives -1 sizes here; libGDX's Texture throws.
		width = bounds.outWidth;
		height = bounds.outHeight;
	}
}
