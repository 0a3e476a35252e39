/*
 * Lists themes fetched from a server address passed in the starting intent, loading them with
 * RemoteThemeLoader and adding a banner ad. Without that address the screen shows an error toast
 * and finishes, leaving listView and remoteUrl null; onUpdate checks both before reloading.
 * Tapping a row first loads its cover if it is missing, then offers to keep the theme. onGenerate
 * runs GenerateThemeTask, and the menu item closes the screen.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baidu.mobads.AdSize;
import com.baidu.mobads.AdView;

import net.selnedex.app.BaseActivity;
import net.selnedex.ui.DialogUtil;
import net.selnedex.ui.ToastUtil;
import net.selnedex.listener.NoopClickListener;
import net.selnedex.util.IntentUtil;

public class ThemeRemoteListActivity extends BaseActivity implements OnItemClickListener {
	private ListView listView;
	private String remoteUrl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//获取传入的服务端主题配置源，没有则给出错误信息
		remoteUrl = IntentUtil.getRemoteUrl(this);
		// setContentView runs only when the address exists, so the error path never builds the
		// list screen.
		if(remoteUrl != null) {
			//显示列表界面
			setContentView(R.layout.theme_list_remote);
			
			listView = (ListView) findViewById(R.id.list_theme_remote);
			listView.setOnItemClickListener(this);
			
			//创建横幅广告，并添加到预先创建好的布局文件中
			LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.list_theme_remote_banner);
			AdView adView = new AdView(this, AdSize.Banner, "list_theme_remote_banner");
			bannerLayout.addView(adView);
			
			//从远程服务器加载主题数据
			new RemoteThemeLoader(this, listView).execute(remoteUrl);
		} else {
			ToastUtil.showError(this, "服务端主题配置源错误！");
			finish();
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, 1, 1, "返回")
    	.setIcon(android.R.drawable.ic_menu_revert);
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * 生成主题
	 * 
	 * @param view
	 */
	public void onGenerate(View view) {
		new GenerateThemeTask(this).execute();
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		Adapter adapter = parent.getAdapter();
		ThemeListAdapter adap;
		if(adapter instanceof HeaderViewListAdapter) {
			adap = (ThemeListAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		} else {
			adap = (ThemeListAdapter) adapter;
		}
		
		//获取要处理的主题数据对象
		ThemeItem theme = adap.getTheme(position);
		
		// A first tap on a row without a cover only starts CoverLoadTask; the keep prompt appears
		// on a tap after the cover has been set.
		if(theme.getCover() == null) {
			//重新加载缩略图
			new CoverLoadTask((ImageView) view.findViewById(R.id.theme_cover),
					theme).execute();
		} else {
			//用户选择是否喜欢该主题
			String title = "喜欢该主题吗？喜欢的话将添加到QQ主题列表中！";
			String keep = "我喜欢";
			String remove = "不喜欢";
			
			// The decline button uses NoopClickListener, so unlike the local and liked lists,
			// nothing is deleted from this screen.
			DialogUtil.showConfirm(this, title, keep, remove,
					new ThemeKeepListener(this, adap, position),
					new NoopClickListener());
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Id 1 is the back item added in onCreateOptionsMenu.
		if(item.getItemId() == 1) {
			finish();
		}

		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * 手动刷新列表
	 * @param view
	 */
	public void onUpdate(View view) {
		// Both fields are null when onCreate finished early, so a refresh is ignored in that case.
		if(listView != null && remoteUrl != null) {
			//从远程服务器加载主题数据
			new RemoteThemeLoader(this, listView).execute(remoteUrl);
		}
	}
	
}
