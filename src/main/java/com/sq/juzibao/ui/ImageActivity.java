/*
 * Shows one of five bundled images, chosen by the "tag" extra, and closes when the iv_fanhui view
 * is tapped.
 */
package com.sq.juzibao.ui;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;

public class ImageActivity extends MyActivity {

    @BindView(R.id.iv_img)
    ImageView ivImg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initView() {

        // Defaults to 0 when the extra is missing. 0, or any value outside 1 to 5, matches no
        // case, and ivImg keeps whatever image the layout sets.
        int btntag = getIntent().getIntExtra("tag", 0);
        switch (btntag) {
            case 1:
                ivImg.setImageResource(R.mipmap.img_1);
                break;
            case 2:
                ivImg.setImageResource(R.mipmap.img_2);
                break;
            case 3:
                ivImg.setImageResource(R.mipmap.img_3);
                break;
            case 4:
                ivImg.setImageResource(R.mipmap.img4);
                break;
            case 5:
                ivImg.setImageResource(R.mipmap.img_5);
                break;
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Bound by ButterKnife to the iv_fanhui view. finish() closes this screen and returns to the
     * one below it.
     */
    @OnClick(R.id.iv_fanhui)
    public void onViewClicked() {
        finish();
    }
}
