/*
 * Holds the latest opened-notification text and returns it through the callback's onSuccess with
 * code 0, even when the text is null or empty.
 */
package com.java.onebuy.Broadcast.Interactor;

import android.content.Context;

import com.java.onebuy.Base.MVP.BaseRequestCallback;

public class BR1InteractorImpl {
    private Context context;
    private String openData;

    public BR1InteractorImpl(Context context) {
        this.context = context;
    }
    public void receiveStrOpen(String data) {
        this.openData=data;
    }
    public void getStrOpen(BaseRequestCallback<String> callback) {
        callback.onSuccess( openData,0);
    }

}
