/*
 * Builds a dialog with a text field, a send button and a close image, shown over a 0.6 dim. Send
 * hands the field's text, without separators, to the DialogListener but leaves the dialog open.
 * The dialog closes on the close image or when onSuccess, one of the AllInfo callbacks, is called.
 * showNotice raises a toast using the constructor's context.
 */
package com.java.onebuy.Project.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.java.onebuy.CustomView.XEditText;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;
import com.java.onebuy.R;

public class ExchangeDialog extends Dialog implements AllInfo,View.OnClickListener{
    private Context context;
    private View contentView;
    private Button send;
    private ImageView end;
    private DialogListener dialogListener;
    private XEditText edit;
    private String dialog_title;
    private TextView title;
   public ExchangeDialog(Context context){
        super(context, R.style.DialogStyle);
        this.context=context;
        contentView= LayoutInflater.from(this.context).inflate(R.layout.dialog_exchange,null);
        edit = (XEditText) contentView.findViewById(R.id.edit);
        send = (Button) contentView.findViewById(R.id.send);
        end= (ImageView) contentView.findViewById(R.id.end);
        title=(TextView)contentView.findViewById(R.id.title);
        send.setOnClickListener(this);
        end.setOnClickListener(this);
        // Turns on XEditText's custom marker mode and moves the cursor to the end of any existing
        // text.
        edit.setCustomizeMarkerEnable(true);
       edit.setSelection(edit.getText().length());
    }
    /**
     * Because the parameter is a String, String calls bind to this overload. It sets the title
     * TextView and returns the dialog for chaining.
     */
    public ExchangeDialog setTitle(String title) {
        dialog_title = title;
        this.title.setText(title);
        return this;
    }
    /**
     * The window's content is replaced by the inflated view only after show(), and dimAmount 0.6
     * dims the screen behind it.
     */
    public ExchangeDialog showDialog(){
        show();
        Window dialogWindow = this.getWindow();
        dialogWindow.setContentView(contentView);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.dimAmount = 0.6f;
        dialogWindow.setAttributes(layoutParams);
        return this;
    }
    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }
    @Override
    public void showTips(String tips) {

    }

    @Override
    public void showNotice(String message) {
        Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(Object data) {
       // Apart from the close image, a success callback is the only path that dismisses this
       // dialog.
       dismiss();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.send:
                if (dialogListener != null) {
                    // The text without separators is passed, not the raw text. With no listener
                    // set, tapping send does nothing and the dialog stays open.
                    dialogListener.OneSend(edit.getNonSeparatorText());
                }
                break;
            case R.id.end:
                this.dismiss();
                break;
            default:
                break;
        }
    }
    public interface DialogListener{
       void OneSend(String content);
    }
}
