/*
 * Shows the user privacy agreement screen: a fixed layout with a toolbar title, and no data
 * loaded.
 */
package com.java.onebuy.Project.Person.PersonalDetails;

import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.R;

public class UserPrivacyAgreementActivity extends BaseActivity {
    @Override
    public void initViews() {
        setToolbarTitleTv("用户隐私协议");
    }

    @Override
    public int getContentViewID() {
        return R.layout.user_privacyagreement_layout;
    }
}
