/*
 * Lists saved themes five per page, loading each page with LikedThemeLoader as the user reaches
 * the bottom. loadThemes resets the paging state and picks a layout from the database count.
 * onScroll records whether the last row is visible and whether every theme is shown. Once
 * scrolling stops, onScrollStateChanged acts on those flags: it either fetches the next page or
 * reveals the footer. Tapping a row loads a missing cover first, and a later tap offers to keep or
 * delete the theme.
 */
package ixritra.QQThemeUpdate;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import net.selnedex.app.BaseActivity;
import net.selnedex.ui.DialogUtil;
import net.selnedex.util.Logger;

/**
 * 个人喜爱
 */
public class HomeActivity extends BaseActivity 
		implements OnScrollListener, OnItemClickListener {
	/**
	 * Static, so every instance shares it; loadThemes resets it to 0 and each further page load
	 * increments it.
	 */
	private static int page;
	private ListView listView;
	private TextView footerView;
	private boolean atBottom, allLoaded;
	/**
	 * Total number of saved themes from ThemeDao, compared with the listed row count to decide
	 * when every page has been loaded.
	 */
	private int themeCount;
	
	/**
	 * 加载本地保存主题信息
	 */
	private void loadThemes() {
		page = 0;
		atBottom = false;
		allLoaded = false;
		themeCount = ThemeDao.countThemes(this);
		
		Logger.log("current theme count from database: " + themeCount);
		
		if(themeCount == 0) {
			setContentView(R.layout.theme_list_like_none);
		} else {
			setContentView(R.layout.theme_list_like);
			
			//监听滚动和点击事件
			listView = (ListView) findViewById(R.id.list_theme_like);
			
			footerView = new TextView(this);
			footerView.setVisibility(View.GONE);
			footerView.setLayoutParams(new AbsListView.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT));
			footerView.setGravity(Gravity.CENTER);
			footerView.setText("已经加载完了！");
			footerView.setTextColor(Color.RED);
			// The footer is added before any adapter is set, so the list wraps its adapter in a
			// HeaderViewListAdapter, which onItemClick unwraps.
			listView.addFooterView(footerView);
			
			listView.setOnItemClickListener(this);
			listView.setOnScrollListener(this);
			
			// Cleared so that a reload starts from an empty list instead of adding to themes from
			// an earlier load.
			if(LikedThemeLoader.cachedThemes != null) {
				LikedThemeLoader.cachedThemes.clear();
			}
			
			//异步加载主题信息数据
			new LikedThemeLoader(this, listView).execute(new Integer[] {
				5, //每页大小
				page //当前页
			});
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		/*
		 * 查询数据库主题数据
		 * 如果没有则呈现无数据界面，否则加载现有主题数据
		 */
		loadThemes();
	}

	/**
	 * 添加新主题
	 * @param view
	 */
	public void onGenerate(View view) {
		loadThemes();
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
		
		// A null cover means the thumbnail is not loaded yet, so the first tap fetches it into the
		// row's image view. Only a later tap asks whether to keep or delete the theme.
		if(theme.getCover() == null) {
			//重新加载缩略图
			new CoverLoadTask((ImageView) view.findViewById(R.id.theme_cover),
					theme).execute();
		} else {
			//用户选择喜欢还是删除该主题
			String title = "你喜欢该主题吗？不喜欢的话将从主题列表中删除！";
			String keep = "喜欢";
			String remove = "不喜欢";
	
			DialogUtil.showConfirm(this, title, keep, remove,
					new ThemeKeepListener(this, adap, position),
					new ThemeDeleteListener(this, adap, position));
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		Logger.log("onScroll: firstVisibleItem=" + firstVisibleItem + 
				",visibleItemCount=" + visibleItemCount +
				",totalItemCount=" + totalItemCount); 
		
		// Example: a first visible row of 3 plus 5 visible rows equals 8 total, so the last row is
		// on screen; that row is the footer when one exists.
		if(firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0) {
			atBottom = true;
		} else {
			atBottom = false;
		}
		
		// Footer views are subtracted so only theme rows count; with 10 themes, 11 rows minus 1
		// footer gives 10, which sets the flag. The flag is never cleared here, only in
		// loadThemes.
		if(totalItemCount - ((ListView) view).getFooterViewsCount() >= themeCount) {
			allLoaded = true;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		listView = (ListView) view;
		
		//判断是否已经加载完毕
		if(allLoaded) {
			//显示“已经加载完”的提示信息
			if(footerView != null) {
				footerView.setVisibility(View.VISIBLE);
			}
		} else if(atBottom && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			//继续加载更多的
			atBottom = false;
			page++;
			
			//异步加载主题信息数据
			new LikedThemeLoader(this, listView).execute(new Integer[] {
				5, //每页大小
				page //当前页
			});
		}
	}

}
