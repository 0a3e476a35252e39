/*
 * Lists themes stored on the SD card, which LocalThemeLoader loads asynchronously into the list,
 * with a banner ad added to the layout. Tapping a row asks whether to keep or delete the theme,
 * handing the adapter and position to ThemeKeepListener or ThemeDeleteListener. onScan reloads the
 * list, and the single menu item closes the screen.
 */
package ixritra.QQThemeUpdate;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baidu.mobads.AdSize;
import com.baidu.mobads.AdView;

import net.selnedex.app.BaseActivity;
import net.selnedex.ui.DialogUtil;

/**
 * 本地存储主题浏览界面类
 */
public class ThemeLocalListActivity extends BaseActivity implements OnItemClickListener {
	private ListView listView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//显示列表界面
		setContentView(R.layout.theme_list_local);
		
		//设置点击监听
		listView = (ListView) findViewById(R.id.list_theme_local);
		// The listener is set before loading starts, so rows are clickable as soon as the loader
		// fills them.
		listView.setOnItemClickListener(this);
		
		//创建横幅广告，并添加到预先创建好的布局文件中
		LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.list_theme_local_banner);
		// The ad view is created in code and then added into the banner layout defined in the
		// screen's layout file.
		AdView adView = new AdView(this, AdSize.Banner, "list_theme_local_banner");
		bannerLayout.addView(adView);
		
		//异步加载本地主题数据对象，并添加到列表视图容器中
		new LocalThemeLoader(this, listView).execute();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, 1, 1, "返回")
    	.setIcon(android.R.drawable.ic_menu_revert);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		Adapter adapter = parent.getAdapter();
		ThemeListAdapter adap;
		// When headers or footers exist, the list wraps its adapter in a HeaderViewListAdapter, so
		// the inner ThemeListAdapter is taken out; the cast expects the loader to have set a
		// ThemeListAdapter.
		if(adapter instanceof HeaderViewListAdapter) {
			adap = (ThemeListAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		} else {
			adap = (ThemeListAdapter) adapter;
		}
		
		//用户选择保留还是删除该主题
		String title = "将要如何处理该主题呢？是保留在QQ主题列表，还是从SD卡中删除？";
		String keep = "保留";
		String remove = "删除";
		
		DialogUtil.showConfirm(this, title, keep, remove,
				new ThemeKeepListener(this, adap, position),
				new ThemeDeleteListener(this, adap, position));
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == 1) {
			finish();
		}

		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * 手动刷新列表
	 * @param view
	 */
	public void onScan(View view) {
		// listView is set in onCreate, so this check only matters if the button fires before that.
		if(listView != null) {
			//异步加载本地主题数据对象
			new LocalThemeLoader(this, listView).execute();
		}
	}
	
}
