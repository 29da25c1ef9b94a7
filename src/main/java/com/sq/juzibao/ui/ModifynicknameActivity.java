/*
 * Lets the user change the nickname, submitted from the title bar's right button. The request
 * posts the stored user id with the new name. On success the name is saved locally under name and
 * the screen closes.
 */
package com.sq.juzibao.ui;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.lzy.okgo.model.HttpParams;
import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.net.MyNetwork;
import com.sq.juzibao.widget.ClearEditText;

public class ModifynicknameActivity extends MyActivity {


    @BindView(R.id.et_nickname)
    ClearEditText etNickname;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nickname;
    }

    @Override
    protected void initView() {
        setTitle("修改昵称");
    }

    @Override
    public void onRightClick(View v) {
        // An empty field stops here with a prompt, and no request is sent.
        if (TextUtils.isEmpty(etNickname.getText())) {
            toast("请输入昵称");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("user_id", isSp().getValue("id", ""));
        params.put("nickname", etNickname.getText().toString());
        MyNetwork.INSTANCE.postDiaLog(this, "http://www.policy-app.example/app/user/changeNickname", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                // The local name value is updated only after the server accepts the change.
                isSp().setValue("name", etNickname.getText().toString());
                toast("修改成功");
                finish();
            }

            @Override
            public void onError(String error, int code, Exception e) {
            }
        });
    }

    @Override
    protected void initData() {
    }

}
