/*
 * Implements GoodsInfo over the fragment_good layout, but only showNotice does anything: it
 * forwards its message to showToast. Every other override, initViews included, is empty, so no
 * request is made, nothing is bound to the layout and any list handed to showList is discarded.
 */
package com.java.onebuy.Project.Person.PersonFragment;

import com.java.onebuy.Base.Act.BaseFragment;
import com.java.onebuy.Http.Data.Response.Person.GoodsModel;
import com.java.onebuy.Http.Project.PersonCenter.Interface.GoodsInfo;
import com.java.onebuy.R;

import java.util.List;

public class KJFragment extends BaseFragment implements GoodsInfo {
    @Override
    public void showNotice(String msg) {
        showToast(msg);
    }

    @Override
    public int getContentViewID() {
        // Same layout resource as the other fragments in this package.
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
