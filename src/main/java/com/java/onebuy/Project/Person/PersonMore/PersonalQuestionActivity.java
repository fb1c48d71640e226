/*
 * Shows a common-questions page where tapping one of three TextViews copies a fixed contact string
 * to the clipboard. initViews registers this activity as the click listener on each view. onClick
 * picks the string by view id, writes it and shows a success toast. Any other id reaches default
 * and copies nothing.
 */
package com.java.onebuy.Project.Person.PersonMore;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.R;

public class PersonalQuestionActivity extends BaseTitleAct  implements View.OnClickListener{

    private TextView fz_kf_tv;
    private TextView fz_kfqq_tv;
    private TextView fz_kfwx_tv;
    @Override
    public int getContentViewID() {
        return R.layout.activity_personal_more_question;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("常见问题");
        fz_kf_tv = (TextView)findViewById(R.id.fz_kf_tv);
        fz_kf_tv.setOnClickListener(this);
        fz_kfqq_tv = (TextView)findViewById(R.id.fz_kfqq_tv);
        fz_kfqq_tv.setOnClickListener(this);
        fz_kfwx_tv = (TextView)findViewById(R.id.fz_kfwx_tv);
        fz_kfwx_tv.setOnClickListener(this);

    }

    @Override
    public void message(Object msg) {

    }

    @Override
    public void netChange(boolean isConnect) {

    }

    @Override
    public void onClick(View v) {
        // The clipboard service is fetched on every click, and each matched case overwrites
        // whatever the clipboard held before.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        switch (v.getId()){
            case R.id.fz_kf_tv:
                cmb.setText("0000-00000000");
                showToast("复制成功！");
                break;
            case R.id.fz_kfqq_tv:
                cmb.setText("123456789");
                showToast("复制成功！");
                break;
            case R.id.fz_kfwx_tv:
                cmb.setText("example_service");
                showToast("复制成功！");
                break;
                default:
                    break;
        }

    }
}
