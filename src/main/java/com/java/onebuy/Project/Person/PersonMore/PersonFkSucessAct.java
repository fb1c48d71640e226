/*
 * Screen launched by PersonFkAct.showMessage; it only inflates act_fk_sucess and sets up no views.
 */
package com.java.onebuy.Project.Person.PersonMore;

import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.R;

public class PersonFkSucessAct extends BaseActivity {
    @Override
    public int getContentViewID() {
        return R.layout.act_fk_sucess;
    }

    @Override
    public void initViews() {

    }
}
