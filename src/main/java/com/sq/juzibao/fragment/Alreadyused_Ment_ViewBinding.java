/*
 * Connects Alreadyused_Ment's annotated fields to views. The constructor finds the list and the
 * refresh layout in the inflated view by id and type and assigns them. unbind clears both fields,
 * and a second unbind call throws IllegalStateException.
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

public class Alreadyused_Ment_ViewBinding implements Unbinder {
  private Alreadyused_Ment target;

  @UiThread
  public Alreadyused_Ment_ViewBinding(Alreadyused_Ment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw, and the message names the field.
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Alreadyused_Ment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
    target.smartLayout = null;
  }
}
