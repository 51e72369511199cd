// Stand-in for the engine: texture region.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.p;

public class q {
	public final p texture;
	public final int x, y, width, height;

	public q(p texture) {
		this(texture, 0, 0, texture.width, texture.height);
	}

	public q(p texture, int x, int y, int width, int height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public q(q region) {
		this(region.texture, region.x, region.y, region.width, region.height);
	}

	public q(q region, int x, int y, int width, int height) {
		this(region.texture, region.x + x, region.y + y, width, height);
	}
}
