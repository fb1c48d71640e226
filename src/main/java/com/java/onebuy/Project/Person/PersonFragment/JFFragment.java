/*
 * Declares a GoodsInfo fragment that inflates the fragment_good layout but wires nothing into it.
 * Only showNotice acts, passing its message to showToast. initViews and the other callbacks have
 * empty bodies, so no view is looked up, no presenter is attached and data passed to showList is
 * dropped.
 */
package com.java.onebuy.Project.Person.PersonFragment;

import com.java.onebuy.Base.Act.BaseFragment;
import com.java.onebuy.Http.Data.Response.Person.GoodsModel;
import com.java.onebuy.Http.Project.PersonCenter.Interface.GoodsInfo;
import com.java.onebuy.R;

import java.util.List;

public class JFFragment extends BaseFragment implements GoodsInfo {

    @Override
    public void showNotice(String msg) {
        showToast(msg);
    }

    @Override
    public int getContentViewID() {
        // Reuses the same layout resource as GoodFragment and TicketsFragment.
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
