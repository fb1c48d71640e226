/*
 * Lists text strings, each with a copy button. Tapping the button puts that row's string on the
 * system clipboard.
 */
package com.java.onebuy.Adapter.NewPerson;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.R;

import java.util.List;

public class GameIntoAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    /**
     * Same list reference that was passed to the constructor.
     */
    private List<String> list;
     private TextView qmtxt;
    public GameIntoAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.list = data;
    }

    @Override
    protected void convert( BaseViewHolder holder,final String item) {
      // After binding, qmtxt points to the text view of whichever row was bound last.
      qmtxt = holder.getView(R.id.qm);
      holder.setText(R.id.qm,item);
      // Each bind replaces the button's listener, so a recycled button copies the current item,
      // which the listener captures through the final parameter.
      holder.getView(R.id.fzbtn).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
                    //获取剪贴板管理器：
              ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                     // Replaces the current clipboard contents with this row's string.
                     cm.setText(item);
          }
      });
    }
}
