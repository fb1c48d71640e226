/*
 * Builds a dialog showing the current month as a grid of day cells with weeks starting on Monday,
 * and puts an orange circle behind each day found in the sign-in list. The static getInstance
 * inflates the layout and reads the year and month from the shared static Calendar. It then works
 * out the weekday of day 1 and the month length, and adds rows of seven square cells to the
 * layout. showDialog shows the dialog and then sets that view as its content, so it needs an
 * instance from getInstance, because the constructors leave contentView null.
 */
package com.java.onebuy.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.java.onebuy.Http.Old.Http.Model.Home.SignModel;
import com.java.onebuy.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 显示当月签到日历的Dialog
 */
public class CalendarDialog extends Dialog {

    /**
     * Each getInstance call builds the view for the dialog it returns. showDialog shows the
     * dialog it is called on.
     */
    private LinearLayout calendarLayout;
    private View contentView;
    private TextView title;
    private Context mContext;


    public CalendarDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CalendarDialog(Context context) {
        super(context);
    }

    /**
     * Reset on each getInstance call. The year and month shown come from that moment.
     */
    static Calendar calendar = Calendar.getInstance();

    /**
     * Each call resets the static Calendar to now, so the month shown is the one current at that
     * call.
     */
    public static CalendarDialog getInstance(Context context, ArrayList<SignModel.ResultBean.InfoBean.DayBean> day) {

        calendar = Calendar.getInstance();
        final CalendarDialog dialog = new CalendarDialog(context, R.style.DialogStyle);
        dialog.contentView = LayoutInflater.from(context).inflate(R.layout.calendar_view, null);//引用布局文件
        dialog.calendarLayout = (LinearLayout) dialog.contentView.findViewById(R.id.calendar_ll);
        dialog.title = (TextView) dialog.contentView.findViewById(R.id.title);
        // Tapping anywhere on the calendar closes the dialog.
        dialog.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = context.getResources().getDisplayMetrics().density; //屏幕密度（0.75 / 1.0 / 1.5）
        int width = dm.widthPixels;//屏幕宽度（px）
        int year = calendar.get(Calendar.YEAR);//获取年份
        int month = calendar.get(Calendar.MONTH) + 1;//加一的原因是=数值比实际月份要少1
        int day1 = calendar.get(Calendar.DAY_OF_MONTH);
        int LlWidth = dialog.calendarLayout.getMeasuredWidth();

        dialog.title.setText(year + "年" + month + "月");//设置标题

        // This moves the calendar to day 1 of the current month.
        calendar.set(year, month - 1, 1);//设置为当月1号
        int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;//当月1号是星期几（0为周日）
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Each cell is one eighth of the screen width, so a row of seven fills seven eighths of
        // it.
        int RlWidth = (int) (dm.widthPixels / 8.0);
        LinearLayout linearLayout = new AutoLinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // With Sunday moved to 7, firstDayOfWeek - 1 blank cells come before day 1, which puts
        // Monday in the first column. A month of 30 days starting on a Wednesday (DAY_OF_WEEK 4)
        // gives 3, so 2 blanks and 32 cells in five rows.
        if (firstDayOfWeek == 0) firstDayOfWeek = 7;
        //逐格生成日历，每7格一行
        for (int i = 0; i < days + firstDayOfWeek - 1; i++) {
            // Every seventh cell starts a new row.
            if (i % 7 == 0) {
                linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
            }

            TextView tv = new TextView(context);
            TextView oval = new TextView(context);
            RelativeLayout RllL = new RelativeLayout(context);
            tv.setTextSize(16);
            oval.setTextSize(16);
            tv.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams rlTextL = new RelativeLayout.LayoutParams(RlWidth, RlWidth);
            // The oval is 90% of the cell and centred, so it shows as a ring behind the number.
            int ll = (int) (RlWidth * 0.9);
            RelativeLayout.LayoutParams rlOvalL = new RelativeLayout.LayoutParams(ll, ll);
            rlTextL.addRule(RelativeLayout.CENTER_IN_PARENT);
            rlOvalL.addRule(RelativeLayout.CENTER_IN_PARENT);

            // Cells before this index stay empty to keep day 1 under its weekday.
            if (i >= firstDayOfWeek - 1) {
                //为已签到的日期设置背景

                if (day != null) {

                    for (int j = 0; j < day.size(); j++) {

                        // Each signed day is turned into an int and compared with this cell's day
                        // number, i - firstDayOfWeek + 2. In the Wednesday example, i = 2 gives
                        // day 1.
                        int date = Integer.valueOf(day.get(j).getDay());

                        if (date == i - firstDayOfWeek + 2) {
                            oval.setBackgroundResource(R.drawable.oval_orange);
                        }

                    }
                }

                tv.setText((i - firstDayOfWeek + 2) + "");
                // The oval is added before the text so the number draws on top of it.
                RllL.addView(oval, rlOvalL);
                RllL.addView(tv, rlTextL);
            }
            // Blank cells still get a RelativeLayout of full cell size, so the columns line up.
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(RlWidth, RlWidth);
            linearLayout.addView(RllL, layoutParams1);
            // A row is attached as soon as it is created, and the cells added in the later loop
            // passes fill it after it is already in the layout.
            if (i % 7 == 0) {
                dialog.calendarLayout.addView(linearLayout, layoutParams);

            }

        }

        return dialog;
    }
    public void showDialog() {
        show();


        Window dialogWindow = getWindow();
        dialogWindow.setContentView(contentView);
        // 获取对话框当前的参数值
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // A dimAmount of 0.8 darkens the screen behind the calendar to 80%.
        p.dimAmount = 0.8f;
        dialogWindow.setAttributes(p);
    }

}
