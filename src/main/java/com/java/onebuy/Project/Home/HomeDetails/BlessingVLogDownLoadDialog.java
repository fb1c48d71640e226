/*
 * Activity shown as a bottom-anchored window that confirms a paid video download. It reads the
 * item id, image and point and balance prices from the intent, lets the user pick a payment
 * choice, and sends the resulting mode code to BenefitsPayPresenter. Points may be combined with
 * one of balance, WX or Alipay. ScoreAccountPresenterImpl refreshes the user's score and account;
 * its getSuccess reply posts message 51 to mHandler, which recomputes the affordability flags.
 * Alipay results come back from a worker thread and WX results over RxBus2, and both end in
 * paySuccess or payFailure, which post 49 or 50 to the same handler.
 */
package com.java.onebuy.Project.Home.HomeDetails;

import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * It implements both presenters' callback interfaces, but onSuccess, onError, onLoading and
 * showTips are empty, so progress and errors from either presenter show nothing here.
 */
public class BlessingVLogDownLoadDialog extends WXPayEntryActivity implements ScoreAndAccountInfo, BenefitsPayInfo, View.OnClickListener, View.OnKeyListener {

    private String id;
    private String img;
    private ImageView head_img;
    /**
     * Prices come from the intent as strings: require_point is parsed as a number and
     * require_balance is compared with the literal "0.00", so they must keep those forms.
     */
    private String require_point;
    private String require_balance;
    private TextView fl_score_tv;
    private TextView btn_send;
    private ScoreAccountPresenterImpl imp;
    private BenefitsPayPresenter payPresenter;
    private RelativeLayout jf_rl;
    private RelativeLayout ye_rl;
    private RelativeLayout wx_rl;
    private RelativeLayout zfb_rl;

    private ImageView jiFen;
    private ImageView weiXin;
    private ImageView zhiFuBao;
    private ImageView yuE;
    private SupportDialog dialog;
    /**
     * Set in setView to 1 for points only, 2 for balance only and 3 for both; it stays 0 when
     * neither branch matches.
     */
    private int status = 0;
    /**
     * yuEIsCan and totalIsCan must both be true before the balance row can be toggled; both are
     * recomputed on every message 51.
     */
    private boolean yuEIsCan = false;
    private boolean totalIsCan = false;
    /**
     * True when the score cannot cover require_point; while it is true, taps on the points row no
     * longer flip scoreClick.
     */
    private boolean repeateMode = false;
    /**
     * These per-row toggles are flipped by taps and are separate from the click flags below, which
     * hold the selection payStatus actually reads.
     */
    private boolean scoreClick = false;
    private boolean yuEClick = false;
    private boolean WXClick = false;
    private boolean ALIClick = false;
    private double needMoney = 0;
    private int payMode = 0;
    /**
     * The click flags are written only through chooseMode.
     */
    private boolean clickScore = false;
    private boolean clickAccount = false;
    private boolean clickWX = false;
    private boolean clickALI = false;
    private NHandler mHandler;
    /**
     * Holds the RxBus2 subscription that waits for the WX result; unSubscribe disposes it and sets
     * it to null.
     */
    private Disposable backCode;
    /**
     * Message codes for Alipay results, kept apart from the 49, 50 and 51 codes the handler also
     * receives.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @Override
    public void initViews() {
        // A tap outside the window finishes the activity.
        setFinishOnTouchOutside(true);
        //得到当前窗口
        Window window = this.getWindow();
        //设置显示位置和动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogStyle);
        WindowManager manager = this.getWindowManager();
        //得到屏幕宽高
        Display display = manager.getDefaultDisplay();
        //设置宽高
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //设置高度为屏幕的0.8
        params.height = (int) (display.getHeight() * 0.8);
        //设置宽度为屏幕的1
        params.width = display.getWidth() * 1;
        // Example: a 1080x1920 display gives a window 1080 wide and 1536 high, anchored at the
        // bottom.
        getWindow().setAttributes(params);
        setView();
    }

    private void setView() {
        setToolbarTitleTv("视频下载订单确认");
        // Both presenters are attached here, before onResume's imp.request can answer into this
        // activity.
        payPresenter = new BenefitsPayPresenter();
        payPresenter.attachState(this);
        imp = new ScoreAccountPresenterImpl();
        imp.attachState(this);
        // Each of the price extras must be present, because the checks below call methods on them
        // directly.
        id = getIntent().getStringExtra("id");
        img = getIntent().getStringExtra("img");
        require_point = getIntent().getStringExtra("require_point");
        require_balance = getIntent().getStringExtra("require_balance");
        fl_score_tv = (TextView) findViewById(R.id.fl_score_tv);
        head_img = (ImageView) findViewById(R.id.head_img);
        LoadImageByGlide.loadRadius(this, img, head_img);
        //判断需要支付方式：1、积分； 2余额； 3、积分+余额
        if (Integer.parseInt(require_point) == 0 && !require_balance.equals("0.00")) {
            //status = 2 需要余额支付
            status = 2;
            // require_point must be an integer string, or Integer.parseInt throws before any
            // branch runs. For example, point "0" with balance "2.50" takes this branch and shows
            // "2.50 元"; "0" with "0.00" matches no branch, so no price text is set.
            fl_score_tv.setText(require_balance + " 元");
        } else if (require_balance.equals("0.00") && Integer.parseInt(require_point) != 0) {
            //status = 1需要积分支付
            status = 1;
            fl_score_tv.setText(require_point + " 积分");
        } else if (Integer.parseInt(require_point) != 0 && !require_balance.equals("0.00")) {
            //status = 3需要余额+ 积分支付
            status = 3;
            // Example: "100" and "2.50" display as "100 积分 + 2.50 元".
            fl_score_tv.setText(require_point + " 积分" + " + " + require_balance + " 元");
        }
        // Used only by onShowNoScore to show the server's message.
        dialog = new SupportDialog(this);
        jiFen = (ImageView) findViewById(R.id.intergral_box);
        weiXin = (ImageView) findViewById(R.id.wx_box);
        zhiFuBao = (ImageView) findViewById(R.id.alipay_box);
        yuE = (ImageView) findViewById(R.id.yue_box);
        jf_rl = (RelativeLayout) findViewById(R.id.intergral);
        ye_rl = (RelativeLayout) findViewById(R.id.yue_pay);
        wx_rl = (RelativeLayout) findViewById(R.id.weixin_pay);
        zfb_rl = (RelativeLayout) findViewById(R.id.zfb_pay);
        jf_rl.setOnClickListener(this);
        ye_rl.setOnClickListener(this);
        wx_rl.setOnClickListener(this);
        zfb_rl.setOnClickListener(this);
        btn_send = (TextView) findViewById(R.id.btn_send);
        btn_send.setOnClickListener(this);
        // mHandler is created here, and it must exist before getSuccess or any payment callback
        // posts to it.
        initData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each resume asks for fresh score and account values, and the getSuccess reply posts 51
        // so the flags follow them.
        imp.request();
    }

    public void initData() {
        // Each msg.what is tested by an independent if, so a single message runs only its matching
        // branch.
        mHandler = new NHandler(this) {
            @Override
            public void OnActivity(Message msg) {
                // 积分、余额信息已更新
                if (msg.what == 51) {
                    //判断积分是否勾选，是否需要充值，积分是否够支付
                    if (!require_point.equals("") && Long.parseLong(PersonalInfo.SCORE) >= Long.parseLong(require_point)) {
                        // PersonalInfo.SCORE must parse as a long. Example: SCORE "300" against
                        // require_point "500" sets repeateMode to true; an empty require_point
                        // also sets it to true.
                        repeateMode = false;
                    } else {
                        repeateMode = true;
                    }
                    //判断余额是否够支付
                    if (!require_balance.equals("") && (Double.valueOf(require_balance) > Double.valueOf(PersonalInfo.ACCOUNT))) {
                        // Balance counts as affordable when require_balance is at most ACCOUNT, or
                        // when require_balance is empty.
                        yuEIsCan = false;
                    } else {
                        yuEIsCan = true;
                    }
                    // 判断积分+余额=是否够支付
                    if (!require_point.equals("")) {
                        // Account is weighted at 100 points per unit. Example: ACCOUNT "3.00" and
                        // SCORE "250" give 550, so require_point "500" sets totalIsCan to true and
                        // "600" sets it to false.
                        if (Double.valueOf(require_point) > Double.valueOf(PersonalInfo.ACCOUNT) * 100 + Long.parseLong(PersonalInfo.SCORE)) {
                            totalIsCan = false;
                        } else {
                            totalIsCan = true;
                        }
                    } else {
                        totalIsCan = true;
                    }
                }
                // 支付成功标志
                if (msg.what == 49) {
                    showToast("支付成功");
                    imp.request();
                    // Result code 2 goes back to a caller that started this screen for a result,
                    // and then the window closes.
                    setResult(2);
                    finish();
                }
                // 支付失败响应
                if (msg.what == 50) {
                    showToast("支付失败");
                    // On failure the window stays open and the balances are re-requested.
                    imp.request();
                }
                // 支付宝支付结果回调
                if (msg.what == SDK_PAY_FLAG) {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    // Only a status of "9000" leads to paySuccess; every other status, including
                    // null, goes to payFailure.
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
                        // 获取alipay_open_id，调支付时作为参数extern_token 的value
                        // 传入，则支付账户为该授权账户
                        Toast.makeText(BlessingVLogDownLoadDialog.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(BlessingVLogDownLoadDialog.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        // The first 51 computes the flags from whatever PersonalInfo already holds, before
        // imp.request answers.
        mHandler.sendEmptyMessage(51);
    }

    @Override
    public int getContentViewID() {
        return R.layout.blessing_vlog_download_layout;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false leaves every key event to default handling.
        return false;
    }

    @Override
    public void getSuccess() {
        // Called when ScoreAccountPresenterImpl has updated the score and account; it re-runs the
        // checks in branch 51.
        mHandler.sendEmptyMessage(51);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //非选即点 无积分或项目内余额需要充值选择充值方式
            case R.id.intergral:
                // Only the exact string "0" blocks the tap; any other score value goes on.
                if ("0".equals(PersonalInfo.SCORE)) {
                    //积分为0 拦截请求
                    Toast.makeText(this,"积分为0请充值",Toast.LENGTH_SHORT).show();
                } else {
                    // While repeateMode is true, the toggle is frozen, so scoreClick keeps its
                    // last value and the row is only redrawn.
                    if (!repeateMode) {
                        scoreClick = !scoreClick;
                    }
                    if (scoreClick) {
                        changeUI(R.drawable.choose, R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose);
                        chooseMode(true, false, false, false);
                    } else {
                        changeUI(R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose, R.drawable.no_choose);
                        chooseMode(false, false, false, false);
                    }
                }
                break;
            //单点 多选
            case R.id.weixin_pay:
                // Each tap flips WXClick and replaces the whole selection with either WX alone or
                // points plus WX, so an earlier balance or Alipay choice is dropped from the click
                // flags.
                WXClick = !WXClick;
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
            //单点 多选
            case R.id.zfb_pay:
                // This works the same way as the WX row: the selection becomes either Alipay alone
                // or points plus Alipay.
                ALIClick = !ALIClick;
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
            //单点 多选
            case R.id.yue_pay:
                // Both the balance check and the combined points-plus-account check must pass;
                // otherwise only the toast appears.
                if (yuEIsCan && totalIsCan) {
                    yuEClick = !yuEClick;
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
                    Toast.makeText(this, "余额不足，请使用现金支付", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_send:
                payStatus();
                break;
            default:
                break;
        }
    }

    /**
     * The argument order is points, balance, WX, Alipay (i, j, k, l), which differs from the order
     * the views are set below.
     */
    public void changeUI(int i, int j, int k, int l) {
        jiFen.setBackgroundResource(i);
        weiXin.setBackgroundResource(k);
        zhiFuBao.setBackgroundResource(l);
        yuE.setBackgroundResource(j);
    }

    //选择模式，确定pay_mode
    public void chooseMode(boolean clickScore, boolean clickAccount, boolean clickWX, boolean clickALI) {
        // payStatus reads these four flags; only the onClick branches call this method.
        this.clickScore = clickScore;
        this.clickWX = clickWX;
        this.clickAccount = clickAccount;
        this.clickALI = clickALI;
    }

    //确定PAY_MODE
    //"1 => 积分
    //"2 => 余额
    //"3 => 积分+余额
    //"4 => 微信支付
    //"5 => 支付宝支付
    //"6 => 积分+微信
    //"7 => 积分+支付宝
    public void payStatus() {
        // Each of the seven accepted combinations maps to one code; anything else, including an
        // empty selection, gives 0 and sends no request.
        if (clickScore == true && clickAccount == false && clickWX == false && clickALI == false) {
            payMode = 1;     //积分
        } else if (clickScore == false && clickAccount == true && clickWX == false && clickALI == false) {
            payMode = 2;     //余额
        } else if (clickScore == false && clickAccount == false && clickWX == true && clickALI == false) {
            payMode = 4;   //微信支付
        } else if (clickScore == true && clickAccount == true && clickWX == false && clickALI == false) {
            payMode = 3;   //积分+余额
        } else if (clickScore == true && clickAccount == false && clickWX == true && clickALI == false) {
            payMode = 6;   //积分+微信
        } else if (clickScore == true && clickAccount == false && clickWX == false && clickALI == true) {
            payMode = 7;   //积分+支付宝
        } else if (clickScore == false && clickAccount == false && clickWX == false && clickALI == true) {
            payMode = 5;      //支付宝
        } else {
            payMode = 0;
        }
        // Modes 1 and 2 disable btn_send until a presenter callback re-enables it, while modes 3
        // to 7 leave it enabled.
        if (payMode == 1 || payMode == 2) {
            payModeClass(payMode + "");
            btn_send.setEnabled(false);
        }
        if (payMode == 3 || payMode == 4 || payMode == 5 || payMode == 6 || payMode == 7) {
            payModeClass(payMode + "");
        }
    }

    public void payModeClass(String s) {
        // Sends the intent's id and the mode as a string, for example "6"; the reply arrives
        // through the callbacks further down.
        payPresenter.request(getIntent().getStringExtra("id"), s);
    }

    public void paySuccess() {
        // A worker thread runs DBV4Manger.clearBySelect and then posts 51, while 49 is posted at
        // once, so the success toast and finish do not wait for that call.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DBV4Manger.clearBySelect();
                mHandler.sendEmptyMessage(51);
            }
        }).start();
        mHandler.sendEmptyMessage(49);
        // Ending the WX subscription stops a later bus event from running paySuccess or payFailure
        // again.
        unSubscribe();
    }

    public void payFailure() {
        mHandler.sendEmptyMessage(50);
        unSubscribe();
    }

    /**
     * Calling it twice is harmless, because the null check skips the dispose once backCode has
     * been cleared.
     */
    public void unSubscribe() {
        if (backCode != null) {
            backCode.dispose();
            backCode = null;
        }
    }

    @Override
    public void onALiRecharge(String result) {
        // The result string is the order info returned by the server, which is passed straight to
        // the Alipay SDK.
        btn_send.setEnabled(true);
        getALIData(result);
    }

    public void getALIData(String body) {
        // orderInfo 由服务端返回
        final String orderInfo = body;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BlessingVLogDownLoadDialog.this);
                // payV2 returns its result map only once the Alipay flow ends; the map then
                // travels as msg.obj to the SDK_PAY_FLAG branch.
                Map<String, String> result = alipay.payV2(orderInfo, true);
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

    @Override
    public void onWXRecharge(String result) {
        btn_send.setEnabled(true);
        // Dropping any earlier subscription keeps a single listener across repeated WX attempts.
        unSubscribe();
        // The listener is registered before resolveResult is called. An event of 0 means success
        // and any other integer means failure.
        backCode = RxBus2.getDefault().register(Integer.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object object) throws Exception {
                int code = (Integer) object;
                if (code == 0) {
                    paySuccess();
                } else {
                    payFailure();
                }
            }
        });
        resolveResult(result);
    }

    @Override
    public void onShowNoScore(String message) {
        // The button and dialog are updated on the main thread, since this callback is not bound to it;
        // payFailure then ends any WeChat subscription.
        BlessingVLogDownLoadDialog.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                btn_send.setEnabled(true);
                dialog.setTv(message).setHeadTv("视频下载").showDialog();
            }
        });
        payFailure();
    }

    @Override
    public void onPaySuccess() {
        btn_send.setEnabled(true);
        // Follows the same paySuccess path as the Alipay and WX results.
        paySuccess();
    }

    @Override
    public void BenefitsPayMsg(String msg) {
        // Only re-enables the button; the message itself is not shown.
        btn_send.setEnabled(true);
    }

    @Override
    public void loginOut() {
        isOut();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        imp.onDestroy();
        payPresenter.onDestroy();
        // Disposing the RxBus2 subscription stops its consumer from running after the activity is
        // destroyed.
        unSubscribe();
    }
}
