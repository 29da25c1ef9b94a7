/*
 * Binds PayShebaoActivity's views into its fields and sends clicks from twelve views to one
 * onViewClicked(View), which receives the tapped view. Four of them are period rows that are also
 * fields. The other eight, tv_next and seven more rows, are wired for clicks only. The constructor
 * finds, type-checks and wires everything in one pass. unbind clears the twenty-four fields and
 * twelve listeners, and may run only once.
 */
package com.sq.juzibao.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sq.juzibao.R;

public class PayShebaoActivity_ViewBinding implements Unbinder {
  private PayShebaoActivity target;

  /**
   * Twelve listener holders follow. Each is set once in the constructor and read only by unbind,
   * to detach that view's click listener.
   */
  private View view7f08024b;

  private View view7f08024e;

  private View view7f080251;

  private View view7f080254;

  private View view7f0801e6;

  private View view7f08025a;

  private View view7f080245;

  private View view7f080247;

  private View view7f080259;

  private View view7f080258;

  private View view7f08025d;

  private View view7f0801e4;

  @UiThread
  public PayShebaoActivity_ViewBinding(PayShebaoActivity target) {
    // The one-argument form searches the whole window through its decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayShebaoActivity_ViewBinding(final PayShebaoActivity target, View source) {
    this.target = target;

    // One holder reused for every clickable view, so each is found once, then cast if needed and
    // wired.
    View view;
    // Views with no click behaviour go straight into fields. findRequiredViewAsType finds and
    // type-checks them, and throws naming the field if either step fails.
    target.ivLiucheng = Utils.findRequiredViewAsType(source, R.id.iv_liucheng, "field 'ivLiucheng'", ImageView.class);
    target.ivXuzhi = Utils.findRequiredViewAsType(source, R.id.iv_xuzhi, "field 'ivXuzhi'", ImageView.class);
    target.tvZyZhui = Utils.findRequiredViewAsType(source, R.id.tv_zy_zhui, "field 'tvZyZhui'", TextView.class);
    // viewOne and viewTwo are typed as plain View, so findRequiredView is enough and no cast is
    // done.
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.tvCbTwo = Utils.findRequiredViewAsType(source, R.id.tv_cb_two, "field 'tvCbTwo'", TextView.class);
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    // The yuedu, jidu, bannian and niandu rows share one pattern. Each row becomes a LinearLayout
    // field and a click source, and its money and dazhe text views are bound right after it.
    view = Utils.findRequiredView(source, R.id.lin_yuedu, "field 'linYuedu' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before assigning it, and raises an
    // error naming the field if not.
    target.linYuedu = Utils.castView(view, R.id.lin_yuedu, "field 'linYuedu'", LinearLayout.class);
    view7f08024b = view;
    // The anonymous listener captures the final target. The debouncing base drops repeated rapid
    // taps, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYueduMoney = Utils.findRequiredViewAsType(source, R.id.tv_yuedu_money, "field 'tvYueduMoney'", TextView.class);
    target.tvYueduDazhe = Utils.findRequiredViewAsType(source, R.id.tv_yuedu_dazhe, "field 'tvYueduDazhe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_jidu, "field 'linJidu' and method 'onViewClicked'");
    target.linJidu = Utils.castView(view, R.id.lin_jidu, "field 'linJidu'", LinearLayout.class);
    view7f08024e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJiduMoney = Utils.findRequiredViewAsType(source, R.id.tv_jidu_money, "field 'tvJiduMoney'", TextView.class);
    target.tvJiduDazhe = Utils.findRequiredViewAsType(source, R.id.tv_jidu_dazhe, "field 'tvJiduDazhe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_bannian, "field 'linBannian' and method 'onViewClicked'");
    target.linBannian = Utils.castView(view, R.id.lin_bannian, "field 'linBannian'", LinearLayout.class);
    view7f080251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBannianMoney = Utils.findRequiredViewAsType(source, R.id.tv_bannian_money, "field 'tvBannianMoney'", TextView.class);
    target.tvBannianDazhe = Utils.findRequiredViewAsType(source, R.id.tv_bannian_dazhe, "field 'tvBannianDazhe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_niandu, "field 'linNiandu' and method 'onViewClicked'");
    target.linNiandu = Utils.castView(view, R.id.lin_niandu, "field 'linNiandu'", LinearLayout.class);
    view7f080254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNianduMoney = Utils.findRequiredViewAsType(source, R.id.tv_niandu_money, "field 'tvNianduMoney'", TextView.class);
    target.tvNianduDazhe = Utils.findRequiredViewAsType(source, R.id.tv_niandu_dazhe, "field 'tvNianduDazhe'", TextView.class);
    // These text views and lin_hide are plain fields with no listener, bound for the activity to
    // read or update.
    target.tvShuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvCanbaoren = Utils.findRequiredViewAsType(source, R.id.tv_canbaoren, "field 'tvCanbaoren'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.linHide = Utils.findRequiredViewAsType(source, R.id.lin_hide, "field 'linHide'", LinearLayout.class);
    // From tv_next on, the clickable views get no field. Only their viewXXXX holder keeps them, so
    // that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view7f0801e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lin_zy_zhihui, ll_canbaoren, ll_canbaocs, ll_sb_bujiao, ll_sb_taocan, lin_cb_liucheng and
    // ll_manjian follow the same click-only wiring. Each passes its own view to
    // onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.lin_zy_zhihui, "method 'onViewClicked'");
    view7f08025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_canbaoren, "method 'onViewClicked'");
    view7f080245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_canbaocs, "method 'onViewClicked'");
    view7f080247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sb_bujiao, "method 'onViewClicked'");
    view7f080259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sb_taocan, "method 'onViewClicked'");
    view7f080258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_cb_liucheng, "method 'onViewClicked'");
    view7f08025d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_manjian is the last view wired; every lookup above must succeed or the constructor throws
    // before the activity gets any listener from later lines.
    view = Utils.findRequiredView(source, R.id.ll_manjian, "method 'onViewClicked'");
    view7f0801e4 = view;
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
    PayShebaoActivity target = this.target;
    // A null target means unbind already ran. Clearing it first makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its view references, so code touching them after
    // unbind sees null.
    target.ivLiucheng = null;
    target.ivXuzhi = null;
    target.tvZyZhui = null;
    target.viewOne = null;
    target.tvCbTwo = null;
    target.viewTwo = null;
    target.linYuedu = null;
    target.tvYueduMoney = null;
    target.tvYueduDazhe = null;
    target.linJidu = null;
    target.tvJiduMoney = null;
    target.tvJiduDazhe = null;
    target.linBannian = null;
    target.tvBannianMoney = null;
    target.tvBannianDazhe = null;
    target.linNiandu = null;
    target.tvNianduMoney = null;
    target.tvNianduDazhe = null;
    target.tvShuoming = null;
    target.tvCity = null;
    target.tvCanbaoren = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.linHide = null;

    // Each listener is removed before its holder is cleared, which drops the listener's captured
    // reference to the activity. The order matches the order the listeners were set.
    view7f08024b.setOnClickListener(null);
    view7f08024b = null;
    view7f08024e.setOnClickListener(null);
    view7f08024e = null;
    view7f080251.setOnClickListener(null);
    view7f080251 = null;
    view7f080254.setOnClickListener(null);
    view7f080254 = null;
    view7f0801e6.setOnClickListener(null);
    view7f0801e6 = null;
    view7f08025a.setOnClickListener(null);
    view7f08025a = null;
    view7f080245.setOnClickListener(null);
    view7f080245 = null;
    view7f080247.setOnClickListener(null);
    view7f080247 = null;
    view7f080259.setOnClickListener(null);
    view7f080259 = null;
    view7f080258.setOnClickListener(null);
    view7f080258 = null;
    view7f08025d.setOnClickListener(null);
    view7f08025d = null;
    view7f0801e4.setOnClickListener(null);
    view7f0801e4 = null;
  }
}
