/** Stand-in for Banner 1.4's click listener: the position of the clicked page. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
