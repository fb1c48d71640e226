/*
 * Shows the detail of one assist-for-free-order record. The goods and record ids come from the
 * launching Intent, one request to MDDetailPresenterImpl fetches the record, and showList fills
 * two lists from the reply. The single DataBean becomes the only row of the goods list, the remain
 * value goes into personcount, and up to nine participant avatars fill a five-column grid. One
 * button opens the share screen for the same record, and a rule button inside the goods row opens
 * the rules dialog.
 */
package com.java.onebuy.Project.Mall.ShopsBannerAct;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.java.onebuy.Adapter.NewShop.MDDetailAdapter;
import com.java.onebuy.Adapter.NewShop.ZlDetailsAdapter;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Common.RecycleViewDivider;
import com.java.onebuy.Http.Data.Response.OneShop.MDDetailModel;
import com.java.onebuy.Http.Project.OneShop.Interface.MDDetailInfo;
import com.java.onebuy.Http.Project.OneShop.Presenter.MDDetailPresenterImpl;
import com.java.onebuy.Project.Dialog.Ruler_Dialog;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class ZlmdShopsDetailsAct extends BaseTitleAct implements MDDetailInfo, View.OnClickListener, View.OnKeyListener {
    private ImageView zldetails_yqimg;
    private RecyclerView zldetails_shops, zldetails_person;
    private ZlDetailsAdapter adapter;
    private MDDetailAdapter dtadapter;
    private List<MDDetailModel.DataBean> lists = new ArrayList<>();
    private List<MDDetailModel.DataBean.ZlRecordBean> zlRecordBeanList = new ArrayList<>();
    private MDDetailPresenterImpl impl;
    private String record_id, goods_id, backAdressid;
    private List<String> imgList = new ArrayList<>();
    private List<Integer> imgLists = new ArrayList<>();
    private TextView personcount;
    private Ruler_Dialog ruler_dialog;

    @Override
    public void initViews() {
        zldetails_yqimg = (ImageView) findViewById(R.id.zldetails_yqimg);
        zldetails_shops = (RecyclerView) findViewById(R.id.zldetails_shops);
        zldetails_person = (RecyclerView) findViewById(R.id.zldetails_person);
        personcount = (TextView) findViewById(R.id.personcount);
        setToolbarTitleTv("助力享免单");
        setToolbarTitleTvColor(R.color.white);
        impl = new MDDetailPresenterImpl(this);
        impl.attachState(this);
        setView();
        initAdapter();
        setStatusView(zldetails_shops);
        setStatusView(zldetails_person);
        requestMDDetails();
        swProgress();
    }

    public void setView() {
        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra; goods_id and record_id go straight into
        // the detail request.
        backAdressid = intent.getStringExtra("backAdressid");
        goods_id = intent.getStringExtra("goods_id");
        record_id = intent.getStringExtra("record_id");
        zldetails_yqimg.setOnClickListener(this);
        ruler_dialog = new Ruler_Dialog(this);
        adapter = new ZlDetailsAdapter(R.layout.item_zlgooddetails, lists);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        zldetails_shops.addItemDecoration(new RecycleViewDivider(this, 0, 6, ContextCompat.getColor(this, R.color.grayWhite)));
        zldetails_shops.setLayoutManager(linearLayoutManager);
        zldetails_shops.setAdapter(adapter);

        // 参与人的头像
        zldetails_person.setHasFixedSize(true);
        dtadapter = new MDDetailAdapter(R.layout.details_zlperson, imgList, imgLists);
        // With five columns, the nine avatars at most fill one full row and four places of a
        // second.
        zldetails_person.setLayoutManager(new GridLayoutManager(this, 5));
        zldetails_person.setAdapter(dtadapter);
        zldetails_person.setNestedScrollingEnabled(false);
    }

    private void requestMDDetails() {
        // Sends record_id and goods_id as received, with a fixed "1" between them.
        impl.request(record_id, "1", goods_id);
    }

    public void initAdapter() {
        zldetails_shops.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
                final MDDetailModel.DataBean model = lists.get(position);
                // Only clicks on the rule view inside a row react, opening the rules dialog
                // created in setView.
                switch (view.getId()) {
                    case R.id.zldetail_rule:
                        ruler_dialog.showDialog();
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public void showList(MDDetailModel.DataBean result) {
        spProgress();
        // A null reply only hides the progress; both lists keep what they already held.
        if (result == null) {
            return;
        }
        // The adapter works on a list, so the single DataBean is wrapped as its one row, replacing
        // any earlier row.
        List<MDDetailModel.DataBean> lst = new ArrayList<>();
        lst.add(result);
        lists.clear();
        lists.addAll(lst);
        adapter.notifyDataSetChanged();
        personcount.setText(result.getRemain());
        if (result != null && !isNull(result.getZl_record())) {
            // 最多显示前 9 个参与人的头像
            if (result.getZl_record().size() < 9) {
                // Example: 4 records add 4 avatars; 12 records take the else branch and add only
                // the first 9.
                for (int i = 0; i < result.getZl_record().size(); i++) {
                    imgList.add(result.getZl_record().get(i).getMember_avatar());
                }
            } else {
                for (int i = 0; i < 9; i++) {
                    imgList.add(result.getZl_record().get(i).getMember_avatar());
                }
            }
            dtadapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zldetails_yqimg:
                shareToPerson();
                break;
        }
    }

    public void shareToPerson() {
        // getPermission runs before the share screen opens, and the share screen gets the same
        // record_id this screen was given.
        getPermission();
        Intent intent = new Intent(this, ZLDetailSharePerson.class);
        intent.putExtra("record_id", record_id);
        startActivity(intent);
    }

    @Override
    public void showNotice(String notice) {
        showToast(notice);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loginOut() {
        isOut();
    }

    @Override
    public int getContentViewID() {
        return R.layout.zlmd_shopsdetails;
    }

    @Override
    public void onError() {
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false leaves the key event unconsumed, so normal handling continues.
        return false;
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void showTips(String tips) {
    }
}
