/*
 * Connects ModifynicknameActivity's etNickname field to its view and clears the reference again on
 * unbind.
 */
package com.sq.juzibao.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sq.juzibao.R;
import com.sq.juzibao.widget.ClearEditText;

public class ModifynicknameActivity_ViewBinding implements Unbinder {
  private ModifynicknameActivity target;

  @UiThread
  public ModifynicknameActivity_ViewBinding(ModifynicknameActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifynicknameActivity_ViewBinding(ModifynicknameActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks et_nickname or that view is not a
    // ClearEditText.
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifynicknameActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickname = null;
  }
}
