/*
 * Shows the daily-task list and lets the user act on each task or claim its reward. initViews
 * attaches three presenters to this activity, sets up the RecyclerView and asks impl for the list;
 * showlist turns the reply into four NoviceTaskModel rows that share their index order with icon
 * and reward. Tapping a row with status "0" opens a matching screen or, for row 3, a share sheet
 * whose result code goes to simpl. Status "1" stores the row in pos and asks dimpl to claim it,
 * after which showSc marks that row "2". onSuccess reloads the list, and showInfo unlocks the gift
 * image whose click shows the saved text.
 */
package com.java.onebuy.Project.Home;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.java.onebuy.Adapter.Home.DayTaskAdapter;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.CustomView.SignDialog;
import com.java.onebuy.Common.SpaceItemDecoration;
import com.java.onebuy.Http.Data.Request.Home.NoviceTaskModel;
import com.java.onebuy.Http.Data.Response.Home.DayTaskModel;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;
import com.java.onebuy.Http.Project.Home.Interface.DayTaskInfo;
import com.java.onebuy.Http.Project.Home.Interface.DrawTaskInfo;
import com.java.onebuy.Http.Project.Home.Presenter.DayTaskPresenterImpl;
import com.java.onebuy.Http.Project.Home.Presenter.DrawTaskPresenterImpl;
import com.java.onebuy.Http.Project.Home.Presenter.NTSharePresenterImpl;
import com.java.onebuy.Project.Dialog.GitDialog;
import com.java.onebuy.Project.Game.PalaceNomination.Common.CommonMatchAct;
import com.java.onebuy.Project.Mall.ScoreMall.NewPTMallAct;
import com.java.onebuy.Project.Person.PersonForum.ForumHomeAct;
import com.java.onebuy.R;
import com.java.onebuy.SDKUtils.CustomShareListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class DayTaskAct extends BaseTitleAct implements DayTaskInfo, DrawTaskInfo, AllInfo,View.OnClickListener {
    /**
     * impl loads the task list, dimpl claims a finished task's reward by its type, and simpl
     * reports a share result; initViews attaches all three to this activity as their view.
     */
    private DayTaskPresenterImpl impl;
    private DrawTaskPresenterImpl dimpl;
    private NTSharePresenterImpl simpl;
    private RecyclerView rv;
    private View nodataView, errorView;
    private ImageView imageView;
    /**
     * Backing list handed to the adapter in initViews; showlist clears and refills this same
     * instance instead of replacing it, so the adapter keeps reading the current rows.
     */
    private List<NoviceTaskModel> dayList = new ArrayList<>();
    private DayTaskAdapter adapter;

    /**
     * icon and reward are parallel by row index, and index i matches position i in the click
     * handler: 0 opens CommonMatchAct, 1 NewPTMallAct, 2 ForumHomeAct and 3 the share sheet.
     */
    private static final int[] icon = {
            R.drawable.icon_day_regular,
            R.drawable.icon_day_sc,
            R.drawable.icon_day_ss,
            R.drawable.icon_day_share};

    private static final int[] txt = {
            R.string.day_task_regular,
            R.string.day_task_sc,
            R.string.day_task_ss,
            R.string.day_task_share};

    /**
     * Reward amounts shown as text; showSc picks reward[pos], so confirming a claim on row 1 puts
     * "30" in the dialog title.
     */
    private static final String[] reward = {
            "25",
            "30",
            "15",
            "10"};

    /**
     * Fixed first argument sent with the share result code to simpl.request.
     */
    private static final String IMPLTYPE = "1";

    /**
     * Share details filled by showShare; type "0" selects image sharing of url and any other value
     * a web-link share. Because type starts as "", a tap before showShare takes the web branch,
     * which still does nothing while url is unset because of the isNull check.
     */
    private String url, img, title, type = "";

    //弹框
    private SignDialog signDialog;
    /**
     * Row index of the last claim request, read by showSc when the claim is confirmed.
     */
    private int pos;
    private GitDialog dialog;
    /**
     * content holds the gift text from showInfo and is what each click on the gift image displays.
     */
    private String content, status;
    private RelativeLayout rl;
    private Handler handler;
    private CustomShareListener mShareListener;
    /**
     * Sent as the "type" extra when row 1 opens the mall.
     */
    private String pttype = "0";


    @Override
    public int getContentViewID() {
        return R.layout.act_day_task;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("每日任务");
        this.impl = new DayTaskPresenterImpl(this);
        this.impl.attachState(this);
        this.dimpl = new DrawTaskPresenterImpl(this);
        this.dimpl.attachState(this);
        this.simpl = new NTSharePresenterImpl(this);
        this.simpl.attachState(this);
        mShareListener = new CustomShareListener(this);
        this.rv = (RecyclerView) this.findViewById(R.id.rv);
        imageView = (ImageView) this.findViewById(R.id.img);
        rl = (RelativeLayout) this.findViewById(R.id.rl);
        adapter = new DayTaskAdapter(R.layout.item_day_task, dayList);
        adapter.openLoadAnimation(4);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rv.setLayoutManager(manager);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        rv.addItemDecoration(new SpaceItemDecoration(20));
        rv.setAdapter(adapter);

        // The gift image starts disabled so its click cannot open a dialog before showInfo has
        // supplied content and enabled it.
        imageView.setEnabled(false);
        imageView.setOnClickListener(this);

        impl.request();
        setStatusView(rv);

        initAdapter();
        handler = new Handler();


    }

    private void initAdapter() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are handled by their status string: "0" means the task is still to do, "1"
                // that it is done and claimable; any other value, such as the "2" set by showSc,
                // passes both checks and the tap does nothing.
                NoviceTaskModel model = dayList.get(position);
                if (model.getStatus().equals("0")) {
                    // Positions 0 to 2 open their screen and call finish(), so this list is loaded
                    // afresh from initViews the next time the activity starts.
                    if (position == 0) {
                        startActivity(CommonMatchAct.class);
                        finish();
                    }
                    if (position == 1) {
                        Intent intent = new Intent(DayTaskAct.this,NewPTMallAct.class);
                        intent.putExtra("type",pttype);
                        startActivity(intent);
                        finish();
                    }
                    if (position == 2) {
                        startActivity(ForumHomeAct.class);
                        finish();
                    }
                    if (position == 3) {
                        // The web branch passes url as both the link and the description.
                        if (type.equals("0")) {
                            if (!isNull(url)) {
                                share(url);
                            }
                        } else {
                            if (!isNull(url)) {
                                sharesWeb(title, url, url, img);
                            }
                        }
                        // Registered on each tap of row 3; it forwards the code reported by the
                        // share listener to simpl together with IMPLTYPE.
                        mShareListener.setResultListener(new CustomShareListener.ResultListener() {
                            @Override
                            public void Result(String code) {
                                simpl.request(IMPLTYPE, code);
                            }
                        });
                    }
                }
                if (model.getStatus().equals("1")) {
                    // pos has to be set before the claim request so that showSc updates and
                    // rewards the row that was tapped.
                    pos = position;
                    dimpl.request(model.getType());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built on every click from the content saved by showInfo.
        dialog = new GitDialog(DayTaskAct.this, content);
        dialog.showDialog();
    }

    @Override
    public void showInfo(String list, String status) {
        // Only status "1" unlocks the gift; any other status leaves the image disabled and shows
        // nothing.
        if (status.equals("1")) {
//            点亮按钮
            this.content = list;
            this.status = status;
            imageView.setEnabled(true);
            imageView.setImageResource(R.drawable.git_true);

            dialog = new GitDialog(this, this.content);
            dialog.showDialog();
        }

    }

    @Override
    public void onLoading() {
        spProgress();
    }

    @Override
    public void onSuccess(Object data) {
        // Any success reported here triggers a fresh list request from impl, so status changes
        // made on the server show up in the rows.
        impl.request();
    }

    @Override
    public void onError() {
        // The error view is set as the adapter's empty view, so it appears only while dayList has
        // no rows.
        adapter.setEmptyView(getErrorView());
    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }

    @Override
    public void showNotice(String msg) {
        showToast(msg);
    }

    @Override
    public void showSc() {
        // Marks the claimed row "2" locally and redraws only that item, so no list reload is
        // needed; with pos 2 the dialog title carries "15" points.
        NoviceTaskModel model = dayList.get(pos);
        signDialog = new SignDialog(this);
        signDialog.setText("领取成功").setTitle("恭喜获得" + reward[pos] + "积分").hideTxt(true);
        signDialog.showDialog();
        model.setStatus("2");
        adapter.notifyItemChanged(pos);
    }

    @Override
    public void showlist(List<DayTaskModel.DataBeanX.DataBean> list) {
        // An empty or missing reply clears the rows and swaps in the empty view.
        if (isNull(list)) {
            dayList.clear();
            adapter.setEmptyView(getEmptyView());
        } else {
            dayList.clear();
            // Builds exactly icon.length (four) rows, reading reply entries 0 to 3 by the same
            // index, so the reply needs at least four entries in row order; titles, counts, status
            // and type come from the reply, icons and reward text from the local arrays.
            for (int i = 0; i < icon.length; i++) {
                NoviceTaskModel model = new NoviceTaskModel();
                model.setIcon(icon[i]);
                model.setTxt(list.get(i).getTitle());
                model.setMum(list.get(i).getNum());
                model.setTotal(list.get(i).getTotal());
                model.setStatus(list.get(i).getStatus());
                model.setReward(reward[i]);
                model.setType(list.get(i).getType());
                dayList.add(model);
            }
            // rl stays hidden until the first non-empty list arrives.
            rl.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void logout() {
        isOut();
    }

    @Override
    public void showShare(String url, String title, String img, String type) {
        // Only stores the share data; nothing is shared until row 3 is tapped.
        this.url = url;
        this.title = title;
        this.img = img;
        this.type = type;
    }

    //网页分享
    private void sharesWeb(String title, String urlstr, String descp, String im) {
        UMWeb web;
        getPermission();
        web = new UMWeb(urlstr);
        web.setTitle(title);//标题
        web.setDescription(descp);
        // An empty image string falls back to the app logo as the thumbnail.
        if (!isNull(im)) {
            web.setThumb(new UMImage(this, im));
        } else {
            web.setThumb(new UMImage(this, R.mipmap.ddc_logo));
        }// 分享组件模板
        new ShareAction(this).withMedia(web)//分享内容
                .setDisplayList(
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE)//显示平台
                .setCallback(mShareListener)
                .open();
    }

    // 图片分享
    private void share(String url) {
        getPermission();
        UMImage image = new UMImage(this, url);
        // Both share paths offer the same five platforms and report back through mShareListener.
        new ShareAction(this)
                .withMedia(image)
                .withText(title)
                .setDisplayList(
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE)
                .setCallback(mShareListener)
                .open();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the share SDK can complete callbacks from the platform app it
        // launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Takes a View, matching the signature Android needs for a layout onClick handler; it reloads
     * the list and shows progress.
     */
    public void refreshs(View view) {
        impl.request();
        swProgress();
    }

    /**
     * Share callbacks that toast the outcome and end the activity in every result, error and
     * cancel case; onStart schedules the delayed progress only when handler is still null.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
//            分享开始调用加载框
            if (handler == null) {
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        spProgress();
                    }
                }, 4000);

            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The WEIXIN_FAVORITE platform gets a "saved" message, every other platform a "shared"
            // message.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(DayTaskAct.this, " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(DayTaskAct.this, " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(DayTaskAct.this, " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(DayTaskAct.this, " 分享取消了", Toast.LENGTH_SHORT).show();
            finish();
        }
    };

}
