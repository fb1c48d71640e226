/*
 * Fragment that inflates fragment_good and implements GoodsInfo, with showNotice as its only
 * working callback, which forwards the message to showToast. initViews, showList and the remaining
 * callbacks have empty bodies. The layout therefore stays as inflated, and no presenter or adapter
 * is ever created for it.
 */
package com.java.onebuy.Project.Person.PersonFragment;

import com.java.onebuy.Base.Act.BaseFragment;
import com.java.onebuy.Http.Data.Response.Person.GoodsModel;
import com.java.onebuy.Http.Project.PersonCenter.Interface.GoodsInfo;
import com.java.onebuy.R;

import java.util.List;

public class PTGFragment extends BaseFragment implements GoodsInfo {
    @Override
    public void showNotice(String msg) {
        showToast(msg);
    }

    @Override
    public int getContentViewID() {
        // Inflates the layout shared with GoodFragment and TicketsFragment.
        return R.layout.fragment_good;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void loginOut() {

    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void showList(List<GoodsModel.DataBean> msg) {

    }
}
