/*
 * Shows the novice task list: four fixed rows whose icon and title come from local arrays and
 * whose done status comes from the server. initViews requests the status with impl.request("1"),
 * and showlist builds the rows. showShare caches the share parameters, and showInfo unlocks the
 * reward image. Tapping a row whose status is "0" opens the matching screen or a share panel. A
 * share result goes through mShareListener to simpl.request, and a later onSuccess requests the
 * status again so the rows refresh.
 */
package com.java.onebuy.Project.Home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.java.onebuy.Adapter.Home.NoviceTaskAdapter;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Base.RVBase.LManager;
import com.java.onebuy.CustomView.SignDialog;
import com.java.onebuy.Http.Data.Request.Home.NoviceTaskModel;
import com.java.onebuy.Http.Data.Response.Home.NTStatusModel;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;
import com.java.onebuy.Http.Project.Home.Interface.NTStatusInfo;
import com.java.onebuy.Http.Project.Home.Presenter.NTSharePresenterImpl;
import com.java.onebuy.Http.Project.Home.Presenter.NTStatusPresenterImpl;
import com.java.onebuy.Project.Game.PalaceNomination.Name.EnrollAct;
import com.java.onebuy.Project.Mall.ShopsAct;
import com.java.onebuy.Project.Person.Mine.MineActivity;
import com.java.onebuy.R;
import com.java.onebuy.SDKUtils.CustomShareListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手任务
 */

public class NoviceTaskAct extends BaseTitleAct implements NTStatusInfo, AllInfo, View.OnClickListener {

    /**
     * First argument passed to simpl.request when reporting a share result.
     */
    private static final String IMPLTYPE = "0";
    /**
     * Parallel to txt: index i gives row i's icon and title, and click positions 0 to 3 follow
     * this order.
     */
    private static final int[] icon = {R.mipmap.icon_novice_info, R.mipmap.icon_novice_share, R.mipmap.icon_novice_guan, R.mipmap.icon_novice_ping};
    private static final int[] txt = {R.string.task_info, R.string.task_share, R.string.task_guan, R.string.task_ping};
    private RecyclerView rv;
    private NoviceTaskAdapter adapter;
    private TextView txts;
    private ImageView imgView;
    private SignDialog dialog;
    private String dialog_num, dialog_url;
    private NTStatusPresenterImpl impl;
    private String type = "", url, title, img;
    private CustomShareListener mShareListener;
    private List<NoviceTaskModel> lists = new ArrayList<>();
    private NTSharePresenterImpl simpl;

    @Override
    public int getContentViewID() {
        return R.layout.act_novice_task;
    }

    @Override
    public void logout() {

    }

    @Override
    public void initViews() {
        impl = new NTStatusPresenterImpl(this);
        simpl = new NTSharePresenterImpl(this);

        simpl.attachState(this);
        impl.attachState(this);
        setToolbarTitleTv("新手任务");
        mShareListener = new CustomShareListener(this);
        rv = (RecyclerView) findViewById(R.id.rv);
        adapter = new NoviceTaskAdapter(R.layout.item_novice_task, lists);
        adapter.openLoadAnimation(4);
        imgView = (ImageView) findViewById(R.id.img);
        txts = (TextView) findViewById(R.id.txt);
        rv.setLayoutManager(new LManager(this));
        // The reward image stays unclickable until showInfo receives status "1".
        imgView.setEnabled(false);
        imgView.setOnClickListener(this);
        rv.setAdapter(adapter);
        initAdapter();
        setStatusView(rv);
        impl.request("1");
    }


    private void initAdapter() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows with status "0" react to a tap; any other status ignores the click.
                if (lists.get(position).getStatus().equals("0")) {
                    if (position == 0) {
                        startActivity(MineActivity.class);
                        finish();
                    }
                    if (position == 1) {
                        // type holds the game_id from showShare. "0" shares url as a plain image,
                        // and any other value shares a web link, using url both as the link and as
                        // the description. Nothing opens until showShare has supplied a url.
                        if (type.equals("0")) {
                            if (!isNull(url)) {
                                shareImg(url);
                            }
                        } else {
                            if (!isNull(url)) {
                                shareUrl(title, url, url, img);
                            }
                        }

                        // The result listener is set again on every share tap, replacing any
                        // earlier one, and forwards the share outcome to the share presenter.
                        mShareListener.setResultListener(new CustomShareListener.ResultListener() {
                            @Override
                            public void Result(String resultStr) {
                                simpl.request(IMPLTYPE, resultStr);
                            }
                        });
                    }
                    if (position == 2) {
                        startActivity(EnrollAct.class);
                        finish();
                    }
                    if (position == 3) {
                        startActivity(ShopsAct.class);
                        finish();
                    }
                }

            }
        });

    }

    private void shareUrl(String title, String URL, String content, String img) {

        getPermission();
        UMWeb web = new UMWeb(URL);
        web.setTitle(title);//标题
        web.setDescription(content);//描述
        // The cached image is used as the thumbnail when present; otherwise the app logo resource
        // is used.
        if (!isNull(img)) {
            web.setThumb(new UMImage(this, img));  //缩略图
        } else {
            web.setThumb(new UMImage(this, R.mipmap.ddc_logo));  //缩略图
        }
        new ShareAction(this)
                .withMedia(web)
                .withText(title)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).setCallback(mShareListener)
                .open();
    }


    private void shareImg(String picPath) {

        getPermission();
        UMImage image = new UMImage(this, picPath);
        new ShareAction(this)
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).setCallback(mShareListener)
                .open();
    }

    @Override
    public void showTips(String message) {

    }

    @Override
    public void showNotice(String message) {
        showToast(message);

    }

    @Override
    public void showlist(List<NTStatusModel.DataBeanX.DataBean> list) {
        // When the list passes the isNull check, it replaces the rows; otherwise the rows are
        // cleared and the adapter's empty view is set.
        if (!isNull(list)) {
            lists.clear();
            // The loop stops one short of the list's end, so the last server entry gets no row;
            // five entries give four rows, one for each icon and title.
            for (int i = 0; i < list.size() - 1; i++) {
                NoviceTaskModel model = new NoviceTaskModel();
                model.setIcon(icon[i]);
                model.setTitle(txt[i]);
                model.setStatus(list.get(i).getStatus());
                lists.add(model);
                adapter.notifyDataSetChanged();
                // The reward image and its caption become visible only once at least one row has
                // been built.
                imgView.setVisibility(View.VISIBLE);
                txts.setVisibility(View.VISIBLE);
            }
        } else {
            lists.clear();
            adapter.setEmptyView(getEmptyView());
        }

    }

    @Override
    public void showInfo(String staus, String points, String dUrl, String ig) {
        // The caption is rebuilt on every call, whatever the status, so onClick shows the latest
        // points; for example, points "50" gives 获得新手礼包（50积分）.
        dialog_num = "获得新手礼包（" + points + "积分）";
        dialog_url = dUrl;
        // Only status "1" unlocks the image and pops the success dialog at once.
        if (staus.equals("1")) {
            imgView.setEnabled(true);
            imgView.setImageResource(R.drawable.novice_reward_true);
            dialog = new SignDialog(this);
            dialog.setText("领取成功").setTitle(dialog_num).setImg(dUrl).hideTxt(true);
            dialog.showDialog();

        }
    }

    @Override
    public void showShare(String url1, String title1, String image, String game_id) {
        url = url1;
        title = title1;
        img = image;
        type = game_id;

    }

    @Override
    public void onClick(View v) {
        // Tapping the unlocked image shows the same dialog again, built from the caption and image
        // URL last cached by showInfo.
        dialog = new SignDialog(this);
        dialog.setText("领取成功").setTitle(dialog_num).setImg(dialog_url).hideTxt(true);
        dialog.showDialog();

    }

    @Override
    public void onLoading() {
        spProgress();
    }

    @Override
    public void onSuccess(Object object) {
        // Any success reported to this view, such as a recorded share, triggers a fresh status
        // request so the row states update.
        impl.request("1");
    }

    @Override
    public void onError() {
        // On failure the adapter shows the error view instead of the empty one.
        adapter.setEmptyView(getErrorView());
    }


    public void refreshs(View view) {
        // Requests the status again and shows the swProgress indicator.
        impl.request("1");
        swProgress();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI so that share flows started by ShareAction can finish
        // and reach mShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
