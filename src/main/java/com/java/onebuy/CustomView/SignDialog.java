/*
 * Shows a sign-in reward dialog that plays a frame animation on an image and accepts taps only
 * after the animation ends. A configured instance's showDialog() builds a fresh dialog through
 * getInstance, copies the title, caption and image URL into that dialog's inflated views, and
 * calls showDialog(0) on it. showDialog(int) attaches the content view after show(), clears the
 * canClick flag and starts a SceneAnimation whose finish callback sets the flag again. Tapping the
 * body notifies the listener and dismisses the dialog, while tapping delete only dismisses it. The
 * flag and the listener are static, so every instance shares them.
 */
package com.java.onebuy.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Common.SceneAnimation;
import com.java.onebuy.R;

public class SignDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept so that showDialog() can build the second dialog and pass a context to the Glide image
     * loader.
     */
    private Context mContext;

    public SignDialog(Context context) {
        super(context);
        mContext = context;
    }

    public SignDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    private ImageView body;

    private View contentView;

    private ImageView delete;

    /**
     * Each call inflates a new layout for the dialog it returns; showDialog(int) shows the dialog
     * it is called on.
     */
    public static SignDialog getInstance(Context context) {

        final SignDialog mDialog = new SignDialog(context, R.style.DialogStyle);
        // Inflated without a parent; showDialog(int) later installs this view as the window
        // content.
        mDialog.contentView = LayoutInflater.from(context).inflate(R.layout.sign_in_dialog_view, null);
        mDialog.body = ((ImageView) mDialog.contentView.findViewById(R.id.body));
        mDialog.delete = ((ImageView) mDialog.contentView.findViewById(R.id.delete));
        mDialog.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the static flag, so a tap counts only after the most recently started
                // animation has finished.
                if (canClick) {
                    mDialog.dismiss();
                }
            }
        });
        mDialog.body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canClick) {
                    // The listener is static, so the one set last on any instance is called, and
                    // it runs before the dismiss.
                    if (mListener != null){
                        mListener.OnGetClick();
                    }
                    mDialog.dismiss();
                }
            }
        });
        return mDialog;
    }

    /**
     * Frames used for type 0 and for any type other than 1; each index pairs with the same index
     * in duration.
     */
    private int[] img = {
            R.drawable.s1,
            R.drawable.s2,
            R.drawable.s3,
            R.drawable.s4,
            R.drawable.s5,
            R.drawable.s6,
            R.drawable.s7,
            R.drawable.s8,
            R.drawable.s9,
            R.drawable.s10,
            R.drawable.s12,
            R.drawable.s12,
            R.drawable.s12,
            R.drawable.s12
    };

    /**
     * Frames used for type 1; they match img up to index 9 and differ only in the last four.
     */
    private int[] img1 = {
            R.drawable.s1,
            R.drawable.s2,
            R.drawable.s3,
            R.drawable.s4,
            R.drawable.s5,
            R.drawable.s6,
            R.drawable.s7,
            R.drawable.s8,
            R.drawable.s9,
            R.drawable.s10,
            R.drawable.ss11,
            R.drawable.ss12,
            R.drawable.ss12,
            R.drawable.ss12
    };

    /**
     * Holds one entry per frame, fourteen in all, which matches both frame arrays by index; it is
     * passed unchanged to SceneAnimation.
     */
    private int[] duration = {
            20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 30, 30
    };

    // Set once the frame animation has finished; clicks are ignored until then
    private static boolean canClick;

    public void showDialog(int type) {
        // The window's content view is set after show().
        show();
        Window window = getWindow();
        window.setContentView(contentView);
        // Cleared before the animation starts so that taps during playback are ignored.
        canClick = false;
        WindowManager.LayoutParams p = window.getAttributes();
        // Dims whatever lies behind the dialog; the attributes take effect only once they are
        // written back with setAttributes.
        p.dimAmount = 0.8f;
        window.setAttributes(p);
        // Only the value 1 selects img1; 0 and every other value use img.
        if (type == 1) {
            new SceneAnimation(body, img1, duration, new SceneAnimation.ImageFinishListener() {
                @Override
                public void OnImageFinishListener() {
                    canClick = true;
                }
            });
        } else {
            new SceneAnimation(body, img, duration, new SceneAnimation.ImageFinishListener() {
                @Override
                public void OnImageFinishListener() {
                    canClick = true;
                }
            });
        }


    }

    // Reward shown by showDialog(): a title such as "恭喜获得10积分", a caption and a prize image,
    // set through the chained setters.
    private String title;
    private String text;
    private String imgUrl;
    private boolean hideText;

    public SignDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public SignDialog setText(String text) {
        this.text = text;
        return this;
    }

    public SignDialog setImg(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    /**
     * true hides the caption.
     */
    public SignDialog hideTxt(boolean hide) {
        this.hideText = hide;
        return this;
    }

    /**
     * Builds a dialog through getInstance, fills it from this instance and plays the type 0
     * frames. Each call builds a new one.
     */
    public void showDialog() {
        // The new dialog is shown, not this one, so the setters on this instance only supply
        // values for its views.
        SignDialog dialog = getInstance(mContext);
        ((TextView) dialog.contentView.findViewById(R.id.title)).setText(title);
        TextView content = (TextView) dialog.contentView.findViewById(R.id.content);
        content.setText(text);
        content.setVisibility(hideText ? View.GONE : View.VISIBLE);
        ImageView img = (ImageView) dialog.contentView.findViewById(R.id.img);
        // A null or empty URL hides the image view; any other value makes it visible and loads it
        // through Glide.
        if (imgUrl != null && !"".equals(imgUrl)) {
            img.setVisibility(View.VISIBLE);
            LoadImageByGlide.loadUriImg(mContext, imgUrl, img);
        } else {
            img.setVisibility(View.GONE);
        }
        dialog.showDialog(0);
    }

    private static OnSignDialogClickListener mListener;

    public interface OnSignDialogClickListener {
        void OnGetClick();
    }

    /**
     * Stored in a static field, so it replaces any listener set earlier on another instance.
     */
    public void setOnSignDialogClickListner(OnSignDialogClickListener listener) {
        mListener = listener;
    }


    @Override
    public void onClick(View v) {

    }
}
