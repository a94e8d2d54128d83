/*
 * Stand-in for WlMusic's WlTimeUtil: seconds written as mm:ss, or hh:mm:ss when the total is an
 * hour or more.
 */
package com.ywl5320.util;

import java.util.Locale;

public class WlTimeUtil {

    public static String secdsToDateFormat(int secds, int totalsecds) {
        int hours = secds / 3600;
        int minutes = secds % 3600 / 60;
        int seconds = secds % 60;
        if (totalsecds >= 3600) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes + hours * 60, seconds);
    }
}
