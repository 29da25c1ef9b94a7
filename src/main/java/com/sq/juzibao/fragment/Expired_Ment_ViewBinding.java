/*
 * Connects an Expired_Ment's RecyclerView and SmartRefreshLayout to an inflated view, and
 * disconnects them again. The constructor looks up both views by id and writes them into the
 * fragment's fields. unbind sets those fields and the stored target to null, so a second unbind
 * throws IllegalStateException.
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

public class Expired_Ment_ViewBinding implements Unbinder {
  private Expired_Ment target;

  @UiThread
  public Expired_Ment_ViewBinding(Expired_Ment target, View source) {
    this.target = target;

    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Expired_Ment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
    target.smartLayout = null;
  }
}
