/*
 * Shows a membership-tier page. The "franchisee" extra selects a background, a badge image and the
 * benefit texts through initXml. initView also fills the avatar and nickname from preference
 * values read through isSp(), falling back to a bundled image and a fixed "no nickname" text.
 * Nothing is loaded in initData.
 */
package com.sq.juzibao.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.util.GlideUtil;
import com.sq.juzibao.util.ObjectUtil;

public class GuzibaoVipActivity extends MyActivity {

    @BindView(R.id.iv_vip_bg)
    ImageView ivVipBg;
    @BindView(R.id.cl_image)
    ImageView clImage;
    @BindView(R.id.tv_nane)
    TextView tvNane;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_vip_qy_bg)
    ImageView ivVipQyBg;
    @BindView(R.id.tv_zs_qian)
    TextView tvZsQian;
    @BindView(R.id.tv_zs_tishi)
    TextView tvZsTishi;
    @BindView(R.id.tv_xj_tishi)
    TextView tvXjTishi;
    @BindView(R.id.tv_tisss)
    TextView tvTisss;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guzibao;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent. A value that reaches initXml but is not 1, 2 or
        // 3 matches no case there and leaves the layout's own images and texts.
        int franchisee = intent.getIntExtra("franchisee", 0);
        if (ObjectUtil.isNotEmpty(franchisee)) {
            initXml(franchisee);
        }
        // A non-empty stored "headimg" is loaded into clImage through GlideUtil.circleView. An
        // empty one shows the bundled ic_juzibaobao image.
        if (ObjectUtil.isNotEmpty(isSp().getValue("headimg", ""))) {
            GlideUtil.circleView(this, isSp().getValue("headimg", ""), clImage);
        } else {
            clImage.setImageResource(R.mipmap.ic_juzibaobao);
        }

        if (ObjectUtil.isNotEmpty(isSp().getValue("name", ""))) {
            tvNane.setText(isSp().getValue("name", ""));
        } else {
            // Shown when no "name" value is stored.
            tvNane.setText("暂无昵称");
        }
    }

    /**
     * Lint is suppressed because the texts are hard-coded literals rather than string resources.
     */
    @SuppressLint("SetTextI18n")
    private void initXml(int franchisee) {
        // Across tiers 1 to 3, the monthly fee text drops (29.9, 19.9, 9.9) and the referral
        // reward rises (500, 600, 800). Tiers 1 and 2 state the condition for reaching the next
        // tier. Tier 3 hides tvTisss instead, since there is no tier above it.
        switch (franchisee) {
            case 1:
                ivVipBg.setImageResource(R.mipmap.ic_vip_bg_g1);
                ivVipQyBg.setImageResource(R.mipmap.ic_vip_g1);
                tvZsQian.setText("29.9元终身");
                tvZsTishi.setText("获得服务费29.9元/月的终身优惠 自己或替他人缴纳(单月或多月)皆可享受。");
                tvXjTishi.setText("推荐年度套餐客户获得500元/次现金奖励（可持续）。");
                tvTisss.setText("累积成功推荐3个年度套餐用户后升为G2 (G2相关权 益立即生效)。");
                break;
            case 2:
                ivVipBg.setImageResource(R.mipmap.ic_vip_bg_g2);
                ivVipQyBg.setImageResource(R.mipmap.ic_vip_g2);
                tvZsQian.setText("19.9元终身");
                tvZsTishi.setText("获得服务费19.9元/月的终身优惠 自己或替他人缴纳(单月或多月)皆可享受。");
                tvXjTishi.setText("推荐年度套餐客户获得600元/次现金奖励（可持续）。");
                tvTisss.setText("累积成功推荐3个年度套餐用户后升为G3 (G3相关权 益立即生效)。");
                break;
            case 3:
                ivVipBg.setImageResource(R.mipmap.ic_vip_bg_g3);
                ivVipQyBg.setImageResource(R.mipmap.ic_vip_g3);
                tvZsQian.setText("9.9元终身");
                tvZsTishi.setText("获得服务费9.9元/月的终身优惠 自己或替他人缴纳(单月或多月)皆可享受。");
                tvXjTishi.setText("推荐年度套餐客户获得800元/次现金奖励（可持续）。");
                tvTisss.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Left empty because all content is set in initView from the Intent and preferences.
     */
    @Override
    protected void initData() {

    }
}
