/*
 * Converts between the theme XML format and lists of ThemeItem. parseFile and parseXml both hand a
 * DOM document to read, toXml writes the same format back, and parse summarizes a file for
 * display. Output from toXml can be read again by parseFile, which is how the list file is
 * rewritten after edits.
 */
package ixritra.QQThemeUpdate;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 主题XML：&lt;themes&gt;&lt;theme id="" name="" cover="" url=""/&gt;…&lt;/themes&gt;
 */
public class ThemeParser {

	/**
	 * 读取主题文件，返回其主题的数量和名称
	 */
	public static String parse(String path) throws Exception {
		List<ThemeItem> themes = parseFile(path);
		List<String> names = new ArrayList<String>();
		for (ThemeItem theme : themes) {
			names.add(theme.getName());
		}
		// With themes A and B, the text ends in a count of 2 followed by "A、B"; an empty file
		// gives a count of 0 and nothing after the colon.
		return "QQ主题列表已更新，共" + themes.size() + "个主题：" + TextUtils.join("、", names);
	}

	public static List<ThemeItem> parseFile(String path) throws Exception {
		return read(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path)));
	}

	public static List<ThemeItem> parseXml(String xml) throws Exception {
		return read(DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))));
	}

	private static List<ThemeItem> read(Document doc) {
		List<ThemeItem> themes = new ArrayList<ThemeItem>();
		// getElementsByTagName finds theme elements at any depth and in document order, not only
		// the direct children of the root.
		NodeList nodes = doc.getElementsByTagName("theme");
		for (int i = 0; i < nodes.getLength(); i++) {
			Element e = (Element) nodes.item(i);
			// getAttribute returns an empty string for a missing attribute, never null.
			themes.add(new ThemeItem(e.getAttribute("id"), e.getAttribute("name"),
					e.getAttribute("cover"), e.getAttribute("url")));
		}
		return themes;
	}

	public static String toXml(List<ThemeItem> themes) {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<themes>\n");
		for (ThemeItem t : themes) {
			// htmlEncode escapes characters such as quotes and ampersands, so a name that contains
			// them stays a valid attribute and parses back to the same text.
			xml.append("<theme id=\"").append(TextUtils.htmlEncode(t.getId()))
					.append("\" name=\"").append(TextUtils.htmlEncode(t.getName()))
					.append("\" cover=\"").append(TextUtils.htmlEncode(t.getCoverUrl()))
					.append("\" url=\"").append(TextUtils.htmlEncode(t.getUrl())).append("\"/>\n");
		}
		return xml.append("</themes>\n").toString();
	}
}
