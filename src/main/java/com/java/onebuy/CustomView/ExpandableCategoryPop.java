/*
 * Shows a category picker as a drop-down popup: a full-width, white ExpandableListView driven by
 * the caller's ExpandableListAdapter, with at most one group open at a time. Group and child taps
 * become a category id plus a label of name and count, which go to the listener set through
 * setExpandableChildItemChoose. Tapping a child, or the same group twice in a row, also closes the
 * popup. The type string picks which count goes into the labels, with "0" choosing the yiyuan
 * count as the adapter does.
 */
package com.java.onebuy.CustomView;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;

import com.java.onebuy.Http.Data.Response.Category.CategoryModel;
import com.java.onebuy.R;

public class ExpandableCategoryPop extends PopupWindow {
    private ExpandableListView expandableListView;
    private Activity mContext;
    private ExpandableListAdapter adapter;
    private ExpandableListView conentView;
    private OnExpandableChildItemChooseListener mListener;
    private View view;
    private int flag = 0;
    private String type;

    /**
     * tag counts consecutive taps on the group whose id is held in cateid; both are updated only
     * while a listener is set.
     */
    private int tag = 1;
    private String cateid = "";

    public ExpandableCategoryPop(Activity context, ExpandableListAdapter adapters, String type) {
        this.type = type;
        mContext = context;
        expandableListView = new ExpandableListView(mContext);
        //消除自带的箭头
        expandableListView.setGroupIndicator(null);
        // Both fields refer to the same list view.
        conentView = expandableListView;
        conentView.setBackgroundColor(Color.rgb(255, 255, 255));
        // 获取屏幕尺寸
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View和宽
        this.setContentView(conentView);
        this.setWidth(w);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Outside touches dismiss the window because a background drawable is set below; on older
        // platform versions a null background stops that from working.
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimationPreview);

        adapter = adapters;
        conentView.setAdapter(adapter);
        conentView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (mListener != null) {

                    // Example: tapping group A and then A again gives tag 1 then 2, so the second
                    // tap collapses A and dismisses; tapping B in between resets tag to 1. The
                    // counter is not reset on dismiss, so reopening the popup and tapping A again
                    // gives 3 and closes it at once.
                    if(cateid.equals(((CategoryModel.DataBean)adapter.getGroup(groupPosition)).getCategory_id())){
                        tag += 1 ;
                    }else {
                        tag = 1 ;
                    }
                    if(tag >= 2){
                        conentView.collapseGroup(groupPosition);
                        // The listener below is still called after dismiss, so a repeated tap is
                        // reported too.
                        dismiss();
                    }

                    cateid = ((CategoryModel.DataBean)adapter.getGroup(groupPosition)).getCategory_id() ;

                    // The label is the name plus the count in brackets: the yiyuan count for type
                    // "0", the jifen count otherwise.
                    if("0".equals(type)){
                        mListener.OnFatherClick(((CategoryModel.DataBean)adapter.getGroup(groupPosition)).getCategory_id(),((CategoryModel.DataBean)adapter.getGroup(groupPosition)).getCategory_name()+"("+((CategoryModel.DataBean)adapter.getGroup(groupPosition)).getCategory_yiyuan_count()+")");
                    }else{
                        mListener.OnFatherClick(((CategoryModel.DataBean)adapter.getGroup(groupPosition)).getCategory_id(),((CategoryModel.DataBean)adapter.getGroup(groupPosition)).getCategory_name()+"("+((CategoryModel.DataBean)adapter.getGroup(groupPosition)).getCategory_jifen_count()+")");
                    }

                }
                // Returning false leaves the default expand/collapse toggle to the list view.
                return false;
            }
        });
        conentView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // The loop bound is the flattened list's item count, which is at least the group
                // count, so every other group is collapsed and only the one just expanded stays
                // open.
                for (int i = 0; i < conentView.getAdapter().getCount(); i++) {
                    if (groupPosition != i) {
                        conentView.collapseGroup(i);
                    }
                }
            }
        });
        conentView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                if (mListener != null) {

                    if("0".equals(type)){
                        mListener.OnChildClick(((CategoryModel.DataBean)adapter.getGroup(groupPosition)).getCategory_son_list().get(childPosition).getCategory_id(), (((CategoryModel.DataBean)adapter.getGroup(groupPosition)).getCategory_son_list().get(childPosition).getCategory_name())+"("+((CategoryModel.DataBean)adapter.getGroup(groupPosition)).getCategory_son_list().get(childPosition).getCategory_yiyuan_count()+")");
                    }else{
                        mListener.OnChildClick(((CategoryModel.DataBean)adapter.getGroup(groupPosition)).getCategory_son_list().get(childPosition).getCategory_id(), (((CategoryModel.DataBean)adapter.getGroup(groupPosition)).getCategory_son_list().get(childPosition).getCategory_name())+"("+((CategoryModel.DataBean)adapter.getGroup(groupPosition)).getCategory_son_list().get(childPosition).getCategory_jifen_count()+")");
                    }

                }
                // Choosing a child closes the group and the popup even when no listener is set.
                conentView.collapseGroup(groupPosition);
                dismiss();
                return false;
            }
        });

    }

    public void showPopupWindow(View parent) {
        // Acts as a toggle: a second call hides the popup. When shown, it sits 5 pixels below the
        // anchor.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, 0, 5);
        } else {
            this.dismiss();
        }

    }

    public void setExpandableChildItemChoose(OnExpandableChildItemChooseListener listener) {
        mListener = listener;
    }

    /**
     * model receives the category id, and text receives the label with its count in brackets.
     */
    public interface OnExpandableChildItemChooseListener {
        void OnFatherClick(String model, String text);

        void OnChildClick(String model, String text);
    }

}
