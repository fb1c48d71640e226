package com.tencent.ugc;

import android.content.Context;
import android.util.Log;

/**
 * Plain stand-in for Tencent UGC's TXUGCBase (a licence service, not rebuilt): the licence check always
 * refuses, whatever URL and key it is given.
 */
public class TXUGCBase {
    private static final TXUGCBase instance = new TXUGCBase();

    public static TXUGCBase getInstance() {
        return instance;
    }

    public void setLicence(Context context, String licenceUrl, String key) {
        Log.w("TXUGCBase", "licence refused: " + licenceUrl);
    }
}
