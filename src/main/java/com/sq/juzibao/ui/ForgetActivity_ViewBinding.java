/*
 * Connects ForgetActivity's views to its fields and sends clicks on the get-code and login buttons
 * to the activity's onViewClicked. unbind() undoes all of this. The one-argument constructor
 * passes the window's decor view as the search root to the two-argument one. That constructor
 * looks up each view by id and throws if a view is absent or has the wrong type. unbind() may run
 * once per binding; a second call throws because target is already null.
 */
package com.sq.juzibao.ui;

import android.view.View;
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

public class ForgetActivity_ViewBinding implements Unbinder {
  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // The decor view is the root of the activity window, so every view in the content layout can
    // be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.linOne = Utils.findRequiredViewAsType(source, R.id.lin_one, "field 'linOne'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.linTwo = Utils.findRequiredViewAsType(source, R.id.lin_two, "field 'linTwo'", LinearLayout.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_VerificationCode, "field 'etVerificationCode'", ClearEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_Password, "field 'etPassword'", ClearEditText.class);
    target.etPassTwo = Utils.findRequiredViewAsType(source, R.id.et_pass_two, "field 'etPassTwo'", ClearEditText.class);
    // The view is found uncast first and then cast, so the plain reference can be kept in
    // btnGetCodeView for unbind(). The cast copy fills the field and throws if the view is not a
    // CountdownView.
    View view = Utils.findRequiredView(source, R.id.btn_GetCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_GetCode, "field 'btnGetCode'", CountdownView.class);
    btnGetCodeView = view;
    // Both buttons call the same onViewClicked, which has to tell them apart by the id of the
    // clicked view. The debouncing listener drops a click that arrives before the previous one has
    // been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btn_Login has no field in the activity, so only its listener is bound, and the view is held
    // in btnLoginView for unbind().
    View loginView = Utils.findRequiredView(source, R.id.btn_Login, "method 'onViewClicked'");
    btnLoginView = loginView;
    loginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Kept only so that unbind() can detach the get-code button's listener.
   */
  private View btnGetCodeView;

  @Override
  @CallSuper
  public void unbind() {
    ForgetActivity target = this.target;
    // target is null only after an earlier unbind(), so this rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a second unbind() fail at the check
    // above.
    this.target = null;

    target.tvPhone = null;
    target.linOne = null;
    target.etPhone = null;
    target.linTwo = null;
    target.etVerificationCode = null;
    target.etPassword = null;
    target.etPassTwo = null;
    target.btnGetCode = null;

    // Detaching the listeners removes the views' reference to the anonymous listeners, and through
    // them to target, so the views no longer hold the activity.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }

  
  /**
   * Non-null from construction until unbind(). unbind() uses it as the bound-or-not flag.
   */
  private ForgetActivity target;

  private View btnLoginView;
}
