/*
 * Stand-in for the old com.youth.banner OnBannerListener (not served): a tap on a page.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
