/*
 * Shows a vertical list of red envelopes for the id passed in the launching intent and returns the
 * picked one to the caller as an activity result. initViews binds the shared lists field to the
 * adapter and then asks GoodPresenterImpl to load envelopes for that id. showList, the
 * RedEnvelopesInfo callback, refills lists in place so the adapter's rows follow. Tapping a row
 * sends the user to login when no token is set; otherwise it sets result code 4 with the
 * envelope's price and id and closes.
 */
package com.java.onebuy.Project.StarWelfare;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.java.onebuy.Adapter.NewPerson.RedEnvelopesAdapter;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Http.Data.Response.Person.RedEnvelopesModel;
import com.java.onebuy.Http.Project.PersonCenter.Interface.RedEnvelopesInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.GoodPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 使用红包
 */

public class UseRedEnvelopesActivity extends BaseTitleAct implements RedEnvelopesInfo {
    private RecyclerView rv;
    /**
     * The adapter is built on this same list object, so showList must clear and refill it rather
     * than assign a new list, or the adapter would keep the old rows.
     */
    private List<RedEnvelopesModel.DataBean> lists =new ArrayList();
    private RedEnvelopesAdapter adapter;
    private GoodPresenterImpl impl;
    private String id;
    @Override
    public int getContentViewID() {
        return R.layout.use_red_envelopes_layout;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("选择红包");
        rv = (RecyclerView) findViewById(R.id.rv);
        // Null when the "id" extra is missing; it is passed to request unchanged.
        id=getIntent().getStringExtra("id");
        setStatusView(rv);
        adapter= new RedEnvelopesAdapter(R.layout.item_red_envelopes,lists);
        LinearLayoutManager manager = new LinearLayoutManager(this);
         manager.setOrientation(LinearLayoutManager.VERTICAL);
         rv.setLayoutManager(manager);
         rv.setAdapter(adapter);
         adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
             @Override
             public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 // The position indexes lists directly because the adapter shows exactly this
                 // list.
                 RedEnvelopesModel.DataBean bean = lists.get(position);
                 if(TextUtils.isEmpty(PersonalInfo.TOKEN)){
                     startActivity(LoginAct.class);
                 }else {
                     Intent intent= new Intent(UseRedEnvelopesActivity.this,StarWelfareOrderActivity.class);
                     intent.putExtra("money",bean.getPrice());
                     intent.putExtra("red_envelope_id",bean.getId());
                     // The caller receives result code 4 with the extras "money" and
                     // "red_envelope_id". The target class on the intent plays no part in a
                     // result.
                     setResult(4,intent);
                     finish();
                 }

             }
         });
         impl=new GoodPresenterImpl(this);
         impl.attachState(this);
         impl.request(id);
    }

    @Override
    public void showTips(String tip) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void loginOut() {

    }
    @Override
    public void showNotice(String message) {
        showToast(message);
    }

    @Override
    public void showList(List<RedEnvelopesModel.DataBean> list) {
        // A non-null list replaces the contents and notifies the adapter. Otherwise lists is left
        // as it was and only the adapter's empty view is set.
        if(!isNull(list)){
            lists.clear();
            lists.addAll(list);
            adapter.notifyDataSetChanged();
        }else {
            adapter.setEmptyView(getEmptyView());
        }
    }
}
