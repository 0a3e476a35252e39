/*
 * Stand-in for the app's server: a small JDK HttpServer on localhost, its port the setting
 * server.port (default 8765). Tests and the start command start it.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class ThemeServer {
	public static final String URL = "http://localhost:" + Integer.getInteger("server.port", 8765);
	/** The feedback it has received, each as its query's fields. */
	public static final List<Map<String, String>> feedback = new ArrayList<>();
	/** The version that /upgrade.json offers. */
	public static int latestVersionCode = 2;
	private static HttpServer server;

	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("localhost", Integer.getInteger("server.port", 8765)), 0);
		server.createContext("/", ThemeServer::handle);
		server.start();
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String type = "text/plain; charset=utf-8";
		byte[] body;
		if (path.equals("/upgrade.json")) {
			body = text("{\"versionCode\":\"" + latestVersionCode + "\",\"versionName\":\"" + latestVersionCode
					+ ".0\",\"log\":\"[stand-in] 新版本修复了一些问题。\",\"url\":\"" + URL
					+ "/download/ixritra.QQThemeUpdate_" + latestVersionCode + ".0.apk\"}");
		} else if (path.equals("/message.xml")) {
			body = text("<message><hidden>false</hidden><content>[stand-in] 新主题上线了，详见 " + URL
					+ "/category.html</content></message>");
		} else if (path.equals("/feedback")) {
			Map<String, String> fields = new HashMap<>();
			String query = exchange.getRequestURI().getRawQuery();
			for (String pair : query == null ? new String[0] : query.split("&")) {
				int eq = pair.indexOf('=');
				fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
			synchronized (feedback) {
				feedback.add(fields);
			}
			body = text("感谢反馈！已收到：" + fields.get("content"));
		} else if (path.equals("/category.html")) {
			type = "text/html; charset=utf-8";
			StringBuilder html = new StringBuilder("<html><body>");
			for (String name : new String[] {"female", "katong", "landscape", "love", "male", "other"}) {
				html.append("<a href=\"javascript:selnedex.themeList('" + URL + "/themes/list-" + name + ".xml')\">"
						+ name + "</a><br/>");
			}
			html.append("<a href=\"javascript:selnedex.url('" + URL + "/help.html')\">help</a></body></html>");
			body = text(html.toString());
		} else if (path.matches("/themes/[\\w-]+\\.xml")) {
			String name = path.substring(8, path.length() - 4);
			StringBuilder xml = new StringBuilder("<themes>");
			for (int i = 1; i <= 3; i++) {
				xml.append("<theme id=\"" + name + "-" + i + "\" name=\"" + name + " " + i + "\" cover=\"" + URL
						+ "/covers/" + name + "-" + i + ".png\" url=\"" + URL + "/themes/" + name + "-" + i + ".zip\"/>");
			}
			body = text(xml.append("</themes>").toString());
			type = "text/xml; charset=utf-8";
		} else if (path.matches("/covers/[\\w-]+\\.png")) {
			BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
			int rgb = path.hashCode() & 0xffffff;
			for (int x = 0; x < 32; x++) {
				for (int y = 0; y < 32; y++) {
					image.setRGB(x, y, rgb);
				}
			}
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(image, "png", png);
			body = png.toByteArray();
			type = "image/png";
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static byte[] text(String s) {
		return s.getBytes(StandardCharsets.UTF_8);
	}
}
