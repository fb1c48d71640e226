package com.java.onebuy.Project.Person.PersonFragment;

import com.java.onebuy.Base.Act.BaseFragment;
import com.java.onebuy.Http.Data.Response.Person.GoodsModel;
import com.java.onebuy.Http.Project.PersonCenter.Interface.GoodsInfo;
import com.java.onebuy.R;

import java.util.List;

/**
 * Inflates fragment_good and binds nothing. No presenter is created, so no callback below is
 * triggered from here.
 */
public class ZLMDFragment extends BaseFragment implements GoodsInfo {
    @Override
    public void showNotice(String msg) {
        showToast(msg);
    }

    @Override
    public int getContentViewID() {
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

    /**
     * Results arriving here are discarded. showNotice is the only method with a body.
     */
    @Override
    public void showList(List<GoodsModel.DataBean> msg) {

    }
}
