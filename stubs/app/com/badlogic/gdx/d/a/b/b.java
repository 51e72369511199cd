// Stand-in for the engine: image showing a region, sized as the region.
package com.badlogic.gdx.d.a.b;

import com.badlogic.gdx.d.a.Actor;
import com.badlogic.gdx.graphics.g2d.q;
import com.badlogic.gdx.utils.ah;

public class b extends Actor {
	public q region;

	public b(q region) {
		this(region, ah.stretch);
	}

	public b(q region, ah scaling) {
		this(region, scaling, 1, null);
	}

	public b(q region, ah scaling, int align, String name) {
		this.region = region;
		this.name = name;
		if (region != null) {
			width = region.width;
			height = region.height;
		}
	}

	public void a(q region) {
		this.region = region;
	}

	public void f() {
	}
}
