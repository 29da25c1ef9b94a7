/*
 * Attaches click listeners to fifteen views of an IncrementActivity and binds no fields. Every
 * listener forwards the tapped view to the activity's single onViewClicked(View), which has to
 * tell the views apart by id. Each view is kept in its own view7f... field only so that unbind can
 * detach it. The constructor must run after the content view exists, and unbind may run once.
 */
package com.sq.juzibao.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sq.juzibao.R;

public class IncrementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first and uses it as the already-unbound check.
   */
  private IncrementActivity target;

  /**
   * Holds tv_daikuan so its listener can be removed. Each field below does the same for one view,
   * in the order the constructor binds them.
   */
  private View view7f080227;

  private View view7f080228;

  private View view7f080229;

  private View view7f080222;

  private View view7f080220;

  private View view7f080221;

  private View view7f08022a;

  private View view7f08022b;

  private View view7f08022c;

  private View view7f08022e;

  private View view7f080223;

  private View view7f080224;

  private View view7f08022d;

  private View view7f080225;

  private View view7f080226;

  @UiThread
  public IncrementActivity_ViewBinding(IncrementActivity target) {
    // Searches the whole window through the decor view. If one of the fifteen ids is missing,
    // construction throws partway: listeners set before the failing lookup stay attached, and this
    // binding is never usable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncrementActivity_ViewBinding(final IncrementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView checks only that the view is present, not its type, because these views
    // serve only as click sources. The string names onViewClicked in the error message.
    view = Utils.findRequiredView(source, R.id.tv_daikuan, "method 'onViewClicked'");
    view7f080227 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run again
    // after a handled click. A fast tap on one view and then another therefore triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 is what lets one handler serve all fifteen views.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hetong, "method 'onViewClicked'");
    view7f080228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhiye, "method 'onViewClicked'");
    view7f080229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shiye, "method 'onViewClicked'");
    view7f080222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_sb_zhuanyi and tv_sb_zhika are different ids from tv_zhuanyi and tv_zhika further down,
    // and each has its own listener and field.
    view = Utils.findRequiredView(source, R.id.tv_sb_zhuanyi, "method 'onViewClicked'");
    view7f080220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sb_zhika, "method 'onViewClicked'");
    view7f080221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhufang, "method 'onViewClicked'");
    view7f08022a = view;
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
    view = Utils.findRequiredView(source, R.id.tv_shouru, "method 'onViewClicked'");
    view7f08022c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_peitong, "method 'onViewClicked'");
    view7f08022e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuixiu, "method 'onViewClicked'");
    view7f080223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuanyi, "method 'onViewClicked'");
    view7f080224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gongzuo, "method 'onViewClicked'");
    view7f08022d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhika, "method 'onViewClicked'");
    view7f080225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tiqu, "method 'onViewClicked'");
    view7f080226 = view;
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
    IncrementActivity target = this.target;
    // This check must come before any field is touched. On a second call the view fields are
    // already null, and the setOnClickListener calls would throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching each listener drops that view's reference to the activity, and nulling the field
    // drops this binding's reference to the view. There are no activity fields to clear.
    view7f080227.setOnClickListener(null);
    view7f080227 = null;
    view7f080228.setOnClickListener(null);
    view7f080228 = null;
    view7f080229.setOnClickListener(null);
    view7f080229 = null;
    view7f080222.setOnClickListener(null);
    view7f080222 = null;
    view7f080220.setOnClickListener(null);
    view7f080220 = null;
    view7f080221.setOnClickListener(null);
    view7f080221 = null;
    view7f08022a.setOnClickListener(null);
    view7f08022a = null;
    view7f08022b.setOnClickListener(null);
    view7f08022b = null;
    view7f08022c.setOnClickListener(null);
    view7f08022c = null;
    view7f08022e.setOnClickListener(null);
    view7f08022e = null;
    view7f080223.setOnClickListener(null);
    view7f080223 = null;
    view7f080224.setOnClickListener(null);
    view7f080224 = null;
    view7f08022d.setOnClickListener(null);
    view7f08022d = null;
    view7f080225.setOnClickListener(null);
    view7f080225 = null;
    view7f080226.setOnClickListener(null);
    view7f080226 = null;
  }
}
