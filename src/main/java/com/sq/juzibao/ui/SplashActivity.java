/*
 * Runs the launch screen. On first launch it shows a consent dialog linking the service agreement
 * and privacy policy. After that dialog, or directly on later launches, it requests storage,
 * camera and phone permissions. Once they are granted it waits 300 ms, opens either the welcome
 * guide or the main screen depending on the "open" preference, and finishes itself. Denials lead
 * to a repeated request or the settings page, and onRestart re-checks the permissions when the
 * user returns.
 */
package com.sq.juzibao.ui;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.BarHide;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialog.v3.CustomDialog;
import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;

import java.util.List;

public class SplashActivity extends MyActivity implements OnPermission {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        getStatusBarConfig().fullScreen(true).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).transparentNavigationBar().init();
    }

    @Override
    protected void initData() {
        // mTag defaults to true, so the dialog appears until the confirm button is tapped; the
        // cancel button writes true back, so declining only postpones the dialog to the next
        // launch.
        boolean isFirstOpen = isSp().getBoolean("mTag", true);
        if (isFirstOpen) {
            showCustomDialog();
        } else {
            requestPermission();
        }
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        boolean isFirstOpen = isSp().getBoolean("open", true);
        postDelayed(() -> {
            if (isFirstOpen) {
                startActivityFinish(WelcomeGuideActivity.class);
            } else {
                startActivityFinish(MainActivity.class);
            }
        }, 300);
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        // When quick is true the request is not repeated and the settings page is opened instead,
        // and onRestart checks again when the user comes back. Otherwise the request is retried
        // after 1000 ms, and this repeats for as long as the permissions are denied.
        if (quick) {
            toast("授权失败，请手动授予权限");
            XXPermissions.gotoPermissionSettings(this, true);
        } else {
            toast("请先授予权限");
            postDelayed(this::requestPermission, 1000);
        }
    }

    private void requestPermission() {
        XXPermissions.with(this)
                .permission(Permission.READ_EXTERNAL_STORAGE,Permission.CAMERA,Permission.CALL_PHONE)
                .request(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Same three permissions as requestPermission; keep both lists in step, or this check and
        // the request will disagree.
        if (XXPermissions.isHasPermission(this, Permission.READ_EXTERNAL_STORAGE,Permission.CAMERA,Permission.CALL_PHONE)) {
            hasPermission(null, true);
        } else {
            requestPermission();
        }
    }

    @Override
    public void onBackPressed() {
        // 不做任何处理，使返回键失效
    }

    private void showCustomDialog() {
        CustomDialog.show(this, R.layout.dialog_app, (dialog1, v) -> {
            TextView tv_content = v.findViewById(R.id.tv_content);

            SpannableStringBuilder style = new SpannableStringBuilder();
            // The span offsets below index into this text. 11 to 22 covers the first bracketed
            // title (《 at 11, 》 at 21, end exclusive) and 23 to 32 covers the second, so editing
            // the sentence means recomputing both ranges.
            style.append("请您认真阅读理解和同意《桔子保用户服务协议》、《桔子保隐私政策》，如您不同意本协议或任何条款约定，您应立即停止注册使用本应用及服务。");

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    showXieyi(1);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Turns off the default link underline; the link color comes from the separate
                    // ForegroundColorSpan.
                    ds.setUnderlineText(false);
                }
            };
            style.setSpan(clickableSpan, 11, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_content.setText(style);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#12A3FF"));
            style.setSpan(foregroundColorSpan, 11, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    showXieyi(2);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            style.setSpan(span, 23, 32, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_content.setText(style);

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#12A3FF"));
            style.setSpan(colorSpan, 23, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色
            // LinkMovementMethod makes the ClickableSpans respond to taps; the last setText shows
            // the text with all four spans applied.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_content.setText(style);

            TextView tv_Submi = v.findViewById(R.id.tv_Submi);
            TextView tv_Cancel = v.findViewById(R.id.tv_Cancel);

            // Both buttons dismiss the dialog and request permissions, so startup continues either
            // way; they differ only in the mTag value they store.
            tv_Submi.setOnClickListener(v1 -> {
                dialog1.doDismiss();
                isSp().putBoolean("mTag", false);
                requestPermission();
            });
            tv_Cancel.setOnClickListener(v12 -> {
                dialog1.doDismiss();
                isSp().putBoolean("mTag", true);
                requestPermission();
            });
        }).setAlign(CustomDialog.ALIGN.DEFAULT).setCancelable(false);
    }

    /**
     * type 1 shows the service agreement and any other value shows the privacy policy, both taken
     * from string resources.
     */
    final void showXieyi(int type) {
        CustomDialog.show(this, R.layout.dialog_xieyi, (dialog1, v) -> {
            if (type == 1) {
                v.findViewById(R.id.iv_close).setOnClickListener(v13 -> dialog1.doDismiss());
                ((TextView) v.findViewById(R.id.tv_title)).setText("桔子保用户服务协议");
                TextView textView = v.findViewById(R.id.tv_xieyi);
                // Literal backslash-n sequences in the resource become real line breaks before the
                // width conversion.
                textView.setText(toDbc(getString(R.string.xieyi).replace("\\n", "\n")));
            } else {
                v.findViewById(R.id.iv_close).setOnClickListener(v14 -> dialog1.doDismiss());
                ((TextView) v.findViewById(R.id.tv_title)).setText("桔子保隐私政策");
                TextView textView = v.findViewById(R.id.tv_xieyi);
                textView.setText(toDbc(getString(R.string.yinsi).replace("\\n", "\n")));
            }
        }).setFullScreen(true).setAlign(CustomDialog.ALIGN.BOTTOM);
    }

    /**
     * Returns a copy in which char 12288 becomes 32 and chars strictly between 65280 and 65375 are
     * shifted down by 65248, so 65281 becomes 33 and 65374 becomes 126. Every other char,
     * including 65280 and 65375 themselves, is kept as is. An empty string returns empty, and null
     * input throws NullPointerException.
     */
    public static String toDbc(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }
}
