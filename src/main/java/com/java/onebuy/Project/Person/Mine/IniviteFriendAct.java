/*
 * A title-bar activity that reports a content view ID of 0 and sets up no views.
 */
package com.java.onebuy.Project.Person.Mine;

import com.java.onebuy.Base.Act.BaseTitleAct;

public class IniviteFriendAct extends BaseTitleAct {

    @Override
    public int getContentViewID() {
        return 0;
    }

    @Override
    public void initViews() {

    }
}
