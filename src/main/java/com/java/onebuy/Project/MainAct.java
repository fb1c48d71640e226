/*
 * Hosts three tabs in a TabHost, each running a child activity through the local activity manager:
 * home, star welfare and personal center. Three bottom text buttons switch tabs. The second tab
 * requires a non-empty PersonalInfo.TOKEN and the third a non-empty PersonalInfo.UID; otherwise
 * the login screen opens. The activity also registers with ClickManager so other code can switch
 * tabs through onDT, and it unregisters in onDestroy. Each tab switch calls setCurrentTab and then
 * chooseTab, which turns all icons off and lights only the chosen one.
 */
package com.java.onebuy.Project;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.java.onebuy.Base.Act.BaseAct3;
import com.java.onebuy.Manager.ClickManager;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Home.NewHomeActivity;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.Project.Person.PersonAct;
import com.java.onebuy.Project.StarWelfare.StarWelfareActivity;
import com.java.onebuy.R;

import io.reactivex.disposables.Disposable;

public class MainAct extends BaseAct3 implements View.OnClickListener, ClickManager.DistributeTaskListener {

    private TabHost tabHost;
    private TextView tab_person; //个人中心
    private TextView tab_home; //首页
    private TextView main_msg; //消息
    private Disposable msg;
    private String type = "";

    @Override
    public void init() {
        tab_home = (TextView) this.findViewById(R.id.main_home);
        main_msg = (TextView) this.findViewById(R.id.main_msg);
        tab_person = (TextView) this.findViewById(R.id.main_person);
        tabHost = (TabHost) this.findViewById(R.id.main_host);
        // The TabHost needs the local activity manager before tabs whose content is an Intent can
        // be added.
        tabHost.setup(this.getLocalActivityManager());

        tab_home.setOnClickListener(this);
        main_msg.setOnClickListener(this);
        tab_person.setOnClickListener(this);

        ClickManager.newInstance().add(this);
        TabHost.TabSpec spec = null;
        spec = tabHost.newTabSpec("tab1").setIndicator("0").setContent(
                new Intent(this, NewHomeActivity.class));
        tabHost.addTab(spec);
        // Tab 0 is selected as soon as it is added, and its button is highlighted before the other
        // two tabs exist.
        tabHost.setCurrentTab(0);
        chooseTab(0);
        spec = tabHost.newTabSpec("tab2").setIndicator("1").setContent(
                new Intent(this, StarWelfareActivity.class));
        tabHost.addTab(spec);
        spec = tabHost.newTabSpec("tab3").setIndicator("2").setContent(
                new Intent(this, PersonAct.class));
        tabHost.addTab(spec);

        // A "type" of "1" opens the second tab directly, without the TOKEN check that the button
        // applies. A null, empty, "0" or any other value keeps the home tab.
        type = this.getIntent().getStringExtra("type");
        if (type == null || type.equals("")) {

        } else {
            if (type.equals("1")) {
                tabHost.setCurrentTab(1);
                chooseTab(1);
            } else if (type.equals("0")) {
            }
        }

    }

    @Override
    public void isOut() {
    }


    @Override
    public void netChange(boolean wifi) {
    }

    @Override
    public void message(Object temp) {
    }

    @Override
    public int setHeader() {
        return 0;
    }

    @Override
    public int setBody() {
        return R.layout.activity_main;
    }

    @Override
    public int setError() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 首頁
            case R.id.main_home:
                tabHost.setCurrentTab(0);
                chooseTab(0);
                break;
            case R.id.main_msg:
                // The null check comes first so that equals cannot be called on null.
                // TextUtils.isEmpty covers both the null and the empty case again.
                if (PersonalInfo.TOKEN != null && !PersonalInfo.TOKEN.equals("") && !TextUtils.isEmpty(PersonalInfo.TOKEN)) {
                    tabHost.setCurrentTab(1);
                    chooseTab(1);
                } else {
                    startActivity(LoginAct.class);
                }
                break;
            case R.id.main_person:
                if (TextUtils.isEmpty(PersonalInfo.UID)) {
                    Intent i = new Intent(MainAct.this, LoginAct.class);
                    i.putExtra("where", 1);
                    // LoginAct receives "where" = 1 and is started for a result with request code
                    // 101.
                    startActivityForResult(i, 101);
                } else {
                    tabHost.setCurrentTab(2);
                    chooseTab(2);
                }
                break;
        }
    }

    private TabHost.TabSpec buildTabSpec(String tag, String title, Intent intent) {
        return tabHost.newTabSpec(tag).setIndicator(title).setContent(intent);
    }


    /**
     * Every icon is reset first, so exactly one tab appears active for an index from 0 to 2. Any
     * other index leaves all three off.
     */
    public void chooseTab(int index) {
        resetTabState();
        switch (index) {
            case 0:
                // The text color is black in both the on and off states, so only the icon shows
                // which tab is selected.
                setTabState(tab_home, R.mipmap.home_on, ContextCompat.getColor(MainAct.this, R.color.black));
                break;
            case 1:
                setTabState(main_msg, R.mipmap.msg_on, ContextCompat.getColor(MainAct.this, R.color.black));
                break;
            case 2:
                setTabState(tab_person, R.mipmap.mine_on, ContextCompat.getColor(MainAct.this, R.color.black));
                break;
        }
    }

    private void setTabState(TextView textView, int drawableId, int colorId) {
        // The drawable id goes in the top position, and 0 means no drawable on the start, end and
        // bottom sides.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, drawableId, 0, 0);
        textView.setTextColor(colorId);
    }

    private void resetTabState() {
        setTabState(tab_home, R.mipmap.home_off, ContextCompat.getColor(MainAct.this, R.color.black));
        setTabState(main_msg, R.mipmap.msg_off, ContextCompat.getColor(MainAct.this, R.color.black));
        setTabState(tab_person, R.mipmap.mine_off, ContextCompat.getColor(MainAct.this, R.color.black));
    }


    @Override
    public void onDT(int index) {
        tabHost.setCurrentTab(index);
        chooseTab(index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the add made in init.
        ClickManager.newInstance().remove(this);
        if (msg != null) {
            msg.dispose();
            msg = null;
        }
    }

}
