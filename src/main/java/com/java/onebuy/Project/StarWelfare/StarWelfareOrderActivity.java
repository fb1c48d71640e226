/*
 * Confirms a welfare order and pays for it with points, account balance, WeChat or Alipay, either
 * alone or with points combined with one other method. initViews reads the item's price and
 * options from the launching Intent, wires the views and builds an NHandler whose message codes
 * drive the rest: 51 recomputes whether points and balance cover the price, 49 and 50 report
 * success or failure, and SDK_PAY_FLAG carries the Alipay result back from a worker thread. Clicks
 * on the method rows set four clickX flags through chooseMode. The send button turns those flags
 * into a payMode and hands it to BenefitsPayPresenter, whose callbacks finish the order, launch
 * Alipay or wait on RxBus2 for the WeChat outcome.
 */
package com.java.onebuy.Project.StarWelfare;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.java.onebuy.Base.NHandler;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.CustomView.SupportDialog;
import com.java.onebuy.Database.DBV4Manger;
import com.java.onebuy.Http.Project.Home.Interface.BenefitsPayInfo;
import com.java.onebuy.Http.Project.Home.Presenter.BenefitsPayPresenter;
import com.java.onebuy.Http.Project.Pay.Interface.ScoreAndAccountInfo;
import com.java.onebuy.Http.Project.Pay.Presenter.ScoreAccountPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;
import com.java.onebuy.SDKUtils.AuthResult;
import com.java.onebuy.SDKUtils.PayResult;
import com.java.onebuy.utils.RxBus2;
import com.java.onebuy.wxapi.WXPayEntryActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class StarWelfareOrderActivity extends WXPayEntryActivity implements ScoreAndAccountInfo, TextWatcher,
        BenefitsPayInfo, View.OnClickListener, View.OnKeyListener {

    /**
     * Handler codes for the Alipay SDK. They are kept distinct from the 49, 50 and 51 codes used
     * for local status, so one handler can tell them apart.
     */
    private static final int SDK_AUTH_FLAG = 2;
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Loads the user's points and balance. Its success callback getSuccess re-runs message 51 so
     * the flags below reflect the latest PersonalInfo values.
     */
    private ScoreAccountPresenterImpl imp;
    /**
     * Submits the order; its callbacks decide whether the payment ends locally, goes to Alipay or
     * goes to WeChat.
     */
    private BenefitsPayPresenter payPresenter;

    private ImageView head_img, jiFen, weiXin, zhiFuBao, yuE;

    private TextView red_money_tv, title_tv, fl_score_tv, btn_send, myScore, decScore, needScore;
    private EditText input_num;

    private AutoRelativeLayout use_red_envelopes, msg_arl, pay_arl;
    private RelativeLayout jf_rl, ye_rl, wx_rl, zfb_rl, rl;

    private String id;
    private String flag;
    private String title;
    private String img;
    private String require_point;
    /**
     * Empty until a red envelope is chosen in onActivityResult; payModeClass sends it as the last
     * argument unless flag is "4".
     */
    private String red_envelope_id = "";
    private String money;

    private String require_balance, is_original_price;
    /**
     * status
     * 分享周边标签无差别 0
     * 兑换积分专享含有积分无余额1
     * 兑换积分专享含有余额无积分2
     * 兑换积分专享含有积分+余额3
     */
    private int status = 0;

    /**
     * yuEIsCan says the balance alone covers require_balance, and totalIsCan says balance and
     * points together cover require_point. The balance row accepts a click only when both are
     * true.
     */
    private boolean yuEIsCan = false;
    private boolean totalIsCan = false;
    /**
     * True when the user's points fall short of require_point; the points row then shows the
     * shortfall panel instead of toggling.
     */
    private boolean repeateMode = false;
    /**
     * Toggle results of the last click per method, checked against the committed clickX flags
     * below.
     */
    private boolean scoreClick = false;
    private boolean yuEClick = false;
    private boolean WXClick = false;
    private boolean ALIClick = false;

    /**
     * Cash still needed after all points are spent, in yuan, computed as (require_point − SCORE) /
     * 100; it is only used for the shortfall message.
     */
    private double needMoney = 0;

    /**
     * payMode 0失败 1积分 2余额 3余额+积分 4微信 5支付宝 6积分+微信 7积分+支付宝
     */
    private int payMode = 0;

    //按钮状态
    private boolean clickScore = false;
    /**
     * Committed selection read by payStatus; every change goes through chooseMode, so all four
     * flags are always set together.
     */
    private boolean clickAccount = false;
    private boolean clickWX = false;
    private boolean clickALI = false;

    private NHandler mHandler;

    /**
     * RxBus2 subscription waiting for the WeChat result; unSubscribe disposes it and clears it to
     * null.
     */
    private Disposable backCode;
    private SupportDialog dialog;

    @Override
    public int getContentViewID() {
        return R.layout.star_welfare_order_layout;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("福利订单确认");
        setTitleNavigationIcon(R.drawable.icon_left_black);

        id = getIntent().getStringExtra("id");
        flag = getIntent().getStringExtra("flag");
        title = getIntent().getStringExtra("title");
        img = getIntent().getStringExtra("img");
        require_point = getIntent().getStringExtra("require_point");
        require_balance = getIntent().getStringExtra("require_balance");
        is_original_price = getIntent().getStringExtra("is_original_price");

        imp = new ScoreAccountPresenterImpl();
        imp.attachState(this);

        payPresenter = new BenefitsPayPresenter();
        payPresenter.attachState(this);

        fl_score_tv = findViewById(R.id.fl_score_tv);
        // Classifies the price. require_point must parse as an int, and a zero balance is
        // recognised only as the exact text "0.00", so "0" counts as a non-zero balance. When the
        // points are 0 and the balance is "0.00", no branch matches: status stays 0 and
        // fl_score_tv keeps its layout text.
        if (Integer.parseInt(require_point) == 0 && !require_balance.equals("0.00")) {
            status = 2;
            fl_score_tv.setText(require_balance + " 元");
        } else if (require_balance.equals("0.00") && Integer.parseInt(require_point) != 0) {
            status = 1;
            fl_score_tv.setText(require_point + " 积分");
        } else if (Integer.parseInt(require_point) != 0 && !require_balance.equals("0.00")) {
            status = 3;
            fl_score_tv.setText(require_point + " 积分 + " + require_balance + " 元");
        }

        head_img = findViewById(R.id.head_img);
        LoadImageByGlide.loadRadius(this, img, head_img);
        red_money_tv = findViewById(R.id.red_money_tv);
        title_tv = findViewById(R.id.title_tv);
        title_tv.setText(title);

        btn_send = findViewById(R.id.btn_send);
        btn_send.setOnClickListener(this);
        btn_send.setBackgroundResource(R.color.main_color_new);
        use_red_envelopes = findViewById(R.id.use_red_envelopes);
        use_red_envelopes.setOnClickListener(this);

        msg_arl = findViewById(R.id.msg_arl);
        pay_arl = findViewById(R.id.pay_arl);
        // Flag "4" shows the message row and starts the send button gray until text is typed (see
        // afterTextChanged). Flag "5" shows the payment row. Any other value hides the message
        // row.
        if (flag.equals("4")) {
            msg_arl.setVisibility(View.VISIBLE);
            btn_send.setBackgroundResource(R.color.gray);
        } else if (flag.equals("5")) {
            btn_send.setBackgroundResource(R.color.main_color_new);
            pay_arl.setVisibility(View.VISIBLE);
            msg_arl.setVisibility(View.INVISIBLE);
        } else {
            btn_send.setBackgroundResource(R.color.main_color_new);
            msg_arl.setVisibility(View.INVISIBLE);
        }

        // The red-envelope selector is offered only when is_original_price is "1".
        if (is_original_price.equals("1")) {
            use_red_envelopes.setVisibility(View.VISIBLE);
        } else {
            use_red_envelopes.setVisibility(View.GONE);
        }
        input_num = findViewById(R.id.wei_et);
        input_num.setOnKeyListener(this);
        input_num.addTextChangedListener(this);

        dialog = new SupportDialog(this);

        jiFen = findViewById(R.id.intergral_box);
        weiXin = findViewById(R.id.wx_box);
        zhiFuBao = findViewById(R.id.alipay_box);
        yuE = findViewById(R.id.yue_box);

        jf_rl = findViewById(R.id.intergral);
        ye_rl = findViewById(R.id.yue_pay);
        wx_rl = findViewById(R.id.weixin_pay);
        zfb_rl = findViewById(R.id.zfb_pay);

        jf_rl.setOnClickListener(this);
        ye_rl.setOnClickListener(this);
        wx_rl.setOnClickListener(this);
        zfb_rl.setOnClickListener(this);

        rl = findViewById(R.id.score);
        myScore = findViewById(R.id.title_score);
        decScore = findViewById(R.id.title_score_dec);
        needScore = findViewById(R.id.need_money);

        initData();
    }

    /**
     * 用户积分余额信息
     */
    public void initData() {

        // All payment state changes arrive as messages here, so UI updates from worker threads
        // (the database clear, the Alipay call) run through this handler.
        mHandler = new NHandler(this) {
            @Override
            public void OnActivity(Message msg) {
                int what = msg.what;
                // 51: 刷新积分/余额状态
                if (what == 51) {
                    // needMoney is reset on each refresh so a stale shortfall never lingers once
                    // the points suffice.
                    needMoney = 0;
                    if (!require_point.equals("") && Long.parseLong(PersonalInfo.SCORE) >= Long.parseLong(require_point)) {
                        needScore.setVisibility(View.GONE);
                        repeateMode = false;
                    } else {
                        if (!require_point.equals("")) {
                            // Example: require_point 500 and SCORE 300 give (500 − 300) / 100 =
                            // 2.0, so the text asks for 2.0 yuan more.
                            needMoney = (Integer.parseInt(require_point) - Long.parseLong(PersonalInfo.SCORE)) / 100d;
                        }
                        needScore.setText("你当前的积分不足还需" + needMoney + "元现金,请使用其它支付方式");
                        repeateMode = true;
                        myScore.setText(PersonalInfo.SCORE + "");
                        decScore.setText(require_point + "");
                    }

                    // An empty require_balance counts as affordable. Example: require_balance
                    // "10.00" with ACCOUNT "8.5" makes yuEIsCan false.
                    if (!require_balance.equals("") && Double.valueOf(require_balance) > Double.valueOf(PersonalInfo.ACCOUNT)) {
                        yuEIsCan = false;
                    } else {
                        yuEIsCan = true;
                    }

                    if (require_point.equals("")) {
                        totalIsCan = true;
                    } else {
                        // Balance is converted at 100 points per yuan. Example: require_point 500,
                        // ACCOUNT 1.50 and SCORE 300 give 150 + 300 = 450, which is less than 500,
                        // so totalIsCan is false.
                        if (Double.valueOf(require_point) > (Double.valueOf(PersonalInfo.ACCOUNT) * 100 + (double) Long.parseLong(PersonalInfo.SCORE))) {
                            totalIsCan = false;
                        } else {
                            totalIsCan = true;
                        }
                    }
                }

                // 49: 支付成功
                if (what == 49) {
                    showToast("支付成功");
                    imp.request();
                    // The caller receives result code 2 before the activity closes.
                    setResult(2);
                    finish();
                }

                // 50: 支付失败
                if (what == 50) {
                    showToast("支付失败");
                    // Points and balance are reloaded so the screen shows what is left after the
                    // failed attempt.
                    imp.request();
                }

                if (msg.what == SDK_PAY_FLAG) {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only the status code decides the branch; resultInfo is read but not used
                    // further.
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
                // The authorisation result is only shown as a toast; it does not change any
                // payment state.
                if (msg.what == SDK_AUTH_FLAG) {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(StarWelfareOrderActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(StarWelfareOrderActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                }
            }
        };

        // Computes the flags once at start from whatever PersonalInfo currently holds, before the
        // presenter's reload returns.
        mHandler.sendEmptyMessage(51);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads points and balance each time the screen returns to the foreground, for example
        // after an external payment app.
        imp.request();
    }

    /**
     * Clears purchased items from the database on a background thread and then posts 51. Message
     * 49 is posted at once, so the success toast and finish() do not wait for the clear.
     */
    public void paySuccess() {
        //清除数据库付款所购买的商品
        new Thread(new Runnable() {
            @Override
            public void run() {
                DBV4Manger.clearBySelect();
                mHandler.sendEmptyMessage(51);
            }
        }).start();
        mHandler.sendEmptyMessage(49);
        // Disposing here stops the WeChat subscription from firing again for the same order.
        unSubscribe();
    }

    public void payFailure() {
        mHandler.sendEmptyMessage(50);
        unSubscribe();
    }

    public void unSubscribe() {
        if (backCode != null) {
            backCode.dispose();
            backCode = null;
        }
    }

    @Override
    public void onError() {
        // Re-enables the send button that payStatus disables for points-only or balance-only
        // payments.
        btn_send.setEnabled(true);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }


    /*文本监听器*/

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The editable argument is ignored; the text is read from input_num directly. Only the
        // background colour changes, and the button stays clickable either way.
        String input_s = input_num.getText().toString().trim();
        if (flag.equals("4")) {
            if (input_s.length() > 0) {
                btn_send.setBackgroundResource(R.color.main_color_new);
            } else {
                btn_send.setBackgroundResource(R.color.gray);
            }
        }
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void BenefitsPayMsg(String msg) {
        // Any message from the pay presenter re-enables the send button so the user can retry.
        btn_send.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                payStatus();
                break;
            case R.id.intergral:
                // SCORE is compared as text, so only the exact string "0" is blocked.
                if ("0".equals(PersonalInfo.SCORE)) {
                    Toast.makeText(StarWelfareOrderActivity.this, "积分为0,请选择其它方式支付", Toast.LENGTH_SHORT).show();
                    return;
                }
                // If the points fall short, the shortfall panel opens and scoreClick is left as it
                // was, so the selection does not change.
                if (repeateMode) {
                    rl.setVisibility(View.VISIBLE);
                } else {
                    rl.setVisibility(View.GONE);
                    scoreClick = !scoreClick;
                }

                if (scoreClick) {
                    changeUI(R.drawable.choose, R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose);
                    // Selecting or clearing points through chooseMode also clears balance, WeChat
                    // and Alipay, so points start any combination on their own.
                    chooseMode(true, false, false, false);
                } else {
                    changeUI(R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose);
                    chooseMode(false, false, false, false);
                }
                break;
            case R.id.use_red_envelopes:

                Intent intent = new Intent(this, UseRedEnvelopesActivity.class);
                intent.putExtra("id", id);
                // Request code 3 is matched in onActivityResult together with result code 4.
                startActivityForResult(intent, 3);

                break;
            case R.id.weixin_pay:
                rl.setVisibility(View.GONE);
                // Toggles against the committed clickWX, not the previous WXClick. Points stay
                // selected if they were, while balance and Alipay are cleared.
                WXClick = !clickWX;
                if (scoreClick) {
                    if (WXClick) {
                        changeUI(R.drawable.choose, R.drawable.no_choose, R.drawable.choose, R.drawable.no_choose);
                        chooseMode(true, false, true, false);
                    } else {
                        changeUI(R.drawable.choose, R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose);
                        chooseMode(true, false, false, false);
                    }
                } else {
                    if (WXClick) {
                        changeUI(R.drawable.no_choose, R.drawable.no_choose, R.drawable.choose, R.drawable.no_choose);
                        chooseMode(false, false, true, false);
                    } else {
                        changeUI(R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose);
                        chooseMode(false, false, false, false);
                    }
                }
                break;
            case R.id.yue_pay:
                rl.setVisibility(View.GONE);
                // The balance row can be chosen only when balance alone and balance plus points
                // both cover the price; otherwise a toast asks for cash.
                if (yuEIsCan && totalIsCan) {
                    yuEClick = !clickAccount;
                    if (scoreClick) {
                        if (yuEClick) {
                            changeUI(R.drawable.choose, R.drawable.choose, R.drawable.no_choose, R.drawable.no_choose);
                            chooseMode(true, true, false, false);
                        } else {
                            changeUI(R.drawable.choose, R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose);
                            chooseMode(true, false, false, false);
                        }
                    } else {
                        if (yuEClick) {
                            changeUI(R.drawable.no_choose, R.drawable.choose, R.drawable.no_choose, R.drawable.no_choose);
                            chooseMode(false, true, false, false);
                        } else {
                            changeUI(R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose);
                            chooseMode(false, false, false, false);
                        }
                    }
                } else {
                    Toast.makeText(StarWelfareOrderActivity.this, "余额不足，请使用现金支付", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.zfb_pay:
                rl.setVisibility(View.GONE);
                // Same toggle as the WeChat row: it keeps the points choice and clears balance and
                // WeChat.
                ALIClick = !clickALI;
                if (scoreClick) {
                    if (ALIClick) {
                        changeUI(R.drawable.choose, R.drawable.no_choose, R.drawable.no_choose, R.drawable.choose);
                        chooseMode(true, false, false, true);
                    } else {
                        changeUI(R.drawable.choose, R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose);
                        chooseMode(true, false, false, false);
                    }
                } else {
                    if (ALIClick) {
                        changeUI(R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose, R.drawable.choose);
                        chooseMode(false, false, false, true);
                    } else {
                        changeUI(R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose);
                        chooseMode(false, false, false, false);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The arguments are ordered score, account, WeChat, Alipay, but are applied to the image views
     * in a different order; this.weiXin is needed because the parameter hides the field.
     */
    public void changeUI(int score, int account, int weiXin, int aLi) {
        jiFen.setBackgroundResource(score);
        this.weiXin.setBackgroundResource(weiXin);
        zhiFuBao.setBackgroundResource(aLi);
        yuE.setBackgroundResource(account);
    }

    /**
     * Records the committed selection that payStatus reads; the flags are order-sensitive in the
     * same way as changeUI.
     */
    public void chooseMode(boolean cs, boolean ca, boolean cw, boolean cl) {
        clickScore = cs;
        clickAccount = ca;
        clickWX = cw;
        clickALI = cl;
    }

    public void payStatus() {
        // Maps the four flags to a payMode. When status is 1 (points only, no balance part),
        // points plus WeChat becomes plain WeChat (4), and points plus Alipay becomes plain Alipay
        // (5). Any combination not listed, such as WeChat with Alipay or nothing selected, gives 0
        // and sends nothing.
        if (clickScore && !clickAccount && !clickWX && !clickALI) {
            payMode = 1;
        } else if (!clickScore && clickAccount && !clickWX && !clickALI) {
            payMode = 2;
        } else if (!clickScore && !clickAccount && clickWX && !clickALI) {
            payMode = 4;
        } else if (clickScore && clickAccount && !clickWX && !clickALI) {
            payMode = 3;
        } else if (clickScore && !clickAccount && clickWX && !clickALI) {
            if (status == 1) {
                payMode = 4;
            } else {
                payMode = 6;
            }
        } else if (clickScore && !clickAccount && !clickWX && clickALI) {
            if (status == 1) {
                payMode = 5;
            } else {
                payMode = 7;
            }
        } else if (!clickScore && !clickAccount && !clickWX && clickALI) {
            payMode = 5;
        } else {
            payMode = 0;
        }
        // Only points-only and balance-only orders disable the button here; a presenter callback
        // turns it back on.
        if (payMode == 1 || payMode == 2) {
            payModeClass("" + payMode);
            btn_send.setEnabled(false);
        }

        if (payMode == 3 || payMode == 4
                || payMode == 5 || payMode == 6 || payMode == 7) {
            payModeClass("" + payMode);
        }

    }


    public void payModeClass(String mode) {
        // With flag "4" the typed text goes as the third argument and no red envelope is sent;
        // otherwise the text is empty and the chosen red envelope id is passed.
        if (flag.equals("4")) {
            payPresenter.request(getIntent().getStringExtra("id")
                    , null, input_num.getText().toString(), mode, "");
        } else {
            payPresenter.request(getIntent().getStringExtra("id")
                    , null, "", mode, red_envelope_id);
        }
    }

    @Override
    public void getSuccess() {
        mHandler.sendEmptyMessage(51);
    }

    @Override
    public void showTips(String msg) {
        btn_send.setEnabled(true);
        // Shown when the presenter reports a tip, with a fixed heading and a note that points or
        // balance are insufficient.
        dialog.setTv(msg).setHeadTv("兑换福利").setToasts("积分余额不足").showDialog();
    }


    @Override
    public void onPaySuccess() {
        btn_send.setEnabled(true);
        paySuccess();
    }

    @Override
    public void onALiRecharge(String data1) {
        btn_send.setEnabled(true);
        // data1 is passed to the Alipay SDK as the order string.
        getALIData(data1);
    }

    public void getALIData(String body) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(StarWelfareOrderActivity.this);
                // payV2 blocks until the user finishes in the payment sheet, which is why it runs
                // on its own thread. Its result map is posted back as SDK_PAY_FLAG.
                Map<String, String> result = alipay.payV2(body, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onWXRecharge(String data1) {
        btn_send.setEnabled(true);
        // Any earlier subscription is dropped first, so only one listener reacts to a WeChat
        // result. An Integer event of 0 counts as success; any other value counts as failure.
        unSubscribe();
        backCode = RxBus2.getDefault().register(Integer.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object integer) throws Exception {
                        if ((int) integer == 0) {
                            //支付成功
                            paySuccess();
                        } else {
                            payFailure();
                        }
                    }
                });
        // The subscription is in place before the response is handed to the inherited
        // resolveResult.
        resolveResult(data1);
    }

    @Override
    public void onShowNoScore(final String msg) {
        btn_send.setEnabled(true);
        // The dialog is posted to the UI thread, and payFailure then posts 50 to show the failure
        // toast and reload points.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.setTv(msg).setHeadTv("兑换福利").showDialog();
            }
        });
        payFailure();

    }

    @Override
    public void loginOut() {
        isOut();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters are released and the WeChat subscription is disposed when the screen
        // closes.
        imp.onDestroy();
        payPresenter.onDestroy();
        unSubscribe();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Accepts only the red-envelope screen's reply with result code 4; other results leave the
        // previous choice in place.
        if (requestCode == 3 && resultCode == 4) {
            red_envelope_id = data.getStringExtra("red_envelope_id");
            money = data.getStringExtra("money");
            // An empty or missing amount shows ￥0, but red_envelope_id is still replaced with
            // whatever the reply contained.
            if (!isNull(money)) {
                red_money_tv.setText("-￥" + money);
            } else {
                red_money_tv.setText("￥0");
            }
            btn_send.setBackgroundResource(R.color.main_color_new);
        }

    }
}
