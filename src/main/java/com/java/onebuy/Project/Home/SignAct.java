/*
 * Runs the daily sign-in screen: it loads a panel of sign-in days and reward goods for the
 * logged-in user and signs them in when they tap the button image. Two presenters, one requested
 * for the panel and one for the sign-in action, are attached in initViews and released in
 * onDestroy. Their results come back through the callbacks here: showList, showGoods and
 * showMessage fill the views, and showRefresh requests the panel again. An empty
 * PersonalInfo.TOKEN opens LoginAct instead of making either request.
 */
package com.java.onebuy.Project.Home;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.java.onebuy.Adapter.Home.NSignAdapter;
import com.java.onebuy.Adapter.Home.SignGoodAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Base.RVBase.LManager;
import com.java.onebuy.CustomView.SignDialog;
import com.java.onebuy.CustomView.DividerGridItemDecoration;
import com.java.onebuy.CustomView.SupportDialog;
import com.java.onebuy.Http.Data.Response.Home.SignPanelModel;
import com.java.onebuy.Http.Project.Home.Interface.SignPanelInfo;
import com.java.onebuy.Http.Project.Home.Interface.UserSignInfo;
import com.java.onebuy.Http.Project.Home.Presenter.SignPanelPresenterImpl;
import com.java.onebuy.Http.Project.Home.Presenter.UserSignPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.Project.Mall.GoodsDetailsAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class SignAct extends BaseActivity implements View.OnClickListener, SignPanelInfo, UserSignInfo {

    private RecyclerView sign_rv;
    /**
     * socre shows the score and sday the consecutive-day text set in showMessage; simg is the
     * sign-in button whose background reflects signState.
     */
    private TextView socre, sday;
    private ImageView simg;
    private SignPanelPresenterImpl pimpl;
    private UserSignPresenterImpl simpl;
    private NSignAdapter signAdapter;
    private String id;
    private SupportDialog supportDialog;
    private RecyclerView good_rv;
    private SignGoodAdapter goodAdapter;

    /**
     * These backing lists are handed to the adapters when they are built; the callbacks refill
     * them in place so the adapters keep seeing the same objects.
     */
    private List<SignPanelModel.DataBean.GoodsListBean> glist = new ArrayList<>();
    private List<SignPanelModel.DataBean.MemberSignInInfoBean> dlist = new ArrayList<>();
    private SignDialog dialog;

    @Override
    public int getContentViewID() {
        return R.layout.activity_sign;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("签到");
        setToolbarTitleTvColor(R.color.black);
        setToolbarRightTv("规则");
        setToolbarRightTvColor(R.color.black);
        pimpl = new SignPanelPresenterImpl(this);
        simpl = new UserSignPresenterImpl(this);
        // Both presenters report to this activity, so they are attached before setView can issue
        // the first request.
        pimpl.attachState(this);
        simpl.attachState(this);
        findView();
        setView();
    }

    void findView() {
        socre = findViewById(R.id.sign_score);
        sday = findViewById(R.id.sday);
        simg = findViewById(R.id.sign_image);
        good_rv = findViewById(R.id.sign_h_rv);
        sign_rv = findViewById(R.id.sign_g_rv);
    }

    void setView() {
        // The day grid uses seven columns, with a divider decoration set for the same seven
        // columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
        sign_rv.setLayoutManager(gridLayoutManager);
        sign_rv.addItemDecoration(new DividerGridItemDecoration(this, 7));
        simg.setOnClickListener(this);
        dialog = new SignDialog(this);
        supportDialog = new SupportDialog(this);
        LManager layoutManager = new LManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        good_rv.setLayoutManager(layoutManager);
        goodAdapter = new SignGoodAdapter(R.layout.item_sign_goods, glist);
        signAdapter = new NSignAdapter(R.layout.item_sign_rect, dlist);
        sign_rv.setAdapter(signAdapter);
        good_rv.setAdapter(goodAdapter);
        // Without a token the panel is not requested here; the login screen opens instead.
        if ("".equals(PersonalInfo.TOKEN)) {
            startActivity(LoginAct.class);
        } else {
            pimpl.request(PersonalInfo.TOKEN);
            // swProgress starts only on this path, together with the panel request.
            swProgress();
        }

        goodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes type "1", the goods id and its detail URL to the details screen.
                SignPanelModel.DataBean.GoodsListBean detailsitem = glist.get(position);
                Intent intent = new Intent(SignAct.this, GoodsDetailsAct.class);
                intent.putExtra("type", "1");
                intent.putExtra("itemId", detailsitem.getGoods_id());
                intent.putExtra("detail_url", detailsitem.getDetail_url());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void callbackOnClickRight(View v) {
        super.callbackOnClickRight(v);
        // The right toolbar text, set to 规则, opens the rules screen.
        startActivity(SignRuleActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onLoading() {
        // The loading, error and tips callbacks each call spProgress.
        spProgress();
    }

    @Override
    public void onError() {
        spProgress();
    }

    @Override
    public void showTips(String mag) {
        showToast(mag);
        spProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁数据接口的Presenter
        if (pimpl != null) {
            // The presenters are destroyed and nulled; the null checks skip this step for any
            // presenter that was never created.
            pimpl.onDestroy();
        }
        pimpl = null;
        //签到接口的Presenter
        if (simpl != null) {
            simpl.onDestroy();
        }
        simpl = null;
    }

    @Override
    public void message(Object o) {

    }

    @Override
    public void netChange(boolean netState) {

    }

    @Override
    public void showNotice(String notice) {
        showToast(notice);
    }

    @Override
    public void showMessages(String host, String title, String message) {
        // host and title are ignored; this dialog always uses the fixed heading 提示.
        supportDialog.setHeadTv("提示").setTv(message).showDialog();
    }

    @Override
    public void showRefresh() {
        // Reloads the panel with the current token.
        pimpl.request(PersonalInfo.TOKEN);
    }

    @Override
    public void showDialog(String mag) {
        supportDialog.setTv(mag).showDialog();
    }

    @Override
    public void showList(List<SignPanelModel.DataBean.MemberSignInInfoBean> list) {
        // Refilled in place because signAdapter holds this list; the notify is posted to the UI
        // thread whichever thread delivered the list.
        dlist.clear();
        dlist.addAll(list);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                signAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showGoods(List<SignPanelModel.DataBean.GoodsListBean> list) {
        glist.clear();
        glist.addAll(list);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                goodAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showMessage(String score, String day, String signState) {
        // signState "0" selects the not-yet-signed button image and any other value the signed
        // one; day is embedded in the text, so "5" gives 本月已连续签到5天.
        if (signState.equals("0")) {
            simg.setBackgroundResource(R.mipmap.v4_sign_btn);
        } else {
            simg.setBackgroundResource(R.mipmap.v4_sign_btned);
        }
        socre.setText(score);
        sday.setText("本月已连续签到" + day + "天");
    }

    @Override
    public void loginOut() {
        isOut();
    }

    @Override
    public void onClick(View v) {
        // Tapping the sign image sends the sign-in request with the token, or opens login when
        // there is no token.
        if (v.getId() == R.id.sign_image) {
            if ("".equals(PersonalInfo.TOKEN)) {
                startActivity(LoginAct.class);
            } else {
                simpl.request(PersonalInfo.TOKEN);
            }
        }
    }
}
