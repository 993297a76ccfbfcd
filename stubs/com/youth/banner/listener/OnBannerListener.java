// Stand-in for banner 1.4.x OnBannerListener (not served): a tap on a page, with its 0-based image index.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
