// Stand-in for PictureSelector's DateUtils (com.luck.picture.lib), written from this app's calls.
package com.luck.picture.lib.tools;

import java.util.Locale;

public class DateUtils {

    /** a duration in ms as "mm:ss" (65000 gives "01:05") */
    public static String timeParse(long duration) {
        long seconds = Math.round(duration / 1000.0);
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
