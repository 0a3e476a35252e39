/*
 * Stand-in for the app's JNI library AppAuthor (ixritra.util.NativeUtil). Its URLs point at the
 * server stand-in (SERVER_URL, from the pom's server.url); its texts are marked as stand-in texts
 * and its points are small numbers.
 */
#include <jni.h>

#ifndef SERVER_URL
#define SERVER_URL "http://localhost:8765"
#endif

#define TEXT(name, value) \
	JNIEXPORT jstring JNICALL Java_ixritra_util_NativeUtil_##name(JNIEnv *env, jclass c) { \
		return (*env)->NewStringUTF(env, value); \
	}

TEXT(getUpgradeUrl, SERVER_URL "/upgrade.json")
TEXT(getMessageUrl, SERVER_URL "/message.xml")
TEXT(getFeedbackUrl, SERVER_URL "/feedback")
TEXT(getHelpUrl, SERVER_URL "/help.html")
TEXT(getDownloadUrl, SERVER_URL "/download/ixritra.QQThemeUpdate.apk")
TEXT(getSponsorUrl, SERVER_URL "/sponsor.html")
TEXT(getSponsorContent, "[stand-in] 赞助说明。")
TEXT(getReadmeContent, "[stand-in] 更新日志：第一版。")
TEXT(getHelpContent, "[stand-in] 使用帮助：选择一个主题分类，即可更新QQ主题列表。")
TEXT(getCopyrightContent, "[stand-in] Copyright (c) ixritra stand-in, All Rights Reserved.")

JNIEXPORT jint JNICALL Java_ixritra_util_NativeUtil_getPointsForSpend(JNIEnv *env, jclass c) {
	return 5;
}

JNIEXPORT jint JNICALL Java_ixritra_util_NativeUtil_getPointsForAward(JNIEnv *env, jclass c) {
	return 2;
}
