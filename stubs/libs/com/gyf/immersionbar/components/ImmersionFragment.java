/*
 * Stand-in for ImmersionBar's ImmersionFragment: a fragment that sets up its bars
 * (initImmersionBar) when its view is ready and again each time it is shown.
 */
package com.gyf.immersionbar.components;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class ImmersionFragment extends Fragment {

    public abstract void initImmersionBar();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint() && !isHidden()) initImmersionBar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getView() != null) initImmersionBar();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) initImmersionBar();
    }
}
