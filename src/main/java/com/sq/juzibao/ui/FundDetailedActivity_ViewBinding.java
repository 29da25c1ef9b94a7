/*
 * Looks up the twelve views of FundDetailedActivity by id and assigns them to its fields, and
 * unbind() sets all twelve back to null. No click listeners are attached, so target is the only
 * state the binding holds. A view missing from the layout, or of the wrong type, makes the
 * constructor throw.
 */
package com.sq.juzibao.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sq.juzibao.R;

public class FundDetailedActivity_ViewBinding implements Unbinder {
  @UiThread
  public FundDetailedActivity_ViewBinding(FundDetailedActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundDetailedActivity_ViewBinding(FundDetailedActivity target, View source) {
    // Stored so that unbind() can both find the fields to clear and detect a repeated call.
    this.target = target;

    target.tvZongji = Utils.findRequiredViewAsType(source, R.id.tv_zongji, "field 'tvZongji'", TextView.class);
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.tvQiye = Utils.findRequiredViewAsType(source, R.id.tv_qiye, "field 'tvQiye'", TextView.class);
    target.tvGeren = Utils.findRequiredViewAsType(source, R.id.tv_geren, "field 'tvGeren'", TextView.class);
    target.tvXiaoji = Utils.findRequiredViewAsType(source, R.id.tv_xiaoji, "field 'tvXiaoji'", TextView.class);
    target.linLayout = Utils.findRequiredViewAsType(source, R.id.lin_layout, "field 'linLayout'", LinearLayout.class);
    target.tvNianyue = Utils.findRequiredViewAsType(source, R.id.tv_nianyue, "field 'tvNianyue'", TextView.class);
    target.tvXz1 = Utils.findRequiredViewAsType(source, R.id.tv_xz_1, "field 'tvXz1'", TextView.class);
    target.tvQiye1 = Utils.findRequiredViewAsType(source, R.id.tv_qiye_1, "field 'tvQiye1'", TextView.class);
    target.tvGeren1 = Utils.findRequiredViewAsType(source, R.id.tv_geren_1, "field 'tvGeren1'", TextView.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin_1, "field 'lin1'", LinearLayout.class);
    target.tvBujiao = Utils.findRequiredViewAsType(source, R.id.tv_bujiao, "field 'tvBujiao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundDetailedActivity target = this.target;
    // A null target means unbind() already ran, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so that any later call fails at the check above.
    this.target = null;

    target.tvZongji = null;
    target.recylerview = null;
    target.tvQiye = null;
    target.tvGeren = null;
    target.tvXiaoji = null;
    target.linLayout = null;
    target.tvNianyue = null;
    target.tvXz1 = null;
    target.tvQiye1 = null;
    target.tvGeren1 = null;
    target.lin1 = null;
    target.tvBujiao = null;
  }

  
  /**
   * Non-null from construction until the first unbind().
   */
  private FundDetailedActivity target;

}
