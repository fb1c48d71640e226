/*
 * Shows a details screen built on BaseAct2, using the common header and the failure-details body
 * layouts. init sets the header title and makes the back arrow the only click target. Tapping it
 * opens MainAct with "type" set to "0" and then finishes this screen. Pause and resume are
 * reported to MobclickAgent.
 */
package com.java.onebuy.Project;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Base.Act.BaseAct2;
import com.java.onebuy.R;
import com.umeng.analytics.MobclickAgent;

public class FailureDetailsActivity extends BaseAct2 implements View.OnClickListener {
    private ImageView back;
    private TextView title;
    @Override
    public int setHeader() {
        return R.layout.common_header;
    }

    @Override
    public int setBody() {
        return R.layout.activity_failure_details;
    }

    @Override
    public int setError() {
        return 0;
    }

    @Override
    public void message(Object temp) {

    }
    @Override
    public void init() {
        // Finds the title and back arrow in the common header layout returned by setHeader.
        title = (TextView) findViewById(R.id.header_title);
        back = (ImageView) findViewById(R.id.header_back);
        title.setText("查看详情");
        back.setOnClickListener(this);
    }


    @Override
    public void netChange(boolean wifi) {
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs after super.onCreate and rebinds title to the txt_title view, setting the same
        // text again.
        title=(TextView)findViewById(R.id.txt_title);
        title.setText("查看详情");
    }
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    public void onClick(View v) {
        // MainAct treats "type" "0" like a missing type, so the home tab stays selected.
        Intent i = new Intent(this, MainAct.class);
        i.putExtra("type", "0");
        startActivity(i);
        finish();
    }
}
