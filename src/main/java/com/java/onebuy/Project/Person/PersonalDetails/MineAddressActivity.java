/*
 * Shows the user's delivery address and lets it be edited. edit_address_all holds the summary view
 * and change_address_all holds the form, and only one of the two is visible at a time. The edit
 * icon switches to the form; the save button sends the four fields through UpAddressPresenterImpl
 * and switches back. LkAddressPresenterImpl loads the address at start and again whenever
 * nextDialog fires, and showMessage fills both the form and the summary. Both presenters are
 * released in onDestroy.
 */
package com.java.onebuy.Project.Person.PersonalDetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.CustomView.ClearEditText;
import com.java.onebuy.Http.Project.PersonCenter.Interface.LkAddressInfo;
import com.java.onebuy.Http.Project.PersonCenter.Interface.UpAddressInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.LkAddressPresenterImpl;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.UpAddressPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MineAddressActivity extends BaseActivity implements UpAddressInfo, LkAddressInfo, View.OnClickListener {

    private ClearEditText name,phone,location,address;
    private UpAddressPresenterImpl uimp;
    private LkAddressPresenterImpl limp;
    private TextView hold_address_tv,address_name_tv,list_details_tv;
    private ImageView edit_address_iv;
    private AutoLinearLayout change_address_all,edit_address_all;


    @Override
    public void initViews() {
        setToolbarTitleTv("收货地址");
        setToolbarTitleTvColor(R.color.black);
        // 新建收货地址页面
        change_address_all = (AutoLinearLayout) findViewById(R.id.change_address_all);
        // The screen opens on the summary, with the form hidden.
        change_address_all.setVisibility(View.GONE);
        // 编辑收货地址页面
        edit_address_all = (AutoLinearLayout) findViewById(R.id.edit_address_all);
        edit_address_all.setVisibility(View.VISIBLE);
        // 获取用户收货地址的信息
        name = (ClearEditText) findViewById(R.id.name);
        phone = (ClearEditText) findViewById(R.id.phone);
        location = (ClearEditText) findViewById(R.id.location);
        address = (ClearEditText) findViewById(R.id.address);
        // 保存收货地址的按钮

        hold_address_tv = (TextView) findViewById(R.id.hold_address_tv);
        hold_address_tv.setOnClickListener(this);
        // 更换当前收货地址编辑车按钮
        edit_address_iv = (ImageView) findViewById(R.id.edit_address_iv);
        edit_address_iv.setOnClickListener(this);
        // 用户信息
        address_name_tv = (TextView) findViewById(R.id.address_name_tv);
        list_details_tv = (TextView) findViewById(R.id.list_details_tv);

        limp = new LkAddressPresenterImpl(this);
        uimp = new UpAddressPresenterImpl(this);
        limp.attachState(this);
        uimp.attachState(this);
        // This load fills the form fields and the summary texts through showMessage.
        limp.request();

    }


    // 点击更换收货地址与获取当前填写的地址数据
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_address_iv:
                change_address_all.setVisibility(View.VISIBLE);
                edit_address_all.setVisibility(View.GONE);
                break;
            case R.id.hold_address_tv:
                // The four values are read as typed and passed on without any validation.
                String nam = name.getText().toString();
                String phon = phone.getText().toString();
                String loca = location.getText().toString();
                String addr = address.getText().toString();
                uimp.request(PersonalInfo.TOKEN, nam, phon, loca, addr);
                // The view returns to the summary right after the save request is sent, without
                // waiting for its reply. The summary keeps its old text until showMessage runs
                // again.
                change_address_all.setVisibility(View.GONE);
                edit_address_all.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void showNotice(String noticeMsg) {
        showToast(noticeMsg);
    }

    @Override
    public void showTips(String tipsMsg) {

    }

    @Override
    public void nextDialog(String login, String hello, String check) {
        // This reloads the address so the summary reflects what the server now holds. All three
        // parameters are ignored.
        limp.request();
    }


    @Override
    public void showMessage(String code, String namee, String phonee, String locatione, String addresse) {
        name.setText(namee);
        phone.setText(phonee);
        location.setText(locatione);
        address.setText(addresse);
        // The values are joined with no separator. For example, name "A" and phone "123" are shown
        // as "A123".
        address_name_tv.setText(namee+phonee);
        list_details_tv.setText(locatione+addresse);
    }

    @Override
    public void loginOut() {
        isOut();
    }

    @Override
    public int getContentViewID() {
        return R.layout.mine_address_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters are released so they do not keep calling back into a destroyed activity.
        limp.onDestroy();
        uimp.onDestroy();
    }

}
