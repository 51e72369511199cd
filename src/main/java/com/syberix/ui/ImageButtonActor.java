/*
 * A button actor built around a single stretched image, usually created from an XML element. It
 * grows to 1.2 times its size while pressed and calls its listener when it is released over
 * itself. Buttons with a uri attribute share one default listener that navigates to that uri, and
 * screens can replace it through setListener.
 */
package com.syberix.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.XmlElement;
import com.syberix.assets.ImageCache;
import com.syberix.framework.ActorFactory;

/*
example xml:
<ImageButton x="360" y="960" width="60" height="60" name="go_back" region="btn_back" uri="menu" >
</ImageButton>
* */

public class ImageButtonActor extends Group{

	
	/**
	 * A single instance serves all buttons; it reads the uri from the actor it is given, so
	 * sharing it is fine.
	 */
	protected static ClickListener defaultListener = new UriClickListener();
	
	ClickListener listener;
	Image image;
	
	
	String  uri = null;
		
	/**
	 * A width or height of 0 keeps the image's own size in that direction.
	 */
	public ImageButtonActor(TextureRegion region, String name, float width, float height) {
		super(name);	
		
		image = new Image(region, Scaling.stretch, 1, null);
		
		this.addActor(image);
		
		if(width != 0)
			image.width = width;
		
		if(height != 0)
			image.height = height;
		
		// Centering both origins makes the press scaling grow the button around its middle.
		image.originX = image.width / 2;
		image.originY = image.height / 2;
		
		this.width = image.width;
		this.height = image.height;
		this.originX = this.width/2;
		this.originY = this.height/2;
		
	}
	
	/**
	 * Returns null for null or non-ImageButton elements. The x and y attributes are read with
	 * getInt, while width and height default to 0.
	 */
	public static ImageButtonActor fromXml(XmlElement xml){
		if(xml == null || !xml.getName().equals("ImageButton"))
			return null;
		
		int x = xml.getInt("x");
		int y = xml.getInt("y");

		int w = xml.getIntAttribute("width", 0);
		int h = xml.getIntAttribute("height", 0);
		
		String name = xml.getAttribute("name");
		String region = xml.getAttribute("region");
		// The string "null" serves as the no-uri marker, so a uri attribute that literally reads
		// "null" also leaves the button without a listener.
		String uri = xml.getAttribute("uri", "null");
		
		ImageButtonActor actor = new ImageButtonActor(ImageCache.getRegion(region),name,w,h);
		actor.x = x;
		actor.y = y;
		
		if(w != 0)
			actor.width = w;			
		
		if(h != 0)
			actor.height = h;
		
		
		if(!uri.equals("null")){
			actor.uri = uri;
			actor.setListener(defaultListener);
		}
			
		
		// Each child element becomes a child actor through ActorFactory, drawn over the image.
		for(int i = 0; i < xml.getChildCount(); i++){			
			actor.addActor(ActorFactory.createActor(xml.getChild(i)));
		}
		
		return actor;
	}
	

	public void setListener(ClickListener listener){
		this.listener = listener;
	}
	
	public void setRegion(TextureRegion region){
		if(image != null)
			image.setRegion(region);
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {			
        super.touchDown(x, y, pointer);
        
        // enlarge the button while it is pressed
        scaleX = 1.2f;
        scaleY = 1.2f;
			
        // Returning true makes this actor the one that receives the later touchUp.
        return true;
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
		super.touchUp(x, y, pointer);
		
		scaleX = 1.0f;
		scaleY = 1.0f;
		
		// The click fires only if the release point still hits this button, so sliding off before
		// letting go cancels it.
		Actor actor = hit(x,y);
		
		if(actor != null && listener != null){
			// The listener receives the button itself, not the child that was hit, which is what
			// UriClickListener's cast relies on.
			listener.click(this, x, y);
		}
	}



}
