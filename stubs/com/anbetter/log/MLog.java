// Stand-in for the danmuku library's MLog (com.anbetter.log), written from this app's calls:
// writes to the Android log.
package com.anbetter.log;

import android.util.Log;

public class MLog {

    public static void i(String message) {
        Log.i("MLog", String.valueOf(message));
    }
}
