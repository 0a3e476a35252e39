/*
 * Formats dates as strings with SimpleDateFormat under the China locale; formatCurrentTime first
 * logs the current time at debug level, then hands it to formatDate.
 */
package ixritra.util;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateTimeUtil {

    public static String formatCurrentTime(String format){
        Date now = Calendar.getInstance(Locale.CHINA).getTime();
        Log.d("appauthor-DateTimeUtil", "local date time: " + now.toString());
        return formatDate(now, format);
    }

    public static String formatDate(Date date, String format){
        // A new formatter is built on every call, and the pattern must be valid SimpleDateFormat
        // syntax.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.CHINA);
        return dateFormat.format(date);
    }
}
