/*
 * Runs a partner-introduction screen where text labels act as tabs that swap pictures, and two
 * actions open dialogs. onViewClicked dispatches on the clicked view id. Six labels set the upper
 * image ivJzOne and show exactly one of six index markers while hiding the other five. Three
 * labels change only the lower image ivJzTwo. The agreement label opens a bottom, full-screen text
 * dialog, and the button opens a dialog that leads to PayShebaoActivity. initView and initData are
 * empty because @BindView supplies the views. The static toDbc helper turns full-width characters
 * in the agreement text into their ASCII forms.
 */
package com.sq.juzibao.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialog.v3.CustomDialog;
import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;

public class BecomepartnersActivity extends MyActivity {

    @BindView(R.id.iv_jz_one)
    ImageView ivJzOne;
    @BindView(R.id.iv_jz_two)
    ImageView ivJzTwo;
    @BindView(R.id.iv_index_3)
    ImageView ivIndex3;
    @BindView(R.id.iv_index_4)
    ImageView ivIndex4;
    @BindView(R.id.iv_index_5)
    ImageView ivIndex5;
    @BindView(R.id.iv_index_6)
    ImageView ivIndex6;
    @BindView(R.id.iv_index_2)
    ImageView ivIndex2;
    @BindView(R.id.iv_index_1)
    ImageView ivIndex1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_becomepartners;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Marker mapping: tv_yue shows marker 1, tv_xianjin 2, tv_yuedu 3, tv_tuikuan 4, tv_shouyi 5,
     * tv_quanyi 6; the case order below does not follow marker order. A new label added here must
     * also appear in this id list, or it never reaches the switch.
     */
    @OnClick({R.id.tv_tuikuan, R.id.tv_jz_xieyi, R.id.tv_xianjin, R.id.tv_yue, R.id.tv_quanyi, R.id.iv_btn, R.id.tv_shouyi, R.id.tv_zhengshu, R.id.tv_jiangbei, R.id.tv_yuedu, R.id.tv_zengzhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each of the six upper-image cases sets all six markers explicitly, so the previous
            // selection never stays visible.
            case R.id.tv_yue:
                ivJzOne.setImageResource(R.mipmap.ic_jz_img_zhongshen);
                ivIndex1.setVisibility(View.VISIBLE);
                ivIndex2.setVisibility(View.GONE);
                ivIndex3.setVisibility(View.GONE);
                ivIndex4.setVisibility(View.GONE);
                ivIndex5.setVisibility(View.GONE);
                ivIndex6.setVisibility(View.GONE);
                break;
            case R.id.tv_xianjin:
                ivJzOne.setImageResource(R.mipmap.ic_jz_img_xianjin);
                ivIndex1.setVisibility(View.GONE);
                ivIndex2.setVisibility(View.VISIBLE);
                ivIndex3.setVisibility(View.GONE);
                ivIndex4.setVisibility(View.GONE);
                ivIndex5.setVisibility(View.GONE);
                ivIndex6.setVisibility(View.GONE);
                break;
            case R.id.tv_quanyi:
                ivJzOne.setImageResource(R.mipmap.ic_jz_img_quanyi);
                ivIndex1.setVisibility(View.GONE);
                ivIndex2.setVisibility(View.GONE);
                ivIndex3.setVisibility(View.GONE);
                ivIndex4.setVisibility(View.GONE);
                ivIndex5.setVisibility(View.GONE);
                ivIndex6.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_shouyi:
                ivJzOne.setImageResource(R.mipmap.ic_jz_img_shouyi);
                ivIndex1.setVisibility(View.GONE);
                ivIndex2.setVisibility(View.GONE);
                ivIndex3.setVisibility(View.GONE);
                ivIndex4.setVisibility(View.GONE);
                ivIndex5.setVisibility(View.VISIBLE);
                ivIndex6.setVisibility(View.GONE);
                break;
            case R.id.tv_tuikuan:
                ivJzOne.setImageResource(R.mipmap.ic_jz_img_tuikuan);
                ivIndex1.setVisibility(View.GONE);
                ivIndex2.setVisibility(View.GONE);
                ivIndex3.setVisibility(View.GONE);
                ivIndex4.setVisibility(View.VISIBLE);
                ivIndex5.setVisibility(View.GONE);
                ivIndex6.setVisibility(View.GONE);
                break;
            case R.id.tv_yuedu:
                ivJzOne.setImageResource(R.mipmap.ic_jz_img_yuedu);
                ivIndex1.setVisibility(View.GONE);
                ivIndex2.setVisibility(View.GONE);
                ivIndex3.setVisibility(View.VISIBLE);
                ivIndex4.setVisibility(View.GONE);
                ivIndex5.setVisibility(View.GONE);
                ivIndex6.setVisibility(View.GONE);
                break;
            // The three lower-image cases leave the markers untouched, so the last upper selection
            // stays marked.
            case R.id.tv_zengzhi:
                ivJzTwo.setImageResource(R.mipmap.ic_jz_img_jixiangwu);
                break;
            case R.id.tv_jiangbei:
                ivJzTwo.setImageResource(R.mipmap.ic_jz_img_jiangbei);
                break;
            case R.id.tv_zhengshu:
                ivJzTwo.setImageResource(R.mipmap.ic_jz_zs_bg);
                break;
            case R.id.tv_jz_xieyi:
                showXieyi();
                break;
            case R.id.iv_btn:
                // The dialog's iv_liji image is the only control wired inside it, and it calls
                // startActivityFinish with PayShebaoActivity.
                CustomDialog.show(BecomepartnersActivity.this, R.layout.dialog_caobao, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(final CustomDialog dialog, View v) {
                        ImageView iv = v.findViewById(R.id.iv_liji);
                        iv.setOnClickListener(v1 -> startActivityFinish(PayShebaoActivity.class));
                    }
                }).setAlign(CustomDialog.ALIGN.DEFAULT);
                break;
        }
    }

    /**
     * Fills the dialog_vip_xieyi layout: the close icon dismisses the dialog, the title is set in
     * bold, and the body comes from the vip_xieyi string resource.
     */
    private void showXieyi() {
        CustomDialog.show(this, R.layout.dialog_vip_xieyi, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                v.findViewById(R.id.iv_close).setOnClickListener((view) -> dialog.doDismiss());

                TextView title = v.findViewById(R.id.tv_title);
                title.setText("桔子伙伴合作协议");
                title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                TextView textView = v.findViewById(R.id.tv_xieyi);
                // The resource text holds literal backslash-n pairs; replace turns them into real
                // line breaks before toDbc runs, so only ASCII backslash-n pairs become breaks.
                textView.setText(toDbc(getString(R.string.vip_xieyi).replace("\\n", "\n")));
            }
        }).setFullScreen(true).setAlign(CustomDialog.ALIGN.BOTTOM);
    }

    /**
     * Converts one char at a time on a copy of the input: the full-width space becomes an ASCII
     * space, and chars from 65281 to 65374 are shifted down by 65248, so the full-width comma
     * 65292 becomes 44, an ASCII comma. All other chars, including Chinese characters, stay as
     * they are. An empty string returns empty, and a null input throws NullPointerException at
     * toCharArray.
     */
    public static String toDbc(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                //全角空格为12288，半角空格为32
                c[i] = (char) 32;
            } else if (c[i] > 65280 && c[i] < 65375) {
                //其他字符半角(33-126)与全角(65281-65374)的对应关系是：均相差65248
                c[i] = (char) (c[i] - 65248);
            }
        }
        // A new String is built from the changed array; the input string is not modified.
        return new String(c);
    }
}
