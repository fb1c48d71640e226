/*
 * Shows a static points-guide page: it inflates activity_personal_strategy, sets the toolbar title
 * and looks up the image view, with no data loading and empty message and network callbacks.
 */
package com.java.onebuy.Project.Person.PersonMore;

import android.widget.ImageView;

import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.R;

public class MoneyStrategyActivity extends BaseTitleAct {
    private ImageView image;


    @Override
    public void initViews() {
        image=(ImageView)findViewById(R.id.image);
        setToolbarTitleTv("积分攻略");

    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_personal_strategy;
    }

    @Override
    public void message(Object msg) {

    }

    @Override
    public void netChange(boolean isConnect) {

    }
}
