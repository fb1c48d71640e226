/*
 * Lists ranked-match categories in a four-column grid with single selection and offers two actions
 * on the chosen one: pp opens a waiting screen, and yq sends a "ranking" message over the shared
 * websocket. The selection lives both in the items' check flags and in the type and title fields,
 * which both actions read. While resumed, the activity sets WSCallback1.CURRENT_FLAG to "PA
 * WAITING" and subscribes to CommonShareModel events, each of which opens the friend-waiting
 * screen. onPause disposes the subscription and resets the flag to "DEFAULT". The presenter
 * reports back through the PnCommonInfo callbacks.
 */
package com.java.onebuy.Project.Game.PalaceNomination.Common;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.java.onebuy.Adapter.NPalaceNomination.NAdventureAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnCommonModel;
import com.java.onebuy.Http.Project.PalaceNomination.Interface.PnCommonInfo;
import com.java.onebuy.Http.Project.PalaceNomination.Persenter.PnCommonPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Game.PalaceNomination.PalaceNominationWaitAct;
import com.java.onebuy.Project.Game.PalaceNomination.PalaceWaitFriendAct;
import com.java.onebuy.R;
import com.java.onebuy.SDKUtils.CustomShareListener;
import com.java.onebuy.Websocket.DDCWebSocketManager;
import com.java.onebuy.Websocket.Model.Palace.Common.CommonLoginBean;
import com.java.onebuy.Websocket.V4Model.Common.CommonShareModel;
import com.java.onebuy.Websocket.WSCallback.WSCallback1;
import com.java.onebuy.utils.NetUtil;
import com.java.onebuy.utils.RxBusRelay;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CommonMatchAct extends BaseActivity implements View.OnClickListener, PnCommonInfo {

    private RecyclerView rv;

    private ImageView pp,yq;

    private NAdventureAdapter adventureAdapter;

    private String type = "",title = "";

    private Disposable dis_share;

    private List<PnCommonModel.DataBean> lists = new ArrayList<>();

    private int mSelectedPos;

    private PnCommonPresenterImpl impl;

    private CustomShareListener mShareListener;

    private CommonLoginBean bean;

    @Override
    public void initViews() {
        // The connection is started here so that the websocket is available when shareCreate sends
        // its message.
        DDCWebSocketManager.getWsManager().startConnect();
        impl = new PnCommonPresenterImpl(this);
        impl.attachState(this);
        mShareListener = new CustomShareListener(this);
        setToolbarTitleTv("排位赛");
        setToolbarTitleTvColor(R.color.white);
        setTitleNavigationIcon(R.drawable.icon_left);
        setTitleBgColor(R.color.transparent);
        rv = (RecyclerView)findViewById(R.id.rv);
        pp = (ImageView) findViewById(R.id.pp);
        yq = (ImageView) findViewById(R.id.yq);
        WSCallback1.CURRENT_FLAG = "PA WAITING";
        adventureAdapter = new NAdventureAdapter(R.layout.advebture_item,lists);
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        rv.setAdapter(adventureAdapter);
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        // Scans the list for the checked item (the last one found wins), then moves the check only
        // if a different cell was tapped. Example: with item 0 checked and cell 2 tapped, item 0
        // is unchecked, item 2 is checked, only those two positions are refreshed, and type and
        // title take item 2's id and title. Tapping the already selected cell does nothing.
        adventureAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0;i < lists.size();i++){
                    if (lists.get(i).isCheck()){
                        mSelectedPos = i;
                    }
                }
                if(mSelectedPos != position){
                    lists.get(mSelectedPos).setCheck(false);
                    adapter.notifyItemChanged(mSelectedPos);
                    mSelectedPos = position;
                    lists.get(mSelectedPos).setCheck(true);
                    adapter.notifyItemChanged(mSelectedPos);
                    type = lists.get(position).getId();
                    title = lists.get(position).getTitle();
                }
            }
        });
        setStatusView(rv);
        pp.setOnClickListener(this);
        yq.setOnClickListener(this);
        // Runs last, once the adapter, item listener and status view are in place.
        impl.request();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The subscription is rebuilt on every resume and disposed in onPause, so share events
        // only navigate while the screen is visible. onResume always precedes onPause, so
        // dis_share is set before it is disposed.
        dispose();
        WSCallback1.CURRENT_FLAG = "PA WAITING";
    }

    @Override
    protected void onPause() {
        super.onPause();
        dis_share.dispose();
        WSCallback1.CURRENT_FLAG = "DEFAULT";
    }

    void dispose(){
        // Observes on the main thread because each event starts PalaceWaitFriendAct and passes the
        // model as the "bean" extra.
        dis_share = RxBusRelay.get().register(CommonShareModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonShareModel>() {
                    @Override
                    public void accept(@NonNull CommonShareModel commonShareModel) throws Exception {
                        Intent intent = new Intent(CommonMatchAct.this, PalaceWaitFriendAct.class);
                        intent.putExtra("bean",commonShareModel);
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both actions use the current type: pp passes status "0" and yq passes status "1".
        if (id == R.id.pp){
            startAct("0");
        }else if (id == R.id.yq){
            shareCreate("1");
        }
    }

    /**
     * Stores status and type in the PersonalInfo statics, then sends a Gson-serialized login bean
     * carrying "ranking", the token, the type and the status. No screen is opened here.
     */
    private void shareCreate(String status){
        PersonalInfo.JBTM_STATUS = status;
        PersonalInfo.JBTM_TYPE = type;
        Gson gson = new Gson();
        bean = new CommonLoginBean("ranking", PersonalInfo.TOKEN,type,status);
        String s = gson.toJson(bean);

        DDCWebSocketManager.getWsManager().sendMessage(s);
    }

    private void startAct(String status){
        // Returns silently when offline, leaving the PersonalInfo statics unchanged.
        if (!NetUtil.isConnected(CommonMatchAct.this)){
            return;
        }
        PersonalInfo.JBTM_STATUS = status;
        PersonalInfo.JBTM_TYPE = type;
        Intent intent = new Intent(this, PalaceNominationWaitAct.class);
        intent.putExtra("type",type);
        intent.putExtra("what",title);
        intent.putExtra("status",status);
        // The title travels under the "what" key, and come is fixed at "0" for this entry point.
        intent.putExtra("come","0");
        startActivity(intent);
    }

    /**
     * URL分享
     * @param title
     * @param url
     * @param desc
     * @param imgUrl
     */
    private void sharesWeb(String title, String url, String desc, String imgUrl){
        getPermission();


        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        // Uses the remote thumbnail when imgUrl is present and falls back to the bundled logo
        // otherwise; the link is shared to WeChat.
        if (!isNull(imgUrl)){
            web.setThumb(new UMImage(this,imgUrl));
        }else {
            //本地图片
            web.setThumb(new UMImage(this,R.mipmap.ddc_logo));
        }
        new ShareAction(this)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(mShareListener)
                .share();

    }

    private void share(String url){
        getPermission();
        UMImage web = new UMImage(this,url);
        new ShareAction(this)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(mShareListener)
                .share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the share SDK can finish and report to
        // mShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void showNotice(String txt) {
        showToast(txt);
    }

    @Override
    public void showList(List<PnCommonModel.DataBean> lists) {
        // An empty result shows the empty view and hides both buttons, so neither action can run
        // without a category.
        if (isNull(lists)){
            adventureAdapter.setEmptyView(getEmptyView());
            pp.setVisibility(View.GONE);
            yq.setVisibility(View.GONE);
        }else{
            // Appends rather than replaces, so each call adds to the grid.
            this.lists.addAll(lists);
            pp.setVisibility(View.VISIBLE);
            yq.setVisibility(View.VISIBLE);
            adventureAdapter.notifyDataSetChanged();

            // The first item becomes the default selection for type and title, and the loop marks
            // only the first incoming item as checked.
            type = this.lists.get(0).getId();
            title = this.lists.get(0).getTitle();

            for (int i = 0;i < lists.size();i++){
                PnCommonModel.DataBean b = lists.get(i);
                if (i == 0){
                    b.setCheck(true);
                }else {
                    b.setCheck(false);
                }
            }
        }
    }

    @Override
    public void loginOut() {
        isOut();
    }

    @Override
    public void onLoading() {
        spProgress();
    }

    @Override
    public void onError() {
        // Shows the error view in the grid in place of the category list.
        adventureAdapter.setEmptyView(getErrorView());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Key events are passed straight to BaseActivity.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getContentViewID() {
        return R.layout.act_jbtm_cg;
    }


    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void showTips(String txt) {

    }
}
