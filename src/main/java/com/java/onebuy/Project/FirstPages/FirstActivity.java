/*
 * Hosts three fragment tabs in a FragmentTabHost and opens on the first one. The same index in the
 * label, fragment-class and icon arrays describes one tab. onCreate sets the host up against the
 * tabcontent container, then adds each tab with a custom indicator view built by getTabView.
 */
package com.java.onebuy.Project.FirstPages;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.java.onebuy.Project.Person.PersonFragment.GoodFragment;
import com.java.onebuy.Project.Person.PersonFragment.JFFragment;
import com.java.onebuy.Project.Person.PersonFragment.KJFragment;
import com.java.onebuy.R;

public class FirstActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tab labels, used both as each tab's tag and as its indicator text. They are index-aligned
     * with mFragmentClasses and selectorImg, so reordering one array means reordering all three.
     */
    private String[] tabs = {"首页", "福利", "个人",};

    private Class[] mFragmentClasses = {GoodFragment.class, JFFragment.class, KJFragment.class};

    private int[] selectorImg = {R.mipmap.home_on, R.mipmap.msg_off, R.mipmap.mine_off};

    private FragmentTabHost tabHost;

    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_activity_layout);

        type = getIntent().getStringExtra("type");

        tabHost = findViewById(R.id.f_host);
        // setup must run before any addTab call, because it gives the host the fragment manager
        // and the tabcontent container that each tab's fragment is placed into.
        tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);


        // The bound is fixed at 2, so every one of the three arrays needs at least three entries.
        for (int i = 0; i <= 2; i++) {
            tabHost.addTab(tabHost.newTabSpec(tabs[i]).setIndicator(getTabView(i)), mFragmentClasses[i], null);
        }

        tabHost.setCurrentTab(0);

    }


    /**
     * Inflates a fresh indicator view with no parent, then fills in the icon and label for index
     * i, for example index 1 takes tabs[1] and selectorImg[1].
     */
    private View getTabView(int i) {
        View view = LayoutInflater.from(this).inflate(R.layout.first_tab_layout, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.tab_image);
        TextView titleView = (TextView) view.findViewById(R.id.tab_title);
        imageView.setImageResource(selectorImg[i]);
        titleView.setText(tabs[i]);
        return view;
    }

    private TabHost.TabSpec buildTabSpec(String tag, String resLabel, final Intent content) {
        return tabHost.newTabSpec(tag).setIndicator(resLabel).setContent(content);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

    }
}
