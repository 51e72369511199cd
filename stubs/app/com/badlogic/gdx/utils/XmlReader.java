// Stand-in for the engine: XML reader (the JDK's DOM parser), building an element tree.
package com.badlogic.gdx.utils;

import com.badlogic.gdx.AssetFile;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

public class XmlReader {
	public XmlElement parse(AssetFile file) throws IOException {
		try (InputStream in = file.read()) {
			return parse(new InputSource(in));
		}
	}

	public XmlElement parse(Reader reader) throws IOException {
		return parse(new InputSource(reader));
	}

	private static XmlElement parse(InputSource source) throws IOException {
		try {
			return element(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(source).getDocumentElement());
		} catch (ParserConfigurationException | SAXException e) {
			throw new IOException(e);
		}
	}

	private static XmlElement element(Element e) {
		XmlElement node = new XmlElement(e.getTagName());
		NamedNodeMap attributes = e.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++)
			node.attributes.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
		// Text content is dropped here; libGDX's reader keeps it as the element's text.
		for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
			if (c instanceof Element)
				node.children.add(element((Element) c));
		return node;
	}
}
