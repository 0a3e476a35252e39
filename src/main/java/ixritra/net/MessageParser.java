/*
 * Parses an XML string and maps the name of each element directly under the root to its text
 * content; text nodes and comments between those elements are skipped.
 */
package ixritra.net;

import java.io.ByteArrayInputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;

/**
 * XML根元素的子元素：名称和文本
 */
public class MessageParser {

	public HashMap<String, String> parse(String xml) throws Exception {
		Node root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
		HashMap<String, String> map = new HashMap<String, String>();
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				// A repeated element name keeps the last value, and getTextContent joins the text
				// of any elements nested inside.
				map.put(n.getNodeName(), n.getTextContent());
			}
		}
		return map;
	}
}
