package com.syberix.block;

import com.badlogic.gdx.utils.ad;

public abstract class AbstractBlockPool extends ad {
 

	public AbstractBlockPool(int initialCapacity, int max) {
		super(initialCapacity, max);
	}

	@Override
	public Object c() {
		return obtain();
	}

	public Block obtain() {
		// The cast holds only because create() returns Block.
		final Block block = (Block) super.c();
		block.reset();
		return block;
	}
}
