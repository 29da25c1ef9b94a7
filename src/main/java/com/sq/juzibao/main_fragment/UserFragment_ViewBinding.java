/*
 * Connects UserFragment's layout to five fields and thirteen click targets. Some views serve both
 * roles: cl_image and iv_message are found once, cast into their ImageView fields and also given a
 * debounced listener, while the other fields are only looked up and the other targets only get a
 * listener. Every listener hands the clicked view to onViewClicked. The thirteen targets are kept
 * in fields so unbind can remove their listeners, after it nulls the five fields; a second unbind
 * throws.
 */
package com.sq.juzibao.main_fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sq.juzibao.R;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this to catch a second call.
   */
  private UserFragment target;

  private View view7f080216;

  private View view7f08030d;

  private View view7f08030c;

  private View view7f08030e;

  private View view7f080312;

  private View view7f080316;

  private View view7f080309;

  private View view7f080317;

  private View view7f080313;

  private View view7f080314;

  private View view7f080311;

  private View view7f080315;

  private View view7f080318;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; the quoted text names both uses in the
    // error raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.cl_image, "field 'clImage' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, and that happens before any listener
    // is set on it.
    target.clImage = Utils.castView(view, R.id.cl_image, "field 'clImage'", ImageView.class);
    view7f080216 = view;
    // Debouncing drops a click that comes while an earlier one is still being handled, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNane only gets its field and receives no click listener.
    target.tvNane = Utils.findRequiredViewAsType(source, R.id.tv_nane, "field 'tvNane'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    // Same pattern as cl_image: the view becomes the ivMessage field and a click target.
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    view7f08030d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are fields only; the click targets lin_dingdan and tv_vip below are separate views
    // with their own ids.
    target.ivDingdan = Utils.findRequiredViewAsType(source, R.id.iv_dingdan, "field 'ivDingdan'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    // From here on, views are click targets only: a plain View is enough, and it is not stored in
    // any of target's fields.
    view = Utils.findRequiredView(source, R.id.tv_myinfo, "method 'onViewClicked'");
    view7f08030c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dingdan, "method 'onViewClicked'");
    view7f08030e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_canbao, "method 'onViewClicked'");
    view7f080312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fenxiang, "method 'onViewClicked'");
    view7f080316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This tv_kefu is looked up in this fragment's own view tree, so it is a different view from
    // the tv_kefu bound for KefuFragment.
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onViewClicked'");
    view7f080309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onViewClicked'");
    view7f080317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_youhui, "method 'onViewClicked'");
    view7f080313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yuee, "method 'onViewClicked'");
    view7f080314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip, "method 'onViewClicked'");
    view7f080311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team, "method 'onViewClicked'");
    view7f080315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    view7f080318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Takes target into a local and nulls the field, so a later unbind fails the check above and
    // throws.
    this.target = null;

    // Clears all five fields, including the two views that are also click targets.
    target.clImage = null;
    target.tvNane = null;
    target.ivMessage = null;
    target.ivDingdan = null;
    target.ivVip = null;

    // Each listener is removed before its field is nulled, which needs the stored view; the same
    // two steps repeat for all thirteen targets.
    view7f080216.setOnClickListener(null);
    view7f080216 = null;
    view7f08030d.setOnClickListener(null);
    view7f08030d = null;
    view7f08030c.setOnClickListener(null);
    view7f08030c = null;
    view7f08030e.setOnClickListener(null);
    view7f08030e = null;
    view7f080312.setOnClickListener(null);
    view7f080312 = null;
    view7f080316.setOnClickListener(null);
    view7f080316 = null;
    view7f080309.setOnClickListener(null);
    view7f080309 = null;
    view7f080317.setOnClickListener(null);
    view7f080317 = null;
    view7f080313.setOnClickListener(null);
    view7f080313 = null;
    view7f080314.setOnClickListener(null);
    view7f080314 = null;
    view7f080311.setOnClickListener(null);
    view7f080311 = null;
    view7f080315.setOnClickListener(null);
    view7f080315 = null;
    view7f080318.setOnClickListener(null);
    view7f080318 = null;
  }
}
