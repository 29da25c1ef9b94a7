/*
 * Binds nine of a LoginActivity's views into its fields and sends taps on six views to
 * onViewClicked(View). btn_GetCode and tv_CodeLogin are both stored in fields and clickable, so a
 * single lookup feeds each field and its listener. unbind first nulls the nine fields and then
 * detaches the six listeners.
 */
package com.sq.juzibao.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sq.juzibao.R;
import com.sq.juzibao.widget.ClearEditText;
import com.sq.juzibao.widget.CountdownView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f0801b2;

  private View view7f080233;

  private View view7f080208;

  private View view7f080234;

  private View view7f080235;

  private View view7f080109;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when et_Password is missing or is not a ClearEditText.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_Password, "field 'etPassword'", ClearEditText.class);
    // The view is fetched once as a plain View for the listener and then cast for the field. A
    // wrong class therefore fails in castView, with the field named in the message.
    view = Utils.findRequiredView(source, R.id.btn_GetCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_GetCode, "field 'btnGetCode'", CountdownView.class);
    view7f0801b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed so that onViewClicked can tell the get-code button from the
        // other five clickable views by id.
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_VerificationCode, "field 'etVerificationCode'", ClearEditText.class);
    // Uses the same two-step pattern as btn_GetCode: one lookup serves both the tvCodeLogin field
    // and its listener.
    view = Utils.findRequiredView(source, R.id.tv_CodeLogin, "field 'tvCodeLogin' and method 'onViewClicked'");
    target.tvCodeLogin = Utils.castView(view, R.id.tv_CodeLogin, "field 'tvCodeLogin'", TextView.class);
    view7f080233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views take no listener; only their field references are bound.
    target.linPass = Utils.findRequiredViewAsType(source, R.id.lin_pass, "field 'linPass'", LinearLayout.class);
    target.linCode = Utils.findRequiredViewAsType(source, R.id.lin_code, "field 'linCode'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.cbSb = Utils.findRequiredViewAsType(source, R.id.cb_sb, "field 'cbSb'", CheckBox.class);
    // btn_Login, tv_Forgot, tv_register and iv_other_login are clickable only and get no field.
    // The activity reaches them only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_Login, "method 'onViewClicked'");
    view7f080208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Forgot, "method 'onViewClicked'");
    view7f080234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    view7f080235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other_login, "method 'onViewClicked'");
    view7f080109 = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above, instead of throwing
    // NullPointerException on the view fields that were already cleared.
    this.target = null;

    target.etPassword = null;
    target.btnGetCode = null;
    target.etPhone = null;
    target.etVerificationCode = null;
    target.tvCodeLogin = null;
    target.linPass = null;
    target.linCode = null;
    target.tvContent = null;
    target.cbSb = null;

    // Removing each listener drops the view's reference to the activity, which its anonymous class
    // holds.
    view7f0801b2.setOnClickListener(null);
    view7f0801b2 = null;
    view7f080233.setOnClickListener(null);
    view7f080233 = null;
    view7f080208.setOnClickListener(null);
    view7f080208 = null;
    view7f080234.setOnClickListener(null);
    view7f080234 = null;
    view7f080235.setOnClickListener(null);
    view7f080235 = null;
    view7f080109.setOnClickListener(null);
    view7f080109 = null;
  }
}
