/*
 * Shows one of five small dialog layouts, chosen by the "type" int extra, from 0 to 4. Each branch
 * sets its own layout and registers click listeners only for the views in that layout. Clicks
 * either close the dialog or also open BusinessEnterActivity through the Class-based startActivity
 * helper. Type 4 can append a "point" string extra to a congratulation text.
 */
package com.java.onebuy.Project;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.java.onebuy.Project.Business.BusinessEnterActivity;
import com.java.onebuy.R;

public class DialogActivity extends Activity implements View.OnClickListener {
    private TextView yes, no, close_false, again_to, tv, close_true;
    private Button open, again;
    private ImageView img_success, img_failure, wait;
    private RelativeLayout gain_point;
    private String text = "恭喜您获得";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent=getIntent();
        // If the "type" extra is missing it defaults to 0, which shows the enterprise review
        // dialog.
        int type=intent.getIntExtra("type",0);
        String point=intent.getStringExtra("point");
        // The checks are independent ifs on the same value, so at most one of them matches. For a
        // type outside 0 to 4, no content view is set and no listeners are registered.
        if (type == 0) {
            setContentView(R.layout.dialog_review_enterprises);
            yes = (TextView) findViewById(R.id.enterprises_ture);
            no = (TextView) findViewById(R.id.enterprises_false);
            yes.setOnClickListener(this);
            no.setOnClickListener(this);
        }
        if (type == 1) {
            setContentView(R.layout.dialog_review_success);
            img_success = (ImageView) findViewById(R.id.img_success);
            img_success.setOnClickListener(this);
        }
        if (type == 2) {
            setContentView(R.layout.dialog_review_failure);
            close_false = (TextView) findViewById(R.id.close_false);
            again_to = (TextView) findViewById(R.id.again_to);
            close_false.setOnClickListener(this);
            again_to.setOnClickListener(this);
            img_failure = (ImageView) findViewById(R.id.img_failure);
            img_failure.setOnClickListener(this);
        }
        if (type == 3) {
            setContentView(R.layout.activity_dialog_review);
            close_true = (TextView) findViewById(R.id.close_true);
            close_true.setOnClickListener(this);
        }
        if (type == 4) {
            setContentView(R.layout.dialog_gain_point);
            tv = (TextView) findViewById(R.id.tv);
            // The layout's own text stays when point is null or empty. Otherwise it is replaced:
            // for example, point "50" shows "恭喜您获得50".
            if(point!=null&&!point.equals("")){
                tv.setText(text+point);
            }
            gain_point = (RelativeLayout) findViewById(R.id.gain_img);
            gain_point.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // finish only marks the activity to close, so starting BusinessEnterActivity after it
            // still works. The same holds for the reversed order used for again_to.
            case R.id.enterprises_ture:
                finish();
                startActivity(BusinessEnterActivity.class);
                break;
            case R.id.enterprises_false:
                finish();
                break;
            case R.id.img_success:
                finish();
                break;
            case R.id.img_failure:
                finish();
                startActivity(BusinessEnterActivity.class);
                break;
            case R.id.close_false:
                finish();
                break;
            case R.id.again_to:
                startActivity(BusinessEnterActivity.class);
                finish();
                break;
            case R.id.close_true:
                finish();
                break;
            case R.id.open:
                startActivity(FailureDetailsActivity.class);
                finish();
                break;
            case R.id.gain_img:
                finish();
                break;
        }

    }

    /**
     * Builds an explicit intent for the given activity class. Its Class parameter makes it
     * separate from Activity.startActivity(Intent).
     */
    public void startActivity(Class c) {
        Intent intent = new Intent(this, c);
        startActivity(intent);
    }

}
