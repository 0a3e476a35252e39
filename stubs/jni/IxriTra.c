/*
 * Stand-in for the app's JNI library IxriTra (net.selnedex.util.NativeUtil). Its URLs point at the
 * server stand-in (SERVER_URL, from the pom's server.url); its texts are marked as stand-in texts.
 */
#include <jni.h>

#ifndef SERVER_URL
#define SERVER_URL "http://localhost:8765"
#endif

#define TEXT(name, value) \
	JNIEXPORT jstring JNICALL Java_net_selnedex_util_NativeUtil_##name(JNIEnv *env, jclass c) { \
		return (*env)->NewStringUTF(env, value); \
	}

TEXT(getCopyrightContent, "[stand-in] Copyright (c) selnedex stand-in, All Rights Reserved.")
TEXT(getUpgradeUrl, SERVER_URL "/upgrade.json")
TEXT(getDownloadUrl, SERVER_URL "/download/ixritra.QQThemeUpdate.apk")
TEXT(getReadmeContent, "[stand-in] 更新日志：第一版。")
TEXT(getDiscussContent, "[stand-in] QQ交流群：10000")
TEXT(getHelpUrl, SERVER_URL "/help.html")
TEXT(getMessageUrl, SERVER_URL "/message.xml")
TEXT(getFeedbackUrl, SERVER_URL "/feedback")
TEXT(getCategoryUrl, SERVER_URL "/category.html")
