package com.allenliu.versionchecklib.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain stand-in for the version checker's AllenChecker (app self-update, not rebuilt): it asks the
 * given URL on a background thread and starts the custom download activity with the answer's body
 * as the string extra RESULT. It downloads and installs nothing.
 */
public class AllenChecker {
    public static final String RESULT = "result";

    public static void startVersionCheck(final Context context, final VersionParams params) {
        Request request = new Request.Builder().url(params.getRequestUrl()).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w("AllenChecker", "version check failed: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body() != null ? response.body().string() : "";
                response.close();
                if (!response.isSuccessful()) {
                    Log.w("AllenChecker", "version check failed: HTTP " + response.code());
                    return;
                }
                if (params.getCustomDownloadActivityClass() == null) {
                    return;
                }
                Intent intent = new Intent(context, params.getCustomDownloadActivityClass());
                intent.putExtra(RESULT, result);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });
    }
}
