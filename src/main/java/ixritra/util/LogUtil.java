/*
 * Sends messages to the shared AppLogger instance at verbose or warning priority, using Android's
 * Log level constants.
 */
package ixritra.util;

import android.util.Log;

import ixritra.logger.AppLogger;

public class LogUtil {

    public static void verbose(String msg){
        AppLogger.getInstance().log(Log.VERBOSE, msg);
    }

    public static void warn(String msg){
        AppLogger.getInstance().log(Log.WARN, msg);
    }
}
