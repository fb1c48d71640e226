/*
 * Keeps the latest payload string and returns it through a callback. getStrData calls onError with
 * an empty message when nothing, or only empty text, has been stored; otherwise it calls onSuccess
 * with code 0.
 */
package com.java.onebuy.Broadcast.Interactor;

import android.content.Context;
import android.text.TextUtils;

import com.java.onebuy.Base.MVP.BaseRequestCallback;

public class BRInteractorImpl {
    private Context context;
    private String data;

    public BRInteractorImpl(Context context) {
        this.context = context;
    }

    public void receiveStrData(String data) {
        this.data=data;
    }
    public void getStrData(BaseRequestCallback<String> callback) {
        if (TextUtils.isEmpty(data)) {
            callback.onError("");
            return;
        }
        callback.onSuccess( data,0);
    }

}
