/*
 * Connects Available_Ment's views to its fields and click handler. The constructor looks up
 * smartRefreshLayout and recyclerView in source and makes tv_confirm call onViewClicked, keeping
 * that view so unbind can remove its listener. unbind clears the fields and the listener, and it
 * can run only once.
 */
package com.sq.juzibao.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sq.juzibao.R;

public class Available_Ment_ViewBinding implements Unbinder {
  private Available_Ment target;

  private View view7f0802b7;

  @UiThread
  public Available_Ment_ViewBinding(final Available_Ment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or holds another type; the quoted text names the
    // member in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view7f0802b7 = view;
    // The debouncing listener drops a click that comes while an earlier one is still being
    // handled, so a fast double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Available_Ment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    view7f0802b7.setOnClickListener(null);
    view7f0802b7 = null;
  }
}
