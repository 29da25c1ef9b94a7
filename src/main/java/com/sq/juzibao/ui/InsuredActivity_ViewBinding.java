/*
 * Binds an InsuredActivity's list and refresh layout into its fields and sends taps on tv_add to
 * onViewClicked() with no argument. unbind clears all three references.
 */
package com.sq.juzibao.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sq.juzibao.R;

public class InsuredActivity_ViewBinding implements Unbinder {
  private InsuredActivity target;

  private View view7f080230;

  @UiThread
  public InsuredActivity_ViewBinding(InsuredActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsuredActivity_ViewBinding(final InsuredActivity target, View source) {
    this.target = target;

    View view;
    // The recyclerView field is looked up by the id recylerview, so the layout must use that exact
    // spelling or binding throws IllegalStateException.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view7f080230 = view;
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
    InsuredActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener before nulling the field stops the view from keeping the activity
    // reachable.
    view7f080230.setOnClickListener(null);
    view7f080230 = null;
  }
}
