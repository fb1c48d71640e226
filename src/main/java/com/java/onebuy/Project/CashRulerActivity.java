/*
 * Shows the static cash-withdrawal rules layout and sets the toolbar title, with nothing else.
 */
package com.java.onebuy.Project;

import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.R;

public class CashRulerActivity extends BaseTitleAct {

    @Override
    public int getContentViewID() {
        return R.layout.activity_cash_rule;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("提现规则");
    }
}
