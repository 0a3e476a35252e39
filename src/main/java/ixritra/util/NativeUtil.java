/*
 * Exposes URLs, text content and two point amounts, all supplied by native methods in the
 * AppAuthor library.
 */
package ixritra.util;

public class NativeUtil {
    static {
        /* 加载动态链接库 */
        System.loadLibrary("AppAuthor");
    }

    /**
     * The library is loaded when the class initializes, so a load failure surfaces on the first
     * call to any of these methods.
     */
    public native static String getUpgradeUrl();
    public native static String getMessageUrl();
    public native static String getFeedbackUrl();
    public native static String getHelpUrl();
    public native static String getDownloadUrl();
    public native static String getSponsorUrl();
    public native static String getSponsorContent();
    public native static String getReadmeContent();
    public native static String getHelpContent();
    public native static String getCopyrightContent();

    public native static int getPointsForSpend();
    public native static int getPointsForAward();
}
