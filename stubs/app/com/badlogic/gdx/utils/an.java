// Stand-in for the engine: XML element.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.HashMap;

public class an {
	private final String tag;
	final HashMap<String, String> attributes = new HashMap<>();
	final ArrayList<an> children = new ArrayList<>();

	an(String tag) {
		this.tag = tag;
	}

	public String a() {
		return tag;
	}

	public String a(String name) {
		return attributes.get(name);
	}

	public String a(String name, String defaultValue) {
		String v = attributes.get(name);
		return v != null ? v : defaultValue;
	}

	public int a(String name, int defaultValue) {
		String v = attributes.get(name);
		return v != null ? e(name) : defaultValue;
	}

	// Unsigned 32-bit values such as colours are allowed as well.
	public int e(String name) {
		return (int) Long.parseLong(attributes.get(name).trim());
	}

	public int b() {
		return children.size();
	}

	public an a(int index) {
		return children.get(index);
	}

	public an d(String tag) {
		for (an child : children)
			if (child.tag.equals(tag))
				return child;
		return null;
	}

	public void b(an child) {
		children.remove(child);
	}

	public void b(int index) {
		children.remove(index);
	}
}
