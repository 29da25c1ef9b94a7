/** Stand-in for Banner 1.4's Transformer: the page animation the app uses. */
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

/**
 * Banner 1.4 keeps transformer classes in these fields, not instances.
 */
public class Transformer {
    /** The page leaving to the left shrinks into the background as the next one slides over it. */
    public static final ViewPager.PageTransformer ForegroundToBackground = (page, position) -> {
        float scale = position < 0 ? Math.max(0.5f, 1 + position / 2) : 1f;
        page.setScaleX(scale);
        page.setScaleY(scale);
    };
}
