/*
 * First-run guide that pages through three fixed text screens and then opens the main screen. The
 * inline PagerAdapter builds each page as a centered TextView on demand, and showPage refreshes
 * the indicator and enter button at start and on each page change. Skip and enter both clear the
 * first_open preference, start MainAct with type "0" and close this screen.
 */
package com.java.onebuy.Project;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.java.onebuy.Common.StatusBarCompat;
import com.java.onebuy.R;
import com.java.onebuy.utils.SharedPreferencesUtil;

// 首次启动引导页
public class WelcomeGuideActivity extends Activity implements View.OnClickListener {

    //引导页内容
    private static final String[] PAGES = {
            "积分商城\n\n积分兑换好物，砍价、免单乐不停",
            "明星福利\n\n为爱豆许愿应援，领取专属福利",
            "答题赢奖\n\n冠名赛、闯关赛，答题赢积分"
    };

    private ViewPager pager;
    private TextView skip, enter, indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.translucentStatusBar(this, true);
        setContentView(R.layout.act_welcome_guide);
        pager = (ViewPager) findViewById(R.id.guide_pager);
        skip = (TextView) findViewById(R.id.guide_skip);
        enter = (TextView) findViewById(R.id.guide_enter);
        indicator = (TextView) findViewById(R.id.guide_indicator);
        skip.setOnClickListener(this);
        enter.setOnClickListener(this);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's view is its own key, since instantiateItem returns the view it
                // added, so comparing identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(WelcomeGuideActivity.this);
                page.setGravity(Gravity.CENTER);
                page.setTextSize(20);
                page.setText(PAGES[position]);
                // The adapter must add the page view to the container itself; ViewPager only shows
                // views added this way.
                container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view returned by instantiateItem once the pager drops that page.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // The listener fires only on changes, so the first page is drawn by hand: with three pages
        // it shows 1/3 and hides the enter button.
        showPage(0);
    }

    //最后一页才显示"立即体验"
    private void showPage(int position) {
        // Example: position 2 shows "3/3" and, being the last page, reveals the enter button.
        indicator.setText((position + 1) + "/" + PAGES.length);
        enter.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guide_skip:
            case R.id.guide_enter:
                // 看过引导后 WelcomeActivity 不再跳到这里
                SharedPreferencesUtil.putBoolean(this, "first_open", false);
                Intent intent = new Intent(this, MainAct.class);
                intent.putExtra("type", "0");
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键翻回上一页，第一页时照常退出
        if (keyCode == KeyEvent.KEYCODE_BACK && pager.getCurrentItem() > 0) {
            // Example: on page 3, back moves to page 2 and returning true keeps the activity open.
            pager.setCurrentItem(pager.getCurrentItem() - 1);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
