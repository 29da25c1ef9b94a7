/*
 * Binds the twelve @BindView fields of SecurityDetailedActivity to their views and clears them
 * again. The constructor looks up each id under the given root and casts it to the field's type.
 * ButterKnife's findRequiredViewAsType throws when a view is missing or of the wrong type. unbind
 * nulls every field and can run only once per binding.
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

public class SecurityDetailedActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses it to detect a second call.
   */
  private SecurityDetailedActivity target;

  @UiThread
  public SecurityDetailedActivity_ViewBinding(SecurityDetailedActivity target) {
    // Without an explicit root, ids are searched in the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityDetailedActivity_ViewBinding(SecurityDetailedActivity target, View source) {
    this.target = target;

    // The quoted field description goes into the exception message if the id is not found.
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
    SecurityDetailedActivity target = this.target;
    // A second unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call hits the check above.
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
}
