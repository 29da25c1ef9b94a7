/*
 * Shows the user's avatar, nickname and phone from stored values, and opens the screens that edit
 * the nickname, phone and password. The values are read in onResume rather than initView, so edits
 * made on those screens show as soon as the user returns.
 */
package com.sq.juzibao.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.util.GlideUtil;

/**
 * 个人资料：头像、昵称、手机号，修改昵称、手机号和密码
 */
public class MyinfoActivity extends MyActivity {

    private ImageView ivHead;
    private TextView tvNickname;
    private TextView tvPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myinfo;
    }

    @Override
    protected void initView() {
        ivHead = findViewById(R.id.iv_head);
        tvNickname = findViewById(R.id.tv_nickname);
        tvPhone = findViewById(R.id.tv_phone);
        findViewById(R.id.ll_nickname).setOnClickListener(v -> startActivity(ModifynicknameActivity.class));
        findViewById(R.id.ll_phone).setOnClickListener(v -> startActivity(ModifyCallActivity.class));
        // 不带 tag 即修改密码模式
        findViewById(R.id.ll_password).setOnClickListener(v -> startActivity(ForgetActivity.class));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each read supplies "" as the default when the key has not been stored.
        GlideUtil.circleView(this, isSp().getValue("headimg", ""), ivHead);
        tvNickname.setText(isSp().getValue("name", ""));
        tvPhone.setText(isSp().getValue("phone", ""));
    }
}
