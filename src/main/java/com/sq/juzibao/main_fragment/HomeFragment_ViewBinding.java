/*
 * Connects HomeFragment's layout to its fields and its single click handler. The constructor fills
 * mBanner, marqueeView, banQiye and banJuzibao from source, then gives nineteen views a debounced
 * click listener that passes the clicked view to onViewClicked, so the fragment tells the entries
 * apart by that view. Each view that gets a listener is kept in its own field, so unbind can
 * detach the listener and drop the reference. unbind can run only once; it throws on a second
 * call.
 */
package com.sq.juzibao.main_fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sq.juzibao.R;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this to catch a second call.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can clear this view's listener; the same holds for each view field below.
   */
  private View view7f080301;

  private View view7f080302;

  private View view7f080303;

  private View view7f080304;

  private View view7f080305;

  private View view7f080306;

  private View view7f0802fc;

  private View view7f0802fd;

  private View view7f0802fe;

  private View view7f0802ff;

  private View view7f0802fa;

  private View view7f0802fb;

  private View view7f0801ab;

  private View view7f080307;

  private View view7f08022b;

  private View view7f08012e;

  private View view7f08011d;

  private View view7f08014c;

  private View view7f08011f;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // These lookups are required: a missing id, or a view that is not a Banner or MarqueeView,
    // throws before any listener below is set.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    // Two more Banners besides mBanner, each looked up by its own id.
    target.banQiye = Utils.findRequiredViewAsType(source, R.id.ban_qiye, "field 'banQiye'", Banner.class);
    target.banJuzibao = Utils.findRequiredViewAsType(source, R.id.ban_juzibao, "field 'banJuzibao'", Banner.class);
    // From here on, each block looks up one view, stores it and sets a listener that forwards the
    // view itself, not its id, to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_xiangou, "method 'onViewClicked'");
    view7f080301 = view;
    // Debouncing drops a click that comes while an earlier one is still being handled, so a fast
    // double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, here tv_xiangou; all nineteen listeners call this same method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gaokao, "method 'onViewClicked'");
    view7f080302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shangxue, "method 'onViewClicked'");
    view7f080303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shenghuo, "method 'onViewClicked'");
    view7f080304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_maoyao, "method 'onViewClicked'");
    view7f080305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_maiche, "method 'onViewClicked'");
    view7f080306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredView returns a plain View, because only a click listener is set, so these ids
    // may belong to any view type.
    view = Utils.findRequiredView(source, R.id.tv_bj_sb, "method 'onViewClicked'");
    view7f0802fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bj_gjj, "method 'onViewClicked'");
    view7f0802fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zy_sb, "method 'onViewClicked'");
    view7f0802fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zy_gjj, "method 'onViewClicked'");
    view7f0802ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The iv_ ids are handled exactly like the tv_ ones: they get no field in the fragment, only a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_jn_sb, "method 'onViewClicked'");
    view7f0802fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jn_gjj, "method 'onViewClicked'");
    view7f0802fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_zengzhi, tv_chanjian and tv_luohu follow the same pattern and end in the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_zengzhi, "method 'onViewClicked'");
    view7f0801ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chanjian, "method 'onViewClicked'");
    view7f080307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_luohu, "method 'onViewClicked'");
    view7f08022b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four lin_entry views are bound in the order three, one, four, two. Each block stands
    // alone, so this order has no effect on behaviour.
    view = Utils.findRequiredView(source, R.id.lin_entry_three, "method 'onViewClicked'");
    view7f08012e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_entry_one, "method 'onViewClicked'");
    view7f08011d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_entry_four, "method 'onViewClicked'");
    view7f08014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_entry_two, "method 'onViewClicked'");
    view7f08011f = view;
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
    // Takes target into a local and nulls the field, so a later unbind fails the check on the next
    // line and throws.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields, so the fragment no longer holds the old views.
    target.mBanner = null;
    target.marqueeView = null;
    target.banQiye = null;
    target.banJuzibao = null;

    // Each listener is removed before its field is nulled; nulling first would lose the view
    // needed to reach the listener.
    view7f080301.setOnClickListener(null);
    view7f080301 = null;
    view7f080302.setOnClickListener(null);
    view7f080302 = null;
    view7f080303.setOnClickListener(null);
    view7f080303 = null;
    view7f080304.setOnClickListener(null);
    view7f080304 = null;
    view7f080305.setOnClickListener(null);
    view7f080305 = null;
    view7f080306.setOnClickListener(null);
    view7f080306 = null;
    view7f0802fc.setOnClickListener(null);
    view7f0802fc = null;
    view7f0802fd.setOnClickListener(null);
    view7f0802fd = null;
    view7f0802fe.setOnClickListener(null);
    view7f0802fe = null;
    view7f0802ff.setOnClickListener(null);
    view7f0802ff = null;
    view7f0802fa.setOnClickListener(null);
    view7f0802fa = null;
    view7f0802fb.setOnClickListener(null);
    view7f0802fb = null;
    view7f0801ab.setOnClickListener(null);
    view7f0801ab = null;
    view7f080307.setOnClickListener(null);
    // The same remove-then-null step repeats for every one of the nineteen stored views, so none
    // keeps its listener after unbind.
    view7f080307 = null;
    view7f08022b.setOnClickListener(null);
    view7f08022b = null;
    view7f08012e.setOnClickListener(null);
    view7f08012e = null;
    view7f08011d.setOnClickListener(null);
    view7f08011d = null;
    view7f08014c.setOnClickListener(null);
    view7f08014c = null;
    view7f08011f.setOnClickListener(null);
    view7f08011f = null;
  }
}
