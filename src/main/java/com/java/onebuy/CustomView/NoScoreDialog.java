/*
 * A modal dialog with one button that shows a text message and runs an optional callback when the
 * button is pressed. Both constructors inflate the same layout, look up the text view and the
 * button, and register the dialog itself as the button's click handler. showDialog shows the
 * window, replaces its content with the inflated view and dims what lies behind it.
 */
package com.java.onebuy.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.java.onebuy.R;

public class NoScoreDialog extends Dialog implements View.OnClickListener {
    /**
     * Inflated once in the constructor and reused each time the dialog is shown, so text set
     * through setContent stays until it is changed.
     */
    private View dialogView;

    private Button btn;
    private TextView content;
    public interface Sure {
        void OnClick();
    }
    Sure listener;

    public NoScoreDialog(Context context) {
        super(context, R.style.DialogStyle);
        dialogView = LayoutInflater.from(context).inflate(R.layout.no_score_dialog_view, null);
        content = dialogView.findViewById(R.id.title);
        btn = dialogView.findViewById(R.id.sure);
        btn.setOnClickListener(this);
    }

    public void showDialog() {
        this.show();
        Window window = this.getWindow();
        window.setContentView(dialogView);
        WindowManager.LayoutParams windowsManager = window.getAttributes();
        // dimAmount runs from 0 for no dimming to 1 for full black, so 0.6 darkens the screen
        // behind the dialog strongly but not fully.
        windowsManager.dimAmount = 0.6f;
        window.setAttributes(windowsManager);
    }

    public NoScoreDialog(Context context, int themeResId) {
        super(context, themeResId);
        dialogView = LayoutInflater.from(context).inflate(R.layout.no_score_dialog_view, null);
        content = dialogView.findViewById(R.id.title);
        btn = dialogView.findViewById(R.id.sure);
        btn.setOnClickListener(this);
    }
    public void setContent(String s){
        content.setText(s);
    }

    @Override
    public void onClick(View v) {
        // A listener is optional, and the check lets the button work without one.
        if (listener!=null) {
            listener.OnClick();
        }
        // The dialog closes after the callback, whether or not a listener was set.
        dismiss();
    }
    public void setListener(Sure listener){
        this.listener = listener;
    }

}
