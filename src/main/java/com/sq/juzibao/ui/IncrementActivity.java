/*
 * Shows a screen of value-added service entries, and all fifteen of them open one contact dialog.
 * The layout supplies the entries. initView only sets the title, and initData loads nothing. From
 * the dialog the user can open an online chat page in WebViewActivity or start a phone call to the
 * service line.
 */
package com.sq.juzibao.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.OnClick;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialog.v3.MessageDialog;
import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;

public class IncrementActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_incremen;
    }

    @Override
    protected void initView() {
        setTitle("增值服务");
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tv_daikuan, R.id.tv_hetong, R.id.tv_zhiye, R.id.tv_shiye, R.id.tv_sb_zhuanyi, R.id.tv_sb_zhika, R.id.tv_zhufang, R.id.tv_luohu, R.id.tv_shouru, R.id.tv_peitong, R.id.tv_tuixiu, R.id.tv_zhuanyi, R.id.tv_gongzuo, R.id.tv_zhika, R.id.tv_tiqu})

    public void onViewClicked(View view) {
        // Every listed id falls through to the same dialog. A new entry must be added both to the
        // annotation and to this case list, or tapping it will do nothing.
        switch (view.getId()) {
            case R.id.tv_daikuan:
            case R.id.tv_hetong:
            case R.id.tv_zhiye:
            case R.id.tv_shiye:
            case R.id.tv_sb_zhuanyi:
            case R.id.tv_sb_zhika:
            case R.id.tv_zhufang:
            case R.id.tv_luohu:
            case R.id.tv_shouru:
            case R.id.tv_peitong:
            case R.id.tv_tuixiu:
            case R.id.tv_zhuanyi:
            case R.id.tv_gongzuo:
            case R.id.tv_zhika:
            case R.id.tv_tiqu:
                showButtondialog();
                break;
        }
    }

    /**
     * Suppressed because lint cannot see that ACTION_CALL is used only after the runtime
     * CALL_PHONE check inside the OK listener.
     */
    @SuppressLint("MissingPermission")
    private void showButtondialog() {
        // The cancel button opens the chat page and the OK button dials; the null argument gives
        // the dialog no message body.
        MessageDialog.show(this, "如需办理增值业务,请联系客服人员", null, "客服热线", "在线客服").setOnCancelButtonClickListener((baseDialog, v) -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&cp=&cr=&cw=%E5%AE%98%E7%BD%91PC");
            startActivity(intent);
            return false;
        }).setOnOkButtonClickListener((baseDialog, v) -> {
            // With CALL_PHONE granted, the call starts at once. Without it, ACTION_DIAL only fills
            // in the dialer, which needs no permission, so the tap still works when the permission
            // was never granted.
            Intent intent = new Intent(XXPermissions.isHasPermission(this, Permission.CALL_PHONE) ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:4000000000");
            intent.setData(data);
            startActivity(intent);
            return false;
        }).show();
    }
}
