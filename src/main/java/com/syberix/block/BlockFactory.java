/*
 * Hands out blocks sized, centred and typed from one shared pool of at most 64, and marks released
 * blocks for removal before returning them to it.
 */
package com.syberix.block;

public class BlockFactory {
	static public AbstractBlockPool pool = new BlockPool(64, 64);
	
	static public Block obtain(int level, float width, float height) {
		final Block block = pool.obtain();
		if (null != block) {
			block.width = width;
			block.height = height;
			block.originX = width/2;
			block.originY = height/2;
			// The level value becomes the block's type, which also picks its texture.
			block.setType(level);
		}
		return block;
	}

	static public void release(Block block) {
		if (null != block) {
			block.markToRemove(true);
			pool.free(block);
		}
	}
}
