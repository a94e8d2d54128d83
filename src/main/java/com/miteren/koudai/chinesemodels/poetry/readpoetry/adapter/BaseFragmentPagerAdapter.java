/*
 * The grade pages of the poetry screens (ReadPoetryMainActivity, RecitePoetryMainActivity): the
 * app's fragment pager adapter (base.BaseFragmentPagerAdapter), one page per fragment in the list.
 */
package com.miteren.koudai.chinesemodels.poetry.readpoetry.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class BaseFragmentPagerAdapter extends com.miteren.koudai.base.BaseFragmentPagerAdapter {

    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
