/*
 * Builds scene2d actors from XML elements. The kind is chosen by the element name or, for an
 * element named Actor, by its type attribute. Group elements recurse over their children, so a
 * whole subtree becomes nested actors. Null input or an unknown kind gives null.
 */
package com.syberix.framework;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.XmlElement;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.LabelStyle;
import com.syberix.assets.FontCache;
import com.syberix.assets.ImageCache;
import com.syberix.ui.ImageButtonActor;

public class ActorFactory { 
	public static Actor createActor(XmlElement xml) {
		Actor actor = null;
		if(xml != null)
		{
			String type = xml.getName();
			String name = xml.getAttribute("name");
			// An element written as Actor with a type attribute is handled exactly like an element
			// named by that type.
			if(type.equals("Actor")){
				type = xml.getAttribute("type");
			}
			if(type.equals("Map"))
			{
				// Position defaults to 0,0 and size to 480 by 480 when the attributes are absent;
				// the two trailing 7s are passed as fixed arguments.
				actor = new com.syberix.board.Board(name, xml.getIntAttribute("x", 0), xml.getIntAttribute("y", 0), xml.getIntAttribute("width", 480), xml.getIntAttribute("height", 480), 7, 7);
			}
			else if(type.equals("Image"))
			{
				TextureRegion tr =  ImageCache.getRegion(xml.getAttribute("region"));
				int x = xml.getInt("x");
				int y = xml.getInt("y");
				int width = xml.getIntAttribute("width", 0);
				int height = xml.getIntAttribute("height", 0);
				Image img = new Image(tr, Scaling.stretch, 1, name);
				img.x = x;
				img.y = y;
				// Width and height are applied only when both are non-zero; otherwise the image
				// keeps the size it was constructed with.
				if(width != 0 && height != 0)
				{
					img.width = width;
					img.height = height;
				}
				actor = img;
			}
			else if(type.equals("ImageButton"))
			{
				actor = ImageButtonActor.fromXml(xml);
			}
			else if(type.equals("Label"))
			{
				int x = xml.getIntAttribute("x", 0);
				int y = xml.getIntAttribute("y", 0);
				int width = xml.getIntAttribute("width", 0);
				int height = xml.getIntAttribute("height", 0); 
				// The font id defaults to "little" and the text to "1" when the attributes are
				// absent.
				String fontid = xml.getAttribute("font", "little");
				String text = xml.getAttribute("text", "1");
				Label lab = new Label(text, new LabelStyle(FontCache.getFont(fontid), null), name);
				lab.x = x;
				lab.y = y;
				lab.width = width;
				lab.height = height;
				lab.setAlignment(1);
				// layout runs after size and alignment are set, so the text is placed inside the
				// given box.
				lab.layout();
				actor = lab;
			}
			else if(type.equals("Group"))
			{
				Group group = new Group(name);
				// Groups are drawn without their own transform, matching the stage root setting in
				// GameScreen.
				group.transform = false;
				for(int i = 0; i < xml.getChildCount(); i++)
				{
					// Each child goes through createActor again, so groups can nest to any depth.
					group.addActor(createActor(xml.getChild(i)));
				}
				actor = group;
			}
		}
		return actor;
	}
}
