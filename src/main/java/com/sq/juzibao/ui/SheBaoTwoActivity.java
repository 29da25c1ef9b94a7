/*
 * Drives the second step of ordering social insurance and housing fund (公积金) contributions for one
 * city. initData reads the city and archive ids from the launching Intent. getDengji then loads
 * the contribution levels, and getCanbao loads the city rules and builds every month picker from
 * them. Four check boxes (social, social arrears, fund, fund arrears) toggle their panels and,
 * together with the fee TextViews, decide the total in tvZongjia; every path that changes a fee or
 * a box sums them again. Fees come from the summing endpoint once months and a base are chosen,
 * and setData validates the chosen combination, posts the order and hands the reply to
 * ThreeShebaoActivity.
 */
package com.sq.juzibao.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.lzy.okgo.model.HttpParams;
import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.net.MyNetwork;
import com.sq.juzibao.util.Additionutil;
import com.sq.juzibao.util.JsonUtils;
import com.sq.juzibao.util.ObjectUtil;
import com.sq.juzibao.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fee TextViews hold the amounts that count; the double fields below are working copies that
 * are refilled from those texts just before each total is computed.
 */
public class SheBaoTwoActivity extends MyActivity {

    @BindView(R.id.rb_xu)
    RadioButton rbXu;
    @BindView(R.id.rb_xin)
    RadioButton rbXin;
    @BindView(R.id.rg_jiaonai)
    RadioGroup rgJiaonai;
    /**
     * Working copies of the four fees, used only by the check box listeners in initView. Each
     * listener refills all four from the fee texts, or with 0 for an unchecked box, before it sums
     * them, so a total always uses freshly read values.
     */
    private double gjjAmount;
    private double socialAmount;
    private double gjjBujiaoAmount;
    private double socialBujiaoAmount;
    @BindView(R.id.tv_jiezhi)
    TextView tvJiezhi;
    @BindView(R.id.tv_qishi)
    TextView tvQishi;
    @BindView(R.id.rb_xujiao)
    RadioButton rbXujiao;
    @BindView(R.id.rb_xincan)
    RadioButton rbXincan;
    private String name;
    private String city;
    private String id;
    @BindView(R.id.tv_gjjbj_fy)
    TextView tvGjjbjFy;
    @BindView(R.id.rg_gjj)
    RadioGroup rgGjj;
    @BindView(R.id.tv_gjj_fy)
    TextView tvGjjFy;
    @BindView(R.id.lin_gjj_mx)
    LinearLayout linGjjMx;
    @BindView(R.id.lin_ggjbj)
    LinearLayout linGgjbj;
    @BindView(R.id.tv_gjj_jiezhi)
    TextView tvGjjJiezhi;
    @BindView(R.id.tv_gjj_qishi)
    TextView tvGjjQishi;
    @BindView(R.id.lin_ggjbj_mx)
    LinearLayout linGgjbjMx;
    @BindView(R.id.tv_gjj_bj_num)
    TextView tvGjjBjNum;
    @BindView(R.id.cb_gjj_bujiao)
    CheckBox cbGjjBujiao;
    @BindView(R.id.tv_gjj_num)
    TextView tvGjjNum;
    @BindView(R.id.tv_sb_gjj_ny)
    TextView tvSbGjjNy;
    @BindView(R.id.tv_sb_fy)
    TextView tvSbFy;
    @BindView(R.id.lin_sb_mx)
    LinearLayout linSbMx;
    @BindView(R.id.cb_sb)
    CheckBox cbSb;
    @BindView(R.id.lin_sbbj)
    LinearLayout linSbbj;
    @BindView(R.id.cb_sb_bujiao)
    CheckBox cbSbBujiao;
    @BindView(R.id.tv_sb_bj_ny)
    TextView tvSbBjNy;
    @BindView(R.id.tv_sb_bj)
    TextView tvSbBj;
    @BindView(R.id.tv_sb_lx)
    TextView tvSbLx;
    @BindView(R.id.tv_sb_js)
    TextView tvSbJs;
    @BindView(R.id.tv_hide_gjj)
    TextView tvHideGjj;
    @BindView(R.id.cb_gjj_jn)
    CheckBox cbGjjJn;
    @BindView(R.id.tv_zongjia)
    TextView tvZongjia;
    @BindView(R.id.lin_sbbj_mx)
    LinearLayout linSbbjMx;
    @BindView(R.id.tv_gjj_js)
    TextView tvGjjJs;
    @BindView(R.id.tv_sbbj_fy)
    TextView tvSbbjFy;
    @BindView(R.id.tv_sbbj_num)
    TextView tvSbbjNum;
    @BindView(R.id.tv_xinkaihu)
    TextView tvXinkaihu;

    /**
     * Chosen social start and end months, kept as the pickers' "year-month" text. Both must be set
     * before showSbJs accepts a base or setData sends social months, and they are passed as start
     * and end to the fee query.
     */
    private String sbkaishi;
    private String sbjiezhi;
    /**
     * Chosen fund start and end months in the same "year-month" form. showGjjJs and setData
     * require both, and getGjjMoney sends them as start and end.
     */
    private String gjjks;
    private String gjjs;
    /**
     * Social start picker. initPicker builds it only after getCanbao succeeds, and onViewClicked
     * shows a network toast while it is still null.
     */
    private TimePickerView pvTime;
    /**
     * pvTime_bj is the social arrears count picker built in initBujiao. timeView is the social end
     * picker built in initJiezhi.
     */
    private TimePickerView pvTime_bj, timeView;
    /**
     * Levels loaded by getDengji, each a map with "level" and "level_name". The list order matches
     * the radios one to five in showDengji and the indices used in onDengjiCheckedChanged.
     */
    private List<Map<String, Object>> mList = new ArrayList<>();
    /**
     * Index in mList of the level last checked in the level sheet. showDengji uses it to re-check
     * the same radio when the sheet opens again.
     */
    int flag = 0;
    /**
     * Level code sent with every fee query and with the order. getDengji sets it to the first
     * level, and the level sheet replaces it.
     */
    private String level;
    /**
     * Social minimum base from the city rules. showSbJs uses it as the hint, as the value the
     * check box fills in and as the lower clamp.
     */
    private String sbzd;
    /**
     * Fund minimum base. showGjjJs uses it in the same three ways as sbzd.
     */
    private String gjjzd;
    /**
     * Social maximum base, used as the upper clamp in showSbJs.
     */
    private String sbzg;
    /**
     * Fund maximum base, used as the upper clamp in showGjjJs.
     */
    private String gjjzg;
    /**
     * Holds whichever bottom sheet was created last (base or level). Each show method replaces it,
     * and its own buttons dismiss it.
     */
    private BottomSheetDialog dialog;
    /**
     * Text of the earliest start month allowed, computed in getCanbao. The arrears boxes can stay
     * checked only while the matching start month equals this exact text.
     */
    private String dateIndex;
    /**
     * Date chosen in the social start picker. The social arrears range is counted back from it in
     * initBujiao.
     */
    private Date mDate;
    private Date gjjDate; //公积金起缴月份,公积金补缴年月由此倒推
    /**
     * Month number text from the social arrears picker, read as a count of months.
     */
    private String sbbj;
    private TimePickerView pvTime_bg;
    /**
     * Month number text from the fund arrears picker, read as a count of months.
     */
    private String ggjbj;
    /**
     * Raw data JSON from the normal fund fee query. Both fund detail rows pass it to
     * FundDetailedActivity.
     */
    private String datagjj;
    /**
     * Raw data JSON from the normal social fee query. Both social detail rows pass it to
     * SecurityDetailedActivity.
     */
    private String dataSb;
    /**
     * Name of the level being chosen in the sheet. The confirm button writes it to tvSbLx.
     */
    private String jidang;
    /**
     * Raw JSON of the social arrears fee detail from setBjMx. It is passed as "bujiao" to the
     * arrears detail screen.
     */
    private String mxSbbj;
    /**
     * Raw JSON of the fund arrears fee detail from setGjjBj, passed the same way.
     */
    private String mxGjjbj;
    /**
     * Fund start picker, built in gjjTimeKaishi. Null until getCanbao succeeds.
     */
    private TimePickerView gkaishi;
    /**
     * Fund end picker, built in gjjTimejieshu. Null until getCanbao succeeds.
     */
    private TimePickerView gjieshu;
    /**
     * City id from the Intent. When it is empty, initData loads no levels and no rules, so no
     * picker is ever built.
     */
    private String cityId;
    /**
     * Stays 0 until a radio sets it: 1 for continuing payment, 2 for a new account. It is sent as
     * social_new.
     */
    private int sbTag = 0; //缴存新老客户
    /**
     * Same scheme for the fund radios, sent as accumulation_new.
     */
    private int gjjTag = 0;

    /**
     * Written only by setGjjBj and setBjMx. Those two rebuild the total from the fee texts into
     * these fields, separate from the working copies used in initView.
     */
    private double socialFeeValue; //社保费用
    private double socialBujiaoValue; //社保补缴费用
    private double gjjFeeValue; //公积金费用
    private double gjjBujiaoValue; //公积金补缴费用

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dierbu;
    }

    @Override
    protected void initView() {
        setTitle("缴社保");
        // Hides the panels to match the boxes' starting state from the layout. An unchecked main
        // box also hides its arrears rows, because the arrears box sits inside the main panel.
        if (!cbSb.isChecked()) {
            linSbMx.setVisibility(View.GONE);
            linSbbj.setVisibility(View.GONE);
            linSbbjMx.setVisibility(View.GONE);
        }
        if (!cbSbBujiao.isChecked()) {
            linSbbjMx.setVisibility(View.GONE);
        }
        if (!cbGjjJn.isChecked()) {
            linGjjMx.setVisibility(View.GONE);
            linGgjbj.setVisibility(View.GONE);
            linGgjbjMx.setVisibility(View.GONE);
        }
        if (!cbGjjBujiao.isChecked()) {
            linGgjbjMx.setVisibility(View.GONE);
        }

        // Shows the social panels and rebuilds the total from the four fee texts, reading each one
        // only while its box is checked. Example: social fee 800, social arrears unchecked, fund
        // 300 and fund arrears 150 both checked gives 800 + 0 + 300 + 150 = 1250. Any fee text
        // read here must hold a parseable number.
        cbSb.setOnCheckedChangeListener((view, b) -> {
            if (b) {
                linSbMx.setVisibility(View.VISIBLE);
                linSbbj.setVisibility(View.VISIBLE);
                // setChecked with the state the box already has does not fire the listener again,
                // so this call does not recurse.
                cbSb.setChecked(true);
                // The social fee is reset to "0" by the start and end pickers and set by
                // getJiaohuo, so checking the box before a base is priced adds 0.
                socialAmount = Double.parseDouble(tvSbFy.getText().toString());
                if (cbSbBujiao.isChecked()) {
                    socialBujiaoAmount = Double.parseDouble(tvSbbjFy.getText().toString());
                } else {
                    socialBujiaoAmount = 0.00;
                }
                if (cbGjjJn.isChecked() && cbGjjBujiao.isChecked()) {
                    gjjAmount = Double.parseDouble(tvGjjFy.getText().toString());
                    gjjBujiaoAmount = Double.parseDouble(tvGjjbjFy.getText().toString());
                } else if (cbGjjJn.isChecked()){
                    gjjAmount = Double.parseDouble(tvGjjFy.getText().toString());
                    gjjBujiaoAmount = 0.00;
                } else {
                    gjjAmount = 0.00;
                    gjjBujiaoAmount = 0.00;
                }
                double socialSum = Additionutil.add(socialAmount, socialBujiaoAmount);
                double gjjSum = Additionutil.add(gjjAmount, gjjBujiaoAmount);
                tvZongjia.setText("" + Additionutil.add(socialSum, gjjSum));
                log("社保" + socialAmount + "---" + socialBujiaoAmount + "---" + gjjAmount + "---" + gjjBujiaoAmount + "---");
            } else {
                // Unchecking also clears the arrears box and hides its rows; every setData branch
                // that sends social arrears also requires this box. cbSbBujiao.setChecked(false)
                // fires that box's own listener, which sums the total again.
                linSbMx.setVisibility(View.GONE);
                linSbbj.setVisibility(View.GONE);
                linSbbjMx.setVisibility(View.GONE);
                cbSb.setChecked(false);
                cbSbBujiao.setChecked(false);
                socialAmount = 0.00;
                socialBujiaoAmount = 0.00;
                if (cbGjjJn.isChecked() && cbGjjBujiao.isChecked()) {
                    gjjAmount = Double.parseDouble(tvGjjFy.getText().toString());
                    gjjBujiaoAmount = Double.parseDouble(tvGjjbjFy.getText().toString());
                } else if (cbGjjJn.isChecked()){
                    gjjAmount = Double.parseDouble(tvGjjFy.getText().toString());
                    gjjBujiaoAmount = 0.00;
                } else {
                    gjjAmount = 0.00;
                    gjjBujiaoAmount = 0.00;
                }
                double socialSum = Additionutil.add(socialAmount, socialBujiaoAmount);
                double gjjSum = Additionutil.add(gjjAmount, gjjBujiaoAmount);
                tvZongjia.setText("" + Additionutil.add(socialSum, gjjSum));
                log("不要社保" + socialAmount + "---" + socialBujiaoAmount + "---" + gjjAmount + "---" + gjjBujiaoAmount + "---");
            }
        });

        cbSbBujiao.setOnCheckedChangeListener((view, b) -> {
            // Arrears are tied to the normal months, so both start and end must be picked first.
            // When this guard resets a checked box, setChecked(false) re-enters the listener once
            // with b false, and that call reaches the same guard.
            if (TextUtils.isEmpty(tvQishi.getText().toString()) || TextUtils.isEmpty(tvJiezhi.getText().toString())) {
                cbSbBujiao.setChecked(false);
                toast("请输入起缴月份");
                return;
            }
            // dateIndex is set only by getCanbao, which must have succeeded before this comparison
            // runs.
            log(dateIndex);
            // Arrears are accepted only when the normal start equals dateIndex, the earliest
            // allowed month. Example: if dateIndex is the current month and the user starts one
            // month later, the box is reset and a toast says arrears cannot skip a month and must
            // go with the normal months.
            if (dateIndex.equals(tvQishi.getText().toString())) {
                if (b) {
                    cbSbBujiao.setChecked(true);
                    linSbbjMx.setVisibility(View.VISIBLE);
                    // Only the box is ticked here. tvSbbjFy holds whatever setBjMx last wrote, or
                    // "0" after the arrears picker was cancelled.
                    socialBujiaoAmount = Double.parseDouble(tvSbbjFy.getText().toString());
                    if(cbSb.isChecked()) {
                        socialAmount = Double.parseDouble(tvSbFy.getText().toString());
                    } else {
                        socialAmount = 0.00;
                    }
                    if (cbGjjJn.isChecked() && cbGjjBujiao.isChecked()) {
                        gjjAmount = Double.parseDouble(tvGjjFy.getText().toString());
                        gjjBujiaoAmount = Double.parseDouble(tvGjjbjFy.getText().toString());
                    } else if (cbGjjJn.isChecked()){
                        gjjAmount = Double.parseDouble(tvGjjFy.getText().toString());
                        gjjBujiaoAmount = 0.00;
                    } else {
                        gjjAmount = 0.00;
                        gjjBujiaoAmount = 0.00;
                    }
                    double socialSum = Additionutil.add(socialAmount, socialBujiaoAmount);
                    double gjjSum = Additionutil.add(gjjAmount, gjjBujiaoAmount);
                    tvZongjia.setText("" + Additionutil.add(socialSum, gjjSum));
                    log("社保补缴"+socialAmount + "---" + socialBujiaoAmount + "---" + gjjAmount + "---" + gjjBujiaoAmount + "---");
                } else {
                    // Sums the total without arrears, then hides the detail rows. The
                    // setChecked(false) below changes nothing, because the box is already
                    // unchecked.
                    socialBujiaoAmount = 0.00;
                    if(cbSb.isChecked()) {
                        socialAmount = Double.parseDouble(tvSbFy.getText().toString());
                    } else {
                        socialAmount = 0.00;
                    }
                    if (cbGjjJn.isChecked() && cbGjjBujiao.isChecked()) {
                        gjjAmount = Double.parseDouble(tvGjjFy.getText().toString());
                        gjjBujiaoAmount = Double.parseDouble(tvGjjbjFy.getText().toString());
                    } else if (cbGjjJn.isChecked()){
                        gjjAmount = Double.parseDouble(tvGjjFy.getText().toString());
                        gjjBujiaoAmount = 0.00;
                    } else {
                        gjjAmount = 0.00;
                        gjjBujiaoAmount = 0.00;
                    }
                    double socialSum = Additionutil.add(socialAmount, socialBujiaoAmount);
                    double gjjSum = Additionutil.add(gjjAmount, gjjBujiaoAmount);
                    tvZongjia.setText("" + Additionutil.add(socialSum, gjjSum));
                    log("不要社保补缴"+socialAmount + "---" + socialBujiaoAmount + "---" + gjjAmount + "---" + gjjBujiaoAmount + "---");
                    cbSbBujiao.setChecked(false);
                    linSbbjMx.setVisibility(View.GONE);
                }
            } else {
                // Reached when the start month differs from dateIndex. Resetting a checked box
                // re-enters this listener with b false and shows the same toast from that call.
                cbSbBujiao.setChecked(false);
                toast("补缴不支持隔月补缴,需与正常参保月份一同参保");
            }
        });

        // Counterpart of the social box for the fund panels. The social side is read from its two
        // boxes, and the fund arrears fee only while that box is also checked.
        cbGjjJn.setOnCheckedChangeListener((view, b) -> {
            if (b) {
                log("55555555555555555555555555555555555555");
                linGjjMx.setVisibility(View.VISIBLE);
                linGgjbj.setVisibility(View.VISIBLE);
                // Same state as the event, so this does not fire the listener again.
                cbGjjJn.setChecked(true);
                gjjAmount = Double.parseDouble(tvGjjFy.getText().toString());
                if (cbSb.isChecked() && cbSbBujiao.isChecked()) {
                    socialAmount = Double.parseDouble(tvSbFy.getText().toString());
                    socialBujiaoAmount = Double.parseDouble(tvSbbjFy.getText().toString());
                } else if (cbSb.isChecked()) {
                    socialAmount = Double.parseDouble(tvSbFy.getText().toString());
                    socialBujiaoAmount = 0.00;
                } else {
                    socialAmount = 0.00;
                    socialBujiaoAmount = 0.00;
                }
                if (cbGjjBujiao.isChecked()) {
                    gjjBujiaoAmount = Double.parseDouble(tvGjjbjFy.getText().toString());
                } else {
                    gjjBujiaoAmount = 0.00;
                }
                double sum = Additionutil.add(socialAmount, socialBujiaoAmount);
                double sub = Additionutil.add(gjjAmount, gjjBujiaoAmount);
                tvZongjia.setText("" + Additionutil.add(sum, sub));
                log("公积金"+socialAmount + "---" + socialBujiaoAmount + "---" + gjjAmount + "---" + gjjBujiaoAmount + "---");
            } else {
                // Unchecking also clears fund arrears, which fires cbGjjBujiao's listener; every
                // setData branch that sends fund arrears also requires this box.
                linGjjMx.setVisibility(View.GONE);
                linGgjbj.setVisibility(View.GONE);
                linGgjbjMx.setVisibility(View.GONE);
                cbGjjJn.setChecked(false);
                cbGjjBujiao.setChecked(false);
                gjjAmount = 0.00;
                gjjBujiaoAmount = 0.00;
                if (cbSb.isChecked() && cbSbBujiao.isChecked()) {
                    socialAmount = Double.parseDouble(tvSbFy.getText().toString());
                    socialBujiaoAmount = Double.parseDouble(tvSbbjFy.getText().toString());
                } else if (cbSb.isChecked()){
                    socialAmount = Double.parseDouble(tvSbFy.getText().toString());
                    socialBujiaoAmount = 0.00;
                } else {
                    socialAmount = 0.00;
                    socialBujiaoAmount = 0.00;
                }

                double sum = Additionutil.add(socialAmount, socialBujiaoAmount);
                double sub = Additionutil.add(gjjAmount, gjjBujiaoAmount);
                tvZongjia.setText("" + Additionutil.add(sum, sub));

                log("不选公积金"+socialAmount + "---" + socialBujiaoAmount + "---" + gjjAmount + "---" + gjjBujiaoAmount + "---");
            }
        });

        cbGjjBujiao.setOnCheckedChangeListener((view, b) -> {
            // Same rule as the social arrears box: the fund start and end must be picked, and the
            // fund start must equal dateIndex. Both kinds of arrears therefore depend on the one
            // earliest month computed in getCanbao.
            if (TextUtils.isEmpty(tvGjjQishi.getText().toString()) || TextUtils.isEmpty(tvGjjJiezhi.getText().toString())) {
                cbGjjBujiao.setChecked(false);
                toast("请输入起缴月份");
                return;
            }

            if (dateIndex.equals(tvGjjQishi.getText().toString())) {
                if (b) {
                    cbGjjBujiao.setChecked(true);
                    linGgjbjMx.setVisibility(View.VISIBLE);
                    // Ticks the box with the fee setGjjBj last wrote to tvGjjbjFy, or "0" after
                    // the fund arrears picker was cancelled.
                    gjjBujiaoAmount = Double.parseDouble(tvGjjbjFy.getText().toString());
                    if (cbSb.isChecked() && cbSbBujiao.isChecked()) {
                        socialAmount = Double.parseDouble(tvSbFy.getText().toString());
                        socialBujiaoAmount = Double.parseDouble(tvSbbjFy.getText().toString());
                    } else if (cbSb.isChecked()){
                        socialAmount = Double.parseDouble(tvSbFy.getText().toString());
                        socialBujiaoAmount = 0.00;
                    } else {
                        socialAmount = 0.00;
                        socialBujiaoAmount = 0.00;
                    }
                    if(cbGjjJn.isChecked()) {
                        gjjAmount = Double.parseDouble(tvGjjFy.getText().toString());
                    } else {
                        gjjAmount = 0.00;
                    }
                    double socialSum = Additionutil.add(socialAmount, socialBujiaoAmount);
                    double gjjSum = Additionutil.add(gjjAmount, gjjBujiaoAmount);
                    tvZongjia.setText("" + Additionutil.add(socialSum, gjjSum));
                    log("公积金补缴"+socialAmount + "---" + socialBujiaoAmount + "---" + gjjAmount + "---" + gjjBujiaoAmount + "---");
                } else {
                    // The box is already unchecked when b is false, so this call changes nothing.
                    // The rows are hidden and the total is summed without fund arrears.
                    cbGjjBujiao.setChecked(false);
                    linGgjbjMx.setVisibility(View.GONE);
                    gjjBujiaoAmount = 0.00;
                    if (cbSb.isChecked() && cbSbBujiao.isChecked()) {
                        socialAmount = Double.parseDouble(tvSbFy.getText().toString());
                        socialBujiaoAmount = Double.parseDouble(tvSbbjFy.getText().toString());
                    } else if (cbSb.isChecked()){
                        socialAmount = Double.parseDouble(tvSbFy.getText().toString());
                        socialBujiaoAmount = 0.00;
                    } else {
                        socialAmount = 0.00;
                        socialBujiaoAmount = 0.00;
                    }
                    if(cbGjjJn.isChecked()) {
                        gjjAmount = Double.parseDouble(tvGjjFy.getText().toString());
                    } else {
                        gjjAmount = 0.00;
                    }
                    double socialSum = Additionutil.add(socialAmount, socialBujiaoAmount);
                    double gjjSum = Additionutil.add(gjjAmount, gjjBujiaoAmount);
                    tvZongjia.setText("" + Additionutil.add(socialSum, gjjSum));
                    log("不要公积金补缴"+socialAmount + "---" + socialBujiaoAmount + "---" + gjjAmount + "---" + gjjBujiaoAmount + "---");
                }
            } else {
                // Start month differs from dateIndex. The box is reset and the same no-gap toast
                // is shown.
                cbGjjBujiao.setChecked(false);
                toast("补缴不支持隔月补缴,需与正常参保月份一同参保");
            }
        });

        // Applies the starting radio state from the layout. If the continue button starts
        // unchecked, sbTag stays 0 until the group listener fires.
        if (rbXu.isChecked()) {
            rbXu.setChecked(true);
            rbXin.setChecked(false);
            tvXinkaihu.setText("如果您在当前城市缴纳过社保，请选择续缴");
            sbTag = 1;
        }
        // Keeps sbTag in step with the radio group. The continue button gives 1, any other checked
        // id gives 2, and the hint text below switches to match.
        rgJiaonai.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == rbXu.getId()) {
                rbXu.setChecked(true);
                rbXin.setChecked(false);
                tvXinkaihu.setText("如果您在当前城市缴纳过社保，请选择续缴");
                sbTag = 1;
            } else {
                rbXu.setChecked(false);
                rbXin.setChecked(true);
                tvXinkaihu.setText("如果您是第一次在当前城市缴纳社保，请选择新开户");
                sbTag = 2;
            }
        });

        // Same starting-state pattern for the fund radios, setting gjjTag.
        if (rbXujiao.isChecked()) {
            rbXujiao.setChecked(true);
            rbXincan.setChecked(false);
            tvHideGjj.setText("如果您在当前城市缴纳过社保，请选择续缴");
            gjjTag = 1;
        }
        // Fund group listener: the continue button gives gjjTag 1, any other id gives 2, with its
        // own hint text.
        rgGjj.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == rbXujiao.getId()) {
                rbXujiao.setChecked(true);
                rbXincan.setChecked(false);
                tvHideGjj.setText("如果您在当前城市缴纳过社保，请选择续缴");
                gjjTag = 1;
            } else {
                rbXujiao.setChecked(false);
                rbXincan.setChecked(true);
                tvHideGjj.setText("如果您是第一次在当前城市缴纳公积金，请选择新开户");
                gjjTag = 2;
            }
        });
    }

    @Override
    protected void initData() {
        // The previous step supplies the extras. name and city are only forwarded to the next
        // screen after the order is placed.
        Intent intent = getIntent();
        cityId = intent.getStringExtra("cityId");
        id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        city = intent.getStringExtra("city");
        // Both requests start here and fill separate fields: levels in one, city rules and pickers
        // in the other.
        if (!TextUtils.isEmpty(cityId)) {
            getDengji();
            getCanbao();
        }
    }

    //获取等级
    private void getDengji() {
        // Fetches the levels for cityId, turns each array element into its own map and stores the
        // list in mList. The first level becomes the default shown in tvSbLx and sent as level. On
        // a null parse, an empty list or an error nothing changes, mList stays empty, and the
        // level row answers with a network toast.
        HttpParams params = new HttpParams();
        params.put("city_id", cityId);
        MyNetwork.INSTANCE.postDiaLog(this, "http://www.payroll-service.example/app/common/getcityLevel", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                Map map = JsonUtils.jsonToMap(response);
                if (map != null) {
                    // The reply must carry "data", because toString on a missing value throws. The
                    // list is wrapped in a JSONArray and read element by element so that each
                    // level ends up as a separate map.
                    List<String> list = JsonUtils.jsonToList(map.get("data").toString());
                    if (list.size() != 0) {
                        try {
                            JSONArray jsonArray = new JSONArray(list);
                            int length = jsonArray.length();
                            if (length == 0) {
                                return;
                            }
                            List<Map<String, Object>> nList = new ArrayList<>();
                            for (int i = 0; i < length; i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                nList.add(JsonUtils.jsonToMap(jsonObject.toString()));
                            }
                            // mList is replaced only after every element has parsed, so a
                            // JSONException partway through leaves the previous list in place.
                            mList = nList;
                            tvSbLx.setText(mList.get(0).get("level_name").toString());
                            level = mList.get(0).get("level").toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(String error, int code, Exception e) {
            }
        });


    }

    /**
     * Loads the city rules and derives from them the earliest start month, the minimum number of
     * normal months, the base limits and the maximum arrears months, then builds all six pickers.
     * onError does nothing, so after a failure the pickers stay null and dateIndex stays unset.
     */
    private void getCanbao() {
        HttpParams params = new HttpParams();
        params.put("id", cityId);
        MyNetwork.INSTANCE.post(this, "http://www.payroll-service.example/app/common/getCity", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                Map map = JsonUtils.jsonToMap(response);
                if(map != null) {
                    String data = map.get("data").toString();
                    Map datamap = JsonUtils.jsonToMap(data);

                    //根据当日是否超过截止日及缴费类型确定最早可选的起缴月份
                    Calendar max = Calendar.getInstance();
                    Calendar min = Calendar.getInstance();
                    // end_time is compared with today's day of the month, and passing it moves the
                    // earliest month one step later. payment_type "0" starts at the current month,
                    // or at the getNianYue(1) month past the cutoff. Any other type starts at the
                    // getNianYue(1) month, or the getNianYue(2) month past the cutoff. Example:
                    // end_time 15 with today the 20th and type "0" gives the getNianYue(1) month.
                    int i = Integer.parseInt(datamap.get("end_time").toString());
                    int time = Integer.parseInt(TimeUtil.getRiTimes());
                    if(time <= i) {
                        if ("0".equals(datamap.get("payment_type").toString())) {
                            // With day 0 a lenient Calendar rolls back to the last day of the
                            // month before the given index. Passing a 1-based month m as the
                            // 0-based index therefore lands on the last day of month m; for
                            // example 5 gives the end of May.
                            min.set(Integer.parseInt(TimeUtil.getNianTimes()), Integer.parseInt(TimeUtil.getYueTimes()), 0);
                            // Upper bound shared by all four start and end pickers.
                            max.set(2030, Calendar.DECEMBER, 31);
                            // dateIndex uses the same formatter as the start pickers' text, so the
                            // arrears listeners can compare the two as plain strings.
                            dateIndex = TimeUtil.getTime(min.getTime());
                        } else {
                            // getNianYue returns "year-month" text. It is split at the first '-'
                            // into the year and the month passed to set.
                            String s = TimeUtil.getNianYue(1);
                            int y = Integer.parseInt(s.substring(0, s.indexOf("-")));
                            int m = Integer.parseInt(s.substring(s.indexOf("-") + 1));
                            min.set(y, m, 0);
                            max.set(2030, Calendar.DECEMBER, 31);
                            dateIndex = TimeUtil.getTime(min.getTime());
                        }
                    } else {
                        if ("0".equals(datamap.get("payment_type").toString())) {
                            String s = TimeUtil.getNianYue(1);
                            int y = Integer.parseInt(s.substring(0, s.indexOf("-")));
                            int m = Integer.parseInt(s.substring(s.indexOf("-") + 1));
                            min.set(y, m, 0);
                            max.set(2030, Calendar.DECEMBER, 31);
                            dateIndex = TimeUtil.getTime(min.getTime());
                        } else {
                            String s = TimeUtil.getNianYue(2);
                            int y = Integer.parseInt(s.substring(0, s.indexOf("-")));
                            int m = Integer.parseInt(s.substring(s.indexOf("-") + 1));
                            min.set(y, m, 0);
                            max.set(2030, Calendar.DECEMBER, 31);
                            dateIndex = TimeUtil.getTime(min.getTime());
                        }
                    }

                    // The same min and max feed the social and fund start and end pickers, so both
                    // services start no earlier than the same month.
                    initPicker(min, max);
                    // month_amount is the minimum number of normal months that both end pickers
                    // enforce.
                    initJiezhi(min, max, datamap.get("month_amount").toString());
                    // Base limits as text. The base sheets parse them with Double.parseDouble when
                    // clamping.
                    sbzd = datamap.get("social_min_money").toString();
                    sbzg = datamap.get("social_max_money").toString();
                    gjjzd = datamap.get("accumulation_min_money").toString();
                    gjjzg = datamap.get("accumulation_max_money").toString();
                    // pay_back_amount is the maximum number of arrears months. It is shown on both
                    // arrears rows and given to both arrears pickers as their limit.
                    tvSbBj.setText(datamap.get("pay_back_amount").toString());
                    // The arrears range texts stay hidden until an arrears count is confirmed.
                    tvSbBjNy.setVisibility(View.GONE);
                    tvGjjBjNum.setText(datamap.get("pay_back_amount").toString());
                    tvSbGjjNy.setVisibility(View.GONE);
                    initBujiao(datamap.get("pay_back_amount").toString());
                    gjjTimeKaishi(min, max);
                    gjjTimejieshu(min, max, datamap.get("month_amount").toString());
                    gjjTimebujiao(datamap.get("pay_back_amount").toString());
                }
            }

            @Override
            public void onError(String error, int code, Exception e) {

            }
        });
    }

    private void gjjTimeKaishi(Calendar minDate, Calendar maxDate) {
        // Fund start picker with year and month columns. A choice stores the text and the Date and
        // clears the base, so the fee has to be queried again for the new months. Fund arrears are
        // unticked because their range counts back from gjjDate.
        gkaishi = new TimePickerBuilder(this, (date, v) -> {
            tvGjjQishi.setText(TimeUtil.getTime(date));
            gjjks = TimeUtil.getTime(date);
            gjjDate = date;
            tvGjjJs.setText("");
            tvGjjJs.setHint("请选择参保基数");
            cbGjjBujiao.setChecked(false);
            linGgjbjMx.setVisibility(View.GONE);

        }).setRangDate(minDate, maxDate).setType(new boolean[]{true, true, false, false, false, false}).build();
    }

    private void gjjTimejieshu(Calendar minDate, Calendar maxDate, String money) {
        // Fund end picker with a custom layout. Its confirm button checks the span before closing,
        // so the picker stays open when the span is too short or reversed.
        gjieshu = new TimePickerBuilder(this, (date, view) -> {
            tvGjjJiezhi.setText(TimeUtil.getTime(date));
            gjjs = TimeUtil.getTime(date);
            tvGjjJs.setText("");
            tvGjjJs.setHint("请选择参保基数");
            // A new end month clears the fund fee, because the old amount was priced for the
            // previous span.
            tvGjjFy.setText("0");
        }).setLayoutRes(R.layout.pickerview_custom_time, view -> {
            TextView tv = view.findViewById(R.id.tv_finish);
            TextView ivCancel = view.findViewById(R.id.tv_cancel);
            tv.setOnClickListener(view1 -> {
                // The span needs a start month, so confirming before one is chosen only shows a
                // toast.
                if (TextUtils.isEmpty(tvGjjQishi.getText().toString())) {
                    toast("请输入起缴月份");
                    return;
                }
                // returnData makes the picker pass its current selection to the select callback
                // above, so gjjs already holds the new end month when it is parsed below.
                gjieshu.returnData();

                String start = tvGjjQishi.getText().toString();
                String end = gjjs;

                // Both texts are "year-month", so each is split at the first '-' into year and
                // month.
                int year1 = Integer.parseInt(start.substring(0, start.indexOf("-")));
                int year2 = Integer.parseInt(end.substring(0, end.indexOf("-")));
                int month1 = Integer.parseInt(start.substring(start.indexOf("-") + 1));
                int month2 = Integer.parseInt(end.substring(end.indexOf("-") + 1));

                log(year1 + "***" + year2 + "***" + month1 + "***" + month2);

                if (year2 > year1) {
                    // Across years the month count comes from Additionutil.time. Its double result
                    // is printed and the ".0" removed so Integer.parseInt accepts it; for example
                    // 14.0 becomes "14".
                    int t = Integer.parseInt(String.valueOf(Additionutil.time(year1, year2, month1, month2)).replace(".0", ""));
                    if (t >= Integer.parseInt(money)) {
                        gjieshu.dismiss();
                    } else {
                        tvGjjJiezhi.setText("");
                        toast("当前城市" + money + "个月起缴");
                    }
                } else if (year2 == year1) {
                    // Within one year the span counts both ends: end minus start plus one. Start 3
                    // and end 5 give 3 months, and equal months give 1. With month_amount 6, start
                    // 3 and end 5 clears the end and shows the minimum-months dialog.
                    if (month2 == month1) {
                        int sub = Integer.parseInt(String.valueOf(Additionutil.sub(month2, month1)).replace(".0", ""));
                        int i = (int) Additionutil.add(sub, 1.0);
                        if (i >= Integer.parseInt(money)) {
                            gjieshu.dismiss();
                        } else {
                            tvGjjJiezhi.setText("");
                            MessageDialog.show(this, "当前城市" + money + "个月起缴", null);
                        }
                    } else if (month2 > month1) {
                        int sub = Integer.parseInt(String.valueOf(Additionutil.sub(month2, month1)).replace(".0", ""));
                        int i = (int) Additionutil.add(sub, 1.0);
                        if (i >= Integer.parseInt(money)) {
                            gjieshu.dismiss();
                        } else {
                            tvGjjJiezhi.setText("");
                            MessageDialog.show(this, "当前城市" + money + "个月起缴", null);
                        }
                    } else {
                        // An end month before the start month, or an end year before the start
                        // year, only shows a toast, and the picker stays open.
                        toast("月份选择错误");
                    }
                } else {
                    toast("年数选择错误");
                }
            });

            // Cancel only closes the picker and leaves tvGjjJiezhi as it was.
            ivCancel.setOnClickListener(view12 -> {
                gjieshu.dismiss();
            });
        }).setRangDate(minDate, maxDate).setType(new boolean[]{true, true, false, false, false, false}).build();
    }


    /**
     * Fund arrears picker that shows only the month column, so the pick is a month number from 1
     * to 12. getTime turns it into the arrears count. amount is the city's maximum arrears months
     * from getCanbao.
     */
    private void gjjTimebujiao(String amount) {
        Calendar minDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        //设置年月日
        minDate.set(2013, Calendar.JANUARY, 1);
        maxDate.set(2020, Calendar.DECEMBER, 31);
        pvTime_bg = new TimePickerBuilder(this, (date, v) -> {
            // The select callback stores only the month number; the confirm button validates it
            // after returnData.
            ggjbj = getTime(date);
        }).setLayoutRes(R.layout.pickerview_custom_time, view -> {
            TextView tv = view.findViewById(R.id.tv_finish);
            TextView ivCancel = view.findViewById(R.id.tv_cancel);
            // Cancel clears the count and the range, sets the arrears fee to "0" and sums the
            // total again. The arrears box itself is left as it is.
            ivCancel.setOnClickListener(view12 -> {
                pvTime_bg.dismiss();
                tvGjjNum.setText("");
                tvSbGjjNy.setVisibility(View.GONE);
                tvGjjbjFy.setText("0");
                setZongjia();
            });
            tv.setOnClickListener(view1 -> {
                pvTime_bg.returnData();
                // Example: amount "6" with month 4 picked shows "4个月" and a range from
                // getnianjian(gjjDate, 4) to getnianjian(gjjDate, 1), joined by 至, which setGjjBj
                // and setData split on. Picking 8 shows a toast and keeps the picker open. gjjDate
                // must already be set by the fund start picker.
                int i = Integer.parseInt(ggjbj);
                int j = Integer.parseInt(amount);
                if (i <= j) {
                    tvGjjNum.setText(i + "个月");
                    tvSbGjjNy.setVisibility(View.VISIBLE);
                    tvSbGjjNy.setText(TimeUtil.getnianjian(gjjDate, i) + "至" + TimeUtil.getnianjian(gjjDate, 1));
                    pvTime_bg.dismiss();
                    setGjjBj();
                } else {
                    toast("补缴月数超出当前城市补缴范围,请重新选择");
                }
            });
        })
                .setRangDate(minDate, maxDate)
                .setType(new boolean[]{false, true, false, false, false, false})
                .build();
    }

    /**
     * Prices the fund arrears. It splits the range text at 至 into start and end and posts them
     * with type 2 and pay_type 2. On success it stores the raw detail for FundDetailedActivity,
     * writes the formatted total to tvGjjbjFy and sums the overall total again. onError does
     * nothing, so the earlier fee stays on failure.
     */
    private void setGjjBj() {
        // For "A至B", substring1 and substring2 both hold A, and substring3 starts one character
        // past A's length, which gives B. The text always contains 至 once the confirm button has
        // filled it.
        String substring1 = tvSbGjjNy.getText().toString().substring(0, tvSbGjjNy.getText().toString().indexOf("至"));
        String substring2 = tvSbGjjNy.getText().toString().substring(0, tvSbGjjNy.getText().toString().indexOf("至"));
        String substring3 = tvSbGjjNy.getText().toString().substring(substring2.length() + 1, tvSbGjjNy.getText().length());
        HttpParams params = new HttpParams();
        params.put("city_id", cityId);
        params.put("level", level);
        // The fund base is sent under the key social, the same key the social queries use.
        params.put("social", tvGjjJs.getText().toString());
        params.put("start", substring1);
        params.put("end", substring3);
        params.put("type", "2");
        params.put("pay_type", "2");
        MyNetwork.INSTANCE.post(this, "http://www.payroll-service.example/app/order/sumDetailForAndroid", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                Map map = JsonUtils.jsonToMap(response);
                if (map != null) {
                    String json = map.get("data").toString();
                    mxGjjbj = json;
                    Map map1 = JsonUtils.jsonToMap(json);
                    // The total is formatted by Additionutil.DF before it is shown, and the sum
                    // below parses that text back.
                    tvGjjbjFy.setText(Additionutil.DF(Double.parseDouble(map1.get("total").toString())));

                    // Same sum as setZongjia, except the four parts are kept in the value fields.
                    if (cbSb.isChecked()) {
                        socialFeeValue = Double.parseDouble(tvSbFy.getText().toString());
                    } else {
                        socialFeeValue = 0.00;
                    }

                    if (cbSbBujiao.isChecked()) {
                        socialBujiaoValue = Double.parseDouble(tvSbbjFy.getText().toString());
                    } else {
                        socialBujiaoValue = 0.00;
                    }

                    if (cbGjjJn.isChecked()) {
                        gjjFeeValue = Double.parseDouble(tvGjjFy.getText().toString());
                    } else {
                        gjjFeeValue = 0.00;
                    }

                    if (cbGjjBujiao.isChecked()) {
                        gjjBujiaoValue = Double.parseDouble(tvGjjbjFy.getText().toString());
                    } else {
                        gjjBujiaoValue = 0.00;
                    }

                    log(socialFeeValue+"///////"+socialBujiaoValue+"///////////ee"+gjjFeeValue+"////"+gjjBujiaoValue);

                    double socialSum = Additionutil.add(socialFeeValue, socialBujiaoValue);
                    double gjjSum = Additionutil.add(gjjFeeValue, gjjBujiaoValue);
                    tvZongjia.setText("" + Additionutil.add(socialSum, gjjSum));
                }
            }

            @Override
            public void onError(String error, int code, Exception e) {

            }
        });
    }

    /**
     * Social arrears picker, built the same way as the fund one. It counts back from mDate, the
     * social start Date, and its limit is amount, the city's maximum arrears months.
     */
    private void initBujiao(String amount) {
        Calendar minDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        //设置年月日
        minDate.set(2013, Calendar.JANUARY, 1);
        maxDate.set(2020, Calendar.DECEMBER, 31);
        pvTime_bj = new TimePickerBuilder(this, (date, v) -> {
            sbbj = getTime(date);
        }).setLayoutRes(R.layout.pickerview_custom_time, view -> {
            TextView tv = view.findViewById(R.id.tv_finish);
            TextView ivCancel = view.findViewById(R.id.tv_cancel);
            // Cancel clears the count, hides the range and sets the arrears fee to "0".
            ivCancel.setOnClickListener(view12 -> {
                pvTime_bj.dismiss();
                tvSbbjNum.setText("");
                tvSbBjNy.setVisibility(View.GONE);
                tvSbbjFy.setText("0");
                // The total is summed again only while the social fee is not "0", that is, once a
                // social base has been priced.
                if(!"0".equals(tvSbFy.getText().toString())){
                    setZongjia();
                }
            });
            tv.setOnClickListener(view1 -> {
                pvTime_bj.returnData();
                // Example: amount "3" with month 2 picked shows "2个月" and a range from
                // getnianjian(mDate, 2) to getnianjian(mDate, 1). Picking 5 shows a toast and the
                // picker stays open. mDate must already be set by the social start picker.
                int i = Integer.parseInt(sbbj);
                int j = Integer.parseInt(amount);
                if (i <= j) {
                    tvSbbjNum.setText(i + "个月");
                    tvSbBjNy.setVisibility(View.VISIBLE);
                    tvSbBjNy.setText(TimeUtil.getnianjian(mDate, i) + "至" + TimeUtil.getnianjian(mDate, 1));
                    pvTime_bj.dismiss();
                    setBjMx();
                } else {
                    toast("补缴月数超出当前城市补缴范围,请重新选择");
                }
            });
        })
                .setRangDate(minDate, maxDate)
                .setType(new boolean[]{false, true, false, false, false, false})
                .build();
    }

    /**
     * Prices the social arrears with type 1 and pay_type 2. It splits the range text at 至 the same
     * way setGjjBj does, stores the raw detail in mxSbbj and writes the total to tvSbbjFy
     * unformatted.
     */
    private void setBjMx() {
        String substring1 = tvSbBjNy.getText().toString().substring(0, tvSbBjNy.getText().toString().indexOf("至"));
        String substring2 = tvSbBjNy.getText().toString().substring(0, tvSbBjNy.getText().toString().indexOf("至"));
        String substring3 = tvSbBjNy.getText().toString().substring(substring2.length() + 1, tvSbBjNy.getText().length());
        HttpParams params = new HttpParams();
        params.put("city_id", cityId);
        params.put("level", level);
        params.put("social", tvSbJs.getText().toString());
        params.put("start", substring1);
        params.put("end", substring3);
        params.put("type", "1");
        params.put("pay_type", "2");
        MyNetwork.INSTANCE.post(this, "http://www.payroll-service.example/app/order/sumDetailForAndroid", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                Map map = JsonUtils.jsonToMap(response);
                if (map != null) {
                    String json = map.get("data").toString();
                    mxSbbj = json;
                    Map map1 = JsonUtils.jsonToMap(json);
                    // The total is shown exactly as received. The sum below parses it, so it must
                    // be numeric text.
                    tvSbbjFy.setText(map1.get("total").toString());

                    if (cbSb.isChecked()) {
                        socialFeeValue = Double.parseDouble(tvSbFy.getText().toString());
                    } else {
                        socialFeeValue = 0.00;
                    }

                    if (cbSbBujiao.isChecked()) {
                        socialBujiaoValue = Double.parseDouble(tvSbbjFy.getText().toString());
                    } else {
                        socialBujiaoValue = 0.00;
                    }

                    if (cbGjjJn.isChecked()) {
                        gjjFeeValue = Double.parseDouble(tvGjjFy.getText().toString());
                    } else {
                        gjjFeeValue = 0.00;
                    }

                    if (cbGjjBujiao.isChecked()) {
                        gjjBujiaoValue = Double.parseDouble(tvGjjbjFy.getText().toString());
                    } else {
                        gjjBujiaoValue = 0.00;
                    }
                    // The same "0" guard as the arrears cancel: the total stays unchanged until
                    // the social fee has been priced.
                    if(!"0".equals(tvSbFy.getText().toString())) {
                        log(socialFeeValue+"///////"+socialBujiaoValue+"///////////ee"+gjjFeeValue+"////"+gjjBujiaoValue);
                        double socialSum = Additionutil.add(socialFeeValue, socialBujiaoValue);
                        double gjjSum = Additionutil.add(gjjFeeValue, gjjBujiaoValue);
                        tvZongjia.setText("" + Additionutil.add(socialSum, gjjSum));
                    }
                }
            }

            @Override
            public void onError(String error, int code, Exception e) {

            }
        });
    }

    /**
     * 时间转为月份字符串
     */
    public static String getTime(Date date) {
        // Pattern "M" gives the month without padding, from 1 to 12, so the arrears pickers can
        // read their month column as a count; a Date in October gives "10". A new formatter is
        // built on every call.
        SimpleDateFormat format = new SimpleDateFormat("M");
        return format.format(date);
    }

    private void initPicker(Calendar minDate, Calendar maxDate) {
        // Social start picker. A choice stores the text and mDate, clears the base and sets the
        // fee to "0", because the old fee was priced for other months. It also unticks arrears,
        // whose range counts back from mDate; that fires the arrears box listener.
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            tvQishi.setText(TimeUtil.getTime(date));
            sbkaishi = TimeUtil.getTime(date);
            mDate = date;
            tvSbJs.setText("");
            tvSbJs.setHint("请选择参保基数");
            tvSbFy.setText("0");
            cbSbBujiao.setChecked(false);
            linSbbjMx.setVisibility(View.GONE);
        })
                .setRangDate(minDate, maxDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .build();
    }

    private void initJiezhi(Calendar minDate, Calendar maxDate, String amount) {
        // Social end picker. A new end month clears the base and sets the fee to "0", and the
        // custom confirm button enforces the city's minimum month count before closing.
        timeView = new TimePickerBuilder(this, (date, view) -> {
            tvJiezhi.setText(TimeUtil.getTime(date));
            sbjiezhi = TimeUtil.getTime(date);
            tvSbJs.setText("");
            tvSbJs.setHint("请选择参保基数");
            tvSbFy.setText("0");
        }).setLayoutRes(R.layout.pickerview_custom_time, view -> {
            TextView tv = view.findViewById(R.id.tv_finish);
            TextView ivCancel = view.findViewById(R.id.tv_cancel);
            tv.setOnClickListener(view1 -> {
                // Without a start month the span cannot be measured, so confirming early only
                // shows a toast.
                if (TextUtils.isEmpty(tvQishi.getText().toString())) {
                    toast("请输入起缴月份");
                    return;
                }
                // returnData runs the select callback above, so sbjiezhi holds the new end month
                // before it is parsed.
                timeView.returnData();

                String start = tvQishi.getText().toString();
                String end = sbjiezhi;

                // The start text and sbjiezhi are "year-month", with the year cut at the first
                // '-'.
                int year1 = Integer.parseInt(start.substring(0, start.indexOf("-")));
                int year2 = Integer.parseInt(end.substring(0, end.indexOf("-")));
                int month1 = Integer.parseInt(start.substring(start.indexOf("-") + 1));
                int month2 = Integer.parseInt(end.substring(start.indexOf("-") + 1));

                log(year1 + "***" + year2 + "***" + month1 + "***" + month2);

                if (year2 > year1) {
                    // Across years the count from Additionutil.time is printed as a double,
                    // stripped of ".0" and compared with amount.
                    int t = Integer.parseInt(String.valueOf(Additionutil.time(year1, year2, month1, month2)).replace(".0", ""));
                    if (t >= Integer.parseInt(amount)) {
                        timeView.dismiss();
                    } else {
                        tvJiezhi.setText("");
                        toast("当前城市" + amount + "个月起缴");
                    }
                } else if (year2 == year1) {
                    // Within one year the count is end minus start plus one. Example: start 7 and
                    // end 12 give 6, which passes a six-month minimum and closes the picker.
                    if (month2 == month1) {
                        int sub = Integer.parseInt(String.valueOf(Additionutil.sub(month2, month1)).replace(".0", ""));
                        int i = (int) Additionutil.add(sub, 1.0);
                        if (i >= Integer.parseInt(amount)) {
                            timeView.dismiss();
                        } else {
                            tvJiezhi.setText("");
                            MessageDialog.show(this, "当前城市" + amount + "个月起缴", null);
                        }
                    } else if (month2 > month1) {
                        int sub = Integer.parseInt(String.valueOf(Additionutil.sub(month2, month1)).replace(".0", ""));
                        int i = (int) Additionutil.add(sub, 1.0);
                        if (i >= Integer.parseInt(amount)) {
                            timeView.dismiss();
                        } else {
                            tvJiezhi.setText("");
                            MessageDialog.show(this, "当前城市" + amount + "个月起缴", null);
                        }
                    } else {
                        // A reversed month or year only shows a toast, and the picker stays open.
                        toast("月份选择错误");
                    }
                } else {
                    toast("年数选择错误");
                }
            });

            // Cancel also clears the end text so the row shows nothing.
            ivCancel.setOnClickListener(view12 -> {
                timeView.dismiss();
                tvJiezhi.setText("");
            });
        }).setRangDate(minDate, maxDate).setType(new boolean[]{true, true, false, false, false, false}).build();
    }


    /**
     * Dispatches taps on the rows of this screen. A detail row opens its detail screen only after
     * a base, or an arrears count, is set and the fee is not "0"; hide 1 means normal months, hide
     * 2 means arrears with the range text and raw arrears JSON added.
     */
    @OnClick({R.id.ll_qishi, R.id.ll_sb_js, R.id.ll_jiezhi, R.id.ll_sb_lx, R.id.ll_gjj_qishi,
            R.id.ll_gjj_jiezhi, R.id.ll_gjj_yue, R.id.ll_sbbj_yue, R.id.ll_sbbj_fy, R.id.ll_gjjbj_fy,
            R.id.ll_sb_fy, R.id.ll_gjj_fy, R.id.ll_manjian, R.id.ll_gjj_js, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_gjj_js://公积金基数
                showGjjJs();
                break;
            case R.id.ll_manjian://满减券
                showManjianDialog();
                break;
            case R.id.ll_gjj_fy:
                // Opens FundDetailedActivity with the normal-month detail in datagjj. setEnabled
                // on the fee text follows whether the screen opened.
                if (ObjectUtil.isNotEmpty(tvGjjJs.getText().toString())) {
                    if (!"0".equals(tvGjjFy.getText().toString())) {
                        tvGjjFy.setEnabled(true);
                        Intent intent = new Intent(this, FundDetailedActivity.class);
                        intent.putExtra("data", datagjj);
                        intent.putExtra("jishu", tvGjjJs.getText().toString());
                        intent.putExtra("hide", 1);
                        startActivity(intent);
                    } else {
                        tvGjjFy.setEnabled(false);
                        toast("无需跳转明细页面");
                    }
                } else {
                    tvGjjFy.setEnabled(false);
                    toast("请选择参保基数");
                }
                break;
            case R.id.ll_sb_fy:
                if (ObjectUtil.isNotEmpty(tvSbJs.getText().toString())) {
                    if (!"0".equals(tvSbFy.getText().toString())) {
                        tvSbFy.setEnabled(true);
                        Intent intent = new Intent(this, SecurityDetailedActivity.class);
                        intent.putExtra("data", dataSb);
                        intent.putExtra("jishu", tvSbJs.getText().toString());
                        intent.putExtra("hide", 1);
                        startActivity(intent);
                    } else {
                        tvSbFy.setEnabled(false);
                        toast("无需跳转明细页面");
                    }
                } else {
                    tvSbFy.setEnabled(false);
                    toast("请选择参保基数");
                }
                break;
            case R.id.ll_gjjbj_fy:
                // The fund arrears detail passes datagjj, the range text as nianyue and the raw
                // arrears detail in mxGjjbj.
                if (ObjectUtil.isNotEmpty(tvGjjNum.getText().toString())) {
                    if (!"0".equals(tvGjjbjFy.getText().toString())) {
                        tvGjjbjFy.setEnabled(true);
                        Intent intent = new Intent(this, FundDetailedActivity.class);
                        intent.putExtra("data", datagjj);
                        intent.putExtra("jishu", tvGjjJs.getText().toString());
                        intent.putExtra("hide", 2);
                        intent.putExtra("nianyue", tvSbGjjNy.getText().toString());
                        intent.putExtra("bujiao", mxGjjbj);
                        startActivity(intent);
                    } else {
                        tvGjjbjFy.setEnabled(false);
                        toast("无需跳转明细页面");
                    }
                } else {
                    tvGjjbjFy.setEnabled(false);
                    toast("请选择补缴月数");
                }
                break;
            case R.id.ll_sbbj_fy:
                // The social arrears detail passes dataSb, the range text and mxSbbj to
                // SecurityDetailedActivity.
                if (ObjectUtil.isNotEmpty(tvSbbjNum.getText().toString())) {
                    if (!"0".equals(tvSbbjFy.getText().toString())) {
                        tvSbbjFy.setEnabled(true);
                        Intent intent = new Intent(this, SecurityDetailedActivity.class);
                        intent.putExtra("data", dataSb);
                        intent.putExtra("jishu", tvSbJs.getText().toString());
                        intent.putExtra("hide", 2);
                        intent.putExtra("nianyue", tvSbBjNy.getText().toString());
                        intent.putExtra("bujiao", mxSbbj);
                        startActivity(intent);
                    } else {
                        tvSbbjFy.setEnabled(false);
                        toast("无需跳转明细页面");
                    }
                } else {
                    tvSbbjFy.setEnabled(false);
                    toast("请选择补缴月数");
                }
                break;
            case R.id.ll_sb_lx://参保等级
                // mList stays empty until getDengji succeeds, so the level sheet cannot open
                // before then.
                if (mList.size() != 0) {
                    showDengji();
                } else {
                    toast("网络出现问题,请稍后重试");
                }
                break;
            case R.id.ll_sb_js://社保基数
                    showSbJs();
                break;
            case R.id.ll_sbbj_yue://社保补缴月份
                // getCanbao creates this picker, so the row needs that request to have succeeded.
                pvTime_bj.show(view);
                break;
            case R.id.ll_jiezhi://社保结束
                if (timeView != null) {
                    timeView.show(view);
                } else {
                    toast("网络出现问题,请稍后重试");
                }
                break;
            case R.id.ll_qishi://社保开始
                if (pvTime != null) {
                    pvTime.show(view);
                } else {
                    toast("网络出现问题,请稍后重试");
                }
                break;
            case R.id.ll_gjj_yue://公积金补缴
                // Same dependency on getCanbao as the social arrears row.
                pvTime_bg.show(view);
                break;
            case R.id.ll_gjj_qishi://获取公积金起始月份
                if (gkaishi != null) {
                    gkaishi.show(view);
                } else {
                    toast("网络出现问题,请稍后重试");
                }
                break;
            case R.id.ll_gjj_jiezhi://获取公积金结束月份
                if (gjieshu != null) {
                    gjieshu.show(view);
                } else {
                    toast("网络出现问题,请稍后重试");
                }
                break;
            case R.id.tv_next:
                setData();
                break;
        }
    }

    /**
     * Shows the full-reduction coupon dialog. Cancelling is turned off, so it closes only through
     * its close icon.
     */
    private void showManjianDialog() {
        CustomDialog.show(this, R.layout.dialog_manjian, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                v.findViewById(R.id.iv_close).setOnClickListener(view -> {
                    dialog.doDismiss();
                });
            }
        }).setAlign(CustomDialog.ALIGN.DEFAULT).setCancelable(false);
    }

    /**
     * Builds the order request: the shared fields first, then one branch for each combination of
     * the four boxes, from all four down to a single box. The else-if order matters because the
     * first matching combination wins. Inside a branch each required field is checked in turn and
     * the first missing one shows a toast, so postSubmiss runs only when every field of that
     * branch is present. With no box checked nothing is sent.
     */
    private void setData() {
        HttpParams params = new HttpParams();
        params.put("city_id", cityId);
        // The user id is read from shared preferences under "id", with an empty default.
        params.put("user_id", isSp().getValue("id", ""));
        params.put("account_id", id);//档案id
        params.put("level", level);
        params.put("terminal", "android");
        params.put("social_new", sbTag+"");
        params.put("accumulation_new", gjjTag+"");
        // All four boxes: normal and arrears months for both services.
        if (cbSb.isChecked() && cbSbBujiao.isChecked() && cbGjjJn.isChecked() && cbGjjBujiao.isChecked()) {
            Log.e("aaa", "1234");
            if (ObjectUtil.isNotEmpty(sbkaishi) && ObjectUtil.isNotEmpty(sbjiezhi)) {
                params.put("social_normal_start", sbkaishi);
                params.put("social_normal_end", sbjiezhi);
                if (!TextUtils.isEmpty(tvSbJs.getText().toString())) {
                    params.put("social_charge", tvSbJs.getText().toString());
                    if (!TextUtils.isEmpty(tvSbbjNum.getText().toString())) {
                        // The social arrears range text is split at 至: the part before it is the
                        // start and the part after it is the end.
                        String substring1 = tvSbBjNy.getText().toString().substring(0, tvSbBjNy.getText().toString().indexOf("至"));
                        String substring2 = tvSbBjNy.getText().toString().substring(0, tvSbBjNy.getText().toString().indexOf("至"));
                        String substring3 = tvSbBjNy.getText().toString().substring(substring2.length() + 1, tvSbBjNy.getText().length());
                        params.put("social_pay_back_start", substring1);
                        params.put("social_pay_back_end", substring3);
                        if (ObjectUtil.isNotEmpty(gjjks) && ObjectUtil.isNotEmpty(gjjs)) {
                            params.put("accumulation_normal_start", gjjks);
                            params.put("accumulation_normal_end", gjjs);
                            if (!TextUtils.isEmpty(tvGjjJs.getText().toString())) {
                                params.put("accumulation_charge", tvGjjJs.getText().toString());
                                if (!TextUtils.isEmpty(tvGjjNum.getText().toString())) {
                                    // The fund arrears range text is split the same way.
                                    String substring4 = tvSbGjjNy.getText().toString().substring(0, tvSbGjjNy.getText().toString().indexOf("至"));
                                    String substring5 = tvSbGjjNy.getText().toString().substring(0, tvSbGjjNy.getText().toString().indexOf("至"));
                                    String substring6 = tvSbGjjNy.getText().toString().substring(substring5.length() + 1, tvSbGjjNy.getText().length());
                                    params.put("accumulation_pay_back_start", substring4);
                                    params.put("accumulation_pay_back_end", substring6);
                                    postSubmiss(params);
                                } else {
                                    toast("请选择补缴月份");
                                }
                            } else {
                                toast("请选择公积金缴费基数");
                            }
                        } else {
                            toast("请选择公积金缴费年月");
                        }
                    } else {
                        toast("请选择社保缴费基数");
                    }
                } else {
                    toast("请选择社保缴费年月");
                }
            } else {
                toast("请选择补缴月份");
            }
        } else if (cbSb.isChecked() && cbSbBujiao.isChecked() && cbGjjJn.isChecked()) {
            Log.e("aaa", "123");
            if (ObjectUtil.isNotEmpty(sbkaishi) && ObjectUtil.isNotEmpty(sbjiezhi)) {
                params.put("social_normal_start", sbkaishi);
                params.put("social_normal_end", sbjiezhi);
                if (!TextUtils.isEmpty(tvSbJs.getText().toString())) {
                    params.put("social_charge", tvSbJs.getText().toString());
                    if (!TextUtils.isEmpty(tvSbbjNum.getText().toString())) {
                        String substring1 = tvSbBjNy.getText().toString().substring(0, tvSbBjNy.getText().toString().indexOf("至"));
                        String substring2 = tvSbBjNy.getText().toString().substring(0, tvSbBjNy.getText().toString().indexOf("至"));
                        String substring3 = tvSbBjNy.getText().toString().substring(substring2.length() + 1, tvSbBjNy.getText().length());
                        params.put("social_pay_back_start", substring1);
                        params.put("social_pay_back_end", substring3);
                        if (ObjectUtil.isNotEmpty(gjjks) && ObjectUtil.isNotEmpty(gjjs)) {
                            params.put("accumulation_normal_start", gjjks);
                            params.put("accumulation_normal_end", gjjs);
                            if (!TextUtils.isEmpty(tvGjjJs.getText().toString())) {
                                params.put("accumulation_charge", tvGjjJs.getText().toString());
                                postSubmiss(params);
                            } else {
                                toast("请选择公积金缴费基数");
                            }
                        } else {
                            toast("请选择公积金缴费年月");
                        }
                    } else {
                        toast("请选择社保缴费基数");
                    }
                } else {
                    toast("请选择社保缴费年月");
                }
            } else {
                toast("请选择补缴月份");
            }
        } else if (cbSb.isChecked() && cbGjjJn.isChecked() && cbGjjBujiao.isChecked()) {
            Log.e("aaa", "134");
            if (ObjectUtil.isNotEmpty(sbkaishi) && ObjectUtil.isNotEmpty(sbjiezhi)) {
                params.put("social_normal_start", sbkaishi);
                params.put("social_normal_end", sbjiezhi);
                if (!TextUtils.isEmpty(tvSbJs.getText().toString())) {
                    params.put("social_charge", tvSbJs.getText().toString());
                    if (ObjectUtil.isNotEmpty(gjjks) && ObjectUtil.isNotEmpty(gjjs)) {
                        params.put("accumulation_normal_start", gjjks);
                        params.put("accumulation_normal_end", gjjs);
                        if (!TextUtils.isEmpty(tvGjjJs.getText().toString())) {
                            params.put("accumulation_charge", tvGjjJs.getText().toString());
                            if (!TextUtils.isEmpty(tvGjjNum.getText().toString())) {
                                String substring4 = tvSbGjjNy.getText().toString().substring(0, tvSbGjjNy.getText().toString().indexOf("至"));
                                String substring5 = tvSbGjjNy.getText().toString().substring(0, tvSbGjjNy.getText().toString().indexOf("至"));
                                String substring6 = tvSbGjjNy.getText().toString().substring(substring5.length() + 1, tvSbGjjNy.getText().length());
                                params.put("accumulation_pay_back_start", substring4);
                                params.put("accumulation_pay_back_end", substring6);
                                postSubmiss(params);
                            } else {
                                toast("请选择补缴月份");
                            }
                        } else {
                            toast("请选择公积金缴费基数");
                        }

                    } else {
                        toast("请选择公积金缴费年月");
                    }
                } else {
                    toast("请选择社保缴费基数");
                }
            } else {
                toast("请选择社保缴费年月");
            }
        } else if (cbSb.isChecked() && cbSbBujiao.isChecked()) {
            Log.e("aaa", "12");
            if (ObjectUtil.isNotEmpty(sbkaishi) && ObjectUtil.isNotEmpty(sbjiezhi)) {
                params.put("social_normal_start", sbkaishi);
                params.put("social_normal_end", sbjiezhi);
                if (!TextUtils.isEmpty(tvSbJs.getText().toString())) {
                    params.put("social_charge", tvSbJs.getText().toString());
                    if (!TextUtils.isEmpty(tvSbbjNum.getText().toString())) {
                        String substring1 = tvSbBjNy.getText().toString().substring(0, tvSbBjNy.getText().toString().indexOf("至"));
                        String substring2 = tvSbBjNy.getText().toString().substring(0, tvSbBjNy.getText().toString().indexOf("至"));
                        String substring3 = tvSbBjNy.getText().toString().substring(substring2.length() + 1, tvSbBjNy.getText().length());
                        params.put("social_pay_back_start", substring1);
                        params.put("social_pay_back_end", substring3);
                        postSubmiss(params);
                    } else {
                        toast("请选择补缴月数");
                    }
                } else {
                    toast("请选择社保缴费基数");
                }
            } else {
                toast("请选择社保缴费年月");
            }
        } else if (cbSb.isChecked() && cbGjjJn.isChecked()) {
            Log.e("aaa", "13");
            if (ObjectUtil.isNotEmpty(sbkaishi) && ObjectUtil.isNotEmpty(sbjiezhi)) {
                params.put("social_normal_start", sbkaishi);
                params.put("social_normal_end", sbjiezhi);
                if (!TextUtils.isEmpty(tvSbJs.getText().toString())) {
                    params.put("social_charge", tvSbJs.getText().toString());
                    if (ObjectUtil.isNotEmpty(gjjks) && ObjectUtil.isNotEmpty(gjjs)) {
                        params.put("accumulation_normal_start", gjjks);
                        params.put("accumulation_normal_end", gjjs);
                        if (!TextUtils.isEmpty(tvGjjJs.getText().toString())) {
                            params.put("accumulation_charge", tvGjjJs.getText().toString());
                            postSubmiss(params);
                        } else {
                            toast("请选择公积金缴费基数");
                        }
                    } else {
                        toast("请选择公积金缴费年月");
                    }
                } else {
                    toast("请选择社保缴费基数");
                }
            } else {
                toast("请选择社保缴费年月");
            }
        } else if (cbGjjJn.isChecked() && cbGjjBujiao.isChecked()) {
            Log.e("aaa", "34");
            if (ObjectUtil.isNotEmpty(gjjks) && ObjectUtil.isNotEmpty(gjjs)) {
                params.put("accumulation_normal_start", gjjks);
                params.put("accumulation_normal_end", gjjs);
                if (!TextUtils.isEmpty(tvGjjJs.getText().toString())) {
                    params.put("accumulation_charge", tvGjjJs.getText().toString());
                    if (!TextUtils.isEmpty(tvGjjNum.getText().toString())) {
                        String substring1 = tvSbGjjNy.getText().toString().substring(0, tvSbGjjNy.getText().toString().indexOf("至"));
                        String substring2 = tvSbGjjNy.getText().toString().substring(0, tvSbGjjNy.getText().toString().indexOf("至"));
                        String substring3 = tvSbGjjNy.getText().toString().substring(substring2.length() + 1, tvSbGjjNy.getText().length());
                        params.put("accumulation_pay_back_start", substring1);
                        params.put("accumulation_pay_back_end", substring3);
                        postSubmiss(params);
                    } else {
                        toast("请选择补缴月份");
                    }
                } else {
                    toast("请选择公积金缴费基数");
                }
            } else {
                toast("请选择公积金缴费年月");
            }
        } else if (cbSb.isChecked()) {
            if (ObjectUtil.isNotEmpty(sbkaishi) && ObjectUtil.isNotEmpty(sbjiezhi)) {
                params.put("social_normal_start", sbkaishi);
                params.put("social_normal_end", sbjiezhi);
                if (!TextUtils.isEmpty(tvSbJs.getText().toString())) {
                    params.put("social_charge", tvSbJs.getText().toString());
                    postSubmiss(params);
                } else {
                    toast("请选择社保缴费基数");
                }
            } else {
                toast("请选择社保缴费年月");
            }
        } else if (cbGjjJn.isChecked()) {
            Log.e("aaa", "3333333333");
            if (ObjectUtil.isNotEmpty(gjjks) && ObjectUtil.isNotEmpty(gjjs)) {
                params.put("accumulation_normal_start", gjjks);
                params.put("accumulation_normal_end", gjjs);
                if (!TextUtils.isEmpty(tvGjjJs.getText().toString())) {
                    params.put("accumulation_charge", tvGjjJs.getText().toString());
                    postSubmiss(params);
                } else {
                    toast("请选择公积金缴费基数");
                }
            } else {
                toast("请选择公积金缴费年月");
            }
        }
    }

    /**
     * Places the order. On success the reply's data, with the name and city from the launching
     * Intent, goes to ThreeShebaoActivity. onError does nothing, so after a failure the screen
     * stays where it is.
     */
    private void postSubmiss(HttpParams params) {
        MyNetwork.INSTANCE.postDiaLog(this, "http://www.payroll-service.example/app/order/placeOrder", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                Map map = JsonUtils.jsonToMap(response);
                if (map != null) {
                    String data = map.get("data").toString();
                    Intent intent = new Intent(SheBaoTwoActivity.this, ThreeShebaoActivity.class);
                    intent.putExtra("data", data);
                    intent.putExtra("name", name);
                    intent.putExtra("city", city);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(String error, int code, Exception e) {

            }
        });
    }

    /*
    公积金社保基数
     */
    private void showGjjJs() {
        // Bottom sheet for the fund base. Its check box fills in the minimum, the hint shows the
        // allowed range, and submit clamps the entry into that range. Example with minimum 3000
        // and maximum 20000: 2500 becomes 3000, 25000 becomes 20000 and 5000 stays. The fund
        // months must be chosen first, because the fee query sends them.
        dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        View commentView = LayoutInflater.from(this).inflate(R.layout.dialog_cb_jishu, null);
        dialog.setContentView(commentView);
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        EditText edit = commentView.findViewById(R.id.et_jishu);
        CheckBox ckb = commentView.findViewById(R.id.cb_jishu);
        ckb.setOnCheckedChangeListener((view, b) -> {
            if (b) {
                edit.setText(gjjzd);
            } else {
                edit.setText("");
            }
        });
        if (ObjectUtil.isNotEmpty(gjjzd) && ObjectUtil.isNotEmpty(gjjzg)) {
            edit.setHint(gjjzd + "～" + gjjzg);
        }
        TextView sub = commentView.findViewById(R.id.tv_Submi);
        TextView can = commentView.findViewById(R.id.tv_Cancel);
        sub.setOnClickListener(view -> {
            if (ObjectUtil.isNotEmpty(gjjks) && ObjectUtil.isNotEmpty(gjjs)) {
                if (ObjectUtil.isNotEmpty(edit.getText().toString())) {
                    double i = Double.parseDouble(edit.getText().toString());
                    // Both checks compare the original entry i, so when the minimum is below the
                    // maximum at most one of them replaces it. An entry equal to a limit is
                    // rewritten to that same value.
                    if (i <= Double.parseDouble(gjjzd)) {
                        edit.setText(gjjzd);
                    }
                    if (i >= Double.parseDouble(gjjzg)) {
                        edit.setText(gjjzg);
                    }
                    // The clamped text is formatted with Additionutil.DF and shown, and
                    // getGjjMoney then sends it as the base.
                    tvGjjJs.setText("" + Additionutil.DF(Double.parseDouble(edit.getText().toString())));
                    dialog.dismiss();
                    getGjjMoney();
                } else {
                    toast("请输入参保基数");
                }
            } else {
                toast("参保年月未选择");
            }
        });
        can.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Prices the normal fund months with the chosen base and level, using type 2. It stores the
     * raw data for the detail screens, writes the formatted total to tvGjjFy and sums the overall
     * total again.
     */
    private void getGjjMoney() {
        HttpParams params = new HttpParams();
        params.put("city_id",cityId);
        params.put("level", level);
        params.put("social", tvGjjJs.getText().toString());
        params.put("start", gjjks);
        params.put("end", gjjs);
        params.put("type", "2");
        MyNetwork.INSTANCE.post(this, "http://www.payroll-service.example/app/order/sumDetailForAndroid", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                Map map = JsonUtils.jsonToMap(response);
                if (map != null) {
                    String data = map.get("data").toString();
                    datagjj = data;
                    Map map1 = JsonUtils.jsonToMap(data);
                    tvGjjFy.setText(Additionutil.DF(Double.parseDouble(map1.get("total").toString())));
                    setZongjia();
                }
            }

            @Override
            public void onError(String error, int code, Exception e) {

            }
        });
    }

    /**
     * Bottom sheet for the social base, built like showGjjJs but using the social limits. It
     * requires the social start and end months and calls getJiaohuo after clamping.
     */
    private void showSbJs() {
        dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        View commentView = LayoutInflater.from(this).inflate(R.layout.dialog_cb_jishu, null);
        dialog.setContentView(commentView);
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        EditText edit = commentView.findViewById(R.id.et_jishu);
        CheckBox ckb = commentView.findViewById(R.id.cb_jishu);
        ckb.setOnCheckedChangeListener((view, b) -> {
            if (b) {
                edit.setText(sbzd);
            } else {
                edit.setText("");
            }
        });
        if (ObjectUtil.isNotEmpty(sbzd) && ObjectUtil.isNotEmpty(sbzg)) {
            edit.setHint(sbzd + "～" + sbzg);
        }
        TextView sub = commentView.findViewById(R.id.tv_Submi);
        TextView can = commentView.findViewById(R.id.tv_Cancel);
        sub.setOnClickListener(view -> {
            if (ObjectUtil.isNotEmpty(sbkaishi) && ObjectUtil.isNotEmpty(sbjiezhi)) {
                if (ObjectUtil.isNotEmpty(edit.getText().toString())) {
                    double i = Double.parseDouble(edit.getText().toString());
                    // Both checks use the original entry, so an entry below the minimum becomes
                    // the minimum and one above the maximum becomes the maximum.
                    if (i <= Double.parseDouble(sbzd)) {
                        edit.setText(sbzd);
                    }
                    if (i >= Double.parseDouble(sbzg)) {
                        edit.setText(sbzg);
                    }
                    tvSbJs.setText("" + Additionutil.DF(Double.parseDouble(edit.getText().toString())));
                    dialog.dismiss();
                    getJiaohuo();
                } else {
                    toast("请输入参保基数");
                }
            } else {
                toast("参保年月未选择");
            }
        });
        can.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Prices the normal social months with type 1. It keeps the raw data in dataSb, writes the
     * total to tvSbFy unformatted and sums the overall total again.
     */
    private void getJiaohuo() {
        HttpParams params = new HttpParams();
        params.put("city_id",cityId);
        params.put("level", level);
        params.put("social", tvSbJs.getText().toString());
        params.put("start", sbkaishi);
        params.put("end", sbjiezhi);
        params.put("type", "1");
        MyNetwork.INSTANCE.post(this, "http://www.payroll-service.example/app/order/sumDetailForAndroid", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                Map map = JsonUtils.jsonToMap(response);
                if (map != null) {
                    String data = map.get("data").toString();
                    dataSb = data;
                    Map map1 = JsonUtils.jsonToMap(data);
                    tvSbFy.setText(map1.get("total").toString());
                    setZongjia();
                }
            }

            @Override
            public void onError(String error, int code, Exception e) {

            }
        });
    }

    //总价: 勾选的社保、社保补缴、公积金、公积金补缴费用之和
    private void setZongjia() {
        // Each fee is read only while its box is checked, so an unchecked fee text need not be
        // numeric. Example: social 1000 checked, social arrears 500 unchecked, fund 300 and fund
        // arrears 200 checked give 1000 + 0 + 300 + 200 = 1500.
        double socialSum = Additionutil.add(cbSb.isChecked() ? Double.parseDouble(tvSbFy.getText().toString()) : 0.00,
                cbSbBujiao.isChecked() ? Double.parseDouble(tvSbbjFy.getText().toString()) : 0.00);
        double gjjSum = Additionutil.add(cbGjjJn.isChecked() ? Double.parseDouble(tvGjjFy.getText().toString()) : 0.00,
                cbGjjBujiao.isChecked() ? Double.parseDouble(tvGjjbjFy.getText().toString()) : 0.00);
        tvZongjia.setText("" + Additionutil.add(socialSum, gjjSum));
    }

    /**
     * Level sheet with five fixed radios. mList.size() decides how many are shown and labelled,
     * and flag re-checks the earlier choice. A size outside 1 to 5 matches no case and leaves the
     * radios as they were inflated.
     */
    private void showDengji() {
        dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        View commentView = LayoutInflater.from(this).inflate(R.layout.dialog_canbaolx, null);
        dialog.setContentView(commentView);
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        RadioGroup rgDengji = commentView.findViewById(R.id.rg_dang);
        RadioButton one = commentView.findViewById(R.id.rb_one);
        RadioButton two = commentView.findViewById(R.id.rb_two);
        RadioButton three = commentView.findViewById(R.id.rb_three);
        RadioButton four = commentView.findViewById(R.id.rb_four);
        RadioButton five = commentView.findViewById(R.id.rb_five);
        TextView ok = commentView.findViewById(R.id.tv_Submi);
        TextView no = commentView.findViewById(R.id.tv_Cancel);

        switch (mList.size()) {
            case 1:
                one.setVisibility(View.VISIBLE);
                two.setVisibility(View.GONE);
                three.setVisibility(View.GONE);
                four.setVisibility(View.GONE);
                five.setVisibility(View.GONE);
                one.setText(mList.get(0).get("level_name").toString());
                if (flag == 0) {
                    one.setChecked(true);
                }
                break;
            case 2:
                one.setVisibility(View.VISIBLE);
                two.setVisibility(View.VISIBLE);
                three.setVisibility(View.GONE);
                four.setVisibility(View.GONE);
                five.setVisibility(View.GONE);
                one.setText(mList.get(0).get("level_name").toString());
                two.setText(mList.get(1).get("level_name").toString());
                if (flag == 0) {
                    one.setChecked(true);
                }
                if (flag == 1) {
                    two.setChecked(true);
                }
                break;
            case 3:
                one.setVisibility(View.VISIBLE);
                two.setVisibility(View.VISIBLE);
                three.setVisibility(View.VISIBLE);
                four.setVisibility(View.GONE);
                five.setVisibility(View.GONE);
                one.setText(mList.get(0).get("level_name").toString());
                two.setText(mList.get(1).get("level_name").toString());
                three.setText(mList.get(2).get("level_name").toString());
                if (flag == 0) {
                    one.setChecked(true);
                }
                if (flag == 1) {
                    two.setChecked(true);
                }
                if (flag == 2) {
                    three.setChecked(true);
                }
                break;
            case 4:
                one.setVisibility(View.VISIBLE);
                two.setVisibility(View.VISIBLE);
                three.setVisibility(View.VISIBLE);
                four.setVisibility(View.VISIBLE);
                five.setVisibility(View.GONE);
                one.setText(mList.get(0).get("level_name").toString());
                two.setText(mList.get(1).get("level_name").toString());
                three.setText(mList.get(2).get("level_name").toString());
                four.setText(mList.get(3).get("level_name").toString());
                if (flag == 0) {
                    one.setChecked(true);
                }
                if (flag == 1) {
                    two.setChecked(true);
                }
                if (flag == 2) {
                    three.setChecked(true);
                }
                if (flag == 3) {
                    four.setChecked(true);
                }
                break;
            case 5:
                one.setVisibility(View.VISIBLE);
                two.setVisibility(View.VISIBLE);
                three.setVisibility(View.VISIBLE);
                four.setVisibility(View.VISIBLE);
                five.setVisibility(View.VISIBLE);
                one.setText(mList.get(0).get("level_name").toString());
                two.setText(mList.get(1).get("level_name").toString());
                three.setText(mList.get(2).get("level_name").toString());
                four.setText(mList.get(3).get("level_name").toString());
                five.setText(mList.get(4).get("level_name").toString());
                if (flag == 0) {
                    one.setChecked(true);
                }
                if (flag == 1) {
                    two.setChecked(true);
                }
                if (flag == 2) {
                    three.setChecked(true);
                }
                if (flag == 3) {
                    four.setChecked(true);
                }
                if (flag == 4) {
                    five.setChecked(true);
                }
                break;
        }
        // When the first radio ends up checked, the first level becomes current and flag returns
        // to 0, so confirming without any change still writes a name to tvSbLx.
        if (one.isChecked()) {
            jidang = mList.get(0).get("level_name").toString();
            level = mList.get(0).get("level").toString();
            flag = 0;
        }
        // The group listener is built with this activity and the five radios, the same radios
        // onDengjiCheckedChanged takes.
        rgDengji.setOnCheckedChangeListener(new SheBaoTwoCheckedListener(this, one, two, three, four, five));

        // Confirm only copies jidang to tvSbLx. Cancel only dismisses, so jidang, level and flag
        // keep whatever the last checked radio set.
        ok.setOnClickListener(view -> {
            dialog.dismiss();
            tvSbLx.setText(jidang);
        });
        no.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Maps the checked radio id to its index in mList, stores that level's name and code, sets
     * flag to the index and leaves only that radio checked. Example: rb_three takes mList.get(2)
     * and sets flag to 2. It is package-private, so other code in the package can call it.
     */
    void onDengjiCheckedChanged(RadioButton one, RadioButton two, RadioButton three, RadioButton four, RadioButton five, RadioGroup view, int i) {
            switch (i) {
                case R.id.rb_one:
                    jidang = mList.get(0).get("level_name").toString();
                    level = mList.get(0).get("level").toString();
                    one.setChecked(true);
                    two.setChecked(false);
                    three.setChecked(false);
                    four.setChecked(false);
                    five.setChecked(false);
                    flag = 0;
                    break;
                case R.id.rb_two:
                    jidang = mList.get(1).get("level_name").toString();
                    level = mList.get(1).get("level").toString();
                    one.setChecked(false);
                    two.setChecked(true);
                    three.setChecked(false);
                    four.setChecked(false);
                    five.setChecked(false);
                    flag = 1;
                    break;
                case R.id.rb_three:
                    jidang = mList.get(2).get("level_name").toString();
                    level = mList.get(2).get("level").toString();
                    one.setChecked(false);
                    two.setChecked(false);
                    three.setChecked(true);
                    four.setChecked(false);
                    five.setChecked(false);
                    flag = 2;
                    break;
                case R.id.rb_four:
                    jidang = mList.get(3).get("level_name").toString();
                    level = mList.get(3).get("level").toString();
                    one.setChecked(false);
                    two.setChecked(false);
                    three.setChecked(false);
                    four.setChecked(true);
                    five.setChecked(false);
                    flag = 3;
                    break;
                case R.id.rb_five:
                    jidang = mList.get(4).get("level_name").toString();
                    level = mList.get(4).get("level").toString();
                    one.setChecked(false);
                    two.setChecked(false);
                    three.setChecked(false);
                    four.setChecked(false);
                    five.setChecked(true);
                    flag = 4;
                    break;
            }
    }
}
