// Stand-in for the engine: image showing a region, sized as the region.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

public class Image extends Actor {
	public TextureRegion region;

	public Image(TextureRegion region) {
		this(region, Scaling.stretch);
	}

	public Image(TextureRegion region, Scaling scaling) {
		this(region, scaling, 1, null);
	}

	public Image(TextureRegion region, Scaling scaling, int align, String name) {
		this.region = region;
		this.name = name;
		if (region != null) {
			width = region.width;
			height = region.height;
		}
	}

	public void setRegion(TextureRegion region) {
		this.region = region;
	}

	public void layout() {
	}
}
