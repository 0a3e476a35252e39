/* Stand-in for the Baidu mobads SDK (no registry serves it): plain, only the members the app calls. */
package com.baidu.mobads;

public enum AdSize { Banner }
