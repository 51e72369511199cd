package com.syberix.block;

/**
 * Supplies fresh Block instances when the pool is empty.
 */
class BlockPool extends AbstractBlockPool {   

	BlockPool(int initialCapacity, int max) {
		super(initialCapacity, max);
	}

	protected Block create() {
		return new Block();
	}
	@Override
	protected Object b() {
		return create();
	}
}
