/*
 * Pools Block actors and resets each one as it is handed out, so a reused block always starts from
 * default state.
 */
package com.syberix.block;

import com.badlogic.gdx.utils.Pool;

public abstract class AbstractBlockPool extends Pool<Block> {
 

	public AbstractBlockPool(int initialCapacity, int max) {
		super(initialCapacity, max);
	}

	@Override
	public Block obtain() {
		final Block block = super.obtain();
		block.reset();
		return block;
	}
}
