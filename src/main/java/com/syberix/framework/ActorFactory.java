package com.syberix.framework;

import com.badlogic.gdx.d.a.Actor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.ah;
import com.badlogic.gdx.utils.an;
import com.syberix.assets.FontCache;
import com.syberix.assets.ImageCache;
import com.syberix.ui.ImageButtonActor;

public class ActorFactory { 
	public static Actor createActor(an xml) {
		Actor actor = null;
		if(xml != null)
		{
			// An element named "Actor" takes its real kind from its type attribute; any kind not
			// listed yields null.
			String type = xml.a();
			String name = xml.a("name");
			if(type.equals("Actor")){
				type = xml.a("type");
			}
			if(type.equals("Map"))
			{
				// The board is fixed at 7 by 7 cells and defaults to 480 by 480.
				actor = new com.syberix.board.Board(name, xml.a("x", 0), xml.a("y", 0), xml.a("width", 480), xml.a("height", 480), 7, 7);
			}
			else if(type.equals("Image"))
			{
				TextureRegion tr =  ImageCache.getRegion(xml.a("region"));
				// Unlike the other attributes, x and y have no default here.
				int x = xml.e("x");
				int y = xml.e("y");
				int width = xml.a("width", 0);
				int height = xml.a("height", 0);
				com.badlogic.gdx.d.a.b.Image img = new com.badlogic.gdx.d.a.b.Image(tr, ah.stretch, 1, name);
				img.x = x;
				img.y = y;
				// The size is applied only when both dimensions are non-zero; otherwise the image
				// keeps its own size.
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
				int x = xml.a("x", 0);
				int y = xml.a("y", 0);
				int width = xml.a("width", 0);
				int height = xml.a("height", 0); 
				String fontid = xml.a("font", "little");
				// A missing text attribute shows "1" in the default "little" font.
				String text = xml.a("text", "1");
				com.badlogic.gdx.d.a.b.Label lab = new com.badlogic.gdx.d.a.b.Label(text, new com.badlogic.gdx.d.a.b.LabelStyle(FontCache.getFont(fontid), null), name);
				lab.x = x;
				lab.y = y;
				lab.width = width;
				lab.height = height;
				lab.setAlignment(1);
				lab.layout();
				actor = lab;
			}
			else if(type.equals("Group"))
			{
				com.badlogic.gdx.d.a.Group group = new com.badlogic.gdx.d.a.Group(name);
				// The flag is cleared on groups, as on every stage root.
				group.transform = false;
				for(int i = 0; i < xml.b(); i++)
				{
					// Children are built recursively; a null child is passed to the group
					// unchecked.
					group.addActor(createActor(xml.a(i)));
				}
				actor = group;
			}
		}
		return actor;
	}
}
