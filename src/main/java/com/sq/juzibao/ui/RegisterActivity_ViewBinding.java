/*
 * Connects a RegisterActivity to its registration form. The constructor stores the phone, code and
 * password inputs, a checkbox and a text view in the activity's fields. The get-code view and the
 * register button are bound both to fields and to a debounced click that calls onViewClicked.
 * unbind nulls every field it set and removes both listeners; it is valid once, and a second call
 * throws.
 */
package com.sq.juzibao.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sq.juzibao.R;
import com.sq.juzibao.widget.ClearEditText;
import com.sq.juzibao.widget.CountdownView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards means the bindings are gone and unbind may not run again.
   */
  private RegisterActivity target;

  private View view7f0801b2;

  private View view7f080266;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the decor view as the search root, so the content view must be set before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_VerificationCode, "field 'etVerificationCode'", ClearEditText.class);
    // The view is found first as a plain View so one reference serves both the cast into
    // btnGetCode and the listener; the quoted label appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_GetCode, "field 'btnGetCode' and method 'onViewClicked'");
    // castView throws if the view under btn_GetCode is not a CountdownView, so the layout and the
    // field type must agree.
    target.btnGetCode = Utils.castView(view, R.id.btn_GetCode, "field 'btnGetCode'", CountdownView.class);
    view7f0801b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both the code button and the register button end up here; the activity branches on the
        // clicked view.
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_Password, "field 'etPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_Regis, "field 'btnRegis' and method 'onViewClicked'");
    target.btnRegis = Utils.castView(view, R.id.btn_Regis, "field 'btnRegis'", Button.class);
    view7f080266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cbSb and tvContent get no listener, so unbind only has to null them.
    target.cbSb = Utils.findRequiredViewAsType(source, R.id.cb_sb, "field 'cbSb'", CheckBox.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Guards against a double unbind, which would otherwise null fields on an activity that may
    // already be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerificationCode = null;
    target.btnGetCode = null;
    target.etPassword = null;
    target.btnRegis = null;
    target.cbSb = null;
    target.tvContent = null;

    // Only the two clickable views were kept, so only they need their listeners removed.
    view7f0801b2.setOnClickListener(null);
    view7f0801b2 = null;
    view7f080266.setOnClickListener(null);
    view7f080266 = null;
  }
}
