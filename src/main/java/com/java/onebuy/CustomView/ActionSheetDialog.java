/*
 * Builds a bottom option sheet in code. builder() creates a rounded white panel for the options
 * and a separate rounded cancel bar below it, inside a borderless full-width dialog pinned to the
 * screen bottom. builder() must be called first, because every other method uses the dialog and
 * sheetLayout it creates. Each added item gets a 1-based number, fixed when it is added and passed
 * back to its listener before the dialog closes.
 */
package com.java.onebuy.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.java.onebuy.CustomView.FreshLoad.util.DensityUtil;

/**
 * 底部弹出的选项单：addSheetItem 依次加入选项，最下面一个“取消”。
 * 点选项先回调 onClick(which)(which 从 1 开始)，再关闭。
 */
public class ActionSheetDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout sheetLayout;
    /**
     * This is the number of items added so far. It is used both to number items and to decide
     * whether a divider goes before the next one.
     */
    private int count;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        int pad = DensityUtil.dp2px(context, 8);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The window is full width, so this padding keeps both panels off the screen edges.
        root.setPadding(pad, pad, pad, pad);

        sheetLayout = new LinearLayout(context);
        sheetLayout.setOrientation(LinearLayout.VERTICAL);
        sheetLayout.setBackground(roundWhite());
        root.addView(sheetLayout);

        TextView cancel = item("取消", Color.BLACK);
        // The cancel bar gets its own rounded background, so it looks like a separate card under
        // the options.
        cancel.setBackground(roundWhite());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is assigned later in builder(), but clicks only arrive after show(), when
                // it is set.
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 48));
        cancelParams.topMargin = pad;
        root.addView(cancel, cancelParams);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // A transparent window background means only the rounded panels show, not the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    private GradientDrawable roundWhite() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(DensityUtil.dp2px(context, 8));
        return bg;
    }

    private TextView item(String text, int color) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextSize(18);
        item.setTextColor(color);
        item.setGravity(Gravity.CENTER);
        return item;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color,
                                          final OnSheetItemClickListener listener) {
        // Dividers go only between items: three items give two 1px gray lines.
        if (count > 0) {
            View line = new View(context);
            line.setBackgroundColor(Color.LTGRAY);
            sheetLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // The pre-increment makes the first item 1; the final copy fixes each item's number for
        // its click listener.
        final int which = ++count;
        // The enum holds a hex string that is parsed here; Blue gives #037BFF.
        TextView item = item(strItem, Color.parseColor(color.getName()));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(which);
                dialog.dismiss();
            }
        });
        sheetLayout.addView(item, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 48)));
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    /**
     * These are text colors for items; each constant carries a hex color string.
     */
    public enum SheetItemColor {
        Blue("#037BFF");

        private String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
