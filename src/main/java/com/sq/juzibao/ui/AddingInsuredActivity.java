/*
 * Collects a new insured person's details and sends them to the server. The form has two ID-card
 * photos, taken with the camera or picked from the gallery, plus text fields, three radio groups
 * and three pickers whose options come from the server. Each photo is compressed in the background
 * into oneFile or twoFile. On confirm, setUi validates the form and starts a chain: upload the
 * front photo, then the back photo, then post the form with both returned image URLs. Radio
 * listeners and picker callbacks write shared string fields that postData later reads, and a
 * successful post returns RESULT_OK to the caller and finishes.
 */
package com.sq.juzibao.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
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
 * 新增被保险人
 */
public class AddingInsuredActivity extends MyActivity {
    /**
     * ButterKnife fills each annotated field below from its view id when binding runs.
     */
    @BindView(R.id.iv_zhengmian)
    ImageView ivZhengmian;
    @BindView(R.id.iv_fanmian)
    ImageView ivFanmian;
    @BindView(R.id.et_shenfenzheng)
    ClearEditText etShenfenzheng;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.rb_nan)
    RadioButton rbNan;
    @BindView(R.id.rb_nv)
    RadioButton rbNv;
    @BindView(R.id.rg_sex)
    RadioGroup rGSex;
    @BindView(R.id.rb_nongye)
    RadioButton rbNongye;
    @BindView(R.id.rb_chengshi)
    RadioButton rbChengshi;
    @BindView(R.id.rb_weihun)
    RadioButton rbWeihun;
    @BindView(R.id.rb_yihun)
    RadioButton rbYihun;
    @BindView(R.id.rg_xingzhi)
    RadioGroup rGXingzhi;
    @BindView(R.id.rg_hunying)
    RadioGroup rGHunying;
    @BindView(R.id.et_hukou)
    ClearEditText etHukou;
    @BindView(R.id.et_gongjijin)
    ClearEditText etGongjijin;
    @BindView(R.id.et_jinji)
    ClearEditText etJinji;
    @BindView(R.id.et_jiji_call)
    ClearEditText etJijiCall;
    @BindView(R.id.et_shenbao)
    ClearEditText etShenbao;
    @BindView(R.id.btn_ensure)
    Button btnEnsure;
    @BindView(R.id.lin_mingzu)
    LinearLayout linMingzu;
    @BindView(R.id.lin_leixing)
    LinearLayout linLeixing;
    @BindView(R.id.lin_xueli)
    LinearLayout linXueli;
    @BindView(R.id.lin_jianli)
    LinearLayout linJianli;
    @BindView(R.id.lin_ziliao)
    LinearLayout linZiliao;
    @BindView(R.id.tv_mingzu)
    TextView tvMingzu;
    @BindView(R.id.tv_leixing)
    TextView tvLeixing;
    @BindView(R.id.tv_xueli)
    TextView tvXueli;
    @BindView(R.id.tv_jianli)
    TextView tvJianli;
    @BindView(R.id.tv_ziliao)
    TextView tvZiliao;

    private Gson mGson = new Gson();
    /**
     * Compressed front and back photos written by the Luban callbacks. Each stays null until
     * compression succeeds and is reset to null when compression fails; setUi refuses to start
     * while either one is empty.
     */
    private File oneFile;
    private File twoFile;
    /**
     * Codes "1" or "2" written by the radio-group listeners in initData, sent as sex, id_type and
     * marry.
     */
    private String sex;
    private String hukou;
    private String hunyin;
    /**
     * Image URLs parsed from the two upload responses, then sent by postData as id_front and
     * id_back.
     */
    private String frontImageUrl;
    private String backImageUrl;
    //民族
    private String mingZu;
    //学力
    private String xueLi;
    //职业类型
    private String xingZhi;
    /**
     * Request codes for the gallery picks. A switch rejects duplicate case labels, so these must
     * differ from IDCardCamera's TYPE_IDCARD_FRONT and TYPE_IDCARD_BACK used in the same switch.
     */
    private static final int IMAGE_ZHENGMIAN = 200;
    private static final int IMAGE_FANMIAN = 300;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adding;
    }

    @Override
    protected void initView() {
        setTitle("新增参保人");
    }

    @Override
    protected void initData() {
        // Seeds the default from the checked state the layout starts with. If rbNan does not start
        // checked, sex stays null until the user touches the group.
        if (rbNan.isChecked()) {
            sex = "1";
        }
        // Every id other than rbNv's maps to "1". For example, tapping rbNv sets sex to "2", and
        // tapping rbNan afterwards sets it back to "1". Both buttons are also checked or unchecked
        // explicitly so the pair stays consistent.
        rGSex.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (rbNv.getId() == checkedId) {
                rbNv.setChecked(true);
                sex = "2";
                rbNan.setChecked(false);
            } else {
                rbNan.setChecked(true);
                rbNv.setChecked(false);
                sex = "1";
            }
        });
        if (rbNongye.isChecked()) {
            hukou = "1";
        }
        // Same pattern as the sex group: rbChengshi gives hukou "2" and any other id gives "1".
        rGXingzhi.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (rbChengshi.getId() == checkedId) {
                rbChengshi.setChecked(true);
                hukou = "2";
                rbNongye.setChecked(false);
            } else {
                rbNongye.setChecked(true);
                rbChengshi.setChecked(false);
                hukou = "1";
            }
        });
        if (rbWeihun.isChecked()) {
            hunyin = "1";
        }
        // rbYihun gives hunyin "2" and any other id gives "1".
        rGHunying.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (rbYihun.getId() == checkedId) {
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

    @OnClick({R.id.btn_ensure, R.id.lin_mingzu, R.id.lin_leixing, R.id.lin_xueli, R.id.lin_jianli, R.id.lin_ziliao, R.id.iv_zhengmian, R.id.iv_fanmian})
    public void onViewClicked(View view) {
        // lin_ziliao has no action and lin_jianli falls through to default, so only the listed
        // cases do anything.
        switch (view.getId()) {
            case R.id.btn_ensure:
                setUi();
                break;
            case R.id.lin_mingzu:
                // Closes the keyboard before the picker appears. Each URL passed here is also the
                // key that showPickerView compares against, so the strings must match exactly.
                hideSoftKeyboard();
                setData("https://www.app-service.example/app/common/getNation");
                break;
            case R.id.lin_leixing:
                hideSoftKeyboard();
                setData("https://www.app-service.example/app/common/getWork");
                break;
            case R.id.lin_xueli:
                hideSoftKeyboard();
                setData("https://www.app-service.example/app/common/getStudy");
                break;
            case R.id.lin_ziliao:
                break;
            case R.id.iv_fanmian:
                showFanmian();
                break;
            case R.id.iv_zhengmian:
                showZhengmian();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one toast at a
     * time. The photos are checked first, then name, phone, ID number, household info, the nation
     * and work pickers, and the emergency contact. Both phone fields must pass
     * TestingUtil.isMobile, and the ID number must pass TestingUtil.isIDCard.
     */
    private void setUi() {
        // Logs both photo file references before validation.
        log(oneFile + "************" + twoFile);
        if (!ObjectUtil.isNotEmpty(oneFile)) {
            toast("身份证正面不能为空");
        } else if (!ObjectUtil.isNotEmpty(twoFile)) {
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
            WaitDialog.show(this, "加载中...");
            // Starts a strict chain: front upload, then back upload (from its success callback),
            // then postData (from the back upload's success callback). Each step waits on the one
            // before it so postData sends both image URLs. The wait dialog is dismissed when
            // postData succeeds or when any step fails (MyNetwork shows the error).
            setOneImage();
        }
    }

    /**
     * 正面图片
     */
    private void setOneImage() {
        HttpParams params = new HttpParams();
        params.put("file", oneFile);
        // The front photo is posted under the form key "file".
        MyNetwork.INSTANCE.post(this, "https://www.app-service.example/app/common/upload_file", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                // The response is parsed to a map, and its "data" entry is turned back into a
                // string and parsed again to read "img_url". If the outer map is null,
                // frontImageUrl keeps its earlier value, null on a first attempt, and the chain
                // still moves on to the back upload.
                Map map = JsonUtils.jsonToMap(response);
                if (map != null) {
                    String toString = map.get("data").toString();
                    Map map1 = JsonUtils.jsonToMap(toString);
                    frontImageUrl = map1.get("img_url").toString();
                }
                setTwoImage();
            }

            @Override
            public void onError(String msg, int code, Exception e) {
                // A failed front upload ends the chain here; the back upload and postData never
                // run.
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * 反面图片
     */
    private void setTwoImage() {
        HttpParams params = new HttpParams();
        params.put("file", twoFile);
        MyNetwork.INSTANCE.post(this, "https://www.app-service.example/app/common/upload_file", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                // Same two-step parse as the front upload. The result goes to backImageUrl, and
                // postData is called whether or not the map was parsed.
                Map map = JsonUtils.jsonToMap(response);
                if (map != null) {
                    String toString = map.get("data").toString();
                    Map map1 = JsonUtils.jsonToMap(toString);
                    backImageUrl = map1.get("img_url").toString();
                }
                postData();
            }

            @Override
            public void onError(String msg, int code, Exception e) {
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * Runs only after both uploads have finished. Values from the pickers and radio groups can
     * still be null here: nation, work_type and education are null if no picker choice was
     * made, and sex, id_type and marry are null unless a default button was checked or the user
     * changed the group.
     */
    private void postData() {
        HttpParams params = new HttpParams();
        // The user id comes from isSp().getValue under the key "id", with "" as the second
        // argument.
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
        params.put("education", xueLi);
        params.put("emergency_contact", etJinji.getText().toString());
        params.put("emergency_phone", etJijiCall.getText().toString());
        // The form is posted to the addAccount endpoint.
        MyNetwork.INSTANCE.post(this, "https://www.app-service.example/app/user/addAccount", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                WaitDialog.dismiss();
                // The result is set and the screen closed only when the response is non-null. The
                // caller receives RESULT_OK with the extra "content" set to "ok".
                if (response != null) {
                    toast("保存成功");
                    Intent intent = new Intent();
                    intent.putExtra("content", "ok");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onError(String msg, int code, Exception e) {
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * Loads one picker's option list. The same url is passed on to showPickerView so its callback
     * knows which field to fill.
     */
    private void setData(String url) {
        HttpParams params = new HttpParams();
        params.put("", "");
        MyNetwork.INSTANCE.post(this, url, params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                // The response is mapped by Gson onto AddingInsured, and its data list becomes the
                // single-level option list.
                AddingInsured mData = mGson.fromJson(response, AddingInsured.class);
                List<AddingInsured.Data> listData = mData.getData();
                showPickerView(listData, url);
            }

            @Override
            public void onError(String msg, int code, Exception e) {
            }
        });
    }

    /**
     * 选择器
     *
     * @param options1Items
     */
    private void showPickerView(List<AddingInsured.Data> options1Items, String url) {
        // Only options1 is used because the picker has one level. For example, choosing index 2
        // from the nation list sets tvMingzu to that item's picker text and mingZu to its id,
        // which postData later sends as nation.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            if (options1Items.isEmpty()) {
                return;
            }
            // Once the empty check has passed, the size test is always true, so opt1tx is always
            // the selected item's text.
            String opt1tx = options1Items.size() > 0 ?
                    options1Items.get(options1).getPickerViewText() : "";


            // The url equals at most one of the three strings, so exactly one pair of view and
            // field is updated per selection.
            if (url.equals("https://www.app-service.example/app/common/getNation")) {
                tvMingzu.setText(opt1tx);
                mingZu = options1Items.get(options1).getId();
            }
            if (url.equals("https://www.app-service.example/app/common/getWork")) {
                tvLeixing.setText(opt1tx);
                xingZhi = options1Items.get(options1).getId();
            }
            if (url.equals("https://www.app-service.example/app/common/getStudy")) {
                tvXueli.setText(opt1tx);
                xueLi = options1Items.get(options1).getId();
            }
        })
                .setTitleText("选择")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // The picker shows the list entries through getPickerViewText.
        pvOptions.setPicker(options1Items);//一级选择器
        pvOptions.show();
    }

    /**
     * Menu index 0 opens the ID-card camera in back mode; any other index opens the gallery with
     * IMAGE_FANMIAN. Both results come back through onActivityResult.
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
     * Mirror of showFanmian for the front side, using TYPE_IDCARD_FRONT and IMAGE_ZHENGMIAN.
     */
    private void showZhengmian() {

        List<String> list = new ArrayList<>();
        list.add("拍正面照");
        list.add("从手机相册选择");
        BottomMenu.show(this, list, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                if (index == 0) {
                    IDCardCamera.create(AddingInsuredActivity.this).openCamera(IDCardCamera.TYPE_IDCARD_FRONT);
                } else {
                    sendPhotoZm();
                }
            }
        });

    }


    /**
     * 从相册获取图片
     */
    public void sendPhotoZm() {
        // ACTION_PICK on the external images collection lets the user choose an existing photo.
        // The request code tells onActivityResult which side it belongs to.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        //创建：内容显示为: uri
        intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, IMAGE_ZHENGMIAN);
    }

    public void sendPhotoFm() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        //创建：内容显示为: uri
        intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, IMAGE_FANMIAN);
    }


    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case IDCardCamera.TYPE_IDCARD_FRONT:
                // The camera reports success with IDCardCamera.RESULT_CODE instead of
                // Activity.RESULT_OK, so any other result code, such as a cancel, leaves the
                // current photo unchanged.
                if (resultCode == IDCardCamera.RESULT_CODE) {
                    //获取图片路径，显示图片
                    final String path = IDCardCamera.getImagePath(data);
                    if (!TextUtils.isEmpty(path)) {
                        // The preview is shown at once, but oneFile is set only when the Luban
                        // compression finishes. A confirm tap before that still reports the front
                        // photo as missing.
                        Bitmap bm = BitmapFactory.decodeFile(path);
                        ivZhengmian.setImageBitmap(bm);
                        imageZhengMian(path);
                    }
                }
                break;
            case IDCardCamera.TYPE_IDCARD_BACK:
                if (resultCode == IDCardCamera.RESULT_CODE) {
                    //获取图片路径，显示图片
                    final String path = IDCardCamera.getImagePath(data);
                    if (!TextUtils.isEmpty(path)) {
                        Bitmap bm = BitmapFactory.decodeFile(path);
                        ivFanmian.setImageBitmap(bm);
                        imageFanMian(path);
                    }
                }
                break;
            case IMAGE_ZHENGMIAN:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // The image is decoded once to check that the URI is readable. On null,
                        // the user gets a toast and no compression runs, so oneFile keeps any
                        // earlier value.
                        Bitmap bmp = FileUtil.getBitmapFromUri(this, data.getData());
                        if (bmp != null) {
                            GlideUtil.imageRound(this, FileUtil.getBitmapFromUri(this, data.getData()), ivZhengmian);
                            // A file path is resolved from the content URI because Luban is given
                            // a path, not a URI.
                            String path = FileUtil.getImageFilePath(this, data.getData());
                            imageZhengMian(path);
                        } else {
                            toast("图片地址错误,无法上传");
                        }
                    }
                }
                break;
            case IMAGE_FANMIAN:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // Same readability check and path resolution as the front case, feeding
                        // imageFanMian and twoFile.
                        Bitmap bmp = FileUtil.getBitmapFromUri(this, data.getData());
                        if (bmp != null) {
                            GlideUtil.imageRound(this, FileUtil.getBitmapFromUri(this, data.getData()), ivFanmian);
                            String path = FileUtil.getImageFilePath(this, data.getData());
                            imageFanMian(path);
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

    /**
     * Compresses the front photo and stores the result in oneFile. Files at or under the ignoreBy
     * size of 100 are not compressed, and paths that are empty or end in .gif are filtered out of
     * compression. If compression fails, oneFile is cleared and the user is asked to choose again.
     */
    private void imageZhengMian(String imageFilePath) {
        //压缩图片
        Luban.with(this)
                .load(imageFilePath)         //传入要压缩的图片path路径
                .ignoreBy(100)
                .filter(path -> {
                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        oneFile = null;
                        // Overwrites any earlier front file, so the latest successful pick or
                        // capture is the one uploaded.
                        oneFile = file;
                    }

                    @Override
                    public void onError(Throwable e) {
                        oneFile = null;
                        toast("图片压缩失败,请重新选择");
                    }
                }).launch();
    }

    /**
     * Same compression and filter as imageZhengMian, but the result goes into twoFile. A failure
     * clears twoFile, so setUi then reports the back photo as missing.
     */
    private void imageFanMian(String imageFilePath) {
        //压缩图片
        Luban.with(this)
                .load(imageFilePath)         //传入要压缩的图片path路径
                .ignoreBy(100)
                .filter(path -> {
                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        twoFile = null;
                        // Overwrites any earlier back file, so the latest successful pick or
                        // capture is the one uploaded.
                        twoFile = file;
                    }

                    @Override
                    public void onError(Throwable e) {
                        twoFile = null;
                        toast("图片压缩失败,请重新选择");
                    }
                }).launch();
    }

    @Override
    protected ImmersionBar statusBarConfig() {
        // Enables ImmersionBar's keyboard handling on top of the base status-bar setup, so the
        // layout can adjust when the soft keyboard opens over the lower input fields.
        return super.statusBarConfig().keyboardEnable(true);
    }
}
