/*
 * Fragment that only inflates the shared list_fragment layout and sets up no views of its own.
 */
package com.java.onebuy.Project.Home.HomeDetails.Fragments;

import com.java.onebuy.Base.Act.BaseFragment;
import com.java.onebuy.R;

public class FansContributionListFragment extends BaseFragment {


    @Override
    public int getContentViewID () {
        return R.layout.list_fragment;
    }

    @Override
    public void initViews () {

    }
}
