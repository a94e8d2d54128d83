/*
 * Stand-in for Banner's OnBannerListener: told which picture (0-based) the user tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
