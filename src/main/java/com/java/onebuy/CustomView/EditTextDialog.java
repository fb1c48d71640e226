/*
 * Builds a bottom-anchored input row in code: an edit box that takes the spare width, a hidden
 * spinner and an orange send label. Tapping send shows the spinner, disables the label and passes
 * the current text to the listener. The row stays busy until the caller calls
 * dismissProgressDialog. The hint is kept in a field, so setHints works both before and after the
 * views exist. The views are rebuilt whenever onCreateDialog runs, so the box starts empty each
 * time.
 */
package com.java.onebuy.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.java.onebuy.CustomView.FreshLoad.util.DensityUtil;

/**
 * 底部的输入框(评论、签名)：点“发送”后转圈并把文字交给 onSendClickListener，
 * 调用方处理完再 dismissProgressDialog、dismiss。每次 show 都是空的输入框，提示文字用 setHints。
 */
public class EditTextDialog extends DialogFragment {
    private String hints = "";
    private EditText editText;
    private TextView send;
    private ProgressBar progressBar;
    private onSendClickListener listener;

    public EditTextDialog() {
    }

    public EditTextDialog(Context context) {
        this();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        // 10dp, converted to pixels, pads both the row and the send label.
        int pad = DensityUtil.dp2px(context, 10);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(pad, pad, pad, pad);

        editText = new EditText(context);
        editText.setHint(hints);
        editText.setTextSize(15);
        // Zero width with weight 1 gives the edit box all the width left after the spinner and the
        // send label.
        layout.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        int size = DensityUtil.dp2px(context, 24);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        layout.addView(progressBar, new LinearLayout.LayoutParams(size, size));

        send = new TextView(context);
        send.setText("发送");
        send.setTextSize(16);
        send.setTextColor(Color.parseColor("#FF8A00"));
        send.setPadding(pad, pad, 0, pad);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.setVisibility(View.VISIBLE);
                // Disabling send blocks repeat submissions while the caller works; only
                // dismissProgressDialog turns it back on.
                send.setEnabled(false);
                if (listener != null) {
                    listener.send(editText.getText().toString());
                }
            }
        });
        layout.addView(send);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        // A transparent window background, bottom gravity and full width make the white row sit
        // flush along the bottom of the screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Asks for the soft keyboard to be shown and resizes the window, so the row stays above
        // the keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    /**
     * Stores the hint for the next onCreateDialog and also updates an existing box, so it can be
     * called before or after the dialog is shown.
     */
    public void setHints(String hints) {
        this.hints = hints;
        if (editText != null) {
            editText.setHint(hints);
        }
    }

    public void addOnSendClickListener(onSendClickListener listener) {
        this.listener = listener;
    }

    /**
     * 停止转圈，可以再次发送
     */
    public void dismissProgressDialog() {
        // The null check covers calls made before the views are built; send is created in the same
        // method, so it exists whenever progressBar does.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            send.setEnabled(true);
        }
    }

    public interface onSendClickListener {
        void send(String information);
    }
}
