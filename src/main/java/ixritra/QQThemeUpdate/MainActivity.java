/*
 * Hosts the three feature screens as tabs of an ActivityGroup, each tab running its own activity
 * through the local activity manager. onCreate must hide the title before setting the layout, and
 * must call tabHost.setup with that manager before adding tabs. It then selects the second tab,
 * starts an update-check thread and may show the guide dialog. The options menu, the marquee tap
 * and the back key lead to dialogs, sharing, feedback or exit. The activity registers itself with
 * Global on create and removes itself on destroy.
 */
package ixritra.QQThemeUpdate;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.selnedex.app.Global;
import net.selnedex.ui.AboutDialogUtil;
import net.selnedex.ui.DialogUtil;
import net.selnedex.ui.LinkDialogUtil;
import net.selnedex.ui.MessageDialog;
import net.selnedex.ui.ShareUtil;
import net.selnedex.web.UpdateChecker;
import net.selnedex.util.IntentUtil;
import net.selnedex.util.Logger;
import net.selnedex.util.NativeUtil;
import net.selnedex.util.PrefUtil;
import ixritra.view.MarqueeView;

/**
 * 主界面窗口类
 * 主要用于集成个人喜爱、主题仓库、自制主题三个功能模块
 */
public class MainActivity extends ActivityGroup {
	
	/**
	 * 使用说明和注意事项对话框
	 */
	private void showGuideDialog() {
		/*
		 * 判断用户是否设置了使用说明不再提醒
		 * 没设置的话则显示对话框，否则不显示
		 */
		String guideHide = PrefUtil.getString(this,
				"qqtheme_config", "guideHide");
		// Both an empty value and "false" show the guide, so a missing setting counts as not
		// hidden; the two listeners decide whether it appears again.
		if(guideHide.equals("") || guideHide.equals("false")) {
			String guideMsg = "本软件暂时只支持安卓手机QQ2013的4.2和4.5版本，尚不支持QQ4.6等版本。\n\n" +
					"\t使用说明：\n" +
					"1、进入“主题仓库”的某一分类，点击加载缩略图，添加自己喜欢的主题；\n" +
					"2、切换到“我的最爱”，点击顶部的“更新QQ主题列表”即可预览在QQ的效果；\n" +
					"3、打开手机QQ，点击“设置(QQ4.2)”或“动态(QQ4.5)”，进入“气泡、主题、表情”" +
					"再进入“个性主题”；\n" +
					"4、在QQ主题列表将看到自己喜欢的主题，选择下载即可使用。";
			
			DialogUtil.showConfirm(this, guideMsg, "下次提示", "不再提示", 
					new GuideConfirmListener(this), new GuideDismissListener(this));
		}
	}
	
	/**
	 * 新增标签项
	 * 
	 * @param title 标题
	 * @param icon 图标
	 * @param background 背景
	 * @param clazz 关联界面类
	 */
	private void addTabItem(TabHost tabHost, String title, int icon, int background, Class clazz) {
		//显示内容用自定义模板
		LayoutInflater inflater = getLayoutInflater();
    	// Inflated with no parent because setIndicator receives the view and the tab widget
    	// attaches it.
    	View view = inflater.inflate(R.layout.tabitem, null);
		
		//设置按钮
        TextView tabItem = (TextView) view.findViewById(R.id.tab_item);
        tabItem.setPadding(3, 3, 3, 3);
        tabItem.setText(title);
        tabItem.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        tabItem.setBackgroundResource(background);
        
        //绑定界面和标签按钮
        TabSpec tabSpec = tabHost.newTabSpec(title);
        tabSpec.setIndicator(view);
        // Each tab's content is an Intent for its activity class, which the local activity manager
        // starts inside the tab.
        tabSpec.setContent(new Intent(this, clazz));
        
        //新增一个标签分页
        tabHost.addTab(tabSpec);
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if(event.getAction() == KeyEvent.ACTION_DOWN) {
				// Only the first down event of a back press shows the exit dialog, so holding the
				// key does not stack dialogs; the event still goes on to the superclass
				// afterwards.
				if(event.getRepeatCount() == 0) {
					//显示退出确认对话框
					MessageDialog.showExitDialog(this);
				}
			}
		}
		
		return super.dispatchKeyEvent(event);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature is called before setContentView, which Android requires for window
		// features.
		Logger.log(this.getClass().getName() + ".onCreate");
		
		//隐藏标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	
    	//添加Activity到Global
        Global.getInstance().addActivity(this);
        
        //设置styles.xml中的tab样式风格
        this.setTheme(R.style.tab);
		
		//设置界面模板
		setContentView(R.layout.tabhost);
		
		//获取界面模板中的标签主机对象
        TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);
        
        //设置标签的层叠窗口对象
        tabHost.setup(this.getLocalActivityManager());
        
        //个人喜爱
        addTabItem(tabHost, "我的最爱", R.drawable.tab_home, 
        		R.drawable.tab_selector, HomeActivity.class);
        
        //主题仓库
        addTabItem(tabHost, "主题仓库", R.drawable.tab_category, 
        		R.drawable.tab_selector, CategoryActivity.class);
        
        //自制主题
        addTabItem(tabHost, "自制主题", R.drawable.tab_custom, 
        		R.drawable.tab_selector, CustomActivity.class);
        
        //设置当前为主题仓库
        tabHost.setCurrentTab(1);
        
        //启动后台子线程
		new UpdateCheckThread(this).start();
		
		//使用说明和注意事项对话框
		showGuideDialog();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The ids 1, 2, 4, 5, 6 and 100 are the cases matched in onOptionsItemSelected. Each order
		// argument equals its id, so the items appear in id order.
		menu.add(Menu.NONE, 1, 1, "团队介绍")
    	.setIcon(android.R.drawable.ic_menu_info_details);
		
		menu.add(Menu.NONE, 2, 2, "检查新版本")
    	.setIcon(android.R.drawable.ic_menu_rotate);
		
		menu.add(Menu.NONE, 4, 4, "分享给朋友")
    	.setIcon(android.R.drawable.ic_menu_share);
		
		menu.add(Menu.NONE, 5, 5, "QQ交流群")
    	.setIcon(android.R.drawable.ic_menu_view);
		
		menu.add(Menu.NONE, 6, 6, "建议反馈")
			.setIcon(android.R.drawable.ic_menu_send);
		
		menu.add(Menu.NONE, 100, 100, "退出")
    	.setIcon(android.R.drawable.ic_menu_close_clear_cancel);
		
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * 滚动显示文字
	 * 
	 */
	public void onMarquee(View view) {
		MarqueeView mv = (MarqueeView) findViewById(R.id.message);
		String msg = mv.getText().toString();
		
		//网址匹配模式，忽略大小写
        String regex = "http(s)?://[\\w\\-\\.]+([\\w\\-\\./\\?%&=@#]*)?";
        
        /*
         *  编译正则表达式为模式对象
         *  创建给定输入的匹配器
         *  调用find方法判断是否能找到匹配
         */
        Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        // The case-insensitive pattern takes the first http or https address in the marquee text.
        // Whitespace ends a match, so only the address itself is handed to the link dialog; text
        // without an address falls back to a plain message.
        Matcher m = p.matcher(msg);
        
        //存在匹配网址
    	if(m.find()) {
    		//调用匹配组返回匹配的字符子串
    		LinkDialogUtil.showLinkDialog(this, "消息提示：", msg, m.group(),
        			"访问网址", "取消");
    	} else {
    		DialogUtil.showMessage(this, "消息提示：", msg);
    	}
	}
	
	/**
	 * 弹出菜单
	 * 
	 * @param view
	 */
	public void onMenu(View view) {
		openOptionsMenu();
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		// Id 2 starts a new UpdateChecker on every tap, id 6 opens FeedbackActivity, and id 5
		// shows an image dialog with text from NativeUtil.
		switch(item.getItemId()) {
		case 100:
			//显示退出确认对话框
			MessageDialog.showExitDialog(this);
            break;
		case 1:
			AboutDialogUtil.showAbout(this, R.drawable.selnedex);
			break;
		case 2:
			new UpdateChecker(this).start();
			break;
		case 4:
			ShareUtil.share(this);
			break;
		case 6:
			IntentUtil.startActivity(this, FeedbackActivity.class);
			break;
		case 5:
			DialogUtil.showImageDialog(this, R.drawable.ixritra, false, "QQ交流群",
					NativeUtil.getDiscussContent());
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removed after super.onDestroy so Global no longer holds this activity once it is gone.
		Global.getInstance().removeActivity(this);
	}

}
