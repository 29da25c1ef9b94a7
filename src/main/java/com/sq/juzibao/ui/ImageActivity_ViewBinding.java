/*
 * Binds an ImageActivity's image view into its field and routes taps on iv_fanhui to
 * onViewClicked(). The listener is debounced, so a double tap fires once. unbind undoes both.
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

public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  private View view7f08021f;

  @UiThread
  public ImageActivity_ViewBinding(ImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageActivity_ViewBinding(final ImageActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if iv_img is missing or is not an ImageView.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "method 'onViewClicked'");
    view7f08021f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the view field that was
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;

    view7f08021f.setOnClickListener(null);
    view7f08021f = null;
  }
}
