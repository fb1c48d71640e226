/*
 * Checkout screen that totals the items passed in its Intent, lets the user pick score, balance,
 * WeChat or Alipay payment, and submits the order. initData fills one of two item lists and builds
 * an NHandler whose message codes drive the rest: 0x33 recomputes totals, the affordability flags,
 * jsonArray and a fresh OrderPresenterImpl; 0x31 and 0x32 report success and failure; SDK_PAY_FLAG
 * carries the Alipay result. Taps on the four method boxes flip toggle flags and, through
 * chooseMode, set the click* flags that payProduct maps to a numeric mode for payMode. Presenter
 * callbacks lead to WeChat (an RxBus2 subscription), Alipay (a background PayTask) or straight to
 * paySuccess/payFailure, and each account refresh through imp posts 0x33 again.
 */
package com.java.onebuy.Project.Mall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.java.onebuy.Adapter.NewShop.PayAdapters;
import com.java.onebuy.Adapter.Old.Adapter.Mall.PayAdapter;
import com.java.onebuy.Base.NHandler;
import com.java.onebuy.CustomView.ImgDialog;
import com.java.onebuy.Database.DBV4Manger;
import com.java.onebuy.Http.Bean.ProductBean;
import com.java.onebuy.Http.Data.Response.OneShop.KJGoodModel;
import com.java.onebuy.Http.Project.Pay.Interface.OrderInfo;
import com.java.onebuy.Http.Project.Pay.Interface.ScoreAndAccountInfo;
import com.java.onebuy.Http.Project.Pay.Presenter.OrderPresenterImpl;
import com.java.onebuy.Http.Project.Pay.Presenter.ScoreAccountPresenterImpl;
import com.java.onebuy.Manager.KillActivityUtils;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Person.Mine.MineAddressAct;
import com.java.onebuy.Project.Person.PersonGoods.PersonGoodsLists;
import com.java.onebuy.R;
import com.java.onebuy.SDKUtils.AuthResult;
import com.java.onebuy.SDKUtils.PayResult;
import com.java.onebuy.utils.RxBus2;
import com.java.onebuy.wxapi.WXPayEntryActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Inherits resolveResult, isOut, showToast, startActivity(Class) and the toolbar setters from its
 * superclass chain, and implements OrderInfo and ScoreAndAccountInfo so the order and account
 * presenters can call back into this screen.
 */
public class PayAct extends WXPayEntryActivity implements View.OnClickListener, OrderInfo, ScoreAndAccountInfo {

    private TextView decScore;
    private TextView myScore;
    private ListView listView;
    private TextView title, needScore;
    /**
     * Tappable boxes for score, WeChat, Alipay and balance; their background is swapped between
     * choose and no_choose by changeUI to show what is selected.
     */
    private ImageView jiFen, weiXin, zhiFuBao, yuE;
    private Button btn;
    private TextView score, money, total;
    /**
     * Stays empty for normal product orders; the kjpay branch of 0x33 overwrites it with each
     * item's id, so after the loop it holds the last item's id, and payMode sends it with every
     * order request.
     */
    private String kj_activity_id = "";
    /**
     * Items from the "kj_pay" extra; when non-empty they pick PayAdapters and are each priced as
     * one unit at goods_bargain_point / 100.
     */
    private ArrayList<KJGoodModel.DataBean> kjpay = new ArrayList<>();
    /**
     * Set on every 0x33 pass: true when payMoney is greater than PersonalInfo.ACCOUNT, i.e. the
     * balance cannot cover the order; the balance box then refuses selection with a toast.
     */
    private boolean yuEIsCan = false;
    /**
     * True when payScore is at most 100 * ACCOUNT + SCORE, i.e. balance and score together cover
     * the order; checked only when score is selected and repeateMode is on.
     */
    private boolean totalIsCan = false;
    /**
     * True when PersonalInfo.SCORE is below payScore; it makes the score section rl visible and
     * makes WeChat, Alipay or balance combine with score instead of replacing it.
     */
    private boolean repeateMode = false;
    /**
     * Raw toggle state per box, flipped on each tap in onClick; the combination actually submitted
     * is kept separately in the click* flags set by chooseMode.
     */
    private boolean scoreClick = false;
    private boolean yuEClick = false;
    private boolean WXClick = false;
    private boolean ALIClick = false;
    /**
     * Items from the "product_pay" extra; the handler checks this list before kjpay, so its branch
     * wins whenever it is non-empty.
     */
    private ArrayList<ProductBean> mData = new ArrayList<>();
    private PayAdapter adapter;
    private PayAdapters adapters;
    private NHandler mHandler;
    /**
     * Score detail section, shown only while score is selected and repeateMode is true.
     */
    RelativeLayout rl;
    /**
     * Message codes for the Alipay pay and auth results; they differ from 0x31, 0x32 and 0x33 (49,
     * 50, 51), so all five can share mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;


    @Override
    public void initViews() {
        setToolbarTitleTv("支付");
        setToolbarTitleTvColor(R.color.white);
        findViews();
    }


    /**
     * @描述 初始化
     */
    protected void findViews() {
        jiFen = findViewById(R.id.intergral_box);
        weiXin = findViewById(R.id.wx_box);
        zhiFuBao = findViewById(R.id.alipay_box);
        yuE = findViewById(R.id.yue_box);
        btn = findViewById(R.id.pay_money);
        total = findViewById(R.id.product_number);
        money = findViewById(R.id.price);
        score = findViewById(R.id.score_num);
        listView = findViewById(R.id.lv);
        rl = findViewById(R.id.score);
        myScore = findViewById(R.id.title_score);
        decScore = findViewById(R.id.title_score_dec);
        needScore = findViewById(R.id.need_money);

        jiFen.setOnClickListener(this);
        weiXin.setOnClickListener(this);
        zhiFuBao.setOnClickListener(this);
        yuE.setOnClickListener(this);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payProduct();
            }
        });
        // Registers this screen under key 2, matched by removePayActivity(2) in onDestroy;
        // killPayActivity after a successful payment closes it through this registration.
        KillActivityUtils.addPayActivity(this, 2);
        //初始化账户和积分的P层
        imp = new ScoreAccountPresenterImpl();
        imp.attachState(this);
        initData();
    }

    public void back(View v) {
        finish();
    }

    //自定义点击选中方法
    @Override
    public void onClick(View v) {
        // Each branch ends with changeUI and chooseMode in step: changeUI takes (score, balance,
        // WeChat, Alipay) drawables and chooseMode takes the same order, so a selected box and its
        // submitted flag match. The button turns orange when something is selected and grey when
        // the selection is cleared.
        switch (v.getId()) {
            case R.id.intergral_box://如果点击积分
                // PersonalInfo.SCORE is compared as a string, so only the exact text "0" blocks
                // selection; tapping score clears the other three toggles, making score the
                // starting point for combinations.
                if ("0".equals(PersonalInfo.SCORE)) {
                    Toast.makeText(PayAct.this, "积分为0请充值", Toast.LENGTH_SHORT).show();
                } else {
                    scoreClick = !scoreClick;
                    WXClick = false; ALIClick = false; yuEClick = false;
                    if (scoreClick) {
                        if (repeateMode) {
                            rl.setVisibility(View.VISIBLE);
                        } else {
                            rl.setVisibility(View.GONE);
                        }
                        changeUI(R.drawable.choose, R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose);
                        chooseMode(true, false, false, false);
                        btn.setTextColor(Color.rgb(255, 255, 255));
                        btn.setBackgroundColor(Color.rgb(237, 108, 76));
                    } else {
                        rl.setVisibility(View.GONE);
                        changeUI(R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose);
                        chooseMode(false, false, false, false);
                        btn.setBackgroundColor(Color.rgb(221, 221, 221));
                    }
                }
                break;
            case R.id.wx_box:
                // With score selected and enough of it (repeateMode false), WeChat replaces score;
                // with too little score, WeChat joins it, e.g. SCORE 500 and payScore 1200 give
                // chooseMode(true, false, true, false), which payProduct turns into mode 6.
                WXClick = !WXClick;
                if (scoreClick) {
                    if (repeateMode) {
                        rl.setVisibility(View.VISIBLE);
                    } else {
                        rl.setVisibility(View.GONE);
                    }
                    if (!repeateMode) {
                        if (WXClick) {
                            changeUI(R.drawable.no_choose, R.drawable.no_choose, R.drawable.choose, R.drawable.no_choose);
                            chooseMode(false, false, true, false);
                            btn.setTextColor(Color.rgb(255, 255, 255));
                            btn.setBackgroundColor(Color.rgb(237, 108, 76));
                        } else {
                            changeUI(R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose);
                            chooseMode(false, false, false, false);
                            btn.setBackgroundColor(Color.rgb(221, 221, 221));
                        }
                    } else {
                        if (WXClick) {
                            changeUI(R.drawable.choose, R.drawable.no_choose, R.drawable.choose, R.drawable.no_choose);
                            chooseMode(true, false, true, false);
                            btn.setBackgroundColor(Color.rgb(237, 108, 76));
                            btn.setTextColor(Color.rgb(255, 255, 255));
                        } else {
                            // Clearing WeChat while score is short leaves score alone selected, so
                            // the button stays orange and a later submit uses mode 1.
                            changeUI(R.drawable.choose, R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose);
                            chooseMode(true, false, false, false);
                            btn.setBackgroundColor(Color.rgb(237, 108, 76));
                        }
                    }
                } else {
                    rl.setVisibility(View.GONE);
                    if (WXClick) {
                        changeUI(R.drawable.no_choose, R.drawable.no_choose, R.drawable.choose, R.drawable.no_choose);
                        chooseMode(false, false, true, false);
                        btn.setTextColor(Color.rgb(255, 255, 255));
                        btn.setBackgroundColor(Color.rgb(237, 108, 76));
                    } else {
                        changeUI(R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose);
                        chooseMode(false, false, false, false);
                        btn.setBackgroundColor(Color.rgb(221, 221, 221));
                    }
                }
                break;
            case R.id.alipay_box:
                // Mirrors the WeChat case with the Alipay box: alone it becomes mode 5, combined
                // with a short score it becomes mode 7.
                ALIClick = !ALIClick;
                if (scoreClick) {
                    if (repeateMode) {
                        rl.setVisibility(View.VISIBLE);
                    } else {
                        rl.setVisibility(View.GONE);
                    }
                    if (!repeateMode) {
                        if (ALIClick) {
                            changeUI(R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose, R.drawable.choose);
                            chooseMode(false, false, false, true);
                            btn.setBackgroundColor(Color.rgb(237, 108, 76));
                            btn.setTextColor(Color.rgb(255, 255, 255));
                        } else {
                            changeUI(R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose);
                            chooseMode(false, false, false, false);
                            btn.setBackgroundColor(Color.rgb(221, 221, 221));
                        }
                    } else {
                        if (ALIClick) {
                            changeUI(R.drawable.choose, R.drawable.no_choose, R.drawable.no_choose, R.drawable.choose);
                            chooseMode(true, false, false, true);
                            btn.setBackgroundColor(Color.rgb(237, 108, 76));
                            btn.setTextColor(Color.rgb(255, 255, 255));
                        } else {
                            changeUI(R.drawable.choose, R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose);
                            chooseMode(true, false, false, false);
                            btn.setBackgroundColor(Color.rgb(237, 108, 76));
                        }
                    }
                } else {
                    rl.setVisibility(View.GONE);
                    if (ALIClick) {
                        changeUI(R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose, R.drawable.choose);
                        chooseMode(false, false, false, true);
                        btn.setBackgroundColor(Color.rgb(237, 108, 76));
                        btn.setTextColor(Color.rgb(255, 255, 255));
                    } else {
                        changeUI(R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose);
                        chooseMode(false, false, false, false);
                        btn.setBackgroundColor(Color.rgb(221, 221, 221));
                    }
                }
                break;
            case R.id.yue_box:
                // The toggle flips before the affordability checks, so a refused tap that returns
                // early still leaves yuEClick changed while the UI and click* flags stay as they
                // were.
                yuEClick = !yuEClick;
                if (scoreClick) {
                    if (repeateMode) {
                        rl.setVisibility(View.VISIBLE);
                    } else {
                        rl.setVisibility(View.GONE);
                    }
                    if (!repeateMode) {
                        rl.setVisibility(View.GONE);
                        if (yuEIsCan) {
                            Toast.makeText(PayAct.this, "余额不足，请使用现金支付", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (yuEClick) {
                            changeUI(R.drawable.no_choose, R.drawable.choose, R.drawable.no_choose, R.drawable.no_choose);
                            chooseMode(false, true, false, false);
                            btn.setBackgroundColor(Color.rgb(237, 108, 76));
                            btn.setTextColor(Color.rgb(255, 255, 255));
                        } else {
                            changeUI(R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose);
                            chooseMode(false, false, false, false);
                            btn.setBackgroundColor(Color.rgb(221, 221, 221));
                        }
                    } else {
                        // Here score is short, so balance must make up the rest: with payScore
                        // 1200, ACCOUNT "5.00" and SCORE 500, 100 * 5.00 + 500 = 1000 < 1200,
                        // totalIsCan is false and selection is refused.
                        if (!totalIsCan) {
                            Toast.makeText(PayAct.this, "余额不足，请使用现金支付", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (yuEClick) {
                            // Score plus balance maps to mode 3 in payProduct.
                            changeUI(R.drawable.choose, R.drawable.choose, R.drawable.no_choose, R.drawable.no_choose);
                            chooseMode(true, true, false, false);
                            btn.setBackgroundColor(Color.rgb(237, 108, 76));
                            btn.setTextColor(Color.rgb(255, 255, 255));
                        } else {
                            changeUI(R.drawable.choose, R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose);
                            chooseMode(true, false, false, false);
                            // Clearing the balance here keeps score selected but greys the button,
                            // unlike the WeChat and Alipay branches, which keep it orange.
                            btn.setBackgroundColor(Color.rgb(221, 221, 221));
                        }
                    }
                } else {
                    rl.setVisibility(View.GONE);
                    if (yuEIsCan) {
                        Toast.makeText(PayAct.this, "余额不足，请使用现金支付", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (yuEClick) {
                        changeUI(R.drawable.no_choose, R.drawable.choose, R.drawable.no_choose, R.drawable.no_choose);
                        chooseMode(false, true, false, false);
                        btn.setTextColor(Color.rgb(255, 255, 255));
                        btn.setBackgroundColor(Color.rgb(237, 108, 76));
                    } else {
                        changeUI(R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose);
                        chooseMode(false, false, false, false);
                        btn.setBackgroundColor(Color.rgb(221, 221, 221));
                    }
                }
                break;
        }

    }


    @Override
    public int getContentViewID() {
        return R.layout.activity_pay;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object data) {

    }

    /**
     * The lists are cleared before they are filled, so calling initData again does not duplicate
     * items; the adapter is PayAdapters when kjpay has items, otherwise PayAdapter over mData,
     * even when mData is empty.
     */
    public void initData() {
        Intent intent = getIntent();
        //用于判断是秒杀还是砍价并且拿到可以支付的List
        kjpay.clear();
        ArrayList<KJGoodModel.DataBean> kjst = (ArrayList<KJGoodModel.DataBean>) intent.getSerializableExtra("kj_pay");
        if (kjst != null) {
            kjpay.addAll(kjst);
        }
        mData.clear();
        ArrayList<ProductBean> data = (ArrayList<ProductBean>) intent.getSerializableExtra("product_pay");
        if (data != null) {
            mData.addAll(data);
        }
        if (kjpay.size() > 0) {//判断是秒杀还是普通商品下单
            adapters = new PayAdapters(this, kjpay);
            listView.setAdapter(adapters);
        } else {
            adapter = new PayAdapter(this, mData);
            listView.setAdapter(adapter);
        }

        // Every message is read against the current lists: with mData non-empty the product branch
        // handles it, otherwise with kjpay non-empty the bargain branch does, and with both empty
        // no message has any effect.
        mHandler = new NHandler(this) {
            @Override
            public void OnActivity(Message msg) {
                if (mData.size() > 0) {//普通商品支付逻辑
                    // Rebuilds everything that depends on the items and on PersonalInfo:
                    // jsonArray, payScore, payMoney, needMoney, the three flags, the labels and
                    // the presenter. payProduct does nothing until this has run once with items.
                    if (msg.what == 0x33) {
                        adapter.notifyDataSetChanged();
                        btn.setBackgroundColor(Color.rgb(221, 221, 221));
                        jsonArray.clear();
                        HashMap<String, String> temp;
                        int count = 0;
                        double allMoney = 0;
                        for (int i = 0; i < mData.size(); i++) {
                            count += mData.get(i).getAmount();
                            // Price per item is amount times goods_issue_join_point / 100, e.g.
                            // amount 2 at "150" gives 3.0 and amount 1 at "99" gives 0.99, so
                            // allMoney is 3.99 and count is 3.
                            double money = mData.get(i).getAmount() * Double.parseDouble(mData.get(i).getGoods_issue_join_point()) / 100;
                            allMoney += money;
                            temp = new HashMap<>();
                            temp.put("item_id", mData.get(i).getGoods_issue_id());
                            temp.put("item_num", "" + mData.get(i).getAmount());
                            // item_type is isScore plus one, so "0" is sent as "1" and "1" as "2";
                            // bargain items use "3".
                            temp.put("item_type", "" + (Integer.valueOf(mData.get(i).getIsScore()) + 1));
                            jsonArray.add(temp);
                        }
                        // Score is 100 per money unit; Math.round brings a sum like 3.9899999 back
                        // to 399 rather than truncating to 398.
                        payScore = (int) Math.round(allMoney * 100);
                        payMoney = allMoney;
                        needMoney = 0;
                        // PersonalInfo.SCORE and PersonalInfo.ACCOUNT must hold numeric text here;
                        // otherwise parseLong or Double.valueOf throws. With payScore 399 and
                        // SCORE "300", needMoney is (399 - 300) / 100 = 0.99 and repeateMode
                        // becomes true.
                        if (Long.parseLong(PersonalInfo.SCORE) >= payScore) {
                            needScore.setVisibility(View.GONE);
                            repeateMode = false;
                        } else {
                            needMoney = (payScore - Long.parseLong(PersonalInfo.SCORE) * 1.0) / 100;
                            needScore.setText("你当前的积分不足还需" + needMoney + "元现金");
                            repeateMode = true;
                        }
                        if (payMoney > Double.valueOf(PersonalInfo.ACCOUNT)) {
                            yuEIsCan = true;
                        } else {
                            yuEIsCan = false;
                        }
                        if ((payScore * 1.0) > (100 * Double.valueOf(PersonalInfo.ACCOUNT) + Long.parseLong(PersonalInfo.SCORE))) {
                            totalIsCan = false;
                        } else {
                            totalIsCan = true;
                        }
                        total.setText("共" + count + "件商品，总计");
                        money.setText(allMoney + "元");
                        score.setText("等同于" + payScore + "积分");
                        myScore.setText(PersonalInfo.SCORE + "");
                        decScore.setText(payScore + "");
                        // A new presenter is built on every pass with the freshly filled jsonArray
                        // and the current token, and payMode always uses the latest one.
                        presenter = new OrderPresenterImpl(jsonArray, PersonalInfo.TOKEN);
                        presenter.attachState(PayAct.this);
                    }
                    if (msg.what == 0x31) {
                        // Both dialog buttons open another screen and then close the pay screens
                        // through killPayActivity; the account refresh below posts 0x33 once it
                        // succeeds.
                        new ImgDialog(PayAct.this)
                                .builder()
                                .setImage(R.drawable.yhqright)
                                .setMsg("支付成功")
                                .setNoTouch()
                                .showNotice()
                                .setPositiveButton("查看订单", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(PersonGoodsLists.class);
                                        KillActivityUtils.killPayActivity();
                                    }
                                }).setNegativeButton("完善地址", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(PayAct.this, MineAddressAct.class);
                                startActivity(intent);
                                KillActivityUtils.killPayActivity();
                            }
                        }).show();
                        getAccountAndScore();
                    }
                    if (msg.what == 0x32) {
                        showToast("支付失败");
                        // Undoes the disable that payProduct applies for modes 1 and 2, so the
                        // user can try again.
                        btn.setEnabled(true);
                        getAccountAndScore();
                    }
                    if (msg.what == SDK_PAY_FLAG) {
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            paySuccess();
                        } else {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            payFailure();
                        }
                    }
                    if (msg.what == SDK_AUTH_FLAG) {
                        @SuppressWarnings("unchecked")
                        AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                        String resultStatus = authResult.getResultStatus();

                        // 判断resultStatus 为“9000”且result_code
                        // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                            Toast.makeText(PayAct.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他状态值则为授权失败
                            Toast.makeText(PayAct.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                        }
                    }
                } else if (kjpay.size() > 0) {//砍价或者秒杀支付逻辑
                    if (msg.what == 0x33) {
                        adapters.notifyDataSetChanged();
                        btn.setBackgroundColor(Color.rgb(221, 221, 221));
                        jsonArray.clear();
                        HashMap<String, String> temp;
                        int count = 0;
                        double allMoney = 0;
                        // count is assigned rather than added, so the label shows 1 item for any
                        // non-empty kjpay; each item is sent with quantity "1" and type "3".
                        for (int i = 0; i < kjpay.size(); i++) {
                            kj_activity_id = kjpay.get(i).getKj_activity_id();
                            count = 1;
                            // Unlike the product branch, there is no amount factor: each entry
                            // adds goods_bargain_point / 100, e.g. "2500" adds 25.0.
                            double money = Double.parseDouble(kjpay.get(i).getGoods_bargain_point()) / 100;
                            allMoney += money;
                            temp = new HashMap<>();
                            temp.put("item_id", kjpay.get(i).getGoods_id());
                            temp.put("item_num", "1");
                            temp.put("item_type", "3");
                            jsonArray.add(temp);
                        }
                        payScore = (int) Math.round(allMoney * 100);
                        payMoney = allMoney;
                        needMoney = 0;
                        if (Long.parseLong(PersonalInfo.SCORE) >= payScore) {
                            needScore.setVisibility(View.GONE);
                            repeateMode = false;
                        } else {
                            needMoney = (payScore - Long.parseLong(PersonalInfo.SCORE) * 1.0) / 100;
                            needScore.setText("你当前的积分不足还需" + needMoney + "元现金");
                            repeateMode = true;
                        }
                        if (payMoney > Double.valueOf(PersonalInfo.ACCOUNT)) {
                            yuEIsCan = true;
                        } else {
                            yuEIsCan = false;
                        }
                        if ((payScore * 1.0) > (100 * Double.valueOf(PersonalInfo.ACCOUNT) + Long.parseLong(PersonalInfo.SCORE))) {
                            totalIsCan = false;
                        } else {
                            totalIsCan = true;
                        }
                        total.setText("共" + count + "件商品，总计");
                        money.setText(allMoney + "元");
                        score.setText("等同于" + payScore + "积分");
                        myScore.setText(PersonalInfo.SCORE + "");
                        decScore.setText(payScore + "");
                        presenter = new OrderPresenterImpl(jsonArray, PersonalInfo.TOKEN);
                        presenter.attachState(PayAct.this);
                    }
                    if (msg.what == 0x31) {
                        new ImgDialog(PayAct.this)
                                .builder()
                                .setImage(R.drawable.yhqright)
                                .setMsg("支付成功")
                                .setNoTouch()
                                .showNotice()
                                .setPositiveButton("查看订单", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(PersonGoodsLists.class);
                                        KillActivityUtils.killPayActivity();
                                    }
                                }).setNegativeButton("完善地址", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(PayAct.this, MineAddressAct.class);
                                startActivity(intent);
                                KillActivityUtils.killPayActivity();
                            }
                        }).show();
                        getAccountAndScore();
                    }
                    if (msg.what == 0x32) {
                        showToast("支付失败");
                        btn.setEnabled(true);
                        getAccountAndScore();
                    }
                    if (msg.what == SDK_PAY_FLAG) {
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            paySuccess();
                        } else {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            payFailure();
                        }
                    }
                    if (msg.what == SDK_AUTH_FLAG) {
                        @SuppressWarnings("unchecked")
                        AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                        String resultStatus = authResult.getResultStatus();

                        // 判断resultStatus 为“9000”且result_code
                        // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                            Toast.makeText(PayAct.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他状态值则为授权失败
                            Toast.makeText(PayAct.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                        }
                    }
                }
            }
        };
        // Queues the first 0x33 so that totals, flags, jsonArray and the presenter get built.
        mHandler.sendEmptyMessage(0x33);
    }

    /**
     * Parameter order is (score, balance, WeChat, Alipay), while the views are set in a different
     * order; callers pass drawables by that parameter order.
     */
    public void changeUI(int i, int j, int k, int l) {
        jiFen.setBackgroundResource(i);
        weiXin.setBackgroundResource(k);
        zhiFuBao.setBackgroundResource(l);
        yuE.setBackgroundResource(j);
    }

    /**
     * Records the combination payProduct will submit; onClick keeps these in step with the boxes
     * it highlights.
     */
    public void chooseMode(boolean clickScore, boolean clickAccount, boolean clickWX, boolean clickALI) {
        this.clickScore = clickScore;
        this.clickWX = clickWX;
        this.clickAccount = clickAccount;
        this.clickALI = clickALI;
    }

    /**
     * Order total in score units, from the last 0x33 pass; sent as the score amount in mode 1.
     */
    int payScore = 0;
    int needScore1 = 0;
    /**
     * Cash still needed when score falls short, in money units; 0 when score covers the order.
     */
    double needMoney = 0.0d;
    double payMoney = 0.0d;
    int payMode = 0;
    /**
     * One map per item with item_id, item_num and item_type, cleared and refilled on each 0x33
     * pass and passed to the order presenter.
     */
    private ArrayList<HashMap<String, String>> jsonArray = new ArrayList<>();
    private boolean clickScore = false;
    private boolean clickAccount = false;
    private boolean clickWX = false;
    private boolean clickALI = false;

    /**
     * @描述 根据点击的支付方式进行提交
     */
    public void payProduct() {
        // Only seven exact flag combinations give a mode; anything else, such as WeChat plus
        // Alipay or balance plus WeChat, leaves 0 and nothing is sent.
        payMode = 0;
        if (jsonArray.size() > 0) {
            //判断选取的支付方式：1积分 2余额 3积分+余额 4微信 5支付宝 6积分+微信 7积分+支付宝 0未选中
            if (clickScore && !clickAccount && !clickWX && !clickALI) {
                payMode = 1;
            } else if (!clickScore && clickAccount && !clickWX && !clickALI) {
                payMode = 2;
            } else if (!clickScore && !clickAccount && clickWX && !clickALI) {
                payMode = 4;
            } else if (clickScore && clickAccount && !clickWX && !clickALI) {
                payMode = 3;
            } else if (clickScore && !clickAccount && clickWX && !clickALI) {
                payMode = 6;
            } else if (clickScore && !clickAccount && !clickWX && clickALI) {
                payMode = 7;
            } else if (!clickScore && !clickAccount && !clickWX && clickALI) {
                payMode = 5;
            } else {
                payMode = 0;
            }
            if (payMode == 1) {
                // Only modes 1 and 2 disable the button; it comes back on a 0x32 failure message.
                payMode(payMode, payScore, 0);
                btn.setEnabled(false);
            }
            if (payMode == 2 || payMode == 4 || payMode == 5) {
                payMode(payMode, 0, payMoney);
                if (payMode == 2) {
                    btn.setEnabled(false);
                }
            }
            if (payMode == 3 || payMode == 6 || payMode == 7) {
                // Combined modes hand over the user's whole score plus needMoney, e.g. SCORE 300
                // and payScore 399 give payMode(7, 300, 0.99) for score plus Alipay.
                payMode(payMode, Long.parseLong(PersonalInfo.SCORE), needMoney);
            }
        }
    }

    /**
     * @param p1 支付方式
     * @param p2 积分
     * @param p3 钱
     * @描述 拿到支付相关信息后提交支付
     */
    public void payMode(final int p1, final long p2, final double p3) {
        // Only the mode code and kj_activity_id reach presenter.request; the result comes back
        // through onWXRecharge, onALiRecharge, onPaySuccess or onShowNoScore.
        String b = "";
        if (p3 != 0) {
            b = p3 + "";
        }
        String a = "";
        if (p2 != 0) {
            a = p2 + "";
        }
        presenter.request(p1 + "", kj_activity_id);
    }

    /**
     * @描述 支付宝支付
     */
    public void getALIData(final String body) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends; its result map is posted to mHandler as
                // SDK_PAY_FLAG so it is read on the handler's thread.
                PayTask alipay = new PayTask(PayAct.this);
                Map<String, String> result = alipay.payV2(body, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private ScoreAccountPresenterImpl imp;

    /**
     * @描述 刷新个人账户钱和积分
     */
    public void getAccountAndScore() {
        // On success getSuccess posts 0x33, so labels and flags are recomputed from the current
        // PersonalInfo values.
        imp.request();
    }

    @Override
    public void loginOut() {
        isOut();
    }


    @Override
    public void getSuccess() {
        mHandler.sendEmptyMessage(0x33);
    }

    @Override
    public void onShowNoScore(final String msg) {
        // The toast is posted to the UI thread; payFailure then posts 0x32, which re-enables the
        // button and refreshes the account.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(PayAct.this, msg + "", Toast.LENGTH_SHORT).show();
            }
        });
        payFailure();
    }

    private OrderPresenterImpl presenter;

    /**
     * Subscription waiting for the WeChat result on RxBus2; disposed on success, failure, a new
     * WeChat attempt and onDestroy.
     */
    private Disposable backCode;

    public void unSubscribe() {
        if (backCode != null) {
            backCode.dispose();
            backCode = null;
        }
    }

    /**
     * @描述 微信支付监听得到回调
     */
    @Override
    public void onWXRecharge(String orderInfo) {
        // Drops any earlier listener so that one WeChat result cannot trigger paySuccess or
        // payFailure twice.
        unSubscribe();
        backCode = RxBus2.getDefault().register(Integer.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // An Integer event of 0 counts as success and any other value as failure.
                        int c = (int) o;
                        if (c == 0) {
                            paySuccess();
                        } else {
                            payFailure();
                        }
                    }
                });
        // The listener is registered before resolveResult receives the order info, so it already
        // exists when the WeChat result is published.
        resolveResult(orderInfo);
    }

    @Override
    public void onALiRecharge(String orderInfo) {
        getALIData(orderInfo);
    }

    @Override
    public void onPaySuccess() {
        paySuccess();
    }

    /**
     * 0x31 is posted first. DBV4Manger.clearBySelect runs on a worker thread, after which the
     * lists are cleared and 0x33 is posted on the UI thread.
     */
    public void paySuccess() {
        mHandler.sendEmptyMessage(0x31);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // clearBySelect runs off the UI thread; the lists are cleared on the UI thread
                // afterwards, so the 0x33 posted then finds both lists empty, matches neither
                // branch and leaves the last totals on screen.
                DBV4Manger.clearBySelect();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mData.clear();
                        kjpay.clear();
                        mHandler.sendEmptyMessage(0x33);
                    }
                });
            }
        }).start();
        // Runs right away, without waiting for the worker thread, so no further WeChat event
        // reaches this screen after success.
        unSubscribe();
    }

    public void payFailure() {
        mHandler.sendEmptyMessage(0x32);
        unSubscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unSubscribe();
        // Matches addPayActivity(this, 2) in findViews.
        KillActivityUtils.removePayActivity(2);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Refreshes score and balance on every resume, including the first, so an eventual 0x33
        // rebuilds totals and flags with current values.
        getAccountAndScore();
    }

    @Override
    public void show101(String meg) {

    }

    @Override
    public void showTips(String tips) {

    }
}
