/*
 * Tests the framework helpers under Robolectric: the apk version check, FileFinder's name pattern
 * search, the JSON and message parsers on good and truncated bodies, NetUtil.download against
 * stub.ThemeServer, and the default value PrefUtil returns for an unset key.
 */
package net.selnedex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ixritra.net.JsonParser;
import ixritra.net.MessageParser;
import ixritra.net.NetUtil;
import net.selnedex.file.ApkFileUtil;
import net.selnedex.file.FileFinder;
import net.selnedex.util.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

	@Test
	public void apkIsOutdatedUnlessNewerThanInstalled() throws Exception {
		assertTrue(ApkFileUtil.isOutdated("/x/ixritra.QQThemeUpdate_0.9.apk"));
		// 1.0 counts as outdated while 1.0.1 does not, so a file must be strictly newer to
		// survive.
		assertTrue(ApkFileUtil.isOutdated("/x/ixritra.QQThemeUpdate_1.0.apk"));
		assertFalse(ApkFileUtil.isOutdated("/x/ixritra.QQThemeUpdate_1.0.1.apk"));
		assertFalse(ApkFileUtil.isOutdated("/x/ixritra.QQThemeUpdate_10.0.apk"));
	}

	@Test
	public void fileFinderListsNamesMatchingThePattern() throws Exception {
		File dir = Files.createTempDirectory("finder").toFile();
		for (String name : new String[] {"a.apk", "b.apk.txt", "c.txt"}) {
			new File(dir, name).createNewFile();
		}
		FileFinder finder = new FileFinder();
		finder.setRootDir(dir.getPath() + "/");
		// The whole name must match the pattern, so b.apk.txt is left out even though it contains
		// ".apk".
		finder.setFilePattern(".*\\.apk");
		assertArrayEquals(new String[] {"a.apk"}, finder.findFiles());
		// A missing directory gives an empty array, not null or an exception.
		finder.setRootDir(dir.getPath() + "/missing/");
		assertEquals(0, finder.findFiles().length);
	}

	@Test
	public void parsersReadTopLevelFieldsAndRefuseMalformedBodies() throws Exception {
		Map<String, String> json = new JsonParser().parse("{\"versionCode\":2,\"log\":\"x\"}");
		// Numeric JSON values come back as strings.
		assertEquals("2", json.get("versionCode"));
		assertEquals("x", json.get("log"));
		Map<String, String> xml = new MessageParser().parse("<message><hidden>false</hidden><content>hi</content></message>");
		assertEquals("false", xml.get("hidden"));
		assertEquals("hi", xml.get("content"));
		// Each malformed body must throw; parse wraps checked exceptions in IllegalStateException
		// so they can escape a Runnable.
		for (Runnable bad : Arrays.<Runnable>asList(() -> parse(true, "{\"versionCode\":"), () -> parse(false, "<message><content>"))) {
			try {
				bad.run();
				fail("malformed body parsed");
			} catch (IllegalStateException expected) {
			}
		}
	}

	private static void parse(boolean json, String body) {
		try {
			if (json) {
				new JsonParser().parse(body);
			} else {
				new MessageParser().parse(body);
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@Test
	public void downloadGivesTheBodyAndThrowsOnAFailedRequest() throws Exception {
		stub.ThemeServer.start();
		assertTrue(NetUtil.download(stub.ThemeServer.URL + "/message.xml").contains("<hidden>false</hidden>"));
		try {
			// A path the server does not serve must raise an IOException instead of returning a
			// body.
			NetUtil.download(stub.ThemeServer.URL + "/nothing");
			fail("404 gave a body");
		} catch (IOException expected) {
		}
	}

	@Test
	public void unsetPreferenceIsEmpty() {
		// An unset key reads back as an empty string, not null.
		assertEquals("", PrefUtil.getString(RuntimeEnvironment.getApplication(), "qqtheme_config", "guideHide"));
	}
}
