/*
 * Stand-in for FlycoTabLayout's OnTabSelectListener: told when the user picks a tab, or picks
 * the one already selected.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
