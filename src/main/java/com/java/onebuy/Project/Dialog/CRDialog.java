/*
 * Builds a modal confirmation dialog with one text line and cancel and confirm images, shown over
 * a dimmed background. Callers chain setTitle, the listener setters and showDialog. Either button
 * runs its listener, if one is set, and then dismisses the dialog.
 */
package com.java.onebuy.Project.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.java.onebuy.CustomView.BlurringView;
import com.java.onebuy.R;

public class CRDialog extends Dialog implements View.OnClickListener {
    private String dialog_txt = "";
    private Context context;
    private View contentView;
    private ImageView cancel, img, sure;
    private CancelListener cancelListener;
    private SureListener sureListener;
    private TextView content;
    private LinearLayout ll;
    private BlurringView mBlurringView;
    private RelativeLayout rl;

    /**
     * The layout is inflated once here but attached to the window only in showDialog, so these
     * view lookups work before the dialog is ever shown.
     */
    public CRDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_cr, null);
        cancel = (ImageView) contentView.findViewById(R.id.cancel);
        sure = (ImageView) contentView.findViewById(R.id.sure);
        content = (TextView) contentView.findViewById(R.id.content);
        ll = (LinearLayout) contentView.findViewById(R.id.ll);
        rl = (RelativeLayout) contentView.findViewById(R.id.rl);
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
    }

    /**
     * Because the parameter is a String, this overload is the one chosen for String arguments. It
     * fills the content TextView rather than the window title and returns the dialog for chaining.
     */
    public CRDialog setTitle(String context) {
        dialog_txt = context;
        content.setText(context);
        return this;
    }

    @Override
    public void onClick(View v) {
        // A null listener only skips the callback; the dialog is dismissed in both branches
        // regardless.
        switch (v.getId()) {
            case R.id.cancel:
                if (cancelListener != null) {
                    cancelListener.OnCancel();
                }
                dismiss();
                break;
            case R.id.sure:
                if (sureListener != null) {
                    sureListener.OnSure();
                }
                dismiss();
                break;
        }
    }

    /**
     * show() runs first, and only then is the inflated view set as the window content. dimAmount
     * 0.4 dims what lies behind the dialog by 0.4 on the 0-to-1 scale.
     */
    public CRDialog showDialog() {
        show();
        Window dialogWindow = this.getWindow();
        dialogWindow.setContentView(contentView);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.dimAmount = 0.4f;
        dialogWindow.setAttributes(layoutParams);
        return this;
    }

    public CRDialog setSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
        return this;
    }

    public CRDialog setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public interface SureListener {
        void OnSure();
    }

    public interface CancelListener {
        void OnCancel();
    }
}
