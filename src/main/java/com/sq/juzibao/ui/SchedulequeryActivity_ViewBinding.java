/*
 * Connects SchedulequeryActivity's view fields to its views. The constructor looks up each id
 * under a root view and assigns the result to the matching field, and unbind clears those fields
 * again. The binding keeps a reference to the activity until unbind, which may run only once.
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

public class SchedulequeryActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind sets it to null, and a null value marks the bindings as cleared.
   */
  private SchedulequeryActivity target;

  @UiThread
  public SchedulequeryActivity_ViewBinding(SchedulequeryActivity target) {
    // With no root given, the search starts at the window's decor view, so the activity's layout
    // must already be set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchedulequeryActivity_ViewBinding(SchedulequeryActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredView throws IllegalStateException naming the quoted field when an
    // id is missing, and the AsType variant also fails if the view is not of the given class. The
    // three line views are plain View and need no cast.
    target.ivZhifu = Utils.findRequiredViewAsType(source, R.id.iv_zhifu, "field 'ivZhifu'", ImageView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.ivShouli = Utils.findRequiredViewAsType(source, R.id.iv_shouli, "field 'ivShouli'", ImageView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line_2, "field 'line2'");
    target.ivShenbao = Utils.findRequiredViewAsType(source, R.id.iv_shenbao, "field 'ivShenbao'", ImageView.class);
    target.line3 = Utils.findRequiredView(source, R.id.line_3, "field 'line3'");
    target.ivChenggong = Utils.findRequiredViewAsType(source, R.id.iv_chenggong, "field 'ivChenggong'", ImageView.class);
    target.tvZhifu = Utils.findRequiredViewAsType(source, R.id.tv_zhifu, "field 'tvZhifu'", TextView.class);
    target.tvZfTime = Utils.findRequiredViewAsType(source, R.id.tv_zfTime, "field 'tvZfTime'", TextView.class);
    target.tvZhifuHint = Utils.findRequiredViewAsType(source, R.id.tv_zhifu_hint, "field 'tvZhifuHint'", TextView.class);
    target.tvYishouli = Utils.findRequiredViewAsType(source, R.id.tv_yishouli, "field 'tvYishouli'", TextView.class);
    target.tvSlTime = Utils.findRequiredViewAsType(source, R.id.tv_slTime, "field 'tvSlTime'", TextView.class);
    target.tvYishouliHint = Utils.findRequiredViewAsType(source, R.id.tv_yishouli_hint, "field 'tvYishouliHint'", TextView.class);
    target.tvYishenbao = Utils.findRequiredViewAsType(source, R.id.tv_yishenbao, "field 'tvYishenbao'", TextView.class);
    target.tvYsbTime = Utils.findRequiredViewAsType(source, R.id.tv_ysbTime, "field 'tvYsbTime'", TextView.class);
    target.tvYishenbaoHint = Utils.findRequiredViewAsType(source, R.id.tv_yishenbao_hint, "field 'tvYishenbaoHint'", TextView.class);
    target.tvShebao = Utils.findRequiredViewAsType(source, R.id.tv_shebao, "field 'tvShebao'", TextView.class);
    target.tvShebaoTime = Utils.findRequiredViewAsType(source, R.id.tv_shebaoTime, "field 'tvShebaoTime'", TextView.class);
    target.tvShebaoHint = Utils.findRequiredViewAsType(source, R.id.tv_shebao_hint, "field 'tvShebaoHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulequeryActivity target = this.target;
    // A second unbind throws instead of silently succeeding, because target was set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing both the reference and every field drops the activity's hold on its views.
    this.target = null;

    target.ivZhifu = null;
    target.line1 = null;
    target.ivShouli = null;
    target.line2 = null;
    target.ivShenbao = null;
    target.line3 = null;
    target.ivChenggong = null;
    target.tvZhifu = null;
    target.tvZfTime = null;
    target.tvZhifuHint = null;
    target.tvYishouli = null;
    target.tvSlTime = null;
    target.tvYishouliHint = null;
    target.tvYishenbao = null;
    target.tvYsbTime = null;
    target.tvYishenbaoHint = null;
    target.tvShebao = null;
    target.tvShebaoTime = null;
    target.tvShebaoHint = null;
  }
}
