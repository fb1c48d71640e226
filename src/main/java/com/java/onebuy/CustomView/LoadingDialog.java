/*
 * Shows the custom_loading layout in a Dialog styled with LoadingDialog. Creating the object shows
 * the dialog at once. showDialog shows it and cancel dismisses it, each only when the dialog is
 * not already in that state.
 */
package com.java.onebuy.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.java.onebuy.R;

public class LoadingDialog {
    private Dialog mProgressDialog;

    public LoadingDialog(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.custom_loading,null);
        // The field is always null at this point, so each instance builds exactly one dialog.
        if (mProgressDialog == null){
            /**
             * LoadingDialog这里是用dialog去自定义了布局
             * theme可以自己通过xml去创建，也可以不要
             */
            mProgressDialog = new Dialog(context,R.style.LoadingDialog);
            mProgressDialog.setContentView(view);
            //设置点击后面是否消失
            mProgressDialog.setCancelable(true);
        }
        // The back key can still cancel the dialog, but a touch outside it cannot.
        mProgressDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = mProgressDialog.getWindow().getAttributes();
        // A dim amount of 0 with FLAG_DIM_BEHIND leaves the screen behind the dialog undimmed.
        lp.dimAmount =0f;
        mProgressDialog.getWindow().setAttributes(lp);
        mProgressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mProgressDialog.show();
    }

    public void showDialog(){
        if (!mProgressDialog.isShowing()){
            mProgressDialog.show();
        }
    }

    public void cancel(){
        if (mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
    }
}
