/*
 * Keeps a process-wide list of live activities so they can all be finished together; getInstance
 * creates the single instance lazily under the class lock.
 */
package net.selnedex.app;

import android.app.Activity;
import android.app.Application;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 全局资源类
 */
public class Global extends Application {

	private List activities = new LinkedList();
	private static Global instance = null;
	
	private Global() {
		
	}
	
	public static synchronized Global getInstance() {
		if (!(instance instanceof Global)) {
			instance = new Global();
		}
		
		return instance;
	}
	
	public void addActivity(Activity activity) {
		activities.add(activity);
	}
	
	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}
	
	/**
	 * Calls finish on every registered activity, then ends the process with status 0.
	 */
	public void finishAllAndExit() {
		for (Iterator i = activities.iterator(); i.hasNext();) {
			Activity activity = (Activity)i.next();
			activity.finish();
		}
		
		System.exit(0);
	}
	
}
