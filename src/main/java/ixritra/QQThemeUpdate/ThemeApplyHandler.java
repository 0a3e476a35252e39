/*
 * Receives status messages from ThemeApplyThread. Code 0 only updates the progress text. Every
 * other code closes the progress dialog and shows one result message, and codes 3 and 7 also spend
 * points and report the spending.
 */
package ixritra.QQThemeUpdate;

import android.os.Handler;
import android.os.Message;

import ixritra.util.NativeUtil;

import net.selnedex.ui.DialogUtil;
import net.youmi.android.offers.PointsManager;

/**
 * 主题应用处理器：显示ThemeApplyThread的进度和结果，更新成功时扣除积分
 */
class ThemeApplyHandler extends Handler {

	final ThemeApplyThread themeApplyThread;

	ThemeApplyHandler(ThemeApplyThread thread) {
		this.themeApplyThread = thread;
	}

	@Override
	public void handleMessage(Message msg) {
		// Code 0 leaves the dialog open, so it can arrive any number of times before the final
		// message.
		if (msg.what == 0) {
			themeApplyThread.progressDialog.setMessage("正在更新QQ主题列表，请稍候……");
			return;
		}
		themeApplyThread.progressDialog.cancel();
		String text;
		switch (msg.what) {
		case 2:
			text = "没有检测到手机QQ的主题列表文件，请确保在SD卡上安装了手机QQ4.2或QQ4.5，并且曾经使用过腾讯官方主题。";
			break;
		case 3:
		case 7:
			// Code 7 spends twice the base amount: if getPointsForSpend returns 30, code 3 spends
			// 30 and code 7 spends 60.
			int points = NativeUtil.getPointsForSpend() * (msg.what == 7 ? 2 : 1);
			PointsManager.getInstance(themeApplyThread.activity).spendPoints(points);
			themeApplyThread.reportSpendPoints(themeApplyThread.activity);
			// msg.obj supplies the leading text, and the points line is appended to it.
			text = msg.obj + "\n本次花费" + points + "个积分。";
			break;
		case 4:
			text = "主题下载失败，请稍后再试！";
			break;
		case 5:
			text = "网络不给力，请确保开启了WIFI、3G或GPRS";
			break;
		case 6:
			// Here msg.obj carries the current point balance.
			text = "积分不够用了，当前剩余积分为" + msg.obj + "个，更新该主题需要" + NativeUtil.getPointsForSpend() + "个积分。";
			break;
		case 9:
			text = msg.obj.toString();
			break;
		// Any code not listed above, such as 1 or 8, shows the text for a failed list write.
		default:
			text = "QQ主题列表写入失败，请稍后再试！";
			break;
		}
		DialogUtil.showMessage(themeApplyThread.activity, text);
	}
}
