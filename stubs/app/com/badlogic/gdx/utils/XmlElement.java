// Stand-in for the engine: XML element.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.HashMap;

public class XmlElement {
	private final String tag;
	final HashMap<String, String> attributes = new HashMap<>();
	final ArrayList<XmlElement> children = new ArrayList<>();

	XmlElement(String tag) {
		this.tag = tag;
	}

	public String getName() {
		return tag;
	}

	public String getAttribute(String name) {
		// A missing attribute gives null here; libGDX's element throws instead.
		return attributes.get(name);
	}

	public String getAttribute(String name, String defaultValue) {
		String v = attributes.get(name);
		return v != null ? v : defaultValue;
	}

	public int getIntAttribute(String name, int defaultValue) {
		String v = attributes.get(name);
		return v != null ? getInt(name) : defaultValue;
	}

	// Unsigned 32-bit values such as colours are allowed as well.
	public int getInt(String name) {
		return (int) Long.parseLong(attributes.get(name).trim());
	}

	public int getChildCount() {
		return children.size();
	}

	public XmlElement getChild(int index) {
		return children.get(index);
	}

	public XmlElement getChildByName(String tag) {
		for (XmlElement child : children)
			if (child.tag.equals(tag))
				return child;
		return null;
	}

	public void removeChild(XmlElement child) {
		children.remove(child);
	}

	public void removeChild(int index) {
		children.remove(index);
	}
}
