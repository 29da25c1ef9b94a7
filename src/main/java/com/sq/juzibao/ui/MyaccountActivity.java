/*
 * Shows and edits one insured person's record: the "id" extra is posted to the account endpoint,
 * and the returned fields fill the form, the radio groups and the ID-card previews. The user can
 * replace either ID-card image through the camera or the gallery. Each chosen image is compressed
 * by Luban into oneFile or twoFile. On confirm, setUi validates the form and then runs a callback
 * chain: setOneImage, then setTwoImage, then postData, each started from the previous step's
 * success. The chain shares the code fields (sex, hukou, hunyin, mingZu, xingZhi, xueLi) and the
 * saved image paths, and a successful save returns RESULT_OK to the caller.
 */
package com.sq.juzibao.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.WaitDialog;
import com.lzy.okgo.model.HttpParams;
import com.sq.juzibao.R;
import com.sq.juzibao.bean.AddingInsured;
import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.net.MyNetwork;
import com.sq.juzibao.util.FileUtil;
import com.sq.juzibao.util.GlideUtil;
import com.sq.juzibao.util.JsonUtils;
import com.sq.juzibao.util.ObjectUtil;
import com.sq.juzibao.util.TestingUtil;
import com.sq.juzibao.widget.ClearEditText;
import com.wildma.idcardcamera.camera.IDCardCamera;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 我的参保人信息
 *
 */
public class MyaccountActivity extends MyActivity {

    /**
     * Views injected by ButterKnife from the layout returned by getLayoutId; each field name must
     * match a view id in that layout.
     */
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.rb_nan)
    RadioButton rbNan;
    @BindView(R.id.rb_nv)
    RadioButton rbNv;
    @BindView(R.id.rg_sex)
    RadioGroup rGSex;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_shenfenzheng)
    ClearEditText etShenfenzheng;
    @BindView(R.id.rb_nongye)
    RadioButton rbNongye;
    @BindView(R.id.rb_chengshi)
    RadioButton rbChengshi;
    @BindView(R.id.rg_xingzhi)
    RadioGroup rGXingzhi;
    @BindView(R.id.et_hukou)
    ClearEditText etHukou;
    @BindView(R.id.tv_mingzu)
    TextView tvMingzu;
    @BindView(R.id.tv_leixing)
    TextView tvLeixing;
    @BindView(R.id.lin_mingzu)
    LinearLayout linMingzu;
    @BindView(R.id.lin_leixing)
    LinearLayout linLeixing;
    @BindView(R.id.rb_weihun)
    RadioButton rbWeihun;
    @BindView(R.id.rb_yihun)
    RadioButton rbYihun;
    @BindView(R.id.rg_hunying)
    RadioGroup rGHunying;
    @BindView(R.id.et_gongjijin)
    ClearEditText etGongjijin;
    @BindView(R.id.et_jinji)
    ClearEditText etJinji;
    @BindView(R.id.et_jiji_call)
    ClearEditText etJijiCall;
    @BindView(R.id.btn_ensure)
    Button btnEnsure;
    @BindView(R.id.iv_zhengmian)
    ImageView ivZhengmian;
    @BindView(R.id.iv_fanmian)
    ImageView ivFanmian;
    @BindView(R.id.tv_jianli)
    TextView tvJianli;
    @BindView(R.id.lin_jianli)
    LinearLayout linJianli;
    @BindView(R.id.tv_ziliao)
    TextView tvZiliao;
    @BindView(R.id.lin_ziliao)
    LinearLayout linZiliao;
    @BindView(R.id.tv_xueli)
    TextView tvXueli;
    @BindView(R.id.lin_xueli)
    LinearLayout linXueli;
    @BindView(R.id.et_shenbao)
    ClearEditText etShenbao;
    /**
     * Codes "1" or "2" sent unchanged by postData; each is set by the initial check in initView,
     * by its group listener, or by the loaded record, and stays null if none of these happens.
     */
    private String sex;
    private String hukou;
    private String hunyin;


    @Override
    protected int getLayoutId() {
        // The edit screen reuses the same layout as the add screen.
        return R.layout.activity_adding;
    }

    @Override
    protected void initView() {
        setTitle("编辑参保人");

        // Seeds sex only when the layout starts with the male button checked, because the group
        // listener fires only on a change.
        if (rbNan.isChecked()) {
            sex = "1";
        }
        // Maps the checked id to a code: the female id gives "2" and any other id gives "1".
        // Setting both buttons explicitly keeps the pair exclusive.
        rGSex.setOnCheckedChangeListener((radioGroup, i) -> {
            if (rbNv.getId() == i) {
                rbNv.setChecked(true);
                sex = "2";
                rbNan.setChecked(false);
            } else {
                rbNan.setChecked(true);
                rbNv.setChecked(false);
                sex = "1";
            }
        });
        // Same pattern for household type: the rural button is "1" and the urban button is "2".
        if (rbNongye.isChecked()) {
            hukou = "1";
        }
        rGXingzhi.setOnCheckedChangeListener((radioGroup, i) -> {
            if (rbChengshi.getId() == i) {
                rbChengshi.setChecked(true);
                hukou = "2";
                rbNongye.setChecked(false);
            } else {
                rbNongye.setChecked(true);
                rbChengshi.setChecked(false);
                hukou = "1";
            }
        });
        // Same pattern for marital status: unmarried is "1" and married is "2".
        if (rbWeihun.isChecked()) {
            hunyin = "1";
        }
        rGHunying.setOnCheckedChangeListener((radioGroup, i) -> {
            if (rbYihun.getId() == i) {
                rbYihun.setChecked(true);
                rbWeihun.setChecked(false);
                hunyin = "2";
            } else {
                rbWeihun.setChecked(true);
                rbYihun.setChecked(false);
                hunyin = "1";
            }
        });
    }

    @Override
    protected void initData() {
        // Record id supplied by the launching screen; it is posted as the only request parameter.
        String id = getIntent().getStringExtra("id");
        HttpParams params = new HttpParams();
        params.put("id", id);
        MyNetwork.INSTANCE.post(this, "http://app.example/app/user/myaccount", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // Two-stage parse: the outer envelope's "data" value is turned into a string and
                // parsed again into the record map.
                Map map = JsonUtils.jsonToMap(result);
                if (map != null) {
                    // The image paths in the record are relative, so the host is prefixed for
                    // display while the raw paths are kept for resending in postData.
                    String data = map.get("data").toString();
                    Map json = JsonUtils.jsonToMap(data);
                    // 正面
                    GlideUtil.imageRound(MyaccountActivity.this, "http://app.example/" + json.get("id_front").toString(), ivZhengmian);
                    // 反面
                    GlideUtil.imageRound(MyaccountActivity.this, "http://app.example/" + json.get("id_back").toString(), ivFanmian);
                    // 已保存的图片，未重新选择时沿用
                    frontImageUrl = json.get("id_front").toString();
                    backImageUrl = json.get("id_back").toString();
                    // 姓名
                    etName.setText(json.get("name").toString());
                    // Gray text marks values that were prefilled from the server.
                    etName.setTextColor(ContextCompat.getColor(MyaccountActivity.this, R.color.gray));
                    // 性别
                    if (ObjectUtil.isNotEmpty(json.get("sex"))) {
                        // Only code 1 selects male; any other number, for example 2, selects
                        // female. setChecked also fires the group listener, which arrives at the
                        // same code.
                        int sexCode = Integer.parseInt(json.get("sex").toString());
                        if (sexCode == 1) {
                            rbNan.setChecked(true);
                            rbNv.setChecked(false);
                            sex = "1";
                        } else {
                            rbNv.setChecked(true);
                            sex = "2";
                            rbNan.setChecked(false);
                        }
                    }
                    // 电话号码
                    etPhone.setText(json.get("phone_no").toString());
                    etPhone.setTextColor(ContextCompat.getColor(MyaccountActivity.this, R.color.gray));
                    // 身份证
                    etShenfenzheng.setText(json.get("id_no").toString());
                    etShenfenzheng.setTextColor(ContextCompat.getColor(MyaccountActivity.this, R.color.gray));
                    // 户口信息
                    if (ObjectUtil.isNotEmpty(json.get("id_type"))) {
                        // Household code 1 selects rural; any other number selects urban.
                        int hukouType = Integer.parseInt(json.get("id_type").toString());
                        if (hukouType == 1) {
                            rbNongye.setChecked(true);
                            rbChengshi.setChecked(false);
                            hukou = "1";
                        } else {
                            rbChengshi.setChecked(true);
                            hukou = "2";
                            rbNongye.setChecked(false);
                        }
                    }
                    etHukou.setText(json.get("id_info").toString());
                    etHukou.setTextColor(ContextCompat.getColor(MyaccountActivity.this, R.color.gray));
                    // The display name goes to the text view, and the id goes to mingZu only when
                    // it is non-empty, so a blank id leaves mingZu at its previous value.
                    tvMingzu.setText(json.get("nation_name").toString());
                    if (ObjectUtil.isNotEmpty(json.get("nation"))) {
                        mingZu = json.get("nation").toString();
                    }
                    tvMingzu.setTextColor(ContextCompat.getColor(MyaccountActivity.this, R.color.gray));
                    // 婚姻状况
                    if (ObjectUtil.isNotEmpty(json.get("marry"))) {
                        // Marital code 1 selects unmarried; any other number selects married.
                        int marryCode = Integer.parseInt(json.get("marry").toString());
                        if (marryCode == 1) {
                            rbWeihun.setChecked(true);
                            rbYihun.setChecked(false);
                            hunyin = "1";
                        } else {
                            rbYihun.setChecked(true);
                            rbWeihun.setChecked(false);
                            hunyin = "2";
                        }
                    }
                    // Work type mirrors nation: the name is shown and the id is stored in xingZhi.
                    tvLeixing.setText(json.get("work_name").toString());
                    if (ObjectUtil.isNotEmpty(json.get("work_type"))) {
                        xingZhi = json.get("work_type").toString();
                    }
                    tvLeixing.setTextColor(ContextCompat.getColor(MyaccountActivity.this, R.color.gray));
                    etJinji.setText(json.get("emergency_contact").toString());
                    etJinji.setTextColor(ContextCompat.getColor(MyaccountActivity.this, R.color.gray));
                    etJijiCall.setText(json.get("emergency_phone").toString());
                    etJijiCall.setTextColor(ContextCompat.getColor(MyaccountActivity.this, R.color.gray));
                }
            }

            // A failed load leaves the form at its layout defaults.
            @Override
            public void onError(String result, int errorType_net1_server2_json3, Exception e) {

            }
        });
    }

    @OnClick({R.id.btn_ensure, R.id.lin_mingzu, R.id.lin_leixing, R.id.iv_zhengmian, R.id.iv_fanmian,
            R.id.lin_jianli, R.id.lin_ziliao, R.id.lin_xueli})
    public void onViewClicked(View view) {
        // Picker rows hide the keyboard first so the picker is not covered. The endpoint passed to
        // setData is also the key that showPickerView uses to decide which field to fill.
        switch (view.getId()) {
            case R.id.btn_ensure:
                setUi();
                break;
            case R.id.iv_zhengmian:// 正面图片设置
                showZhengmian();
                break;
            case R.id.iv_fanmian:// 反面
                showFanmian();
                break;
            case R.id.lin_mingzu:// 民族
                hideSoftKeyboard();
                // This string must stay identical to the one compared in showPickerView, or the
                // selection is dropped.
                setData("http://app.example/app/common/getNation");
                break;
            case R.id.lin_leixing:// 工作类型
                hideSoftKeyboard();
                setData("http://app.example/app/common/getWork");
                break;
            case R.id.lin_xueli:
                hideSoftKeyboard();
                setData("http://app.example/app/common/getStudy");
                break;
        }
    }

    private void setUi() {
        // Validates in a fixed order and shows only the first failing message. For example, with
        // an empty name and a bad phone, only the name message appears.
        log(oneFile + "************" + twoFile);
        // Each image check passes with either a freshly compressed file or a saved server path.
        // For example, an unchanged loaded record has oneFile null and frontImageUrl set, so it
        // passes.
        if (!ObjectUtil.isNotEmpty(oneFile) && TextUtils.isEmpty(frontImageUrl)) {
            toast("身份证正面不能为空");
        } else if (!ObjectUtil.isNotEmpty(twoFile) && TextUtils.isEmpty(backImageUrl)) {
            toast("身份证反面不能为空");
        } else if (TextUtils.isEmpty(etName.getText())) {
            toast("请输入姓名");
        } else if (TextUtils.isEmpty(etPhone.getText())) {
            toast("请输入手机号码");
        } else if (!TestingUtil.isMobile(etPhone.getText().toString())) {
            toast("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(etShenfenzheng.getText())) {
            toast("请输入身份证号码");
        } else if (!TestingUtil.isIDCard(etShenfenzheng.getText().toString())) {
            toast("您输入身份证号码不正确");
        } else if (TextUtils.isEmpty(etHukou.getText())) {
            toast("请输入户口信息");
        } else if (TextUtils.isEmpty(tvMingzu.getText().toString())) {
            toast("请输入民族");
        } else if (TextUtils.isEmpty(tvLeixing.getText().toString())) {
            toast("请输入工作类型");
        } else if (TextUtils.isEmpty(etJinji.getText())) {
            toast("请输入紧急联系人");
        } else if (TextUtils.isEmpty(etJijiCall.getText())) {
            toast("请输入紧急联系人联系电话");
        } else if (!TestingUtil.isMobile(etJijiCall.getText().toString())) {
            toast("请输入正确的手机号码");
        } else {
            // The wait dialog stays up across the whole upload chain and is dismissed by the first
            // error or by postData's success.
            WaitDialog.show(this, "加载中...");
            setOneImage();
        }
    }

    /**
     * Server-side image paths. They come from the loaded record, are replaced by an upload's
     * returned img_url, and are cleared when compression fails.
     */
    private String frontImageUrl;
    private String backImageUrl;

    /**
     * 第一张图片
     */
    private void setOneImage() {
        // A null oneFile means the front image was not re-picked, so its upload is skipped and
        // frontImageUrl is sent as is.
        if (oneFile == null) {// 未重新选择，沿用已保存的图片
            setTwoImage();
            return;
        }
        HttpParams params = new HttpParams();
        params.put("file", oneFile);
        MyNetwork.INSTANCE.post(this, "http://app.example/app/common/upload_file", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                Map map = JsonUtils.jsonToMap(result);
                if (map != null) {
                    String data = map.get("data").toString();
                    Map json = JsonUtils.jsonToMap(data);
                    // The returned img_url replaces the stored path that postData will send.
                    frontImageUrl = json.get("img_url").toString();
                }
                // Runs even when the response fails to parse, in which case the previous
                // frontImageUrl is kept.
                setTwoImage();
            }

            @Override
            public void onError(String result, int errorType_net1_server2_json3, Exception e) {
                // An error ends the chain without reaching postData; pressing confirm again
                // restarts from setOneImage.
                WaitDialog.dismiss();
            }
        });


    }

    private void setTwoImage() {
        // Mirrors setOneImage for the back image and hands off to postData.
        if (twoFile == null) {
            postData();
            return;
        }
        HttpParams params = new HttpParams();
        params.put("file", twoFile);
        MyNetwork.INSTANCE.post(this, "http://app.example/app/common/upload_file", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                Map map = JsonUtils.jsonToMap(result);
                if (map != null) {
                    String data = map.get("data").toString();
                    Map json = JsonUtils.jsonToMap(data);
                    // The uploaded back image path replaces the one from the loaded record.
                    backImageUrl = json.get("img_url").toString();
                }
                postData();
            }

            @Override
            public void onError(String result, int errorType_net1_server2_json3, Exception e) {
                WaitDialog.dismiss();
            }
        });

    }

    private void postData() {
        HttpParams params = new HttpParams();
        // The user id is read through isSp() under key "id", with an empty string as the default.
        params.put("user_id", isSp().getValue("id", ""));
        params.put("id_front", frontImageUrl);
        params.put("id_back", backImageUrl);
        params.put("name", etName.getText().toString());
        params.put("sex", sex);
        params.put("phone_no", etPhone.getText().toString());
        params.put("id_no", etShenfenzheng.getText().toString());
        params.put("id_type", hukou);
        params.put("id_info", etHukou.getText().toString());
        params.put("nation", mingZu);
        params.put("marry", hunyin);
        params.put("work_type", xingZhi);
        // xueLi is set only by the education picker, so it is sent as null unless the user picked
        // one.
        params.put("education", xueLi);
        params.put("emergency_contact", etJinji.getText().toString());
        params.put("emergency_phone", etJijiCall.getText().toString());
        MyNetwork.INSTANCE.post(this, "http://app.example/app/user/addAccount", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // The dialog is dismissed before the result check so it never stays up.
                WaitDialog.dismiss();
                if (result != null) {
                    toast("保存成功");
                    Intent intent = new Intent();
                    intent.putExtra("content", "ok");
                    // Tells the caller the save happened through RESULT_OK plus the "content"="ok"
                    // extra.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onError(String result, int errorType_net1_server2_json3, Exception e) {
                WaitDialog.dismiss();
            }
        });

    }

    /**
     * Ids of the picked options, sent as nation, work_type and education. The first two may also
     * come from the loaded record.
     */
    private String mingZu; // 民族
    private String xingZhi; // 工作类型
    private String xueLi; // 学历
    /**
     * One Gson instance is reused for every picker list response.
     */
    private Gson mGson = new Gson();

    /**
     * Fetches an option list from the given endpoint, deserializes it into AddingInsured, and
     * opens the picker with the list and the same url.
     */
    private void setData(final String url) {
        HttpParams params = new HttpParams();
        params.put("", "");
        MyNetwork.INSTANCE.post(this, url, params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // An error response is ignored, so no picker opens.
                AddingInsured bean = mGson.fromJson(result, AddingInsured.class);
                List<AddingInsured.Data> options1Items = bean.getData();
                showPickerView(options1Items, url);
            }

            @Override
            public void onError(String result, int errorType_net1_server2_json3, Exception e) {

            }
        });
    }

    /**
     * 选择器
     */
    private void showPickerView(final List<AddingInsured.Data> options1Items, String url) {// 弹出选择器
        // The callback receives three wheel indices; only the first is used because the picker has
        // one level.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            if (options1Items.isEmpty()) {
                return;
            }
            // Example: with the nation url and options1 = 3, tvMingzu shows item 3's picker text
            // and mingZu takes item 3's id.
            String opt1tx = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
            // The url is matched against the three endpoints; a url that matches none changes
            // nothing.
            if (url.equals("http://app.example/app/common/getNation")) {
                tvMingzu.setText(opt1tx);
                mingZu = options1Items.get(options1).getId();
            }
            if (url.equals("http://app.example/app/common/getWork")) {
                tvLeixing.setText(opt1tx);
                xingZhi = options1Items.get(options1).getId();
            }
            if (url.equals("http://app.example/app/common/getStudy")) {
                tvXueli.setText(opt1tx);
                xueLi = options1Items.get(options1).getId();
            }
        })
                .setTitleText("选择")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // A single list fills a one-level picker.
        pvOptions.setPicker(options1Items);//一级选择器
        pvOptions.show();
    }

    /**
     * 正面
     */
    private void showZhengmian() {
        // Menu index 0 opens the ID-card camera and any other index opens the gallery.
        List<String> list = new ArrayList<>();
        list.add("拍正面照");
        list.add("从手机相册选择");
        BottomMenu.show(this, list, (text, index) -> {
            if (index == 0) {
                // The result comes back in onActivityResult under the TYPE_IDCARD_FRONT request
                // code.
                IDCardCamera.create(this).openCamera(IDCardCamera.TYPE_IDCARD_FRONT);
            } else {
                sendPhotoZm();
            }
        });
    }

    /**
     * 反面
     */
    private void showFanmian() {
        List<String> list = new ArrayList<>();
        list.add("拍反面照");
        list.add("从手机相册选择");
        BottomMenu.show(this, list, (text, index) -> {
            if (index == 0) {
                IDCardCamera.create(this).openCamera(IDCardCamera.TYPE_IDCARD_BACK);
            } else {
                sendPhotoFm();
            }
        });
    }

    /**
     * The gallery request codes share the onActivityResult switch with the IDCardCamera type
     * constants, so they must differ from them.
     */
    private static final int IMAGE_ZHENGMIAN = 200;

    public void sendPhotoZm() {
        // 激活系统图库，选择一张图片
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // Limits the picker to images in shared external storage.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // 开启一个带有返回值的Activity，请求码为IMAGE_ZHENGMIAN
        startActivityForResult(intent, IMAGE_ZHENGMIAN);
    }

    private static final int IMAGE_FANMIAN = 300;

    public void sendPhotoFm() {
        // 激活系统图库，选择一张图片
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // 开启一个带有返回值的Activity，请求码为IMAGE_FANMIAN
        startActivityForResult(intent, IMAGE_FANMIAN);
    }

    /**
     * Compressed local images waiting to upload. Null means that side was not re-picked, or that
     * its compression failed.
     */
    private File oneFile, twoFile;

    @Override
    @SuppressLint("NewApi")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results are matched on the card type and the library's RESULT_CODE; gallery
        // results are matched on this class's request codes and RESULT_OK.
        switch (requestCode) {
            // 从相机返回的数据，data数据为空要注意
            case IDCardCamera.TYPE_IDCARD_FRONT:
                switch (resultCode) {
                    // 识别成功
                    case IDCardCamera.RESULT_CODE:
                        //获取图片路径，显示图片
                        final String path = IDCardCamera.getImagePath(data);
                        // An empty path, such as from a cancelled capture, leaves both the preview
                        // and oneFile unchanged.
                        if (!TextUtils.isEmpty(path)) {
                            // The preview is decoded straight from the captured file. Compression
                            // then runs asynchronously and sets oneFile in its callback.
                            ivZhengmian.setImageBitmap(BitmapFactory.decodeFile(path));
                            imageZhengMian(path);
                        }
                        break;
                }
                break;
            case IDCardCamera.TYPE_IDCARD_BACK:
                switch (resultCode) {
                    // 识别成功
                    case IDCardCamera.RESULT_CODE:
                        //获取图片路径，显示图片
                        final String path = IDCardCamera.getImagePath(data);
                        if (!TextUtils.isEmpty(path)) {
                            // Back-side capture follows the same path and ends in twoFile.
                            ivFanmian.setImageBitmap(BitmapFactory.decodeFile(path));
                            imageFanMian(path);
                        }
                        break;
                }
                break;
            case IMAGE_ZHENGMIAN:
                // 从相册返回的数据
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The bitmap load doubles as a readability check; an unreadable uri only
                        // shows a toast.
                        if (FileUtil.getBitmapFromUri(this, data.getData()) != null) {
                            GlideUtil.imageRound(MyaccountActivity.this, FileUtil.getBitmapFromUri(this, data.getData()), ivZhengmian);
                            // The uri is resolved to a file path because Luban loads from a path.
                            imageZhengMian(FileUtil.getImageFilePath(this, data.getData()));
                        } else {
                            toast("图片地址错误,无法上传");
                        }
                    }
                }
                break;
            case IMAGE_FANMIAN:
                // 从相册返回的数据
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        if (FileUtil.getBitmapFromUri(this, data.getData()) != null) {
                            GlideUtil.imageRound(MyaccountActivity.this, FileUtil.getBitmapFromUri(this, data.getData()), ivFanmian);
                            // The gallery back image goes through the same compression into
                            // twoFile.
                            imageFanMian(FileUtil.getImageFilePath(this, data.getData()));
                        } else {
                            toast("图片地址错误,无法上传");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void imageZhengMian(String imageFilePath) {
        // Luban keeps files under 100 KB uncompressed. The filter excludes empty paths and ".gif"
        // files, with the extension matched case-insensitively, from compression.
        Luban.with(this)
                .load(imageFilePath)       //传人要压缩的图片
                .ignoreBy(100)                                 //不压缩的阈值，单位为K
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        oneFile = null;
                        // The compressed file becomes the pending front upload for setOneImage.
                        oneFile = file;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing both the file and the saved path makes setUi reject the front
                        // side until a new image is chosen.
                        oneFile = null;
                        frontImageUrl = null;
                        toast("图片压缩失败,请重新选择");
                    }
                }).launch();    //启动压缩
    }

    private void imageFanMian(String imageFilePath) {
        // Same compression settings as the front image, feeding twoFile.
        Luban.with(this)
                .load(imageFilePath)       //传人要压缩的图片
                .ignoreBy(100)                                 //不压缩的阈值，单位为K
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        twoFile = null;
                        twoFile = file;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with the front side, a failure clears both sources so the back-side
                        // check fails.
                        twoFile = null;
                        backImageUrl = null;
                        toast("图片压缩失败,请重新选择");
                    }
                }).launch();
    }

    @Override
    protected ImmersionBar statusBarConfig() {
        // Enables keyboard handling in the immersive status bar setup so input fields are not
        // hidden behind the soft keyboard.
        return super.statusBarConfig()
                .keyboardEnable(true);
    }
}
