/*
 * Creates plain Block instances whenever the pool has none free to reuse.
 */
package com.syberix.block;

class BlockPool extends AbstractBlockPool {   

	BlockPool(int initialCapacity, int max) {
		super(initialCapacity, max);
	}

	@Override
	protected Block newObject() {
		return new Block();
	}
}
