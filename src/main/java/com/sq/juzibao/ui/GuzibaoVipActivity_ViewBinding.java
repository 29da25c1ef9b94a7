/*
 * Looks up GuzibaoVipActivity's nine views by id and assigns them to its fields, and unbind() sets
 * them back to null. No listeners are attached, and target is the only state the binding holds. A
 * missing or wrongly typed view makes the constructor throw.
 */
package com.sq.juzibao.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sq.juzibao.R;

public class GuzibaoVipActivity_ViewBinding implements Unbinder {
  @UiThread
  public GuzibaoVipActivity_ViewBinding(GuzibaoVipActivity target) {
    // The decor view serves as the search root, so every view in the activity's window can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuzibaoVipActivity_ViewBinding(GuzibaoVipActivity target, View source) {
    // Stored so that unbind() can find the fields to clear and detect a repeated call.
    this.target = target;

    target.ivVipBg = Utils.findRequiredViewAsType(source, R.id.iv_vip_bg, "field 'ivVipBg'", ImageView.class);
    target.clImage = Utils.findRequiredViewAsType(source, R.id.cl_image, "field 'clImage'", ImageView.class);
    target.tvNane = Utils.findRequiredViewAsType(source, R.id.tv_nane, "field 'tvNane'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivVipQyBg = Utils.findRequiredViewAsType(source, R.id.iv_vip_qy_bg, "field 'ivVipQyBg'", ImageView.class);
    target.tvZsQian = Utils.findRequiredViewAsType(source, R.id.tv_zs_qian, "field 'tvZsQian'", TextView.class);
    target.tvZsTishi = Utils.findRequiredViewAsType(source, R.id.tv_zs_tishi, "field 'tvZsTishi'", TextView.class);
    target.tvXjTishi = Utils.findRequiredViewAsType(source, R.id.tv_xj_tishi, "field 'tvXjTishi'", TextView.class);
    target.tvTisss = Utils.findRequiredViewAsType(source, R.id.tv_tisss, "field 'tvTisss'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuzibaoVipActivity target = this.target;
    // A null target means unbind() already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() fail at the check above.
    this.target = null;

    target.ivVipBg = null;
    target.clImage = null;
    target.tvNane = null;
    target.tvTime = null;
    target.ivVipQyBg = null;
    target.tvZsQian = null;
    target.tvZsTishi = null;
    target.tvXjTishi = null;
    target.tvTisss = null;
  }

  
  private GuzibaoVipActivity target;

}
