// Stand-in for FlycoTabLayout's OnTabSelectListener (com.flyco.tablayout), written from this app's
// calls: told when a tab is tapped (onTabSelect) or tapped again while selected (onTabReselect).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
