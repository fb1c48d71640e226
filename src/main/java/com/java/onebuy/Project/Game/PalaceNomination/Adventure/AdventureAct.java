/*
 * Shows the list of adventure levels and opens the waiting screen for a tapped level. initViews
 * binds the shared lists to an AdventureAdapter, creates a PnAdListPresenterImpl with this
 * activity as its PnAdListInfo callback, and requests the list. The request is repeated in
 * onResume. Results arrive through showList and onError, which refill lists or show the empty
 * view.
 */
package com.java.onebuy.Project.Game.PalaceNomination.Adventure;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.java.onebuy.Adapter.NPalaceNomination.AdventureAdapter;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Base.RVBase.LManager;
import com.java.onebuy.CustomView.CommonNoticeDialog;
import com.java.onebuy.Http.Data.Response.PalaceNomination.AdventuresModel;
import com.java.onebuy.Http.Project.PalaceNomination.Interface.PnAdListInfo;
import com.java.onebuy.Http.Project.PalaceNomination.Persenter.PnAdListPresenterImpl;
import com.java.onebuy.Project.Game.PalaceNomination.PalaceNominationWaitAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class AdventureAct extends BaseTitleAct implements PnAdListInfo {
    private RecyclerView rv;
    private AdventureAdapter adapter;
    /**
     * Backing list owned by this activity and handed to the adapter; showList changes it in place,
     * so the adapter only sees new rows after notifyDataSetChanged.
     */
    private List<AdventuresModel.DataBean>lists=new ArrayList<>();
    private PnAdListPresenterImpl impl;
    public CommonNoticeDialog noticeDialog;


    @Override
    public int getContentViewID() {
        return R.layout.act_adventure;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("闯关赛");
        rv=(RecyclerView)findViewById(R.id.rv);
        adapter=new AdventureAdapter(R.layout.item_adventure,lists);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rv.setLayoutManager(new LManager(this));
        rv.setAdapter(adapter);
        setStatusView(rv);


        impl=new PnAdListPresenterImpl(this);
        impl.attachState(this);
        // Starts loading; rows reach the screen only through showList below.
        impl.request();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows whose is_show is "0" ignore taps, so no screen is opened for them.
                if(lists.get(position).getIs_show().equals("0")){
                    return;
                }
                Intent intent1 = new Intent(AdventureAct.this, PalaceNominationWaitAct.class);
                intent1.putExtra("come","2");
                intent1.putExtra("id",lists.get(position).getC_id());
                intent1.putExtra("title",lists.get(position).getTitle());
                startActivity(intent1);
                // Closing the list means the back stack no longer holds it after the wait screen
                // opens.
                finish();
            }
        });

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for the list again each time the screen returns to the foreground, so a finished or
        // unlocked level shows fresh state.
        impl.request();
    }

    @Override
    public void showTips(String s) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void loginOut() {

    }

    @Override
    public void showNotice(String e) {
        showToast(e);
    }

    @Override
    public void showList(List list) {
        // Clearing first makes each result replace the rows rather than append to them; when
        // isNull reports no data, the empty view is shown over the now empty list.
        lists.clear();
        if(isNull(list)){
            adapter.setEmptyView(getEmptyView());
            adapter.notifyDataSetChanged();
        }else{
            lists.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError() {
        // Only the empty view is set here; the rows already in lists are left as they are and no
        // refresh is triggered.
        adapter.setEmptyView(getEmptyView());
    }
}
