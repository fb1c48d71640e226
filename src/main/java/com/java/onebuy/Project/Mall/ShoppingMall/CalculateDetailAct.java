/*
 * Shows how the result for one item is calculated. It builds two styled lines that explain the
 * formula, then asks a presenter for the item's calculation data. That data fills the number,
 * waiting-result and result fields and a list of participation entries. The item id comes from the
 * launching intent and is handed to the presenter, which reports back through initData or onError;
 * both post their view updates to the UI thread. A header row opens and closes the participation
 * list, and the back button finishes the activity.
 */
package com.java.onebuy.Project.Mall.ShoppingMall;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.java.onebuy.Adapter.Old.Adapter.Mall.CalculateAdapter;
import com.java.onebuy.Base.Act.BaseAct2;
import com.java.onebuy.CustomView.AdapterListView;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopCalculateModel;
import com.java.onebuy.Http.Project.OneShop.Interface.OneShopCalculateDetailInfo;
import com.java.onebuy.Http.Project.OneShop.Presenter.OneShopCalculateDetailPresenterImpl;
import com.java.onebuy.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CalculateDetailAct extends BaseAct2 implements OneShopCalculateDetailInfo
{
    /**
     * These views are looked up in findView, so they must be found before setView or any presenter
     * callback writes to them.
     */
    private TextView txta, txtb, waiting_result, calculateNum, calculateResult, title;
    private RelativeLayout rl;
    private AdapterListView listView;
    private CalculateAdapter adapter;
    private ImageView img;
    private boolean check = false;   //false收回listview true显示listview
    private final static String STR_A = "A=50个时间总和（奖品在最后一个号码分配完毕后，抓取最后50个参与时间）";
    private final static String STR_B = "B=斗斗虫取其距离奖品凑单完成时最新一期开奖结果作为权威的随机因子（“重庆时时彩”是由中国福彩中心发行的彩票）";

    // span start is where the segment begins, span end adds the segment's length
    int fsa_one = STR_A.indexOf("=50个时间总和");
    /**
     * The offsets hold only while STR_A stays as written. "A" is index 0, so fsa_one is 1 and the
     * 8-character segment ends at 9. The 28-character parenthesised segment then runs from 9 to
     * 37, the full string length. Editing the text without updating these lengths shifts the
     * spans.
     */
    int fea_one = fsa_one + 8;
    int fsa_two = STR_A.indexOf("（奖品在最后一个号码分配完毕后，抓取最后50个参与时间）");
    int fea_two = fsa_two + 28;

    int fsb_one = STR_B.indexOf("=斗斗虫取其距离奖品凑单完成时最新一期开奖结果作为权威的随机因子");
    /**
     * For STR_B, fsb_one is 1 and the 32-character segment ends at 33. The 22-character tail runs
     * from 33 to 55, the end of the string. If indexOf misses, it returns -1 and the span bounds
     * become invalid.
     */
    int feb_one = fsb_one + 32;
    int fsb_two = STR_B.indexOf("（“重庆时时彩”是由中国福彩中心发行的彩票）");
    int feb_two = fsb_two + 22;

    private OneShopCalculateDetailPresenterImpl presenter;
    private String itemid;

    @Override
    public int setHeader()
    {
        return R.layout.common_header;
    }

    @Override
    public int setBody()
    {
        return R.layout.activity_caculate_detail;
    }

    @Override
    public int setError()
    {
        return 0;
    }

    @Override
    public void init()
    {
        Intent intent = getIntent();
        // Read before findView because findView builds the presenter with itemid; if the extra is
        // missing, null is passed on as is.
        itemid = intent.getStringExtra("itemid");
        findView();
        setView();
        View menuBack = findViewById(R.id.header_back);
        menuBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CalculateDetailAct.this.finish();
            }
        });
    }

    void findView()
    {
        txta = (TextView) findViewById(R.id.txt);
        txtb = (TextView) findViewById(R.id.txtb);
        waiting_result = (TextView) findViewById(R.id.waiting_num);
        calculateNum = (TextView) findViewById(R.id.num);
        calculateResult = (TextView) findViewById(R.id.txt5);
        listView = (AdapterListView) findViewById(R.id.adapter_lv);
        title = (TextView) findViewById(R.id.header_title);


        img = (ImageView) findViewById(R.id.img_btn);
        rl = (RelativeLayout) findViewById(R.id.check);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips check, so the arrow icon and the list visibility always follow
                // its current value.
                check = !check;
                if (check)
                {
                    img.setImageResource(R.drawable.yellow_up_arrow);
                    listView.setVisibility(View.VISIBLE);
                } else
                {
                    img.setImageResource(R.drawable.yellow_down_arrow);
                    listView.setVisibility(View.GONE);
                }
            }
        });


        presenter = new OneShopCalculateDetailPresenterImpl(itemid);
        // attachState registers this activity as the target of the presenter's callbacks before
        // request starts the fetch.
        presenter.attachState(this);
        presenter.request();

        title.setText("计算详情");

        adapter = new CalculateAdapter(this);
        listView.setAdapter(adapter);

    }

    void setView()
    {
        SpannableString sp = new SpannableString(STR_A);
        // Index 0 holds only the leading letter, styled with style0; the two computed ranges give
        // the formula and its parenthesised note different styles. SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // the spans from growing over text inserted at their edges.
        sp.setSpan(new TextAppearanceSpan(this, R.style.style0), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new TextAppearanceSpan(this, R.style.style1), fsa_one, fea_one, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new TextAppearanceSpan(this, R.style.style3), fsa_two, fea_two, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txta.setText(sp);

        SpannableString sp2 = new SpannableString(STR_B);
        sp2.setSpan(new TextAppearanceSpan(this, R.style.style0), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp2.setSpan(new TextAppearanceSpan(this, R.style.style1), fsb_one, feb_one, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp2.setSpan(new TextAppearanceSpan(this, R.style.style3), fsb_two, feb_two, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtb.setText(sp2);

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Paired with the call in onResume so the analytics agent records how long this screen is
        // in the foreground.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void initData(final String num, final String waitingResult, final String issue, final String result,
                         final List<OneShopCalculateModel.DataBean.JoinInfoBean> joinInfoBeans)
    {
        // Posted with runOnUiThread so the adapter and text views are only touched on the main
        // thread, whichever thread the presenter calls from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyData(joinInfoBeans);
                calculateResult.setText(result);
                calculateNum.setText("=" + num);
                String str2 = "(第" + issue + "期)";
                // For example, with num "123", waitingResult "45678" and issue "100", the fields
                // read "=123" and "=45678(第100期)".
                String str = "=" + waitingResult + str2;
                waiting_result.setText(str);
            }
        });

    }

    @Override
    public void onError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Writes placeholder text rather than clearing the fields, and leaves the list
                // showing whatever the adapter last held.
                calculateResult.setText("等待揭晓");
                calculateNum.setText("");
                String str2 = "(第" + "XXXXXXXXXX" + "期)";
                String str = "=" + "等待开奖" + str2;
                waiting_result.setText(str);
            }
        });
    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }

    /**
     * The loading, success, network-change and message callbacks do nothing; data reaches the
     * screen through initData and onError.
     */
    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void netChange(boolean netState) {

    }

    @Override
    public void message(Object o) {

    }
}
