/*
 * Wires a BecomepartnersActivity to its layout. Eight image views are looked up into the
 * activity's fields, and eleven other views get click listeners that all forward the tapped view
 * to the activity's single onViewClicked(View), which must tell them apart. unbind reverses this:
 * it nulls the fields and detaches each listener, using the view7f... fields, which are kept only
 * for that purpose. Bind once per layout and unbind at most once.
 */
package com.sq.juzibao.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sq.juzibao.R;

public class BecomepartnersActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a non-null value means the bindings are live.
   */
  private BecomepartnersActivity target;

  /**
   * Each of these fields holds one clickable view so that unbind can remove its listener; none is
   * exposed to the activity.
   */
  private View view7f0801a4;

  private View view7f0801af;

  private View view7f0801a0;

  private View view7f08019e;

  private View view7f0801a8;

  private View view7f0801b0;

  private View view7f0801a6;

  private View view7f0801ad;

  private View view7f0801ac;

  private View view7f0801a2;

  private View view7f0801ab;

  @UiThread
  public BecomepartnersActivity_ViewBinding(BecomepartnersActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's view
    // tree can be found. The content view must already be set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BecomepartnersActivity_ViewBinding(final BecomepartnersActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // is of another class. A layout change therefore surfaces at bind time rather than as a later
    // null.
    target.ivJzOne = Utils.findRequiredViewAsType(source, R.id.iv_jz_one, "field 'ivJzOne'", ImageView.class);
    target.ivJzTwo = Utils.findRequiredViewAsType(source, R.id.iv_jz_two, "field 'ivJzTwo'", ImageView.class);
    target.ivIndex3 = Utils.findRequiredViewAsType(source, R.id.iv_index_3, "field 'ivIndex3'", ImageView.class);
    target.ivIndex4 = Utils.findRequiredViewAsType(source, R.id.iv_index_4, "field 'ivIndex4'", ImageView.class);
    target.ivIndex5 = Utils.findRequiredViewAsType(source, R.id.iv_index_5, "field 'ivIndex5'", ImageView.class);
    target.ivIndex6 = Utils.findRequiredViewAsType(source, R.id.iv_index_6, "field 'ivIndex6'", ImageView.class);
    target.ivIndex2 = Utils.findRequiredViewAsType(source, R.id.iv_index_2, "field 'ivIndex2'", ImageView.class);
    target.ivIndex1 = Utils.findRequiredViewAsType(source, R.id.iv_index_1, "field 'ivIndex1'", ImageView.class);
    // DebouncingOnClickListener shares one guard across its instances and ignores clicks until the
    // main thread has run again after a handled click. A fast double tap on any of these views
    // therefore reaches onViewClicked once.
    view = Utils.findRequiredView(source, R.id.tv_tuikuan, "method 'onViewClicked'");
    view7f0801a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view lets the activity distinguish the eleven clickable views by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jz_xieyi, "method 'onViewClicked'");
    view7f0801af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xianjin, "method 'onViewClicked'");
    view7f0801a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yue, "method 'onViewClicked'");
    view7f08019e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quanyi, "method 'onViewClicked'");
    view7f0801a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn, "method 'onViewClicked'");
    view7f0801b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shouyi, "method 'onViewClicked'");
    view7f0801a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhengshu, "method 'onViewClicked'");
    view7f0801ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiangbei, "method 'onViewClicked'");
    view7f0801ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yuedu, "method 'onViewClicked'");
    view7f0801a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zengzhi, "method 'onViewClicked'");
    view7f0801ab = view;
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
    BecomepartnersActivity target = this.target;
    // Reading target into a local before nulling the field lets the rest of the method clear the
    // activity's fields while the binding already counts as unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old views be collected even if the activity object
    // outlives them.
    target.ivJzOne = null;
    target.ivJzTwo = null;
    target.ivIndex3 = null;
    target.ivIndex4 = null;
    target.ivIndex5 = null;
    target.ivIndex6 = null;
    target.ivIndex2 = null;
    target.ivIndex1 = null;

    // Removing each listener drops the view's reference to the activity, which the anonymous
    // listener class holds. The field is then nulled so this binding holds no views either.
    view7f0801a4.setOnClickListener(null);
    view7f0801a4 = null;
    view7f0801af.setOnClickListener(null);
    view7f0801af = null;
    view7f0801a0.setOnClickListener(null);
    view7f0801a0 = null;
    view7f08019e.setOnClickListener(null);
    view7f08019e = null;
    view7f0801a8.setOnClickListener(null);
    view7f0801a8 = null;
    view7f0801b0.setOnClickListener(null);
    view7f0801b0 = null;
    view7f0801a6.setOnClickListener(null);
    view7f0801a6 = null;
    view7f0801ad.setOnClickListener(null);
    view7f0801ad = null;
    view7f0801ac.setOnClickListener(null);
    view7f0801ac = null;
    view7f0801a2.setOnClickListener(null);
    view7f0801a2 = null;
    view7f0801ab.setOnClickListener(null);
    view7f0801ab = null;
  }
}
