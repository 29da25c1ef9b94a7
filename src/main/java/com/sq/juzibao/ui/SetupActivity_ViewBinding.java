/*
 * Wires eight views of SetupActivity to one debounced onViewClicked handler and sets no activity
 * fields. The constructor finds each required view under the root and keeps it in its own field,
 * so that unbind can later detach its listener. A missing id makes the constructor throw, so the
 * layout must contain all eight. unbind works once; a second call throws because the target is
 * already null.
 */
package com.sq.juzibao.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sq.juzibao.R;

public class SetupActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; used only to detect a second unbind, since no activity fields are bound
   * here.
   */
  private SetupActivity target;

  private View view7f08019d;

  private View view7f08027f;

  private View view7f08027b;

  private View view7f08027a;

  private View view7f080280;

  private View view7f08027c;

  private View view7f08027d;

  private View view7f08027e;

  @UiThread
  public SetupActivity_ViewBinding(SetupActivity target) {
    // The whole window is searched, so the activity's layout must be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetupActivity_ViewBinding(final SetupActivity target, View source) {
    this.target = target;

    View view;
    // Looked up with findRequiredView only, because the activity holds no field for this view; the
    // quoted label appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onViewClicked'");
    view7f08019d = view;
    // The debounced listener ignores a burst of quick taps after the first, so a setting action is
    // not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method, so a view added here also needs its own case
        // in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    // Each view reference is kept in its own field only so unbind can clear its listener later.
    view = Utils.findRequiredView(source, R.id.ll_logout, "method 'onViewClicked'");
    view7f08027f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiaoxi, "method 'onViewClicked'");
    view7f08027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhanghao, "method 'onViewClicked'");
    view7f08027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_above, "method 'onViewClicked'");
    view7f080280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xieyi, "method 'onViewClicked'");
    view7f08027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinsi, "method 'onViewClicked'");
    view7f08027d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onViewClicked'");
    view7f08027e = view;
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
    // The target is taken before being cleared, so a repeated unbind reaches the null check and
    // throws.
    SetupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No activity fields were set, so releasing means removing each listener and dropping the view
    // reference.
    view7f08019d.setOnClickListener(null);
    view7f08019d = null;
    view7f08027f.setOnClickListener(null);
    view7f08027f = null;
    view7f08027b.setOnClickListener(null);
    view7f08027b = null;
    view7f08027a.setOnClickListener(null);
    view7f08027a = null;
    view7f080280.setOnClickListener(null);
    view7f080280 = null;
    view7f08027c.setOnClickListener(null);
    view7f08027c = null;
    view7f08027d.setOnClickListener(null);
    view7f08027d = null;
    view7f08027e.setOnClickListener(null);
    view7f08027e = null;
  }
}
