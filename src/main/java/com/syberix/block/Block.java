/*
 * A board tile actor that draws the texture region chosen by its type, jittered while shaking, and
 * never takes part in hit testing. BlockFactory sizes and types blocks taken from the pool, and
 * reset returns them to defaults. After reset the texture is null, so setType must run before the
 * block draws anything. processActions pushes every queued action to its end in one call instead
 * of waiting for frame updates.
 */
package com.syberix.block;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.syberix.assets.ImageCache;

public class Block extends Actor {
	public float speed;
	public int column;
	public int row;
	public int clearMark;
	
	private boolean shaking;
	private int type = 3;
	private TextureRegion texture = null;
	private int state = 3;
	private Block partner = null;

	public Block() { 
		// Together with hit returning null, this lets touches pass through blocks to whatever lies
		// beneath.
		touchable = false;
	}

	@Override
	public Actor hit(float x, float y) {
		return null;
	}

	@Override
	public void act(float d) {
		super.act(d); 
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.setColor(color.r, color.g, color.b, color.a
				* parentAlpha);
			float x = this.x;
			float y = this.y;
		
			// While shaking, each draw call moves the block by a new random offset of up to 5
			// units on each axis, so it trembles every frame without its stored position changing.
			if(shaking)
			{
				x += MathUtils.random(-5.0f, 5.0f);
				y += MathUtils.random(-5.0f, 5.0f);
			}
			// A null texture draws nothing, which is the case after reset until setType runs; the
			// cheaper plain draw is used only when the block is unscaled and unrotated.
			if (null != texture)
				if (scaleX == 1f && scaleY == 1f && rotation == 0f)
				batch.draw(texture,
						x,
						y,
						width,
						height);
				else {
					// Scaled or rotated blocks turn around originX/originY, which BlockFactory
					// sets to the block's centre.
					batch.draw(texture, x, y, originX,
							originY, width, height, scaleX,
							scaleY, rotation);
				}
		  
		
	}

	public void setTexture(TextureRegion t) {
		texture = t;
	}

	public void setPartner(Block b) {
		partner = b;
	}

	public int getType() {
		return type;
	}

	/**
	 * The type is stored even when it has no case; a value outside 0 to 8 keeps the previous
	 * texture, and types 4, 6, 7 and 8 all show the green region.
	 */
	public void setType(int t) {
		type = t; 
		switch (t) {
		case 0:
			setTexture(ImageCache.getRegion("block_red"));
			break;
		case 1:
			setTexture(ImageCache.getRegion("block_blue"));
			break;
		case 2:
			setTexture(ImageCache.getRegion("block_purple"));
			break;
		case 3:
			setTexture(ImageCache.getRegion("block_white"));
			break;
		case 4:
			setTexture(ImageCache.getRegion("block_green"));
			break;
		case 5:
			setTexture(ImageCache.getRegion("block_yellow"));
			break;
		case 6:
			setTexture(ImageCache.getRegion("block_green"));
			break;
		case 7:
			setTexture(ImageCache.getRegion("block_green"));
			break;
		case 8:
			setTexture(ImageCache.getRegion("block_green"));
			break;
		}

	}

	public int getState() {
		return state;
	}

	public void setState(int b) {
		state = b;
	}

	public Block getPartner() {
		return partner;
	}

	/**
	 * Must clear every field because pooled blocks keep their old state; type and state go back to
	 * 3 but the texture becomes null, so callers must call setType.
	 */
	public void reset() { 
		x = 0;
		y = 0;
		speed = 0;
		column = 0;
		row = 0;
		state = 3;
		type = 3;
		partner = null;
		texture = null;
		clearMark = 0;
		shaking = false;
		// Clears the removal flag that BlockFactory.release sets before a block returns to the
		// pool.
		markToRemove(false);
		color.a = 1;
		color.r = 1;
		color.g = 1;
		color.b = 1;
		actions.clear(); 
		visible = true;
	}

	// Fast-forwards every queued action and removes the finished ones.
	public void processActions()
	{  
		// iter() is called again after each step, so the scan restarts from the first remaining
		// action whenever one has been removed.
		actions.iter();
		while(true)
		{ 
	        Action action = actions.next();
	        if(null == action)
	        	break;
	        // A delta of 9999 seconds drives any timed action to its end state in a single step.
	        action.act(9999f);
	        if(action.isDone())
	        {
	        	actions.remove();
	        } 
	        actions.iter();
        } 
	}
}
