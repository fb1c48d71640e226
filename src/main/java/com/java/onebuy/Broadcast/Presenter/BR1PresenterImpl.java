/*
 * Opens the message screen when a notification is opened. receiveOpenData stores the text in the
 * interactor and runs onCreate, which calls onBefore and has the interactor call this object's
 * onSuccess synchronously with code 0. For a logged-in user, onSuccess starts MessageAct and
 * clears the message and personal flags that BRPresenterImpl sets to true; the text itself is
 * never read.
 */
package com.java.onebuy.Broadcast.Presenter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Broadcast.Interactor.BR1InteractorImpl;
import com.java.onebuy.Broadcast.Interface.BRInfo;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Person.Mine.MessageAct;

public class BR1PresenterImpl extends BasePresenterImpl<BRInfo, String> {
    private BR1InteractorImpl interactor;
    private String type;
    private MediaPlayer mp;
    private Context context;

    public BR1PresenterImpl(Context context) {
        this.context = context;
        interactor = new BR1InteractorImpl(context);
    }

    public void receiveOpenData(String data) {
        if (interactor != null) {
            interactor.receiveStrOpen(data);
        }
        // Runs onCreate right after storing, so the new text is delivered at once; calling
        // onCreate alone resends the last stored text.
        onCreate();
    }

    @Override
    public void onCreate() {
        onBefore();
        if (interactor != null) {
            interactor.getStrOpen( this);
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onSuccess(String data, Object code) {
        super.onSuccess(data, code);

        // code must be an Integer or the cast throws; the interactor always passes 0, so in
        // practice only the UID check decides.
        if (((Integer) code) == 0) {
            if (!TextUtils.isEmpty(PersonalInfo.UID)) {
                Intent intent = new Intent(context, MessageAct.class);
                // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity, and
                // FLAG_ACTIVITY_CLEAR_TOP finishes activities above an existing MessageAct instead
                // of stacking another.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                PersonalInfo.MESSAGE_FLAG = false;
                PersonalInfo.PERSON_FLAG = false;

            }

        }

    }
}
