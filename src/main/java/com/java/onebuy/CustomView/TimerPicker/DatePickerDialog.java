/*
 * Builder makes a bottom dialog with NumberPickers for year, month and day plus cancel and confirm
 * buttons; create builds the dialog and all its views in one go. Unset selections default to
 * today. The year range starts at 2000 and ends at maxYear, or at the current year when no maxYear
 * is set. Year and month changes run updateRanges, which narrows the month and day maximums to the
 * real month length and the optional latest date. Confirm dismisses the dialog and passes {year,
 * month, day}, with month counted from 1.
 */
package com.java.onebuy.CustomView.TimerPicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.java.onebuy.CustomView.FreshLoad.util.DensityUtil;

import java.util.Calendar;

/**
 * 底部弹出的年、月、日选择框，用 Builder 创建。
 * setSelect* 的值从 0 起算(年 = selectYear + 1，月 = selectMonth + 1，日 = selectDay + 1)；
 * setMax* 是可选的最晚日期(到那年那月为止)。“确定”回调 onDateSelected({年, 月, 日})，“取消”回调 onCancel。
 */
public class DatePickerDialog extends Dialog {
    /**
     * Earliest year the year picker offers.
     */
    private static final int MIN_YEAR = 2000;

    public DatePickerDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private OnDateSelectedListener listener;
        /**
         * -1 means unset, and create then uses today's date for that field.
         */
        private int selectYear = -1, selectMonth = -1, selectDay = -1;
        /**
         * MAX_VALUE marks no latest year; the month and day defaults of 12 and 31 restrict
         * nothing.
         */
        private int maxYear = Integer.MAX_VALUE, maxMonth = 12, maxDay = 31;
        /**
         * Kept as fields so updateRanges and the confirm click can read the current values after
         * create.
         */
        private NumberPicker yearPicker, monthPicker, dayPicker;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSelectYear(int selectYear) {
            this.selectYear = selectYear;
            return this;
        }

        public Builder setSelectMonth(int selectMonth) {
            this.selectMonth = selectMonth;
            return this;
        }

        public Builder setSelectDay(int selectDay) {
            this.selectDay = selectDay;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }

        public Builder setMaxDay(int maxDay) {
            this.maxDay = maxDay;
            return this;
        }

        public DatePickerDialog create() {
            final DatePickerDialog dialog = new DatePickerDialog(context);
            Calendar today = Calendar.getInstance();
            // With no maxYear set, the year range runs from 2000 up to the current year.
            int lastYear = maxYear == Integer.MAX_VALUE ? today.get(Calendar.YEAR) : maxYear;

            LinearLayout pickers = new LinearLayout(context);
            pickers.setOrientation(LinearLayout.HORIZONTAL);
            // Stored values are one less than shown: setSelectMonth(0) shows month 1, and
            // setSelectYear adds one the same way.
            yearPicker = picker(pickers, MIN_YEAR, lastYear, selectYear < 0 ? today.get(Calendar.YEAR) : selectYear + 1);
            monthPicker = picker(pickers, 1, 12, selectMonth < 0 ? today.get(Calendar.MONTH) + 1 : selectMonth + 1);
            // Days start at 1 to 31 here and are narrowed by the updateRanges call below.
            dayPicker = picker(pickers, 1, 31, selectDay < 0 ? today.get(Calendar.DAY_OF_MONTH) : selectDay + 1);
            NumberPicker.OnValueChangeListener limit = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateRanges();
                }
            };
            yearPicker.setOnValueChangedListener(limit);
            monthPicker.setOnValueChangedListener(limit);
            // Runs once so the starting month and day maximums fit the starting year and month.
            updateRanges();

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            TextView cancel = button("取消", Color.GRAY);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
            TextView sure = button("确定", Color.parseColor("#FF8A00"));
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        // Read at click time; the month is 1 to 12, not Calendar's 0-based month.
                        listener.onDateSelected(new int[]{yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue()});
                    }
                }
            });
            int height = DensityUtil.dp2px(context, 44);
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, height, 1));
            buttons.addView(sure, new LinearLayout.LayoutParams(0, height, 1));

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.addView(buttons);
            root.addView(pickers);

            // Requested before setContentView, since a window feature must precede content.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            // Anchored at the bottom and stretched to full width.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }

        private NumberPicker picker(LinearLayout parent, int min, int max, int value) {
            NumberPicker picker = new NumberPicker(context);
            picker.setMinValue(min);
            // The maximum is never below the minimum, so a maxYear before 2000 leaves a picker
            // holding only 2000.
            picker.setMaxValue(Math.max(min, max));
            // The starting value is clamped into range, so a year below 2000 shows 2000.
            picker.setValue(Math.max(min, Math.min(value, max)));
            // Blocks the picker's inner text field from taking focus, so the numbers are chosen by
            // scrolling.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            return picker;
        }

        private TextView button(String text, int color) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setTextSize(16);
            button.setTextColor(color);
            button.setGravity(Gravity.CENTER);
            return button;
        }

        /**
         * 月、日的上限：到最晚日期那年那月为止，日不超过当月天数
         */
        private void updateRanges() {
            int year = yearPicker.getValue();
            // Months are capped only in the latest year: with maxMonth 6, that year offers months
            // 1 to 6. When maxYear is unset, no year matches.
            monthPicker.setMaxValue(year == maxYear ? maxMonth : 12);
            // Read after the new maximum is set, so it reflects any value the picker had to clamp.
            int month = monthPicker.getValue();
            Calendar calendar = Calendar.getInstance();
            // clear() drops the current time fields so set() gives exactly the first of the month;
            // getActualMaximum then yields 28 to 31, such as 29 for a leap-year February.
            calendar.clear();
            calendar.set(year, month - 1, 1);
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // In the latest year and month, days are also capped by maxDay, but never above the
            // month's length.
            dayPicker.setMaxValue(year == maxYear && month == maxMonth ? Math.min(maxDay, days) : days);
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int[] date);

        void onCancel();
    }
}
