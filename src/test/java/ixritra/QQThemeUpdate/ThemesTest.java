/*
 * Tests ThemeDao, ThemeParser, GenerateThemeTask and QQInstallChecker directly against the
 * Robolectric application context, without going through screens. setUp runs AsyncTasks inline, so
 * GenerateThemeTask's result and dialog appear after a single idle().
 */
package ixritra.QQThemeUpdate;

import static ixritra.QQThemeUpdate.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void start() throws Exception {
		setUp();
	}

	/**
	 * Saves themes t1 up to count with covers c1… and urls u1…; calling it again saves the same
	 * ids again.
	 */
	private void like(int count) {
		for (int i = 1; i <= count; i++) {
			ThemeDao.save(context, new ThemeItem("t" + i, "主题" + i, "c" + i, "u" + i));
		}
	}

	@Test
	public void daoCountsPagesKeepsOneOfEachAndDeletes() {
		like(7);
		assertEquals(7, ThemeDao.countThemes(context));
		// The arguments are page size and page index: page 1 of size 5 holds t6 and t7, in saving
		// order.
		assertEquals(5, ThemeDao.getThemes(context, 5, 0).size());
		List<ThemeItem> second = ThemeDao.getThemes(context, 5, 1);
		assertEquals(2, second.size());
		assertEquals("t6", second.get(0).getId());
		assertEquals("c6", second.get(0).getCoverUrl());
		// Saving t1 again keeps the count at 7, so only one row is kept per id.
		like(1);
		assertEquals(7, ThemeDao.countThemes(context));
		ThemeDao.delete(context, "t1");
		assertEquals(6, ThemeDao.countThemes(context));
		// After deleting t1, the first page starts with t2.
		assertEquals("t2", ThemeDao.getThemes(context, 5, 0).get(0).getId());
	}

	@Test
	public void parserMessageNamesTheThemesAndMalformedFails() throws Exception {
		File file = qqFile(QQ45, "a", "b");
		assertEquals("QQ主题列表已更新，共2个主题：主题a、主题b", ThemeParser.parse(file.getPath()));
		// A truncated list must make parse throw.
		ixritra.file.FileCopier.writeFile(file.getPath(), "<themes><theme id=");
		try {
			ThemeParser.parse(file.getPath());
			fail("malformed file parsed");
		} catch (Exception expected) {
		}
	}

	@Test
	public void generateWritesTheLikedThemesIntoQQsFile() throws Exception {
		like(3);
		File file = qqFile(QQ42, "old");
		// A plain activity is enough; the task reports its result in a dialog.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new GenerateThemeTask(activity).execute();
		idle();
		List<ThemeItem> themes = ThemeParser.parseFile(file.getPath());
		// The old entry is gone: the file holds exactly the three liked themes, in order.
		assertEquals(3, themes.size());
		assertEquals("u3", themes.get(2).getUrl());
		assertTrue(message().contains("3个主题"));
	}

	@Test
	public void installCheckerFindsQQ45ThenQQ42() throws Exception {
		// Empty when neither list file exists; when both exist, 4.5 is reported.
		assertEquals("", QQInstallChecker.getVersion());
		qqFile(QQ42);
		assertEquals("4.2", QQInstallChecker.getVersion());
		qqFile(QQ45);
		assertEquals("4.5", QQInstallChecker.getVersion());
	}
}
