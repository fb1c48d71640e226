/*
 * An EditText that shows a clear icon at its right end only while it has focus, holds text, and
 * clearing is enabled. A tap inside the icon's area empties the field. The icon is the layout's
 * right drawable, or a system close icon when there is none. Focus changes, text changes and
 * setClearEnable each recompute visibility by swapping that drawable in or out of the right slot.
 */
package com.java.onebuy.CustomView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：有焦点且有文字时右边显示清除图标(布局里 drawableRight 设的，没设用系统的)，点它清空。
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * The icon is kept here because hiding it removes it from the compound drawables.
     */
    private Drawable mClearDrawable;
    private boolean clearEnable = true;

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Index 2 is the right drawable, in the order left, top, right, bottom.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // The icon is 1.4 times the text size; for example, 40px text gives a 56px square. Bounds
        // are needed because setCompoundDrawables uses them as they are.
        int size = (int) (getTextSize() * 1.4f);
        mClearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /**
     * 关掉后不再显示清除图标
     */
    protected void setClearEnable(boolean enable) {
        clearEnable = enable;
        setClearIconVisible(enable && hasFocus() && length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are kept unchanged.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-null right drawable means the icon is currently shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // 点在清除图标的范围内
            if (event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
                // Only the x position is tested, so a tap at any height in that strip clears.
                setText("");
            }
        }
        // The event still goes to EditText, so cursor and focus handling continue.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Setting another focus listener on this view replaces this one, and then the icon no
        // longer reacts to focus.
        setClearIconVisible(clearEnable && hasFocus && length() > 0);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Text set without focus, for example from code, leaves the icon as it is.
        if (hasFocus()) {
            setClearIconVisible(clearEnable && s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
