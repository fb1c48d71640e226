/*
 * Builds the home screen for the three match kinds: it starts the shared websocket connection,
 * then asks two presenters for data with the login token. Results come back through the interface
 * callbacks: showRuler fills the rule texts and rebuilds the card pager, and showInfos shows the
 * user's avatar, name and rank. onError builds the pager with blank rules. Leaving with the back
 * key resets the shared WSCallback1 flag, and onDestroy also resets it and stops the connection.
 */
package com.java.onebuy.Project.Game.PalaceNomination;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Adapter.PalaceNomination.CardPagerAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Common.ShadowTransformer;
import com.java.onebuy.CustomView.PalaceHowGetZhanliDialog;
import com.java.onebuy.Http.Data.Request.PalaceNomination.CardItem;
import com.java.onebuy.Http.Project.PalaceNomination.Interface.PnInInfo;
import com.java.onebuy.Http.Project.PalaceNomination.Interface.PnRulerInfo;
import com.java.onebuy.Http.Project.PalaceNomination.Persenter.PnInPresenterImpl;
import com.java.onebuy.Http.Project.PalaceNomination.Persenter.PnRulerPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.WebPage.ComJbPersonAct;
import com.java.onebuy.R;
import com.java.onebuy.Websocket.DDCWebSocketManager;
import com.java.onebuy.Websocket.WSCallback.WSCallback1;

import java.util.List;

/**
 * 金榜题名主页面
 */
public class PalaceNominationGameAct extends BaseActivity implements View.OnClickListener, PnRulerInfo, PnInInfo {
    /**
     * The four arrays are parallel by index (0 ranking, 1 naming, 2 challenge), and card() pairs
     * element i of each into one card.
     */
    private static final String[] txt = {"「排位赛」", "「冠名赛」", "「闯关赛」"};
    /**
     * Static, so the rule texts are shared by every instance of this activity; card() overwrites
     * the slots in place.
     */
    private static final String[] ruler = {"", "", ""};
    private static final int[] bg = new int[]{R.drawable.jbtm_regular_bg_img, R.drawable.jbtm_naming_bg_img
            , R.drawable.jbtm_into_bg_img};
    private static final int[] img = new int[]{R.drawable.jbtm_regular, R.drawable.jbtm_naming
            , R.drawable.jbtm_into};
    private ViewPager mViewPager;
    private CardPagerAdapter mCardAdapter;
    private ShadowTransformer mCardShadowTransformer;
    private ImageView head_img;
    private TextView user_name;
    private TextView lv;
    private PalaceHowGetZhanliDialog dialog;
    private PnRulerPresenterImpl pimpl;
    private PnInPresenterImpl iimpl;

    @Override
    public int getContentViewID() {
        return R.layout.act_jbtm_home;
    }

    @Override
    public void initViews() {
        // Connection opened here is closed in onDestroy.
        DDCWebSocketManager.getWsManager().startConnect();
        pimpl = new PnRulerPresenterImpl(this);
        iimpl = new PnInPresenterImpl(this);
        pimpl.attachState(this);
        iimpl.attachState(this);
        setToolbarTitleTv("金榜题名");
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        head_img = (ImageView) findViewById(R.id.head_img);
        user_name = (TextView) findViewById(R.id.user_name);
        head_img.setOnClickListener(this);
        lv = (TextView) findViewById(R.id.lv);
        lv.setOnClickListener(this);
        dialog = new PalaceHowGetZhanliDialog(this);
        // Both requests go out together; their answers arrive through showRuler, showInfos,
        // onError or loginOut below.
        pimpl.request(PersonalInfo.TOKEN);
        iimpl.request(PersonalInfo.TOKEN);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lv:
                dialog.showDialog();
                break;
            case R.id.head_img:
                startActivity(ComJbPersonAct.class);
                break;
        }
    }

    /**
     * Slot 2 joins the list with newlines, e.g. ["a","b"] gives "a\nb"; a null list leaves slot 2
     * at its earlier value. Each call builds a new adapter and transformer and replaces the
     * pager's adapter, and the offscreen limit of 3 keeps all three cards alive.
     */
    private void card(String one, String two, List<String> three) {
        ruler[0] = one;
        ruler[1] = two;
        if (!isNull(three)) {
            for (int i = 0; i < three.size(); i++) {
                ruler[2] = i == 0 ? three.get(i) : ruler[2] + "\n" + three.get(i);
            }
        }
        mCardAdapter = new CardPagerAdapter(this);
        for (int i = 0; i < txt.length; i++) {
            mCardAdapter.addCardItem(new CardItem(img[i], txt[i], ruler[i], i, bg[i]));
        }
        mCardShadowTransformer = new ShadowTransformer(mViewPager, mCardAdapter);
        mViewPager.setAdapter(mCardAdapter);
        mCardShadowTransformer.enableScaling(true);
        mViewPager.setPageTransformer(true, mCardShadowTransformer);
        mViewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void showNotice(String content) {

    }

    @Override
    public void showTips(String content) {

    }

    @Override
    public void loginOut() {
        isOut();
    }

    @Override
    public void showRuler(String one, String two, List<String> three) {
        card(one, two, three);
        // Runs on the adapter card() has just installed.
        mCardAdapter.notifyDataSetChanged();
    }

    @Override
    public void showInfos(String img, String name, String zhanli, String ystime, String yetime, String wktime, String kstime, String pphb) {
        LoadImageByGlide.loadUriHead(this, img, head_img);
        // Stored in PersonalInfo's static fields so other screens can read the rank and avatar.
        PersonalInfo.zhanli = zhanli;
        PersonalInfo.IMAGE_URL = img;
        user_name.setText(name);
        lv.setText("段位:" + zhanli);
    }

    @Override
    public void onError() {
        // Builds the cards even when the rule request fails; the third card keeps any text left in
        // the shared array.
        card("", "", null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WSCallback1.CURRENT_FLAG = "DEFAULT";
        DDCWebSocketManager.getWsManager().stopConnect();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK; only the back key resets the flag, and every key still goes
        // to super.
        if (keyCode == 4) {
            WSCallback1.CURRENT_FLAG = "DEFAULT";
        }
        return super.onKeyUp(keyCode, event);
    }
}
