/*
 * Shows the sign-in rules screen: it inflates activity_sign_rule, looks up its image and sets a
 * black 规则 toolbar title.
 */
package com.java.onebuy.Project.Home;

import android.widget.ImageView;

import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.R;

public class SignRuleActivity extends BaseTitleAct {
    private ImageView image;

    @Override
    public int getContentViewID() {
        return R.layout.activity_sign_rule;
    }

    @Override
    public void initViews() {
        image=findViewById(R.id.image);
        setToolbarTitleTv("规则");
        setToolbarTitleTvColor(R.color.black);
    }
}
