/*
 * Collects a request with a title and a description and submits it with the user's token. On
 * start, one presenter loads the user's earlier record into history_hope. The submit button sends
 * the two text fields through the other presenter, whose reply message is shown as a toast. Both
 * presenters report back through the interfaces this activity implements, and the remaining
 * callbacks do nothing.
 */
package com.java.onebuy.Project.Person.PersonalDetails;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Base.Act.BaseAct2;
import com.java.onebuy.Http.Project.PersonCenter.Interface.FansCreateInfo;
import com.java.onebuy.Http.Project.PersonCenter.Interface.FansRecordInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.FansCreatePresenter;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.FansRecordPresenter;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;

public class FansCreatedActivity extends BaseAct2 implements FansCreateInfo, FansRecordInfo, View.OnClickListener {
    private ImageView back;
    private TextView title, history_hope;
    private FansCreatePresenter impl;
    private FansRecordPresenter recordPresenter;
    private Button SubmitBtn;
    private EditText title_content, about_star_et;

    @Override
    public int setHeader() {
        return R.layout.merchant_header;
    }

    @Override
    public int setBody() {
        return R.layout.fans_created_layout;
    }

    @Override
    public int setError() {
        return 0;
    }

    @Override
    public void init() {
        back = findViewById(R.id.header_back);
        title = findViewById(R.id.header_title);
        back.setOnClickListener(this);
        title.setText("入驻中心");
        impl = new FansCreatePresenter(this);
        impl.attachState(this);
        recordPresenter = new FansRecordPresenter(this);
        recordPresenter.attachState(this);
        // The record request starts as soon as the presenters are attached, before the form fields
        // are looked up.
        recordPresenter.request(PersonalInfo.TOKEN);

        title_content = findViewById(R.id.title_content);
        about_star_et = findViewById(R.id.about_star_et);
        history_hope = findViewById(R.id.history_hope);
        SubmitBtn = findViewById(R.id.SubmitBtn);
        SubmitBtn.setOnClickListener(this);
    }

    @Override
    public void getFansRecordData(String record, String detail) {
        history_hope.setText(record);
    }

    @Override
    public void getFansCreateMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.SubmitBtn:
                // The arguments go in this order: token, the about_star_et text, then the title
                // text. The text is sent exactly as typed, empty included, with no check here.
                impl.request(PersonalInfo.TOKEN, about_star_et.getText().toString(), title_content.getText().toString());
                break;
        }
    }

    @Override
    public void showTips(String message) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void netChange(boolean netWorkState) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void message(Object msg) {

    }
}
