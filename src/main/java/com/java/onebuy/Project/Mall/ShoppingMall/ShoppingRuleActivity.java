/*
 * A static screen that only supplies the act_shopping_rule layout and sets the toolbar title. It
 * has no data loading or input handling.
 */
package com.java.onebuy.Project.Mall.ShoppingMall;

import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.R;

/**
 * 一元购规则
 */
public class ShoppingRuleActivity extends BaseTitleAct {

    @Override
    public int getContentViewID() {
        return R.layout.act_shopping_rule;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("规则说明");
    }
}
