/*
 * Turns a pushed JSON payload into a view update and a sound. receiveStrData stores the raw text
 * in the interactor and runs onCreate, which calls onBefore and has the interactor answer
 * synchronously through this object's onSuccess or onError. On code 0, onSuccess raises the
 * message flags for a logged-in user and posts one on RxBus2. It then parses the JSON, builds an
 * amount-plus-points label and passes a three-item array to the view. Last it plays one of five
 * bundled sounds named by the payload, and the shared MediaPlayer field is released before each
 * new sound.
 */
package com.java.onebuy.Broadcast.Presenter;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Broadcast.Interactor.BRInteractorImpl;
import com.java.onebuy.Broadcast.Interface.BRInfo;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;
import com.java.onebuy.utils.RxBus2;

import org.json.JSONException;
import org.json.JSONObject;

public class BRPresenterImpl extends BasePresenterImpl<BRInfo, String> {
    private BRInteractorImpl interactor;
    private Context context;
    private MediaPlayer mp;

    public BRPresenterImpl(Context context) {
        this.context = context;
        interactor = new BRInteractorImpl(context);
    }

    /**
     * Stores first and then processes, so each call handles the newest payload exactly once; null
     * or empty text ends in onError instead of onSuccess.
     */
    public void receiveStrData(String data) {
        if (interactor != null) {
            interactor.receiveStrData(data);
        }
        onCreate();
    }

    @Override
    public void onCreate() {
        onBefore();
        if (interactor != null) {
            interactor.getStrData(this);
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onSuccess(String data, Object code) {
        // The base handling runs first; the rest only runs for code 0, and a non-Integer code
        // would make the cast throw ClassCastException.
        super.onSuccess(data, code);

        if (((Integer) code) == 0) {
            String point = null, money = null, sound = null, title = null;
            // Flags are set and posted before parsing, so they change even when the JSON later
            // turns out malformed.
            if (!TextUtils.isEmpty(PersonalInfo.UID)) {
                PersonalInfo.MESSAGE_FLAG = true;
                PersonalInfo.PERSON_FLAG = true;
                RxBus2.getDefault().post(PersonalInfo.MESSAGE_FLAG);
            }
            try {
                JSONObject json = new JSONObject(data);
                // RED_PACKAGE_FLAG is assigned before the other keys are read, and getString
                // throws JSONException for a missing key, so a payload lacking sound, point, money
                // or title still updates the flag but produces no view update or sound.
                PersonalInfo.RED_PACKAGE_FLAG = json.getString("type");
                sound = json.getString("sound");
                point = json.getString("point");
                money = json.getString("money");
                title = json.getString("title");
                // Example: money "5" and point "10" give "5元" and value "5元 10积分"; money "0",
                // "0.00" or non-numeric text becomes empty and value is "10积分".
                if (0.0 != parseMoney(money)) {
                    money += "元";
                } else {
                    money = "";
                }
                String value = "";
                if (TextUtils.isEmpty(money)) {
                    value = money + point + "积分";
                } else {
                    value = money + " " + point + "积分";
                }
                // stateInfo is inherited; the array order is the literal tag hongbao, the title,
                // then the formatted value.
                stateInfo.notifyStrData(new String[]{"hongbao", title, value});
                // An empty sound field skips playback; a name outside the five known files is
                // ignored inside playMusicByTag.
                if (!TextUtils.isEmpty(sound)) {
                    playMusicByTag(sound, context);
                }

            } catch (JSONException e) {
                // malformed push payload is ignored
            }

        }

    }

    /**
     * Returns 0.0 for any text Double.parseDouble rejects, so odd amounts fall through to the
     * points-only label instead of throwing.
     */
    private static double parseMoney(String money) {
        try {
            return Double.parseDouble(money);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    private void playMusicByTag(String tag, Context context) {
        try {
            // Releases the previous notification's player first, so the field never holds more
            // than one live player.
            if (mp != null) {
                mp.release();
                mp = null;
            }
            int res = 0;
            // Only these five file names map to raw resources; any other name leaves res at 0 and
            // returns without creating a player, after the old one has already been released.
            switch (tag) {
                case "ddc1.mp3":
                    res = R.raw.ddc1;
                    break;
                case "ddc2.mp3":
                    res = R.raw.ddc2;
                    break;
                case "ddc3.mp3":
                    res = R.raw.ddc3;
                    break;
                case "ddc4.mp3":
                    res = R.raw.ddc4;
                    break;
                case "ddc5.mp3":
                    res = R.raw.ddc5;
                    break;
            }
            if (res == 0) {
                return;
            }
            if (mp == null) {
                // create is a static factory, so calling it through the null field works; it
                // returns null when creation fails, which the next check covers.
                mp = mp.create(context, res);
            }
            if (mp != null) {
                mp.start();
                // Releases the player when the sound finishes, freeing it even if no later
                // notification arrives.
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
            }
        } catch (IllegalStateException e) {
            // playback failures are ignored
        }


    }
}
