/*
 * Collects the three choices needed before the next social-insurance step: an insured person, a
 * city and one of four plan tiers. initView preselects the yearly tier and the notice tab, and
 * initData fetches the tier prices into the four price rows. Tapping the city row fetches the city
 * list, builds two parallel lists from it and shows a two-level picker. The picker callback stores
 * city and cityId and fills a payment-month hint. initNext checks the person text, the city text
 * and flag, then passes cityId, id, name and city on to SheBaoTwoActivity.
 */
package com.sq.juzibao.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.CustomDialog;
import com.lzy.okgo.model.HttpParams;
import com.sq.juzibao.R;
import com.sq.juzibao.bean.City;
import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.net.MyNetwork;
import com.sq.juzibao.util.Additionutil;
import com.sq.juzibao.util.JsonUtils;
import com.sq.juzibao.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayShebaoActivity extends MyActivity {
    @BindView(R.id.iv_liucheng)
    ImageView ivLiucheng;
    @BindView(R.id.iv_xuzhi)
    ImageView ivXuzhi;
    @BindView(R.id.tv_zy_zhui)
    TextView tvZyZhui;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.tv_cb_two)
    TextView tvCbTwo;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.lin_yuedu)
    LinearLayout linYuedu;
    @BindView(R.id.tv_yuedu_money)
    TextView tvYueduMoney;
    @BindView(R.id.tv_yuedu_dazhe)
    TextView tvYueduDazhe;
    @BindView(R.id.lin_jidu)
    LinearLayout linJidu;
    @BindView(R.id.tv_jidu_money)
    TextView tvJiduMoney;
    @BindView(R.id.tv_jidu_dazhe)
    TextView tvJiduDazhe;
    @BindView(R.id.lin_bannian)
    LinearLayout linBannian;
    @BindView(R.id.tv_bannian_money)
    TextView tvBannianMoney;
    @BindView(R.id.tv_bannian_dazhe)
    TextView tvBannianDazhe;
    @BindView(R.id.lin_niandu)
    LinearLayout linNiandu;
    @BindView(R.id.tv_niandu_money)
    TextView tvNianduMoney;
    @BindView(R.id.tv_niandu_dazhe)
    TextView tvNianduDazhe;
    @BindView(R.id.tv_shuoming)
    TextView tvShuoming;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_canbaoren)
    TextView tvCanbaoren;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.lin_hide)
    LinearLayout linHide;
    /**
     * Used only to turn the getCity response into a City object.
     */
    private Gson mGson = new Gson();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_payshebao;
    }

    @Override
    protected void initView() {
        // setNiandu sets flag to 4 here, so the tier check in initNext already passes if the user
        // never taps a tier row.
        setTitle("缴社保");
        setNiandu();
        // Starts on the notice tab; the notice and flow images are switched by setXuzhi and
        // setLiucheng.
        setXuzhi();
    }


    @Override
    protected void initData() {
        // Prices load once per screen start; the fixed description texts in the tier setters do
        // not use these fetched values.
        setCanbaoTaocan();
    }

    @OnClick({R.id.tv_next,R.id.lin_yuedu, R.id.lin_jidu, R.id.lin_bannian, R.id.lin_niandu,R.id.lin_zy_zhihui,
            R.id.ll_canbaoren, R.id.ll_canbaocs, R.id.ll_sb_bujiao, R.id.ll_sb_taocan,R.id.lin_cb_liucheng,R.id.ll_manjian})
    public void onViewClicked(View view) {
        // Shared by the cases that open another screen.
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_next:
                initNext();
                break;
            case R.id.lin_zy_zhihui:
                setXuzhi();
                break;
            case R.id.lin_cb_liucheng:
                setLiucheng();
                break;
            case R.id.lin_yuedu://月度套餐
                setYuedu();
                break;
            case R.id.lin_jidu:
                setJidu();
                break;
            case R.id.lin_bannian:
                setBannian();
                break;
            case R.id.lin_niandu:
                setNiandu();
                break;
            case R.id.ll_canbaoren:
                intent = new Intent(this, InsuredActivity.class);
                intent.putExtra("tag", 1);
                // name and id change only on RESULT_OK with non-null data, so cancelling keeps any
                // earlier selection. tvCanbaoren is what initNext checks, while id and name travel
                // on in its intent.
                startActivityForResult(intent, (resultCode, data) -> {
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null) {
                            name = data.getStringExtra("name");
                            tvCanbaoren.setText(name);
                            id = data.getStringExtra("id");
                        }
                    }
                });
                break;
            case R.id.ll_canbaocs:
                setChengshi();
                break;
            case R.id.ll_sb_bujiao:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "http://wx.service.example/payback1");
                startActivity(intent);
                break;
            case R.id.ll_sb_taocan:
                startActivity(InsuredPackageActivity.class);
                break;
            case R.id.ll_manjian:
                showManjianDialog();
                break;
        }
    }

    /**
     * setCancelable(false) leaves the iv_close button as the only way this dialog's own code
     * dismisses it.
     */
    private void showManjianDialog() {

        CustomDialog.show(this, R.layout.dialog_manjian, (dialog, v) -> {
            v.findViewById(R.id.iv_close).setOnClickListener(v1 -> {
                dialog.doDismiss();
            });
        }).setAlign(CustomDialog.ALIGN.DEFAULT).setCancelable(false);
    }

    /**
     * Checks run in this order and stop at the first failure with a toast. If the city text is set
     * but cityId is empty, it reports a network problem instead of moving on.
     */
    private void initNext() {
        if (TextUtils.isEmpty(tvCanbaoren.getText().toString())) {
            toast("请选择参保人");
            return;
        }
        if (TextUtils.isEmpty(tvCity.getText().toString())) {
            toast("请选择参保城市");
            return;
        }
        if (flag == 0) {
            toast("请选择参保套餐");
            return;
        }
        if (!TextUtils.isEmpty(cityId)) {
            Intent intent = new Intent(this, SheBaoTwoActivity.class);
            intent.putExtra("cityId", cityId);
            intent.putExtra("id", id);
            intent.putExtra("name", name);
            intent.putExtra("city", city);
            startActivity(intent);
        } else {
            toast("当前网络出现问题");
        }
    }

    private String name;
    /**
     * id comes from the InsuredActivity result and cityId from the picker callback; both are null
     * until then.
     */
    private String id, cityId;

    private void showPickerView() {
        // options1 indexes options1Items and options2 indexes options2Items.get(options1). Empty
        // lists yield empty strings, and an empty second-level text only shows a toast and keeps
        // the previous city.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String opt1tx = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
            String opt2tx = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(options2) : "";
            if (opt2tx.isEmpty()) {
                toast("请选择参保城市");
                return;
            }
            city = opt2tx;
            // The shown text joins both levels with a full-width dash, for example "A－B", while
            // the city field keeps only the second level.
            String tx = opt1tx + "－" + opt2tx;
            tvCity.setText(tx);
            // This reads the same indices from the raw City data, so options2Items must list the
            // area names in the same order as getItem().
            cityId = options1Items.get(options1).getItem().get(options2).getId();
            // end_time and the TimeUtil.getRiTimes() value are parsed as ints; a non-numeric
            // string throws NumberFormatException inside the callback. For example, with end_time
            // 15 and getRiTimes() giving 10, the first branch runs: payment_type "0" shows
            // getYueTimes(), and any other value shows getYueYue(1). With getRiTimes() giving 20,
            // "0" shows getYueYue(1) and any other value shows getYueYue(2). tvTwo always ends
            // with end_time followed by "号".
            int end_time=Integer.parseInt(options1Items.get(options1).getItem().get(options2).getEnd_time());
            if(Integer.parseInt(TimeUtil.getRiTimes())<=end_time){
                if ("0".equals(options1Items.get(options1).getItem().get(options2).getPayment_type())){
                    linHide.setVisibility(View.VISIBLE);
                    tvOne.setText(Integer.parseInt(TimeUtil.getYueTimes())+"月份");
                    tvTwo.setText(Integer.parseInt(TimeUtil.getYueTimes())+"月"+end_time+"号");
                }else {
                    linHide.setVisibility(View.VISIBLE);
                    tvOne.setText(TimeUtil.getYueYue(1)+"月份");
                    tvTwo.setText(TimeUtil.getYueYue(1)+"月"+end_time+"号");
                }
            }else {
                if ("0".equals(options1Items.get(options1).getItem().get(options2).getPayment_type())){
                    linHide.setVisibility(View.VISIBLE);
                    tvOne.setText(TimeUtil.getYueYue(1)+"月份");
                    tvTwo.setText(TimeUtil.getYueYue(1)+"月"+end_time+"号");
                }else {
                    linHide.setVisibility(View.VISIBLE);
                    tvOne.setText(TimeUtil.getYueYue(2)+"月份");
                    tvTwo.setText(TimeUtil.getYueYue(2)+"月"+end_time+"号");
                }
            }
        }).setTitleText("城市选择").setDividerColor(Color.GRAY).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        // Two columns: the second column for first index i is options2Items.get(i).
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    private void setChengshi() {
        HttpParams params = new HttpParams();
        params.put("", "");
        // postDiaLog is used here, unlike the price request. The picker is opened only from
        // onSuccess, and onError does nothing, so a failed request shows no picker.
        MyNetwork.INSTANCE.postDiaLog(this, "http://www.service.example/app/common/getCity", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                City city = mGson.fromJson(response, City.class);
                // options1Items is replaced by the new data.
                options1Items = city.getData();
                // Adds one list of area names for each data entry, in the same order, so index i
                // in both lists refers to the same group.
                for (int i = 0; i < city.getData().size(); i++) {
                    ArrayList<String> cityNames = new ArrayList<>();
                    for (int c = 0; c < city.getData().get(i).getItem().size(); c++) {
                        String cityName = city.getData().get(i).getItem().get(c).getArea_name();
                        cityNames.add(cityName);
                    }
                    options2Items.add(cityNames);
                }
                showPickerView();
            }
            @Override
            public void onError(String error, int code, Exception e) {
            }
        });
    }

    private void setCanbaoTaocan() {
        HttpParams params = new HttpParams();
        params.put("", "");
        MyNetwork.INSTANCE.post(this, "http://www.service.example/app/common/getServiceCharge", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                // The parse runs through several steps: the response becomes a map, its "data"
                // value becomes a list, that list becomes a JSONArray, and each element is turned
                // back into a map in listTem.
                List<Map<String, Object>> listTem = new ArrayList<>();
                Map map = JsonUtils.jsonToMap(response);
                if (map != null) {
                    List dataList = JsonUtils.jsonToList(map.get("data").toString());
                    if (dataList.size() != 0) {
                        try {
                            JSONArray jsonArray = new JSONArray(dataList);
                            int len = jsonArray.length();
                            if (len == 0) {
                                return;
                            }
                            for (int i = 0; i < len; i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                listTem.add(JsonUtils.jsonToMap(jsonObject.toString()));
                            }

                            // Fixed index order: entries 0, 1, 2 and 3 fill the rows selected by
                            // setYuedu, setJidu, setBannian and setNiandu, so data must hold at
                            // least four entries. price is parsed as a double, formatted by
                            // Additionutil.OneDf and suffixed with "/月". original_price is shown
                            // as text with the strike-through flag OR'ed onto the view's existing
                            // paint flags.
                            tvNianduMoney.setText(Additionutil.OneDf(Double.parseDouble(listTem.get(3).get("price").toString())) + "/月");
                            tvNianduDazhe.setText(listTem.get(3).get("original_price").toString());
                            tvNianduDazhe.getPaint().setFlags(tvNianduDazhe.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                            tvBannianMoney.setText(Additionutil.OneDf(Double.parseDouble(listTem.get(2).get("price").toString())) + "/月");
                            tvBannianDazhe.setText(listTem.get(2).get("original_price").toString());
                            tvBannianDazhe.getPaint().setFlags(tvBannianDazhe.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                            tvJiduMoney.setText(Additionutil.OneDf(Double.parseDouble(listTem.get(1).get("price").toString())) + "/月");
                            tvJiduDazhe.setText(listTem.get(1).get("original_price").toString());
                            tvJiduDazhe.getPaint().setFlags(tvJiduDazhe.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                            tvYueduMoney.setText(Additionutil.OneDf(Double.parseDouble(listTem.get(0).get("price").toString())) + "/月");
                            tvYueduDazhe.setText(listTem.get(0).get("original_price").toString());
                            tvYueduDazhe.getPaint().setFlags(tvYueduDazhe.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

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

    //流程
    private void setLiucheng() {
        // setLiucheng and setXuzhi are mirror images: each colours its own tab and underline with
        // zhuse, resets the other tab to blak and layout, and shows only its own image.
        tvZyZhui.setTextColor(ContextCompat.getColor(this, R.color.blak));
        viewOne.setBackgroundColor(ContextCompat.getColor(this, R.color.layout));
        ivXuzhi.setVisibility(View.GONE);
        tvCbTwo.setTextColor(ContextCompat.getColor(this, R.color.zhuse));
        viewTwo.setBackgroundColor(ContextCompat.getColor(this, R.color.zhuse));
        ivLiucheng.setVisibility(View.VISIBLE);
    }

    //须知
    private void setXuzhi() {
        tvZyZhui.setTextColor(ContextCompat.getColor(this, R.color.zhuse));
        viewOne.setBackgroundColor(ContextCompat.getColor(this, R.color.zhuse));
        ivXuzhi.setVisibility(View.VISIBLE);
        tvCbTwo.setTextColor(ContextCompat.getColor(this, R.color.blak));
        viewTwo.setBackgroundColor(ContextCompat.getColor(this, R.color.layout));
        ivLiucheng.setVisibility(View.GONE);
    }

    /**
     * Set only by the four tier setters: 1 by setYuedu, 2 by setJidu, 3 by setBannian and 4 by
     * setNiandu. initNext only tests whether it is 0, and the value is not passed to the next
     * screen.
     */
    int flag = 0;

    /**
     * First picker level, kept in the same order as options2Items.
     */
    private List<City.Data> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Second-level area name only, sent as the "city" extra.
     */
    private String city;

    private void setYuedu() {
        // Each tier setter gives the selected background to exactly one of the four rows and the
        // unselected one to the other three. It also writes a fixed description and sets flag.
        linYuedu.setBackgroundResource(R.mipmap.ic_cb_xuanzhong);
        linJidu.setBackgroundResource(R.mipmap.ic_cb_un_xz);
        linBannian.setBackgroundResource(R.mipmap.ic_cb_un_xz);
        linNiandu.setBackgroundResource(R.mipmap.ic_cb_un_xz);
        tvShuoming.setText("月份套餐：参保1-2个月  服务费为￥69.9/月 ，费用计算以实际选择参保月数（含补缴）为准");
        flag = 1;
    }

    private void setJidu() {
        linYuedu.setBackgroundResource(R.mipmap.ic_cb_un_xz);
        linJidu.setBackgroundResource(R.mipmap.ic_cb_xuanzhong);
        linBannian.setBackgroundResource(R.mipmap.ic_cb_un_xz);
        linNiandu.setBackgroundResource(R.mipmap.ic_cb_un_xz);
        tvShuoming.setText("季度套餐：参保3-5个月  服务费为￥59.9/月 ，费用计算以实际选择参保月数（含补缴）为准。");
        flag = 2;
    }

    private void setBannian() {
        linYuedu.setBackgroundResource(R.mipmap.ic_cb_un_xz);
        linJidu.setBackgroundResource(R.mipmap.ic_cb_un_xz);
        linBannian.setBackgroundResource(R.mipmap.ic_cb_xuanzhong);
        linNiandu.setBackgroundResource(R.mipmap.ic_cb_un_xz);
        tvShuoming.setText("半年套餐：参保6-11个月  服务费为￥49.9/月 ，费用计算以实际选择参保月数（含补缴）为准。");
        flag = 3;
    }

    private void setNiandu() {
        linYuedu.setBackgroundResource(R.mipmap.ic_cb_un_xz);
        linJidu.setBackgroundResource(R.mipmap.ic_cb_un_xz);
        linBannian.setBackgroundResource(R.mipmap.ic_cb_un_xz);
        linNiandu.setBackgroundResource(R.mipmap.ic_cb_xuanzhong);
        tvShuoming.setText("年度套餐：参保12个月  服务费为￥29.9/月 ，费用计算以实际选择参保月数（含补缴）为准。");
        flag = 4;
    }
}
