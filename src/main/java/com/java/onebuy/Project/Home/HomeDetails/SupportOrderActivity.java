/*
 * Runs the order screen for a support item. It shows the image and title passed in the Intent and
 * lets the user step a quantity with the minus and plus buttons; each unit costs 100, and the
 * total is shown in money. Plus is capped by count, which comes from require_point and
 * require_people. The send button passes the Intent id and the money text to SupportPayPresenter.
 * getSupportMsg handles success by setting result 2 and finishing, and showTips shows
 * SupportDialog.
 */
package com.java.onebuy.Project.Home.HomeDetails;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.CustomView.SupportDialog;
import com.java.onebuy.Http.Project.Home.Interface.SupportPayInfo;
import com.java.onebuy.Http.Project.Home.Presenter.SupportPayPresenter;
import com.java.onebuy.R;

public class SupportOrderActivity extends BaseActivity implements SupportPayInfo,View.OnClickListener{

    private TextView minus, plus,money,btn_send,title_tv;
    private EditText input_num;
    private ImageView head_img;
    /**
     * count caps the money total: require_point divided by require_people with integer division,
     * e.g. 1000 / 3 = 333. It stays 0 when either field is empty or require_people is "0", and
     * then plus is refused for every quantity of 0 or more.
     */
    private int count = 0;
    private String title,img,require_point,require_people;
    private SupportPayPresenter payPresenter;
    private SupportDialog dialog;


    @Override
    public int getContentViewID() {
        return R.layout.support_order_layout;
    }

    @Override
    public void initViews() {
        setTitleNavigationIcon(R.drawable.icon_left_black);
        title = getIntent().getStringExtra("title");
        img = getIntent().getStringExtra("img");
        require_point = getIntent().getStringExtra("require_point");
        require_people = getIntent().getStringExtra("require_people");
        // The division runs only when both strings are non-empty and require_people is not "0",
        // which keeps parseInt away from "" and avoids division by zero.
        if (!"".equals(require_point) && !"".equals(require_people) && !"0".equals(require_people)){
            count = Integer.parseInt(require_point) / Integer.parseInt(require_people);
        }
        head_img = (ImageView) findViewById(R.id.head_img);
        LoadImageByGlide.loadRadius(this,img,head_img);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(title);
        minus = (TextView) findViewById(R.id.tv_minus);
        minus.setOnClickListener(this);
        plus = (TextView) findViewById(R.id.tv_plus);
        plus.setOnClickListener(this);
        input_num = (EditText) findViewById(R.id.input_num);
        // Quantity 1 and money 100 are set together whatever count is, matching the 100-per-unit
        // rule that onClick uses.
        input_num.setText("1");
        money   = (TextView) findViewById(R.id.money);
        money.setText("100");
        btn_send = (TextView) findViewById(R.id.btn_send);
        btn_send.setBackgroundColor(getResources().getColor(R.color.main_color_new));
        btn_send.setOnClickListener(this);

        payPresenter = new SupportPayPresenter();
        payPresenter.attachState(this);

        dialog = new SupportDialog(this);
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(Object config) {

    }

    //实现点击事件
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_minus:

                // At 0 the quantity is not lowered any further. An empty field counts as 0.
                // Integer.parseInt throws NumberFormatException if the field is not a number.
                if (input_num.getText().toString().isEmpty()){
                    input_num.setText("0");
                }
                if (Integer.parseInt(input_num.getText().toString()) == 0){
                    money.setText("0");
                    return;
                }
                // A negative number typed by hand is reset to 0 instead of being decremented;
                // otherwise, e.g., "3" becomes "2".
                if (Integer.parseInt(input_num.getText().toString()) < 1){
                    input_num.setText("0");
                }else {
                    input_num.setText(""+(Integer.parseInt(input_num.getText().toString())-1));
                }

                // money is recomputed from the new quantity, e.g. quantity 2 gives "200".
                money.setText(""+(Integer.parseInt(input_num.getText().toString())*100));
                break;
            case R.id.tv_plus:
                // Compares count with the next quantity × 100. With count 200, plus works at
                // quantity 1 and is refused at 2. An empty field counts as 0.
                if (input_num.getText().toString().isEmpty()){
                    input_num.setText("0");
                }
                if (count < (Integer.parseInt(input_num.getText().toString())+1)*100){
                    showToast("购买数量超出应援限制");
                }else {
                    input_num.setText(""+(Integer.parseInt(input_num.getText().toString())+1));
                    money.setText(""+(Integer.parseInt(input_num.getText().toString())*100));
                }

                break;
            case R.id.btn_send:
                // money is only rewritten by minus and plus, so editing input_num by hand leaves
                // the sent amount unchanged until one of them is pressed.
                payPresenter.request(getIntent().getStringExtra("id"),money.getText().toString());
                break;
        }
    }

    //购买成功
    @Override
    public void getSupportMsg(String msg) {
        // The button is disabled and grayed before finishing; result 2 is what
        // SupportDetailsActivity.onActivityResult waits for with request code 1.
        btn_send.setClickable(false);
        btn_send.setBackgroundResource(R.color.gray);
        setResult(2);
        finish();
    }

    @Override
    public void showTips(String msg) {
        // The server message goes into setTv and the fixed balance text into setToasts, both on
        // the single dialog built in initViews.
        dialog.setTv(msg).setToasts("积分余额不足").showDialog();
    }
}
