/*
 * A dropdown popup lists the titles from a category list in a white ListView as wide as the
 * screen. Tapping a title sends that row's title and then its cg_id to the registered listener,
 * marks that row with the check image, and closes the popup. The adapter holds the caller's list
 * by reference, so a caller that changes the list calls notifyData to redraw the rows.
 * showPopupWindow toggles the popup: it opens when hidden and closes when shown.
 */
package com.java.onebuy.CustomView;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.java.onebuy.Http.Data.Response.Task.TaskModel;
import com.java.onebuy.R;

import java.util.ArrayList;

public class ListPopUpWindow extends PopupWindow {

    private Activity mContext;
    private View view;
    private ListView conentView;
    private OnPopClickListener mListener;
    /**
     * Index of the checked row. It starts at 0, so the first row is checked before any tap. Only
     * the click handler changes it, and only when a listener is set.
     */
    private int flag=0;

    MyAdapter adapter;
    // 设置按钮的点击事件
    public interface OnPopClickListener {
        /**
         * Called first with the tapped row's title, then onPopItemIDClick is called with the same
         * row's cg_id.
         */
        void onPopItemClick(String value);

        void onPopItemIDClick(String id);
    }

    /*
     * 弹出框内容
     */
    public ListPopUpWindow(Activity mContext, ArrayList<TaskModel.DataBean.CategoryBean> listData) {
        this.mContext = mContext;
        conentView = new ListView(mContext.getApplicationContext());
        conentView.setDividerHeight(1);
        conentView.setBackgroundColor(Color.rgb(255, 255, 255));
        mContext.getWindowManager().getDefaultDisplay().getHeight();
        // The popup is as wide as the display in pixels, so its width does not depend on the
        // anchor view's width.
        int w = mContext.getWindowManager().getDefaultDisplay().getWidth();
        // 设置SelectPicPopupWindow的View
        this.setContentView(conentView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(w);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);

        // With focusable set as well, a touch outside the popup closes it.
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimationPreview);

        // 设置ListView适配器
        adapter = new MyAdapter(listData);
        conentView.setAdapter(adapter);

    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showPopupWindow(View parent) {
        // A second call while the popup is visible closes it instead of opening it again. When
        // opening, the y offset of 5 places the popup 5 px below the anchor.
        if (!this.isShowing()) {
            // 以下拉的方式显示
            this.showAsDropDown(parent, 0, 5);
        } else {
            this.dismiss();
        }
    }

    /**
     * 设置popupwindow点击事件
     *
     * @param listener
     */
    public void setOnPopUpWindowItemClick(OnPopClickListener listener) {
        this.mListener = listener;
    }

    public void notifyData(){
        // Rebinds every visible row from the shared list and redraws the check mark at the current
        // flag.
        adapter.notifyDataSetChanged();
    }

    class MyAdapter extends BaseAdapter {
        private ArrayList<TaskModel.DataBean.CategoryBean> MData;

        public MyAdapter(ArrayList<TaskModel.DataBean.CategoryBean> listData) {
            // Keeps the caller's list reference, so later changes to that list appear after
            // notifyData.
            this.MData = listData;
        }

        @Override
        public int getCount() {
            return MData.size();
        }

        @Override
        public Object getItem(int position) {
            return MData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position is also used as the row id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup arg2) {
            // Reuses a recycled row when one is given. No view holder is kept, so the child views
            // are looked up on every bind.
            if (convertView == null)
                convertView = LayoutInflater.from(mContext.getApplicationContext())
                        .inflate(R.layout.view_listview_popwindow, null);
            TextView textView = (TextView) convertView
                    .findViewById(R.id.listview_popwind_tv);
            final ImageView selected = (ImageView) convertView
                    .findViewById(R.id.img);

            // 选中项显示勾
            if(position==flag){
                selected.setVisibility(View.VISIBLE);
            }else {
                selected.setVisibility(View.INVISIBLE);
            }

            textView.setText(MData.get(position).getTitle());
            // Only the title text handles clicks. This adapter sets no click handler on the rest
            // of the row.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onPopItemClick("" + MData.get(position).getTitle());
                        mListener.onPopItemIDClick(MData.get(position).getCg_id());
                        // flag is set after both callbacks and before dismiss. For example,
                        // tapping row 2 shows the check on row 2 when the popup is opened again.
                        flag=position;
                        ListPopUpWindow.this.dismiss();
                    }
                }
            });

            return convertView;
        }
    }
}
