/*
 * Connects a Tobepaid_Ment to its layout by finding the RecyclerView and the SmartRefreshLayout by
 * id and assigning them to its fields, and sets those fields back to null when unbinding.
 */
package com.sq.juzibao.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sq.juzibao.R;

public class Tobepaid_Ment_ViewBinding implements Unbinder {
  private Tobepaid_Ment target;

  @UiThread
  public Tobepaid_Ment_ViewBinding(Tobepaid_Ment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type raises an exception that names the field, instead
    // of leaving it null.
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tobepaid_Ment target = this.target;
    // Guards against unbinding twice: target is cleared on the first call, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
    target.smartLayout = null;
  }
}
