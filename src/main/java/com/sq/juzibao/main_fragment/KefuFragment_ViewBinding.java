/*
 * Connects KefuFragment's layout: recyclerView is looked up under the id recyview, and tv_kefu,
 * tv_rexian and tv_fankui each get a debounced listener that passes the clicked view to
 * onViewClicked. The three views are kept so unbind can remove their listeners. unbind clears
 * everything and throws if it is called again.
 */
package com.sq.juzibao.main_fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sq.juzibao.R;

public class KefuFragment_ViewBinding implements Unbinder {
  private KefuFragment target;

  private View view7f080309;

  private View view7f08030a;

  private View view7f08030b;

  @UiThread
  public KefuFragment_ViewBinding(final KefuFragment target, View source) {
    this.target = target;

    View view;
    // The field name differs from the id recyview; the lookup goes by the id and throws if it is
    // missing or not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onViewClicked'");
    view7f080309 = view;
    // Debouncing drops a click that comes while an earlier one is still being handled; the handler
    // tells the three views apart by p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rexian, "method 'onViewClicked'");
    view7f08030a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fankui, "method 'onViewClicked'");
    view7f08030b = view;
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
    KefuFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Listeners are removed before the fields are nulled, since the field is the only way left to
    // reach each view.
    view7f080309.setOnClickListener(null);
    view7f080309 = null;
    view7f08030a.setOnClickListener(null);
    view7f08030a = null;
    view7f08030b.setOnClickListener(null);
    view7f08030b = null;
  }
}
