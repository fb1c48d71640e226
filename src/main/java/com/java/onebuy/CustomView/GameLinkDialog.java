/*
 * A confirm dialog whose yes and no texts forward each tap to a caller-supplied SureOrCancel
 * listener. The caller builds it, attaches the listener through the chained setLisetener, and then
 * calls showDialog, which shows the window and puts the inflated layout into it.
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

import com.java.onebuy.R;

/**
 * 游戏准备连接对手对话框
 */
public class GameLinkDialog  extends Dialog implements View.OnClickListener  {

    private Context context;
    private View v;
    private TextView yes,no;
    private ImageView imageView;
    public SureOrCancel lisetener;
    public GameLinkDialog(Context context) {
        super(context,R.style.DialogStyle);
        this.context = context;
        v = LayoutInflater.from(this.context).inflate(R.layout.dialog_link, null);
        no = v.findViewById(R.id.no_text);
        yes = v.findViewById(R.id.yes_text);
        no.setOnClickListener(this);
        yes.setOnClickListener(this);
    }


    /**
     * The content is set on the window only after show(), so the dialog displays the inflated
     * layout with the background dimmed to 60 percent; it returns this for chaining.
     */
    public GameLinkDialog showDialog(){
        this.show();
        Window window = this.getWindow();
        window.setContentView(v);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.6f;
        window.setAttributes(lp);
        return this;
    }

    @Override
    public void onClick(View v) {

        // Taps never dismiss the dialog here, and with no listener set they do nothing, so closing
        // it is left to the listener.
        switch (v.getId()){

            case R.id.no_text:
                if(lisetener != null)
                    lisetener.onCancel();
                break;
            case R.id.yes_text:
                if(lisetener != null)
                    lisetener.onSure();
                break;

            default:
                break;
        }
    }

    public interface SureOrCancel {
        void  onSure();
        void onCancel();
    }

    public GameLinkDialog setLisetener(SureOrCancel lisetener) {
        this.lisetener = lisetener;
        return this;
    }



}
