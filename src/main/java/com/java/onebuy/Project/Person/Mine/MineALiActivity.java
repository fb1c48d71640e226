/*
 * Lets the user see and edit the Alipay account bound to the logged-in token. On start, aimpl
 * requests the current binding, and its reply fills the three fields through showMessage. The
 * toolbar's right "保存" button sends the field values through uimpl, and showFinish closes the
 * screen.
 */
package com.java.onebuy.Project.Person.Mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Http.Project.PersonCenter.Interface.PersonAliInfo;
import com.java.onebuy.Http.Project.PersonCenter.Interface.PersonUpAliInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.PersonAliPresenterImpl;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.PersonUpAliPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;

public class MineALiActivity extends BaseTitleAct implements PersonAliInfo, PersonUpAliInfo, TextWatcher {

    private ImageView back;
    private TextView title, save;
    private EditText num, sure_num, names;
    private PersonAliPresenterImpl aimpl;
    private PersonUpAliPresenterImpl uimpl;

    @Override
    public int getContentViewID() {
        return R.layout.activity_bind_a_li_pay;
    }

    @Override
    public void initViews() {
        // The presenters are created and attached before setView, because setView sends the first
        // request through aimpl.
        aimpl = new PersonAliPresenterImpl(this);
        uimpl = new PersonUpAliPresenterImpl(this);
        aimpl.attachState(this);
        uimpl.attachState(this);
        findView();
        setView();
    }

    void findView() {
        num = (EditText) findViewById(R.id.et1);
        sure_num = (EditText) findViewById(R.id.et2);
        names = (EditText) findViewById(R.id.et3);
    }

    void setView() {
        setToolbarRightTv("保存");
        setToolbarTitleTv("绑定支付宝");
        num.addTextChangedListener(this);
        sure_num.addTextChangedListener(this);
        names.addTextChangedListener(this);
        aimpl.request(PersonalInfo.TOKEN);
    }

    @Override
    protected void callbackOnClickRight(View v) {
        // The base class handles the click first, then the fields are sent.
        super.callbackOnClickRight(v);
        save();
    }

    void save() {
        // names_str holds the text of num, and names_str1 holds that of names; the request gets
        // the token, then the names, num and sure_num texts in that order, each trimmed and not
        // compared here.
        String names_str = num.getText().toString().trim();
        String sure_num_str = sure_num.getText().toString().trim();
        String names_str1 = names.getText().toString().trim();
        uimpl.request(PersonalInfo.TOKEN, names_str1, names_str, sure_num_str);
    }

    @Override
    public void loginOut() {
        isOut();
    }

    @Override
    public void netChange(boolean isNet) {

    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }

    @Override
    public void showNotice(String msg) {
        showToast(msg);
    }

    @Override
    public void showFinish() {
        finish();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void showMessage(String member_alipay, String code) {
        // The returned code fills both the account field and its confirmation field, so the two
        // match when the screen opens; member_alipay goes into names.
        num.setText(code);
        sure_num.setText(code);
        names.setText(member_alipay);
    }

    @Override
    public void message(Object object) {

    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
