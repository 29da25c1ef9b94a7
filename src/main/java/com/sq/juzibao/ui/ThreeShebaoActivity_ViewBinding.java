/*
 * Binds ThreeShebaoActivity's views. The constructor looks up each required view by resource id
 * and writes it into the activity's fields, then attaches debounced click listeners to five views
 * that all route to target.onViewClicked. The binding keeps the target and those five clickable
 * views so that unbind can clear them. It must be built after the activity's layout is in place,
 * and unbind may run only once, since a second call throws.
 */
package com.sq.juzibao.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sq.juzibao.R;

public class ThreeShebaoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the binding as already released.
   */
  private ThreeShebaoActivity target;

  /**
   * The five clickable views are kept only so unbind can detach their listeners.
   */
  private View view7f08017b;

  private View view7f08017a;

  private View view7f0802d8;

  private View view7f08028b;

  private View view7f080168;

  @UiThread
  public ThreeShebaoActivity_ViewBinding(ThreeShebaoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found; the layout must already be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeShebaoActivity_ViewBinding(final ThreeShebaoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // string names the field in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvSbCanbao = Utils.findRequiredViewAsType(source, R.id.tv_sb_canbao, "field 'tvSbCanbao'", TextView.class);
    target.linSb = Utils.findRequiredViewAsType(source, R.id.lin_sb, "field 'linSb'", LinearLayout.class);
    target.tvSbBujiao = Utils.findRequiredViewAsType(source, R.id.tv_sb_bujiao, "field 'tvSbBujiao'", TextView.class);
    target.linSbBj = Utils.findRequiredViewAsType(source, R.id.lin_sb_bj, "field 'linSbBj'", LinearLayout.class);
    target.tvGjjCb = Utils.findRequiredViewAsType(source, R.id.tv_gjj_cb, "field 'tvGjjCb'", TextView.class);
    target.linGjjCb = Utils.findRequiredViewAsType(source, R.id.lin_gjj_cb, "field 'linGjjCb'", LinearLayout.class);
    target.tvGjjBj = Utils.findRequiredViewAsType(source, R.id.tv_gjj_bj, "field 'tvGjjBj'", TextView.class);
    target.linGjjBj = Utils.findRequiredViewAsType(source, R.id.lin_gjj_bj, "field 'linGjjBj'", LinearLayout.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
    target.tvSbMoney = Utils.findRequiredViewAsType(source, R.id.tv_sb_money, "field 'tvSbMoney'", TextView.class);
    target.linSbFy = Utils.findRequiredViewAsType(source, R.id.lin_sb_fy, "field 'linSbFy'", LinearLayout.class);
    target.tvGjjMoney = Utils.findRequiredViewAsType(source, R.id.tv_gjj_money, "field 'tvGjjMoney'", TextView.class);
    target.linGjjCbFy = Utils.findRequiredViewAsType(source, R.id.lin_gjj_cb_fy, "field 'linGjjCbFy'", LinearLayout.class);
    target.tvBjMoney = Utils.findRequiredViewAsType(source, R.id.tv_bj_money, "field 'tvBjMoney'", TextView.class);
    // Field linBjFy is bound from R.id.lin_bujiao, an id that does not match its name, so renaming
    // that layout id means updating this line.
    target.linBjFy = Utils.findRequiredViewAsType(source, R.id.lin_bujiao, "field 'linBjFy'", LinearLayout.class);
    target.tvShouxufei = Utils.findRequiredViewAsType(source, R.id.tv_shouxufei, "field 'tvShouxufei'", TextView.class);
    target.tvFuwu = Utils.findRequiredViewAsType(source, R.id.tv_fuwu, "field 'tvFuwu'", TextView.class);
    target.tvYuE = Utils.findRequiredViewAsType(source, R.id.tv_yu_e, "field 'tvYuE'", TextView.class);
    target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.cbSb = Utils.findRequiredViewAsType(source, R.id.cb_sb, "field 'cbSb'", CheckBox.class);
    target.tvMianjian = Utils.findRequiredViewAsType(source, R.id.tv_mianjian, "field 'tvMianjian'", TextView.class);
    target.tvMianjianqian = Utils.findRequiredViewAsType(source, R.id.tv_mianjianqian, "field 'tvMianjianqian'", TextView.class);
    target.linMianjian = Utils.findRequiredViewAsType(source, R.id.lin_mianjian, "field 'linMianjian'", LinearLayout.class);
    // All five click targets call the same onViewClicked, which must tell them apart by the
    // clicked view; the local view variable is reused for each lookup.
    view = Utils.findRequiredView(source, R.id.ll_yu_e, "method 'onViewClicked'");
    view7f08017b = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, which guards against double taps triggering onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_youhuiquan, "method 'onViewClicked'");
    view7f08017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onViewClicked'");
    view7f0802d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view7f08028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manjian, "method 'onViewClicked'");
    view7f080168 = view;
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
    // Copying and then nulling the target before clearing fields makes a second unbind fail fast
    // with IllegalStateException instead of touching stale views.
    ThreeShebaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds its views, so any later access to these fields from
    // the activity sees null.
    target.tvName = null;
    target.tvCity = null;
    target.tvSbCanbao = null;
    target.linSb = null;
    target.tvSbBujiao = null;
    target.linSbBj = null;
    target.tvGjjCb = null;
    target.linGjjCb = null;
    target.tvGjjBj = null;
    target.linGjjBj = null;
    target.etBeizhu = null;
    target.tvSbMoney = null;
    target.linSbFy = null;
    target.tvGjjMoney = null;
    target.linGjjCbFy = null;
    target.tvBjMoney = null;
    target.linBjFy = null;
    target.tvShouxufei = null;
    target.tvFuwu = null;
    target.tvYuE = null;
    target.tvYouhuiquan = null;
    target.tvMoney = null;
    target.cbSb = null;
    target.tvMianjian = null;
    target.tvMianjianqian = null;
    target.linMianjian = null;

    // Removing each listener drops the anonymous class that captured target, so the views stop
    // referencing the activity.
    view7f08017b.setOnClickListener(null);
    view7f08017b = null;
    view7f08017a.setOnClickListener(null);
    view7f08017a = null;
    view7f0802d8.setOnClickListener(null);
    view7f0802d8 = null;
    view7f08028b.setOnClickListener(null);
    view7f08028b = null;
    view7f080168.setOnClickListener(null);
    view7f080168 = null;
  }
}
