/*
 * Binds ModifyCallActivity's code button and two text inputs into its fields, and sends clicks on
 * btn_GetCode and btn_nex to onViewClicked(View). The constructor finds and wires every view at
 * once. unbind later clears the fields and listeners, and may run only once per instance.
 */
package com.sq.juzibao.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sq.juzibao.R;
import com.sq.juzibao.widget.ClearEditText;
import com.sq.juzibao.widget.CountdownView;

public class ModifyCallActivity_ViewBinding implements Unbinder {
  private ModifyCallActivity target;

  /**
   * Kept only so unbind can detach the listener set on btn_GetCode; the view7f0801b3 field below
   * does the same for btn_nex.
   */
  private View view7f0801b2;

  private View view7f0801b3;

  @UiThread
  public ModifyCallActivity_ViewBinding(ModifyCallActivity target) {
    // The one-argument form searches the whole window from its decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyCallActivity_ViewBinding(final ModifyCallActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field and
    // method that needed it in that error.
    view = Utils.findRequiredView(source, R.id.btn_GetCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_GetCode, "field 'btnGetCode'", CountdownView.class);
    view7f0801b2 = view;
    // The anonymous listener captures target, which is why unbind must remove it; the debouncing
    // base drops repeated rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_VerificationCode, "field 'etVerificationCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_nex, "method 'onViewClicked'");
    view7f0801b3 = view;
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
    ModifyCallActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGetCode = null;
    target.etPhone = null;
    target.etVerificationCode = null;

    view7f0801b2.setOnClickListener(null);
    view7f0801b2 = null;
    view7f0801b3.setOnClickListener(null);
    view7f0801b3 = null;
  }
}
