/*
 * Connects SheBaoTwoActivity to its layout. The constructor looks up 36 views by resource id and
 * stores them in the activity's fields. It then wires 15 clickable rows and buttons so that each
 * tap is forwarded to the activity's single onViewClicked method. unbind reverses this: it clears
 * the activity's fields and detaches every listener, and it may run only once per binding. The
 * constructor must run after the activity's content view is set, because every lookup is required
 * and fails if its id is missing from the source view.
 */
package com.sq.juzibao.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sq.juzibao.R;

public class SheBaoTwoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private SheBaoTwoActivity target;

  /**
   * Each of these fields keeps one clickable view found in the constructor. None of them is stored
   * in the activity, so these references are the only way unbind can reach the views to remove
   * their listeners.
   */
  private View llQishiView;

  private View llJiezhiView;

  private View llSbLxView;

  private View llSbJsView;

  private View llSbFyView;

  private View llSbbjYueView;

  private View llSbbjFyView;

  private View llGjjQishiView;

  private View llGjjJiezhiView;

  private View llGjjJsView;

  private View llGjjFyView;

  private View llGjjYueView;

  private View llGjjbjFyView;

  private View tvNextView;

  private View llManjianView;

  @UiThread
  public SheBaoTwoActivity_ViewBinding(SheBaoTwoActivity target) {
    // Convenience form for an activity: it searches the whole window through its decor view, so
    // the window must already hold the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SheBaoTwoActivity_ViewBinding(final SheBaoTwoActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call looks the id up under source and casts the view to the
    // given class. A missing id or a wrong widget type throws, and the quoted field name goes into
    // that error message to point at the failing binding. Changing a widget's type in the layout
    // therefore needs the matching class here and in the activity field.
    target.cbSb = Utils.findRequiredViewAsType(source, R.id.cb_sb, "field 'cbSb'", CheckBox.class);
    target.linSbMx = Utils.findRequiredViewAsType(source, R.id.lin_sb_mx, "field 'linSbMx'", LinearLayout.class);
    target.cbSbBujiao = Utils.findRequiredViewAsType(source, R.id.cb_sb_bujiao, "field 'cbSbBujiao'", CheckBox.class);
    target.linSbbj = Utils.findRequiredViewAsType(source, R.id.lin_sbbj, "field 'linSbbj'", LinearLayout.class);
    target.linSbbjMx = Utils.findRequiredViewAsType(source, R.id.lin_sbbj_mx, "field 'linSbbjMx'", LinearLayout.class);
    target.cbGjjJn = Utils.findRequiredViewAsType(source, R.id.cb_gjj_jn, "field 'cbGjjJn'", CheckBox.class);
    target.cbGjjBujiao = Utils.findRequiredViewAsType(source, R.id.cb_gjj_bujiao, "field 'cbGjjBujiao'", CheckBox.class);
    target.linGgjbj = Utils.findRequiredViewAsType(source, R.id.lin_ggjbj, "field 'linGgjbj'", LinearLayout.class);
    target.linGgjbjMx = Utils.findRequiredViewAsType(source, R.id.lin_ggjbj_mx, "field 'linGgjbjMx'", LinearLayout.class);
    target.linGjjMx = Utils.findRequiredViewAsType(source, R.id.lin_gjj_mx, "field 'linGjjMx'", LinearLayout.class);
    target.tvQishi = Utils.findRequiredViewAsType(source, R.id.tv_qishi, "field 'tvQishi'", TextView.class);
    target.tvJiezhi = Utils.findRequiredViewAsType(source, R.id.tv_jiezhi, "field 'tvJiezhi'", TextView.class);
    target.tvSbLx = Utils.findRequiredViewAsType(source, R.id.tv_sb_lx, "field 'tvSbLx'", TextView.class);
    target.tvSbJs = Utils.findRequiredViewAsType(source, R.id.tv_sb_js, "field 'tvSbJs'", TextView.class);
    target.tvSbFy = Utils.findRequiredViewAsType(source, R.id.tv_sb_fy, "field 'tvSbFy'", TextView.class);
    target.tvXinkaihu = Utils.findRequiredViewAsType(source, R.id.tv_xinkaihu, "field 'tvXinkaihu'", TextView.class);
    target.rbXin = Utils.findRequiredViewAsType(source, R.id.rb_xin, "field 'rbXin'", RadioButton.class);
    target.rbXu = Utils.findRequiredViewAsType(source, R.id.rb_xu, "field 'rbXu'", RadioButton.class);
    target.rgJiaonai = Utils.findRequiredViewAsType(source, R.id.rg_jiaonai, "field 'rgJiaonai'", RadioGroup.class);
    target.tvSbbjNum = Utils.findRequiredViewAsType(source, R.id.tv_sbbj_num, "field 'tvSbbjNum'", TextView.class);
    target.tvSbBjNy = Utils.findRequiredViewAsType(source, R.id.tv_sb_bj_ny, "field 'tvSbBjNy'", TextView.class);
    target.tvSbBj = Utils.findRequiredViewAsType(source, R.id.tv_sb_bj, "field 'tvSbBj'", TextView.class);
    target.tvSbbjFy = Utils.findRequiredViewAsType(source, R.id.tv_sbbj_fy, "field 'tvSbbjFy'", TextView.class);
    target.rbXincan = Utils.findRequiredViewAsType(source, R.id.rb_xincan, "field 'rbXincan'", RadioButton.class);
    target.rbXujiao = Utils.findRequiredViewAsType(source, R.id.rb_xujiao, "field 'rbXujiao'", RadioButton.class);
    target.rgGjj = Utils.findRequiredViewAsType(source, R.id.rg_gjj, "field 'rgGjj'", RadioGroup.class);
    target.tvHideGjj = Utils.findRequiredViewAsType(source, R.id.tv_hide_gjj, "field 'tvHideGjj'", TextView.class);
    target.tvGjjQishi = Utils.findRequiredViewAsType(source, R.id.tv_gjj_qishi, "field 'tvGjjQishi'", TextView.class);
    target.tvGjjJiezhi = Utils.findRequiredViewAsType(source, R.id.tv_gjj_jiezhi, "field 'tvGjjJiezhi'", TextView.class);
    target.tvGjjFy = Utils.findRequiredViewAsType(source, R.id.tv_gjj_fy, "field 'tvGjjFy'", TextView.class);
    target.tvGjjNum = Utils.findRequiredViewAsType(source, R.id.tv_gjj_num, "field 'tvGjjNum'", TextView.class);
    target.tvSbGjjNy = Utils.findRequiredViewAsType(source, R.id.tv_sb_gjj_ny, "field 'tvSbGjjNy'", TextView.class);
    target.tvGjjBjNum = Utils.findRequiredViewAsType(source, R.id.tv_gjj_bj_num, "field 'tvGjjBjNum'", TextView.class);
    target.tvGjjbjFy = Utils.findRequiredViewAsType(source, R.id.tv_gjjbj_fy, "field 'tvGjjbjFy'", TextView.class);
    target.tvZongjia = Utils.findRequiredViewAsType(source, R.id.tv_zongjia, "field 'tvZongjia'", TextView.class);
    target.tvGjjJs = Utils.findRequiredViewAsType(source, R.id.tv_gjj_js, "field 'tvGjjJs'", TextView.class);
    // Clickable views are found without a cast because only setOnClickListener, defined on View,
    // is needed. The same local variable is reused for each view, so its reference is copied to a
    // field before the next lookup overwrites it.
    View view = Utils.findRequiredView(source, R.id.ll_qishi, "method 'onViewClicked'");
    llQishiView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier tap on any such listener
    // is still pending, so a quick double tap calls onViewClicked once. doClick receives the
    // tapped view, which lets the one shared handler tell the 15 sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiezhi, "method 'onViewClicked'");
    llJiezhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sb_lx, "method 'onViewClicked'");
    llSbLxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sb_js, "method 'onViewClicked'");
    llSbJsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sb_fy, "method 'onViewClicked'");
    llSbFyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sbbj_yue, "method 'onViewClicked'");
    llSbbjYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sbbj_fy, "method 'onViewClicked'");
    llSbbjFyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gjj_qishi, "method 'onViewClicked'");
    llGjjQishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gjj_jiezhi, "method 'onViewClicked'");
    llGjjJiezhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gjj_js, "method 'onViewClicked'");
    llGjjJsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gjj_fy, "method 'onViewClicked'");
    llGjjFyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gjj_yue, "method 'onViewClicked'");
    llGjjYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gjjbj_fy, "method 'onViewClicked'");
    llGjjbjFyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Any new clickable view needs its own block like these plus a field that unbind clears;
    // without the field its listener would never be removed.
    view = Utils.findRequiredView(source, R.id.ll_manjian, "method 'onViewClicked'");
    llManjianView = view;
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
    SheBaoTwoActivity target = this.target;
    // A second call throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding itself no longer holds the activity.
    this.target = null;

    // Nulling every bound field releases the views from the activity. After unbind the activity
    // must not touch these fields, or it gets a NullPointerException.
    target.cbSb = null;
    target.linSbMx = null;
    target.cbSbBujiao = null;
    target.linSbbj = null;
    target.linSbbjMx = null;
    target.cbGjjJn = null;
    target.cbGjjBujiao = null;
    target.linGgjbj = null;
    target.linGgjbjMx = null;
    target.linGjjMx = null;
    target.tvQishi = null;
    target.tvJiezhi = null;
    target.tvSbLx = null;
    target.tvSbJs = null;
    target.tvSbFy = null;
    target.tvXinkaihu = null;
    target.rbXin = null;
    target.rbXu = null;
    target.rgJiaonai = null;
    target.tvSbbjNum = null;
    target.tvSbBjNy = null;
    target.tvSbBj = null;
    target.tvSbbjFy = null;
    target.rbXincan = null;
    target.rbXujiao = null;
    target.rgGjj = null;
    target.tvHideGjj = null;
    target.tvGjjQishi = null;
    target.tvGjjJiezhi = null;
    target.tvGjjFy = null;
    target.tvGjjNum = null;
    target.tvSbGjjNy = null;
    target.tvGjjBjNum = null;
    target.tvGjjbjFy = null;
    target.tvZongjia = null;
    target.tvGjjJs = null;

    // Each listener is removed before its view reference is dropped. Each anonymous listener
    // captures target, so a listener left on a view would keep the activity reachable through that
    // view.
    llQishiView.setOnClickListener(null);
    llQishiView = null;
    llJiezhiView.setOnClickListener(null);
    llJiezhiView = null;
    llSbLxView.setOnClickListener(null);
    llSbLxView = null;
    llSbJsView.setOnClickListener(null);
    llSbJsView = null;
    llSbFyView.setOnClickListener(null);
    llSbFyView = null;
    llSbbjYueView.setOnClickListener(null);
    llSbbjYueView = null;
    llSbbjFyView.setOnClickListener(null);
    llSbbjFyView = null;
    llGjjQishiView.setOnClickListener(null);
    llGjjQishiView = null;
    llGjjJiezhiView.setOnClickListener(null);
    llGjjJiezhiView = null;
    llGjjJsView.setOnClickListener(null);
    llGjjJsView = null;
    llGjjFyView.setOnClickListener(null);
    llGjjFyView = null;
    llGjjYueView.setOnClickListener(null);
    llGjjYueView = null;
    llGjjbjFyView.setOnClickListener(null);
    llGjjbjFyView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    llManjianView.setOnClickListener(null);
    llManjianView = null;
  }
}
