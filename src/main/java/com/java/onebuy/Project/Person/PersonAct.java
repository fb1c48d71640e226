/*
 * Drives the personal-center screen. init() builds and attaches five presenters, binds the views,
 * requests version data, and ends in login(). login() either opens the login screen or requests
 * the user-center data. That reply arrives in showMessage(UCenterModel.DataBean), which fills the
 * header, the stats and the message icon, and caches balances and ranks in PersonalInfo static
 * fields. Clicks open other activities, and many of them first redirect to LoginAct when
 * PersonalInfo.TOKEN is empty. An RxBus2 subscription held in msg repaints the message icon; it is
 * disposed before each re-registration and in onDestroy.
 */
package com.java.onebuy.Project.Person;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Common.DataCleanUtils;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.CustomView.AlertDialog;
import com.java.onebuy.Http.Data.Response.Person.TransmitModel;
import com.java.onebuy.Http.Data.Response.Person.UCenterModel;
import com.java.onebuy.Http.Project.Home.Interface.IsMerchantInfo;
import com.java.onebuy.Http.Project.Home.Presenter.IsMerchantPresenterImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.DuiInfo;
import com.java.onebuy.Http.Project.PersonCenter.Interface.MoreShareInfo;
import com.java.onebuy.Http.Project.PersonCenter.Interface.TransmitInfo;
import com.java.onebuy.Http.Project.PersonCenter.Interface.UCenterInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.DuiPresenterImpl;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.TransmitfPresenterImpl;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.UCenterPresenterImpl;
import com.java.onebuy.Http.Project.Task.Interface.VersionInfo;
import com.java.onebuy.Http.Project.Task.Persenter.VersionPresenterImpl;
import com.java.onebuy.Manager.ClickManager;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.AboutActivity;
import com.java.onebuy.Project.Dialog.ExchangeDialog;
import com.java.onebuy.Project.DialogActivity;
import com.java.onebuy.Project.Home.SignAct;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.Project.Person.Mine.MessageAct;
import com.java.onebuy.Project.Person.Mine.MineActivity;
import com.java.onebuy.Project.Person.PersonBalance.PersonBalanceAct;
import com.java.onebuy.Project.Person.PersonForum.ForumMyPersonAct;
import com.java.onebuy.Project.Person.PersonGoods.PersonGoodsAct;
import com.java.onebuy.Project.Person.PersonGoods.PersonGoodsLists;
import com.java.onebuy.Project.Person.PersonMore.PersonFkAct;
import com.java.onebuy.Project.Person.PersonMore.PersonalQuestionActivity;
import com.java.onebuy.Project.Person.PersonScore.PersonScoreAct;
import com.java.onebuy.Project.Person.PersonalDetails.FansCreatedActivity;
import com.java.onebuy.Project.Person.PersonalDetails.UserPrivacyAgreementActivity;
import com.java.onebuy.Project.Person.PersonalDetails.WelfareOrderActivity;
import com.java.onebuy.Project.StarFocus.HeadTitleActivity;
import com.java.onebuy.Project.WebPage.ComJbPersonAct;
import com.java.onebuy.R;
import com.java.onebuy.utils.RxBus2;
import com.umeng.socialize.UMShareAPI;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 个人中心
 */

public class PersonAct extends BaseActivity implements UCenterInfo,
        TransmitInfo, VersionInfo, MoreShareInfo, IsMerchantInfo, DuiInfo,
        View.OnClickListener {
    private TextView person_total_points, person_member_balance, person_good, person_id,
            person_name, tx_tv_person, question_person_click, sign_person_click, share_person_click, about_person_click;
    private ImageView head_img, qd_qp;
    private AutoFrameLayout persontitle;//标题栏
    private AutoRelativeLayout duihuan, person_lt_bar_lyt, person_dt_bar_lyt, person_dd_bar_lyt,person_ysxy;
    private AutoRelativeLayout person_msg_text;
    /**
     * Presenters built and attached in init(). onDestroy releases impl, iimpl, vimpl and dimpl
     * without a null check, so init() must have run before the activity is destroyed.
     */
    private UCenterPresenterImpl impl;
    private TransmitfPresenterImpl timpl;
    private VersionPresenterImpl vimpl;
    private IsMerchantPresenterImpl iimpl;
    private DuiPresenterImpl dimpl;
    private NestedScrollView person_scroll;
    /**
     * Reused for every click that passes an extra; a fresh Intent is assigned each time, so no
     * extras carry over between clicks.
     */
    private Intent person_intent;
    private TextView fl_order_click, person_sl, person_dz, person_zj, person_dw, my_txt_person_click,
            answer_person_click, use_money_all, yesterday_use_money, used_money, search_ggz_more,
            ptg_person_click, score_person_click, zl_person_click, kj_person_click, gz_person_click,
            cr_person_click, sc_person_click, clean_person_click, score_gl_person_click;
    private TextView search_ggz, search_ggz2;

    /**
     * Background of the title bar. setView() creates it and the scroll listener changes its alpha,
     * so both share this one instance.
     */
    private Drawable drawable;
    /**
     * Alpha range for the title-bar fade, on the drawable alpha scale of 0 to 255; the bar never
     * goes past 127, about half opacity.
     */
    private final static int START_ALPHA = 0;
    private final static int END_ALPHA = 127;
    /**
     * Scroll distance in pixels over which the alpha climbs from START_ALPHA to END_ALPHA;
     * scrolling beyond it keeps the bar at END_ALPHA.
     */
    private int fadingHeight = 500;
    /**
     * Holds the last exchange dialog opened from the duihuan click, so diss() can dismiss it once
     * the exchange presenter reports back.
     */
    private ExchangeDialog dialog;
    /**
     * Set in showMessage: true unless the server's is_sign_in value is "0".
     */
    private boolean is_sign=false;

    @Override
    public int getContentViewID() {
        return R.layout.activity_person;
    }

    @Override
    public void initViews() {
        init();
    }

    @Override
    public void onSuccess(Object object) {

    }

    /**
     * Hides the progress indicator shown in findView(), so a failed request does not leave it
     * spinning.
     */
    @Override
    public void onError() {
        spProgress();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void loginOut() {
        isOut();
    }

    @Override
    public void netChange(boolean isConnect) {

    }

    /**
     * The order matters. findView() ends by calling vimpl.request() and setView() ends with
     * login(), which calls impl.request(), so every presenter must exist and be attached first.
     */
    public void init() {
        hideToolbar();//隐藏标题栏
        vimpl = new VersionPresenterImpl(this);
        vimpl.attachState(this);
        impl = new UCenterPresenterImpl(this);
        impl.attachState(this);
        timpl = new TransmitfPresenterImpl(this);
        timpl.attachState(this);
        iimpl = new IsMerchantPresenterImpl(this);
        iimpl.attachState(this);
        //兑换
        dimpl = new DuiPresenterImpl(this);
        dimpl.attachState(this);
        findView();
        setView();
    }

    /**
     * Shows the progress indicator first. It is hidden later by showMessage on success, by
     * onError, or by login() when there is no token.
     */
    void findView() {
        swProgress();
        person_scroll = (NestedScrollView) this.findViewById(R.id.person_scroll);
        persontitle = (AutoFrameLayout) this.findViewById(R.id.person_title);
        duihuan = (AutoRelativeLayout) this.findViewById(R.id.duihuan);
        person_msg_text = (AutoRelativeLayout) this.findViewById(R.id.person_msg_text);
        qd_qp = (ImageView) this.findViewById(R.id.qd_qp);
        // The cast on the next lines works only because qd_animation is an animation-list
        // resource; the sign-in bubble animates until showMessage hides it for a user who has
        // signed in.
        qd_qp.setImageResource(R.drawable.qd_animation);
        AnimationDrawable animDrawable = (AnimationDrawable) qd_qp.getDrawable();
        animDrawable.start();
        head_img = (ImageView) this.findViewById(R.id.head_img);
        person_name = (TextView) this.findViewById(R.id.person_name);
        tx_tv_person = (TextView) this.findViewById(R.id.tx_tv_person);
        person_id = (TextView) this.findViewById(R.id.person_id);
        person_total_points = (TextView) this.findViewById(R.id.person_total_points);
        person_total_points.setOnClickListener(this);
        person_member_balance = (TextView) this.findViewById(R.id.person_member_balance);
        person_member_balance.setOnClickListener(this);
        person_good = (TextView) this.findViewById(R.id.person_good);
        person_good.setOnClickListener(this);
        use_money_all = (TextView) findViewById(R.id.use_money_all);
        yesterday_use_money = (TextView) findViewById(R.id.yesterday_use_money);
        used_money = (TextView) findViewById(R.id.used_money);
        person_dt_bar_lyt = (AutoRelativeLayout) this.findViewById(R.id.person_dt_bar_lyt);
        person_dd_bar_lyt = (AutoRelativeLayout) this.findViewById(R.id.person_dd_bar_lyt);
        person_lt_bar_lyt = (AutoRelativeLayout) this.findViewById(R.id.person_lt_bar_lyt);
        person_dw = (TextView) this.findViewById(R.id.person_dw);
        person_sl = (TextView) this.findViewById(R.id.person_sl);
        person_dz = (TextView) this.findViewById(R.id.person_dz);
        person_zj = (TextView) this.findViewById(R.id.person_zj);
        ptg_person_click = (TextView) this.findViewById(R.id.ptg_person_click);
        score_person_click = (TextView) this.findViewById(R.id.score_person_click);
        zl_person_click = (TextView) this.findViewById(R.id.zl_person_click);
        kj_person_click = (TextView) this.findViewById(R.id.kj_person_click);
        my_txt_person_click = (TextView) this.findViewById(R.id.my_txt_person_click);
        gz_person_click = (TextView) this.findViewById(R.id.gz_person_click);
        cr_person_click = (TextView) this.findViewById(R.id.cr_person_click);
        sc_person_click = (TextView) this.findViewById(R.id.sc_person_click);
        sign_person_click = (TextView) this.findViewById(R.id.sign_person_click);
        sign_person_click.setOnClickListener(this);
        share_person_click = (TextView) this.findViewById(R.id.share_person_click);
        share_person_click.setOnClickListener(this);
        about_person_click = (TextView) this.findViewById(R.id.about_person_click);
        about_person_click.setOnClickListener(this);
        question_person_click = (TextView) this.findViewById(R.id.question_person_click);
        question_person_click.setOnClickListener(this);
        answer_person_click = (TextView) this.findViewById(R.id.answer_person_click);
        answer_person_click.setOnClickListener(this);
        score_gl_person_click = (TextView) this.findViewById(R.id.score_gl_person_click);
        score_gl_person_click.setOnClickListener(this);
        clean_person_click = (TextView) this.findViewById(R.id.clean_person_click);
        clean_person_click.setOnClickListener(this);
        fl_order_click = (TextView) this.findViewById(R.id.fl_order_click);
        fl_order_click.setOnClickListener(this);//返利订单

        search_ggz = (TextView) findViewById(R.id.search_ggz);
        search_ggz2 = (TextView) findViewById(R.id.search_ggz2);
        search_ggz_more = (TextView) findViewById(R.id.search_ggz_more);


        person_ysxy = (AutoRelativeLayout) findViewById(R.id.person_ysxy);
        person_ysxy.setOnClickListener(this);

        // Sent once the views are bound; showVersion ignores the reply.
        vimpl.request();
    }

    void setView() {
        duihuan.setOnClickListener(this);
        person_msg_text.setOnClickListener(this);
        head_img.setOnClickListener(this);
        person_dt_bar_lyt.setOnClickListener(this);
        person_dd_bar_lyt.setOnClickListener(this);
        person_lt_bar_lyt.setOnClickListener(this);
        ptg_person_click.setOnClickListener(this);
        score_person_click.setOnClickListener(this);
        zl_person_click.setOnClickListener(this);
        kj_person_click.setOnClickListener(this);
        my_txt_person_click.setOnClickListener(this);
        gz_person_click.setOnClickListener(this);
        cr_person_click.setOnClickListener(this);
        sc_person_click.setOnClickListener(this);
        search_ggz.setOnClickListener(this);
        search_ggz2.setOnClickListener(this);
        search_ggz_more.setOnClickListener(this);
        // A color resource comes back as a ColorDrawable. Starting at alpha 0 keeps the title bar
        // transparent while the page is at the top.
        drawable = getResources().getDrawable(R.color.new_mainbar);
        drawable.setAlpha(START_ALPHA);
        persontitle.setBackgroundDrawable(drawable);
        // Maps the vertical scroll offset to title-bar opacity, and hides the bar when the page is
        // back at the top.
        person_scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Clamps scrollY into 0 to fadingHeight before the alpha is computed, so the alpha
                // never leaves the 0 to 127 range.
                if (scrollY > fadingHeight) {
                    scrollY = fadingHeight;
                    persontitle.setVisibility(View.VISIBLE);
                } else {
                    if (scrollY <= 0) {
                        persontitle.setVisibility(View.GONE);
                        scrollY = 0;
                    } else {
                        persontitle.setVisibility(View.VISIBLE);
                    }
                }
                // All operands are ints, so the division truncates before the float is formed. For
                // example, scrollY 250 gives 127*250/500 = 63; scrollY 700 is clamped to 500 and
                // gives 127; scrollY 0 gives 0 and the bar is GONE.
                float alpha = START_ALPHA + (END_ALPHA - START_ALPHA) * scrollY / fadingHeight;
                drawable.setAlpha((int) alpha);
            }
        });
        // Runs last, after the scroll listener is attached, because it may leave the screen for
        // LoginAct at once.
        login();
    }

    /**
     * Routes each view id to its destination. The cases guarded by an empty PersonalInfo.TOKEN
     * open LoginAct instead and return early; the other cases open their screen whether or not the
     * user is logged in.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.person_msg_text://消息中心
                startActivity(MessageAct.class);
                break;
            case R.id.person_total_points://积分
                startActivity(PersonScoreAct.class);
                break;
            case R.id.person_member_balance://余额
                startActivity(PersonBalanceAct.class);
                break;
            case R.id.person_good:
                startActivity(PersonGoodsAct.class);
                break;
            case R.id.head_img:
                startActivity(MineActivity.class);
                break;
            // Return and break act the same here, since nothing follows the switch; this guard
            // repeats in every case that needs a logged-in user.
            case R.id.person_dt_bar_lyt:
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
                    startActivity(LoginAct.class);
                    return;
                }
                startActivity(ComJbPersonAct.class);
                break;
            case R.id.person_dd_bar_lyt:
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
                    startActivity(LoginAct.class);
                    return;
                }
                startActivity(PersonGoodsLists.class);
                break;
            case R.id.person_lt_bar_lyt:
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
                    startActivity(LoginAct.class);
                    return;
                }
                startActivity(ForumMyPersonAct.class);
                break;
            case R.id.question_person_click://常见问题
                startActivity(PersonalQuestionActivity.class);
                break;
            case R.id.answer_person_click://意见反馈
                startActivity(PersonFkAct.class);
                break;
            case R.id.sign_person_click://签到
                startActivity(SignAct.class);
                break;
            case R.id.share_person_click://分享
                // Sharing first fetches share content; the actual share is started in
                // showMessage(TransmitModel.DataBean) when the reply arrives.
                timpl.request();
                break;
            case R.id.about_person_click://关于
                startActivity(AboutActivity.class);
                break;
            case R.id.clean_person_click://清理缓存
                // If reading the cache size throws, the stack trace is printed and cacheSize stays
                // "", so the dialog still opens with a blank size.
                String cacheSize = "";
                try {
                    cacheSize = DataCleanUtils.getTotalCacheSize(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Confirming clears all cache through DataCleanUtils; the negative button just
                // closes the dialog.
                new AlertDialog(this).builder().setTitle("清理缓存")
                        .setMsg("缓存大小为：" + cacheSize + ".确定要清空缓存么")
                        .setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DataCleanUtils.clearAllCache(PersonAct.this);
                            }
                        }).setNegativeButton("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).show();
                break;
            case R.id.fl_order_click:
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
                    startActivity(LoginAct.class);
                    return;
                }
                startActivity(WelfareOrderActivity.class);
                break;
            case R.id.score_gl_person_click:
                startActivity(HeadTitleActivity.class);
                break;
            // Masks the three money figures with "****" and swaps which toggle view is visible;
            // search_ggz2 reverses this.
            case R.id.search_ggz:
                search_ggz.setVisibility(View.GONE);
                search_ggz2.setVisibility(View.VISIBLE);
                use_money_all.setText("****");
                yesterday_use_money.setText("****");
                used_money.setText("****");
                break;
            // Restores the figures from the PersonalInfo statics that showMessage cached, not from
            // a new request, so it shows the last fetched values with a 元 suffix.
            case R.id.search_ggz2:
                search_ggz2.setVisibility(View.GONE);
                search_ggz.setVisibility(View.VISIBLE);
                use_money_all.setText(PersonalInfo.USE_MONEY_ALL + "元");
                yesterday_use_money.setText(PersonalInfo.YTDAY_USE_MONEY + "元");
                used_money.setText(PersonalInfo.USED_MONEY_ALL + "元");
                break;
            case R.id.duihuan:
                // A new dialog is created on every click. Its listener sends the entered code to
                // the exchange presenter, and diss() closes the dialog afterwards.
                dialog = new ExchangeDialog(this);
                dialog.showDialog();
                dialog.setDialogListener(new ExchangeDialog.DialogListener() {
                    @Override
                    public void OneSend(String name) {
                        dimpl.request(name);
                    }
                });

                break;
            case R.id.search_ggz_more:
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
                    startActivity(LoginAct.class);
                    return;
                }
                // Sends the merchant-status request with the token and an empty second argument.
                iimpl.request(PersonalInfo.TOKEN, "");
                break;
            case R.id.person_ysxy:
                startActivity(UserPrivacyAgreementActivity.class);
                break;
            // The four order shortcuts open PersonGoodsLists with dd_type "1", "2", "4" and "3"
            // for ptg, score, zl and kj; kj sends "3" and zl sends "4".
            case R.id.ptg_person_click:
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
                    startActivity(LoginAct.class);
                    return;
                }
                person_intent = new Intent(this, PersonGoodsLists.class);
                person_intent.putExtra("dd_type", "1");
                startActivity(person_intent);
                break;
            case R.id.score_person_click:
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
                    startActivity(LoginAct.class);
                    return;
                }
                person_intent = new Intent(this, PersonGoodsLists.class);
                person_intent.putExtra("dd_type", "2");
                startActivity(person_intent);
                break;
            case R.id.zl_person_click:
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
                    startActivity(LoginAct.class);
                    return;
                }
                person_intent = new Intent(this, PersonGoodsLists.class);
                person_intent.putExtra("dd_type", "4");
                startActivity(person_intent);
                break;
            case R.id.kj_person_click:
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
                    startActivity(LoginAct.class);
                    return;
                }
                person_intent = new Intent(this, PersonGoodsLists.class);
                person_intent.putExtra("dd_type", "3");
                startActivity(person_intent);
                break;
            // The four forum shortcuts open ForumMyPersonAct with forum_type "0" to "3", in the
            // order my_txt, gz, cr, sc.
            case R.id.my_txt_person_click:
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
                    startActivity(LoginAct.class);
                    return;
                }
                person_intent = new Intent(this, ForumMyPersonAct.class);
                person_intent.putExtra("forum_type", "0");
                startActivity(person_intent);
                break;
            case R.id.gz_person_click:
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
                    startActivity(LoginAct.class);
                    return;
                }
                person_intent = new Intent(this, ForumMyPersonAct.class);
                person_intent.putExtra("forum_type", "1");
                startActivity(person_intent);
                break;
            case R.id.cr_person_click:
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
                    startActivity(LoginAct.class);
                    return;
                }
                person_intent = new Intent(this, ForumMyPersonAct.class);
                person_intent.putExtra("forum_type", "2");
                startActivity(person_intent);
                break;
            case R.id.sc_person_click:
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
                    startActivity(LoginAct.class);
                    return;
                }
                person_intent = new Intent(this, ForumMyPersonAct.class);
                person_intent.putExtra("forum_type", "3");
                startActivity(person_intent);
                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so that the share started from this screen
        // receives its result callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showNotice(String msg) {
        showToast(msg);
    }

    @Override
    public void diss() {
        // dialog is null until duihuan has been clicked at least once, so a callback that arrives
        // earlier is ignored.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }

    /**
     * Success callback for the user-center request. It hides the progress indicator, fills every
     * header and stat view, and caches several values in PersonalInfo statics for the money toggle
     * and other screens.
     */
    @Override
    public void showMessage(UCenterModel.DataBean dateBean) {
        spProgress();
        person_total_points.setText("积分：" + dateBean.getTotal_points());
        person_member_balance.setText("余额：" + dateBean.getMember_balance());
        person_dw.setText(dateBean.getPower_name());
        person_sl.setText(dateBean.getRate());
        person_dz.setText(dateBean.getCount());
        person_zj.setText(dateBean.getCg());

        LoadImageByGlide.loadUriHead(this, dateBean.getMember_avatar(), head_img);

        person_id.setText("ID：" + dateBean.getMember_uid());
        person_name.setText(dateBean.getMember_nickname());

        // When the fan level is present it must be a numeric string, because Integer.valueOf
        // parses it. Levels below 3 get a white rounded background and levels from 3 up get a blue
        // one; both show "Lv<level>  <title>".
        if (isNull(dateBean.getFans_title_lv())) {
            tx_tv_person.setVisibility(View.GONE);
        } else {
            tx_tv_person.setVisibility(View.VISIBLE);
            if (Integer.valueOf(dateBean.getFans_title_lv()) < 3) {
                tx_tv_person.setText("Lv" + dateBean.getFans_title_lv() + "  " + dateBean.getFans_title_name());
                tx_tv_person.setTextColor(getResources().getColor(R.color.white));
                tx_tv_person.setBackground(getResources().getDrawable(R.drawable.tx_white_radius));
            } else {
                tx_tv_person.setTextColor(Color.WHITE);
                tx_tv_person.setBackground(getResources().getDrawable(R.drawable.tx_blue_radius));
                tx_tv_person.setText("Lv" + dateBean.getFans_title_lv() + "  " + dateBean.getFans_title_name());
            }
        }


        // The member balance appears twice, in the header as 余额 and here as the first money
        // figure.
        use_money_all.setText(dateBean.getMember_balance() + "元");
        yesterday_use_money.setText(dateBean.getZ_xiaohao() + "元");
        used_money.setText(dateBean.getT_xiaohao() + "元");

        // Cached so the search_ggz2 toggle can restore the figures without a new request.
        PersonalInfo.USE_MONEY_ALL = dateBean.getMember_balance();
        PersonalInfo.YTDAY_USE_MONEY = dateBean.getZ_xiaohao();
        PersonalInfo.USED_MONEY_ALL = dateBean.getT_xiaohao();

        PersonalInfo.LEVEL = dateBean.getMember_rank_1();
        PersonalInfo.LEVELS = dateBean.getMember_rank_2();

        PersonalInfo.IMAGE_URL = dateBean.getMember_avatar();

        // "0" means not signed in today, so the animated sign-in bubble is shown; any other value
        // hides it.
        if (dateBean.getIs_sign_in().equals("0")) {//是否签到
            is_sign=false;
            qd_qp.setVisibility(View.VISIBLE);
        } else {
            qd_qp.setVisibility(View.GONE);
            is_sign=true;
        }
        // message_count must parse as an integer. Any count above zero shows the unread-message
        // icon, and zero or a negative count shows the empty one.
        if (Integer.valueOf(dateBean.getMessage_count()) > 0) {
            person_msg_text.setBackgroundResource(R.mipmap.person_msg);
        } else {
            person_msg_text.setBackgroundResource(R.mipmap.person_no_msg);
        }
    }

    @Override
    public void christmas(String christmas, String date) {

    }

    /**
     * Reply to the share request from share_person_click. A null payload does nothing; otherwise
     * permissions are requested and the title, url, logo and introduction are handed to shareWeb.
     */
    @Override
    public void showMessage(TransmitModel.DataBean dataBean) {
        if (dataBean != null) {
            getPermission();
            shareWeb(dataBean.getShare_title(), dataBean.getShare_url(), dataBean.getShare_logo(),
                    dataBean.getShare_introduce());
        }
    }

    @Override
    public void showVersion(String version) {

    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * Picks a screen from PersonalInfo.Fans_flag and ignores msg. "1" opens DialogActivity with
     * type 3, "2" opens FansCreatedActivity, "3" opens type 2, and "0" opens type 0. Any other
     * value, including null, opens nothing, because each comparison calls equals on the literal.
     */
    @Override
    public void showStatus(String msg) {
        if("1".equals(PersonalInfo.Fans_flag)){
            Intent intent = new Intent(this, DialogActivity.class);
            intent.putExtra("type", 3);
            startActivity(intent);
        }
        if("2".equals(PersonalInfo.Fans_flag)){
            startActivity(new Intent(this,FansCreatedActivity.class));
        }
        if("3".equals(PersonalInfo.Fans_flag)){
            Intent intent = new Intent(this, DialogActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
        }
        if("0".equals(PersonalInfo.Fans_flag)){
            Intent intent = new Intent(this, DialogActivity.class);
            intent.putExtra("type", 0);
            startActivity(intent);
        }
    }

    /**
     * With no token, it opens LoginAct with where=1 and hides the progress indicator, because no
     * request will come back to hide it. With a token, it requests user-center data and subscribes
     * to message updates.
     */
    public void login() {
        if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
            Intent intent = new Intent(this, LoginAct.class);
            intent.putExtra("where", 1);
            spProgress();
            startActivity(intent);
            return;
        }
        impl.request(PersonalInfo.TOKEN);
        getMsg();
    }

    /**
     * Refreshes the user data and the message subscription each time the screen returns. On first
     * launch this repeats the request already sent by login(). With no token it only notifies
     * ClickManager with 0.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
            ClickManager.newInstance().notifyData(0);
            return;
        }
        impl.request(PersonalInfo.TOKEN);
        getMsg();
    }

    /**
     * The live RxBus2 subscription for message updates; it is null when no subscription is active.
     */
    private Disposable msg;

    /**
     * Re-subscribes to Boolean events on RxBus2. dispose() runs first because getMsg is called
     * from both login() and every onResume, and old subscriptions would otherwise pile up. The
     * event payload is ignored; PersonalInfo.MESSAGE_FLAG decides the icon.
     */
    public void getMsg() {
        //重复订阅问题
        dispose();
        msg = RxBus2.getDefault().register(Boolean.class)
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(@NonNull Object msg) throws Exception {
                        // observeOn(Schedulers.io()) delivers events on an io thread, so the view
                        // change has to be posted back to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (PersonalInfo.MESSAGE_FLAG) {
                                    person_msg_text.setBackgroundResource(R.mipmap.person_msg);
                                } else {
                                    person_msg_text.setBackgroundResource(R.mipmap.person_no_msg);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Disposes the current subscription and clears the reference, so a repeated call or the call
     * in onDestroy does nothing the second time.
     */
    public void dispose() {
        if (msg != null) {
            msg.dispose();
            msg = null;
        }
    }

    private int[] imgsqd = {
            R.mipmap.qd_00000,
            R.mipmap.qd_00001,
            R.mipmap.qd_00002,
            R.mipmap.qd_00003,
            R.mipmap.qd_00004,
            R.mipmap.qd_00005,
            R.mipmap.qd_00006,
            R.mipmap.qd_00007,
            R.mipmap.qd_00008,
            R.mipmap.qd_00009,
            R.mipmap.qd_00010,
            R.mipmap.qd_00011,
            R.mipmap.qd_00012,
            R.mipmap.qd_00013,
            R.mipmap.qd_00014,
            R.mipmap.qd_00015,
            R.mipmap.qd_00017,
            R.mipmap.qd_00018,
            R.mipmap.qd_00019,
            R.mipmap.qd_00020,
            R.mipmap.qd_00021,
            R.mipmap.qd_00022,
            R.mipmap.qd_00023,
            R.mipmap.qd_00024,
            R.mipmap.qd_00025,
            R.mipmap.qd_00026,
            R.mipmap.qd_00028,
            R.mipmap.qd_00029,
            R.mipmap.qd_00030
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and handed to backPress(). Returning true stops the default
        // back handling; other keys fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击back键要执行的事件
            backPress();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Releases all five presenters, the RxBus2 subscription and the UMShareAPI resources tied
        // to this activity; only timpl is null-checked before release.
        super.onDestroy();
        impl.onDestroy();
        if (timpl != null) {
            timpl.onDestroy();
        }
        iimpl.onDestroy();
        vimpl.onDestroy();
        dimpl.onDestroy();
        dispose();
        UMShareAPI.get(this).release();
        finish();
    }
}
