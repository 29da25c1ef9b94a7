/*
 * Binds the MyaccountActivity form into the activity's fields: text inputs, radio buttons with
 * their groups, label text views, option rows, two image views and a confirm button. Clicks on
 * eight of these views go to the single onViewClicked(View), which receives the tapped view. The
 * constructor must run after the layout exists. unbind clears every field and each listener, and
 * throws if called a second time.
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

public class MyaccountActivity_ViewBinding implements Unbinder {
  private MyaccountActivity target;

  /**
   * Each of the eight viewXXXX fields below holds one clickable view. It is assigned once in the
   * constructor and read only by unbind, to detach that view's listener.
   */
  private View view7f08018c;

  private View view7f080191;

  private View view7f08019d;

  private View view7f080180;

  private View view7f080181;

  private View view7f080195;

  private View view7f080197;

  private View view7f080193;

  @UiThread
  public MyaccountActivity_ViewBinding(MyaccountActivity target) {
    // The one-argument form searches the whole window through its decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyaccountActivity_ViewBinding(final MyaccountActivity target, View source) {
    this.target = target;

    // Reused holder for each view that is both a field and a click source, so that view is found
    // once, then cast and wired.
    View view;
    // Plain fields use findRequiredViewAsType, which finds the view and checks its type in one
    // step. It throws, naming the field, if the id is missing or the type differs.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.rbNan = Utils.findRequiredViewAsType(source, R.id.rb_nan, "field 'rbNan'", RadioButton.class);
    target.rbNv = Utils.findRequiredViewAsType(source, R.id.rb_nv, "field 'rbNv'", RadioButton.class);
    // The radio group is bound alongside its two buttons rb_nan and rb_nv, so the activity can
    // read either the group or each button.
    target.rGSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rGSex'", RadioGroup.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etShenfenzheng = Utils.findRequiredViewAsType(source, R.id.et_shenfenzheng, "field 'etShenfenzheng'", ClearEditText.class);
    target.rbNongye = Utils.findRequiredViewAsType(source, R.id.rb_nongye, "field 'rbNongye'", RadioButton.class);
    target.rbChengshi = Utils.findRequiredViewAsType(source, R.id.rb_chengshi, "field 'rbChengshi'", RadioButton.class);
    target.rGXingzhi = Utils.findRequiredViewAsType(source, R.id.rg_xingzhi, "field 'rGXingzhi'", RadioGroup.class);
    target.etHukou = Utils.findRequiredViewAsType(source, R.id.et_hukou, "field 'etHukou'", ClearEditText.class);
    // tv_mingzu and tv_leixing are only labels. The rows lin_mingzu and lin_leixing, bound next,
    // are the ones that take clicks.
    target.tvMingzu = Utils.findRequiredViewAsType(source, R.id.tv_mingzu, "field 'tvMingzu'", TextView.class);
    target.tvLeixing = Utils.findRequiredViewAsType(source, R.id.tv_leixing, "field 'tvLeixing'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports everything
    // that depended on this id.
    view = Utils.findRequiredView(source, R.id.lin_mingzu, "field 'linMingzu' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before it is assigned, and raises an
    // error naming the field if it is not.
    target.linMingzu = Utils.castView(view, R.id.lin_mingzu, "field 'linMingzu'", LinearLayout.class);
    view7f08018c = view;
    // Each anonymous listener captures the final target parameter. unbind must therefore detach
    // it, or the view keeps the activity reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_leixing, "field 'linLeixing' and method 'onViewClicked'");
    target.linLeixing = Utils.castView(view, R.id.lin_leixing, "field 'linLeixing'", LinearLayout.class);
    view7f080191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbWeihun = Utils.findRequiredViewAsType(source, R.id.rb_weihun, "field 'rbWeihun'", RadioButton.class);
    target.rbYihun = Utils.findRequiredViewAsType(source, R.id.rb_yihun, "field 'rbYihun'", RadioButton.class);
    target.rGHunying = Utils.findRequiredViewAsType(source, R.id.rg_hunying, "field 'rGHunying'", RadioGroup.class);
    target.etGongjijin = Utils.findRequiredViewAsType(source, R.id.et_gongjijin, "field 'etGongjijin'", ClearEditText.class);
    target.etJinji = Utils.findRequiredViewAsType(source, R.id.et_jinji, "field 'etJinji'", ClearEditText.class);
    target.etJijiCall = Utils.findRequiredViewAsType(source, R.id.et_jiji_call, "field 'etJijiCall'", ClearEditText.class);
    // btn_ensure is the only Button here. Its click goes to the same onViewClicked(View) as the
    // rows.
    view = Utils.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure' and method 'onViewClicked'");
    target.btnEnsure = Utils.castView(view, R.id.btn_ensure, "field 'btnEnsure'", Button.class);
    view7f08019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_zhengmian and iv_fanmian are both displayed fields and click sources, bound with the same
    // find, cast and listen steps as the rows.
    view = Utils.findRequiredView(source, R.id.iv_zhengmian, "field 'ivZhengmian' and method 'onViewClicked'");
    target.ivZhengmian = Utils.castView(view, R.id.iv_zhengmian, "field 'ivZhengmian'", ImageView.class);
    view7f080180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fanmian, "field 'ivFanmian' and method 'onViewClicked'");
    target.ivFanmian = Utils.castView(view, R.id.iv_fanmian, "field 'ivFanmian'", ImageView.class);
    view7f080181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The jianli, ziliao and xueli groups repeat one pattern: a TextView label bound as a plain
    // field, then its LinearLayout row bound with a click listener.
    target.tvJianli = Utils.findRequiredViewAsType(source, R.id.tv_jianli, "field 'tvJianli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_jianli, "field 'linJianli' and method 'onViewClicked'");
    target.linJianli = Utils.castView(view, R.id.lin_jianli, "field 'linJianli'", LinearLayout.class);
    view7f080195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZiliao = Utils.findRequiredViewAsType(source, R.id.tv_ziliao, "field 'tvZiliao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_ziliao, "field 'linZiliao' and method 'onViewClicked'");
    target.linZiliao = Utils.castView(view, R.id.lin_ziliao, "field 'linZiliao'", LinearLayout.class);
    view7f080197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tvXueli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_xueli, "field 'linXueli' and method 'onViewClicked'");
    target.linXueli = Utils.castView(view, R.id.lin_xueli, "field 'linXueli'", LinearLayout.class);
    view7f080193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etShenbao is bound last and gets a field only, with no listener.
    target.etShenbao = Utils.findRequiredViewAsType(source, R.id.et_shenbao, "field 'etShenbao'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyaccountActivity target = this.target;
    // The local copy lets this.target be cleared at once while the activity's fields can still be
    // reached. A null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so any code that touches
    // them after unbind sees null.
    target.etName = null;
    target.rbNan = null;
    target.rbNv = null;
    target.rGSex = null;
    target.etPhone = null;
    target.etShenfenzheng = null;
    target.rbNongye = null;
    target.rbChengshi = null;
    target.rGXingzhi = null;
    target.etHukou = null;
    target.tvMingzu = null;
    target.tvLeixing = null;
    target.linMingzu = null;
    target.linLeixing = null;
    target.rbWeihun = null;
    target.rbYihun = null;
    target.rGHunying = null;
    target.etGongjijin = null;
    target.etJinji = null;
    target.etJijiCall = null;
    target.btnEnsure = null;
    target.ivZhengmian = null;
    target.ivFanmian = null;
    target.tvJianli = null;
    target.linJianli = null;
    target.tvZiliao = null;
    target.linZiliao = null;
    target.tvXueli = null;
    target.linXueli = null;
    target.etShenbao = null;

    // Every listener is removed before its holder is nulled, in the same order the listeners were
    // set in the constructor.
    view7f08018c.setOnClickListener(null);
    view7f08018c = null;
    view7f080191.setOnClickListener(null);
    view7f080191 = null;
    view7f08019d.setOnClickListener(null);
    view7f08019d = null;
    view7f080180.setOnClickListener(null);
    view7f080180 = null;
    view7f080181.setOnClickListener(null);
    view7f080181 = null;
    view7f080195.setOnClickListener(null);
    view7f080195 = null;
    view7f080197.setOnClickListener(null);
    view7f080197 = null;
    view7f080193.setOnClickListener(null);
    view7f080193 = null;
  }
}
