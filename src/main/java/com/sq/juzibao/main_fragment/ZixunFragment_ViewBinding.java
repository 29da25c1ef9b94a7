/*
 * Binds a ZixunFragment's tab strip and pager to views found under a given root and clears them on
 * unbind. A view that is missing or of the wrong type throws at bind time.
 */
package com.sq.juzibao.main_fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sq.juzibao.R;

public class ZixunFragment_ViewBinding implements Unbinder {
  private ZixunFragment target;

  @UiThread
  public ZixunFragment_ViewBinding(ZixunFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPaper = Utils.findRequiredViewAsType(source, R.id.viewPaper, "field 'viewPaper'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZixunFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPaper = null;
  }
}
