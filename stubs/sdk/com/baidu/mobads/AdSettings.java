/* Stand-in for the Baidu mobads SDK (no registry serves it): plain, only the members the app calls. */
package com.baidu.mobads;

public class AdSettings {
	public enum Education { BACHELOR }

	public static void setEducation(Education education) {
	}

	public static void setJob(String job) {
	}
}
