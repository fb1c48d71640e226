/*
 * Lets the user edit their nickname and save it through a presenter. initViews creates the
 * presenter and attaches this activity as its state, then finds the text field and fills it with
 * PersonalInfo.USER_NAME. Tapping the right toolbar text sends the field's text to the presenter,
 * which answers through the UpNickInfo callbacks: toasts for notices and tips, finish, logout, or
 * a DialogActivity. The generic onSuccess, onError, onLoading, message and netChange callbacks do
 * nothing here.
 */
package com.java.onebuy.Project.Person.Mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Http.Project.PersonCenter.Interface.UpNickInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.UpNickPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.DialogActivity;
import com.java.onebuy.R;

public class MineNickAct extends BaseTitleAct implements UpNickInfo {
    private UpNickPresenterImpl impl;
    private EditText nick;
    private ProgressDialog dialog;
    @Override
    public int getContentViewID() {
        return R.layout.activity_mine_nick;
    }

    @Override
    public void initViews() {
        impl = new UpNickPresenterImpl(this);
        // The presenter reports back to this activity, so it is attached before any request can be
        // sent from the toolbar.
        impl.attachState(this);
        findView();
        setView();
    }

    private void findView() {
         nick = (EditText) findViewById(R.id.user_name);
    }

    private void setView() {
        setToolbarTitleTv("昵称");
        setToolbarRightTv("保存");
        nick.setText(PersonalInfo.USER_NAME);
    }

    @Override
    protected void callbackOnClickRight(View v) {
        super.callbackOnClickRight(v);
        // The text is sent as typed, without trimming, so an empty field is sent as an empty
        // string.
        impl.request(nick.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showNotice(String mess) {showToast(mess);}

    @Override
    public void nextDialog(String code, String point) {
        // Only code "1" opens DialogActivity, passing the point value and type 4; any other code
        // leaves the screen as it is.
        if (code.equals("1")) {
            Intent intent = new Intent(this, DialogActivity.class);
            intent.putExtra("point", point);
            intent.putExtra("type", 4);
            startActivity(intent);
        }
    }

    @Override
    public void loginOut() {
        isOut();
    }

    @Override
    public void showFinish() {
        finish();
    }

    @Override
    public void showTips(String str) {showToast(str);}

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void message(Object o) {

    }

    @Override
    public void netChange(boolean isNetworkConnected) {

    }



}
