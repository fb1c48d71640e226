/*
 * Shows a dialog listing a game's rewards, with a share button whose click goes to a caller-set
 * listener. The constructor inflates the layout, attaches a presenter and binds the list. setG_id
 * starts the fetch, and showList appends the results to the adapter's list. setType hides or shows
 * the share button. showDialog shows the window and only then puts the inflated view in it and
 * dims the background.
 */
package com.java.onebuy.Project.Game.PalaceNomination.Name;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.java.onebuy.Adapter.NPalaceNomination.NEnrollDialogAdapter;
import com.java.onebuy.Base.RVBase.LManager;
import com.java.onebuy.Common.SpaceItemDecoration;
import com.java.onebuy.Http.Data.Response.PalaceNomination.EnrollRewardModel;
import com.java.onebuy.Http.Project.PalaceNomination.Interface.PnEnrollRewardInfo;
import com.java.onebuy.Http.Project.PalaceNomination.Persenter.PnEnrollRewardPresenterImpl;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class EnrollRewardDialog extends Dialog implements View.OnClickListener, PnEnrollRewardInfo {
    private Context context;
    private View v;
    private RecyclerView rv;
    /**
     * Backing list shared by reference with the adapter; showList appends here.
     */
    private List<EnrollRewardModel.DataBean> rewardBean = new ArrayList<>();
    private NEnrollDialogAdapter adapter;
    private ImageView share;
    private String g_id;
    private PnEnrollRewardPresenterImpl impl;
    private LinearLayout screen;
    public EnrollRewardDialog.OnClickListener click;
    private String type;

    public EnrollRewardDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
        v = LayoutInflater.from(this.context).inflate(R.layout.dialog_match_reward, null);
        rv = v.findViewById(R.id.rv);
        share = v.findViewById(R.id.share);
        // Attached before any request, so the results of setG_id reach showList.
        impl = new PnEnrollRewardPresenterImpl(context);
        impl.attachState(this);
        setView();
    }

    /**
     * Each call sends a new request. Because showList appends without clearing, calling it twice
     * can list rewards twice.
     */
    public EnrollRewardDialog setG_id(String g_id) {
        this.g_id = g_id;
        impl.request(g_id);
        return this;
    }

    public EnrollRewardDialog setType(String type) {
        this.type = type;
        // Type "1" hides the share button; any other value shows it.
        if (type.equals("1")) {
            share.setVisibility(View.GONE);
        } else {
            share.setVisibility(View.VISIBLE);
        }
        return this;
    }

    private void setView() {
        rv.setLayoutManager(new LManager(context));
        rv.addItemDecoration(new SpaceItemDecoration(20));
        adapter = new NEnrollDialogAdapter(R.layout.item_dialog_reward, rewardBean);
        rv.setAdapter(adapter);
        share.setOnClickListener(this);
    }


    /**
     * The content view is set on the window after show(), and dimAmount 0.8 darkens what lies
     * behind the dialog.
     */
    public EnrollRewardDialog showDialog() {
        show();
        Window window = this.getWindow();
        window.setContentView(v);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.8f;//黑暗度
        window.setAttributes(layoutParams);//设置生效
        return this;
    }

    /**
     * Only the share button uses this listener. Without a click listener set, taps do nothing.
     */
    @Override
    public void onClick(View v) {
        if (click != null) {
            click.onShare();
        }
    }


    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object obj) {

    }

    /**
     * A null list is ignored; anything else is appended to the current rows.
     */
    @Override
    public void showList(List list) {
        if (list != null) {
            rewardBean.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void showTips(String status) {

    }

    public void message(Object msg) {

    }

    @Override
    public void showNotice(String url) {

    }

    @Override
    public void loginOut() {

    }

    public interface OnClickListener {
        void onShare();
    }

    public void setClick(OnClickListener click) {
        this.click = click;
    }
}
