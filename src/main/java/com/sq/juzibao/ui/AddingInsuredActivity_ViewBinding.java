/*
 * Binds the views of an AddingInsuredActivity layout into the activity's fields, routes clicks on
 * eight of them to the activity's single onViewClicked method, and undoes all of this in unbind.
 * The constructor looks up each view by resource id under the given root and casts it to the
 * field's type. For every clickable view it also keeps a private reference, so unbind can later
 * detach that view's listener. Every lookup is required: a missing id or a wrong view type makes
 * the ButterKnife Utils helpers throw, naming the field in the message. unbind may be called once
 * after construction; a second call throws IllegalStateException.
 */
package com.sq.juzibao.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.sq.juzibao.widget.ClearEditText;

public class AddingInsuredActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private AddingInsuredActivity target;

  /**
   * These eight references exist only so unbind can remove the click listeners; non-clickable
   * views are not kept here.
   */
  private View ivZhengmianView;
  private View ivFanmianView;
  private View linMingzuView;
  private View linLeixingView;
  private View linXueliView;
  private View linJianliView;
  private View linZiliaoView;
  private View btnEnsureView;

  @UiThread
  public AddingInsuredActivity_ViewBinding(AddingInsuredActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddingInsuredActivity_ViewBinding(final AddingInsuredActivity target, View source) {
    // Stored so that unbind can clear the same activity's fields later.
    this.target = target;

    View view;
    // The description string is used only in the exception message thrown when the id is not found
    // under source.
    view = Utils.findRequiredView(source, R.id.iv_zhengmian, "field 'ivZhengmian' and method 'onViewClicked'");
    target.ivZhengmian = Utils.castView(view, R.id.iv_zhengmian, "field 'ivZhengmian'", ImageView.class);
    ivZhengmianView = view;
    // ButterKnife's debouncing listener ignores further clicks, on any view that uses it, until
    // the main thread has run the re-enable it posts after a click, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners forward the clicked view itself, so the activity has to tell the
        // sources apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fanmian, "field 'ivFanmian' and method 'onViewClicked'");
    target.ivFanmian = Utils.castView(view, R.id.iv_fanmian, "field 'ivFanmian'", ImageView.class);
    ivFanmianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call; no private reference is kept
    // because nothing has to be detached from them.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.rGSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rGSex'", RadioGroup.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etShenfenzheng = Utils.findRequiredViewAsType(source, R.id.et_shenfenzheng, "field 'etShenfenzheng'", ClearEditText.class);
    target.rGXingzhi = Utils.findRequiredViewAsType(source, R.id.rg_xingzhi, "field 'rGXingzhi'", RadioGroup.class);
    target.etHukou = Utils.findRequiredViewAsType(source, R.id.et_hukou, "field 'etHukou'", ClearEditText.class);
    target.tvMingzu = Utils.findRequiredViewAsType(source, R.id.tv_mingzu, "field 'tvMingzu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_mingzu, "field 'linMingzu' and method 'onViewClicked'");
    target.linMingzu = Utils.castView(view, R.id.lin_mingzu, "field 'linMingzu'", LinearLayout.class);
    linMingzuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rGHunying = Utils.findRequiredViewAsType(source, R.id.rg_hunying, "field 'rGHunying'", RadioGroup.class);
    target.tvLeixing = Utils.findRequiredViewAsType(source, R.id.tv_leixing, "field 'tvLeixing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_leixing, "field 'linLeixing' and method 'onViewClicked'");
    target.linLeixing = Utils.castView(view, R.id.lin_leixing, "field 'linLeixing'", LinearLayout.class);
    linLeixingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etJinji = Utils.findRequiredViewAsType(source, R.id.et_jinji, "field 'etJinji'", ClearEditText.class);
    target.etJijiCall = Utils.findRequiredViewAsType(source, R.id.et_jiji_call, "field 'etJijiCall'", ClearEditText.class);
    target.etShenbao = Utils.findRequiredViewAsType(source, R.id.et_shenbao, "field 'etShenbao'", ClearEditText.class);
    target.etGongjijin = Utils.findRequiredViewAsType(source, R.id.et_gongjijin, "field 'etGongjijin'", ClearEditText.class);
    target.tvXueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tvXueli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_xueli, "field 'linXueli' and method 'onViewClicked'");
    target.linXueli = Utils.castView(view, R.id.lin_xueli, "field 'linXueli'", LinearLayout.class);
    linXueliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJianli = Utils.findRequiredViewAsType(source, R.id.tv_jianli, "field 'tvJianli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_jianli, "field 'linJianli' and method 'onViewClicked'");
    target.linJianli = Utils.castView(view, R.id.lin_jianli, "field 'linJianli'", LinearLayout.class);
    linJianliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZiliao = Utils.findRequiredViewAsType(source, R.id.tv_ziliao, "field 'tvZiliao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_ziliao, "field 'linZiliao' and method 'onViewClicked'");
    target.linZiliao = Utils.castView(view, R.id.lin_ziliao, "field 'linZiliao'", LinearLayout.class);
    linZiliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button is wired like the other clickable views and reaches the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure' and method 'onViewClicked'");
    target.btnEnsure = Utils.castView(view, R.id.btn_ensure, "field 'btnEnsure'", Button.class);
    btnEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbNan = Utils.findRequiredViewAsType(source, R.id.rb_nan, "field 'rbNan'", RadioButton.class);
    target.rbNv = Utils.findRequiredViewAsType(source, R.id.rb_nv, "field 'rbNv'", RadioButton.class);
    target.rbNongye = Utils.findRequiredViewAsType(source, R.id.rb_nongye, "field 'rbNongye'", RadioButton.class);
    target.rbChengshi = Utils.findRequiredViewAsType(source, R.id.rb_chengshi, "field 'rbChengshi'", RadioButton.class);
    target.rbWeihun = Utils.findRequiredViewAsType(source, R.id.rb_weihun, "field 'rbWeihun'", RadioButton.class);
    target.rbYihun = Utils.findRequiredViewAsType(source, R.id.rb_yihun, "field 'rbYihun'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method still reaches the
    // activity.
    AddingInsuredActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field of the activity is set to null, so code that touches these views after
    // unbind gets a NullPointerException instead of a stale view.
    target.ivZhengmian = null;
    target.ivFanmian = null;
    target.etName = null;
    target.rGSex = null;
    target.etPhone = null;
    target.etShenfenzheng = null;
    target.rGXingzhi = null;
    target.etHukou = null;
    target.tvMingzu = null;
    target.linMingzu = null;
    target.rGHunying = null;
    target.tvLeixing = null;
    target.linLeixing = null;
    target.etJinji = null;
    target.etJijiCall = null;
    target.etShenbao = null;
    target.etGongjijin = null;
    target.tvXueli = null;
    target.linXueli = null;
    target.tvJianli = null;
    target.linJianli = null;
    target.tvZiliao = null;
    target.linZiliao = null;
    target.btnEnsure = null;
    target.rbNan = null;
    target.rbNv = null;
    target.rbNongye = null;
    target.rbChengshi = null;
    target.rbWeihun = null;
    target.rbYihun = null;

    // Listeners are removed before the references are dropped; each anonymous listener captures
    // the activity, so a view left holding it would keep the activity reachable.
    ivZhengmianView.setOnClickListener(null);
    ivZhengmianView = null;
    ivFanmianView.setOnClickListener(null);
    ivFanmianView = null;
    linMingzuView.setOnClickListener(null);
    linMingzuView = null;
    linLeixingView.setOnClickListener(null);
    linLeixingView = null;
    linXueliView.setOnClickListener(null);
    linXueliView = null;
    linJianliView.setOnClickListener(null);
    linJianliView = null;
    linZiliaoView.setOnClickListener(null);
    linZiliaoView = null;
    btnEnsureView.setOnClickListener(null);
    btnEnsureView = null;
  }
}
