/*
 * Shows the progress of one order as a four-step tracker. initData reads the "id" string extra and
 * posts it through MyNetwork.postDiaLog for the order detail. On success it hands the parsed
 * "data" object to setData. setData shows or hides each step's timestamp, and uses the numeric
 * status to set each step's icon, title and hint colour and the three connector lines, so that
 * done, current and pending steps look different. No state is kept beyond the bound views.
 */
package com.sq.juzibao.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lzy.okgo.model.HttpParams;
import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.net.MyNetwork;
import com.sq.juzibao.util.JsonUtils;
import com.sq.juzibao.util.ObjectUtil;

import java.util.Map;

public class SchedulequeryActivity extends MyActivity {

    /**
     * The four step icons are in display order, with line1 to line3 drawn between neighbouring
     * icons; setData picks each icon's image and each line's colour from the status.
     */
    @BindView(R.id.iv_zhifu)
    ImageView ivZhifu;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.iv_shouli)
    ImageView ivShouli;
    @BindView(R.id.line_2)
    View line2;
    @BindView(R.id.iv_shenbao)
    ImageView ivShenbao;
    @BindView(R.id.line_3)
    View line3;
    @BindView(R.id.iv_chenggong)
    ImageView ivChenggong;
    /**
     * Each step has a title, a time text and a hint text, and its time text is hidden when the
     * server sends "0".
     */
    @BindView(R.id.tv_zhifu)
    TextView tvZhifu;
    @BindView(R.id.tv_zfTime)
    TextView tvZfTime;
    @BindView(R.id.tv_zhifu_hint)
    TextView tvZhifuHint;
    @BindView(R.id.tv_yishouli)
    TextView tvYishouli;
    @BindView(R.id.tv_slTime)
    TextView tvSlTime;
    @BindView(R.id.tv_yishouli_hint)
    TextView tvYishouliHint;
    @BindView(R.id.tv_yishenbao)
    TextView tvYishenbao;
    @BindView(R.id.tv_ysbTime)
    TextView tvYsbTime;
    @BindView(R.id.tv_yishenbao_hint)
    TextView tvYishenbaoHint;
    @BindView(R.id.tv_shebao)
    TextView tvShebao;
    @BindView(R.id.tv_shebaoTime)
    TextView tvShebaoTime;
    @BindView(R.id.tv_shebao_hint)
    TextView tvShebaoHint;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedulequery;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        String id = getIntent().getStringExtra("id");
        HttpParams params = new HttpParams();
        params.put("id",id);
        MyNetwork.INSTANCE.postDiaLog(this, "https://www.app.example/app/order/getOrderDetail", params,new MyNetwork.OnRequestCallBack<String>(){
            @Override
            public void onSuccess(String data) {
                // The response is parsed twice: first the outer object, then the "data" value is
                // turned back into a string and parsed into the map setData reads. A missing
                // "data" key throws NullPointerException at toString.
                Map map = JsonUtils.jsonToMap(data);
                if (map!=null){
                    setData(JsonUtils.jsonToMap(map.get("data").toString()));
                }
            }

            @Override
            public void onError(String msg, int code, Exception e) {
            }
        });

    }

    /**
     * Every key read here must be present, because payment_time, time1, time2 and time3 have
     * toString called on their values directly and a missing key throws NullPointerException. The
     * check compares against the string "0", so a value matches only if its toString gives exactly
     * "0".
     */
    private void setData(Map jsonToMap) {
        // "0" marks a step with no time yet, so its time text is hidden with GONE; otherwise the
        // server's text is shown as is.
        if (!"0".equals(jsonToMap.get("payment_time").toString())){
            tvZfTime.setText(jsonToMap.get("payment_time").toString());
        }else {
            tvZfTime.setVisibility(View.GONE);
        }
        if (!"0".equals(jsonToMap.get("time1").toString())){
            tvSlTime.setText(jsonToMap.get("time1").toString());
        }else {
            tvSlTime.setVisibility(View.GONE);
        }
        if (!"0".equals(jsonToMap.get("time2").toString())){
            tvYsbTime.setText(jsonToMap.get("time2").toString());
        }else {
            tvYsbTime.setVisibility(View.GONE);
        }
        if (!"0".equals(jsonToMap.get("time3").toString())){
            tvShebaoTime.setText(jsonToMap.get("time3").toString());
        }else {
            tvShebaoTime.setVisibility(View.GONE);
        }

        // status is parsed only when ObjectUtil.isNotEmpty accepts it, and text that is not a
        // plain integer makes Integer.parseInt throw NumberFormatException.
        if (ObjectUtil.isNotEmpty(jsonToMap.get("status"))){
            int status = Integer.parseInt(jsonToMap.get("status").toString());
            // Cases 1 to 4 follow one pattern for status n. Icons before step n use _ok, step n
            // uses _dq and later steps use _un, except case 4 where all four are _ok. Titles up to
            // step n get zhuse and later ones blak. Hints up to step n get blak and later ones
            // gray. Line k gets zhuse when k < n, else gray. For status 3 that gives icons ok, ok,
            // dq, un and lines zhuse, zhuse, gray.
            switch (status){
                case 1:
                    ivZhifu.setImageResource(R.mipmap.ic_jd_zf_dq);
                    ivShouli.setImageResource(R.mipmap.ic_jd_sl_un);
                    ivShenbao.setImageResource(R.mipmap.ic_jd_ysb_un);
                    ivChenggong.setImageResource(R.mipmap.ic_jd_sb_un);
                    tvZhifu.setTextColor(ContextCompat.getColor(this,R.color.zhuse));
                    tvYishouli.setTextColor(ContextCompat.getColor(this,R.color.blak));
                    tvYishenbao.setTextColor(ContextCompat.getColor(this,R.color.blak));
                    tvShebao.setTextColor(ContextCompat.getColor(this,R.color.blak));
                    tvZhifuHint.setTextColor(ContextCompat.getColor(this,R.color.blak));
                    tvYishouliHint.setTextColor(ContextCompat.getColor(this,R.color.gray));
                    tvYishenbaoHint.setTextColor(ContextCompat.getColor(this,R.color.gray));
                    tvShebaoHint.setTextColor(ContextCompat.getColor(this,R.color.gray));
                    // ContextCompat.getDrawable on a colour resource returns a plain colour
                    // drawable, so each connector becomes a solid bar of that colour.
                    line1.setBackground(ContextCompat.getDrawable(this,R.color.gray));
                    line2.setBackground(ContextCompat.getDrawable(this,R.color.gray));
                    line3.setBackground(ContextCompat.getDrawable(this,R.color.gray));
                    break;
                case 2:
                    ivZhifu.setImageResource(R.mipmap.ic_jd_zf_ok);
                    ivShouli.setImageResource(R.mipmap.ic_jd_sl_dq);
                    ivShenbao.setImageResource(R.mipmap.ic_jd_ysb_un);
                    ivChenggong.setImageResource(R.mipmap.ic_jd_sb_un);
                    tvZhifu.setTextColor(ContextCompat.getColor(this,R.color.zhuse));
                    tvYishouli.setTextColor(ContextCompat.getColor(this,R.color.zhuse));
                    tvYishenbao.setTextColor(ContextCompat.getColor(this,R.color.blak));
                    tvShebao.setTextColor(ContextCompat.getColor(this,R.color.blak));
                    tvZhifuHint.setTextColor(ContextCompat.getColor(this,R.color.blak));
                    tvYishouliHint.setTextColor(ContextCompat.getColor(this,R.color.blak));
                    tvYishenbaoHint.setTextColor(ContextCompat.getColor(this,R.color.gray));
                    tvShebaoHint.setTextColor(ContextCompat.getColor(this,R.color.gray));
                    line1.setBackground(ContextCompat.getDrawable(this,R.color.zhuse));
                    line2.setBackground(ContextCompat.getDrawable(this,R.color.gray));
                    line3.setBackground(ContextCompat.getDrawable(this,R.color.gray));
                    break;
                case 3:
                    ivZhifu.setImageResource(R.mipmap.ic_jd_zf_ok);
                    ivShouli.setImageResource(R.mipmap.ic_jd_sl_ok);
                    ivShenbao.setImageResource(R.mipmap.ic_jd_ysb_dq);
                    ivChenggong.setImageResource(R.mipmap.ic_jd_sb_un);
                    tvZhifu.setTextColor(ContextCompat.getColor(this,R.color.zhuse));
                    tvYishouli.setTextColor(ContextCompat.getColor(this,R.color.zhuse));
                    tvYishenbao.setTextColor(ContextCompat.getColor(this,R.color.zhuse));
                    tvShebao.setTextColor(ContextCompat.getColor(this,R.color.blak));
                    tvZhifuHint.setTextColor(ContextCompat.getColor(this,R.color.blak));
                    tvYishouliHint.setTextColor(ContextCompat.getColor(this,R.color.blak));
                    tvYishenbaoHint.setTextColor(ContextCompat.getColor(this,R.color.blak));
                    tvShebaoHint.setTextColor(ContextCompat.getColor(this,R.color.gray));
                    line1.setBackground(ContextCompat.getDrawable(this,R.color.zhuse));
                    line2.setBackground(ContextCompat.getDrawable(this,R.color.zhuse));
                    line3.setBackground(ContextCompat.getDrawable(this,R.color.gray));
                    break;
                case 4:
                    ivZhifu.setImageResource(R.mipmap.ic_jd_zf_ok);
                    ivShouli.setImageResource(R.mipmap.ic_jd_sl_ok);
                    ivShenbao.setImageResource(R.mipmap.ic_jd_ysb_ok);
                    ivChenggong.setImageResource(R.mipmap.ic_jd_sb_ok);
                    tvZhifu.setTextColor(ContextCompat.getColor(this,R.color.zhuse));
                    tvYishouli.setTextColor(ContextCompat.getColor(this,R.color.zhuse));
                    tvYishenbao.setTextColor(ContextCompat.getColor(this,R.color.zhuse));
                    tvShebao.setTextColor(ContextCompat.getColor(this,R.color.zhuse));
                    tvZhifuHint.setTextColor(ContextCompat.getColor(this,R.color.blak));
                    tvYishouliHint.setTextColor(ContextCompat.getColor(this,R.color.blak));
                    tvYishenbaoHint.setTextColor(ContextCompat.getColor(this,R.color.blak));
                    tvShebaoHint.setTextColor(ContextCompat.getColor(this,R.color.blak));
                    line1.setBackground(ContextCompat.getDrawable(this,R.color.zhuse));
                    line2.setBackground(ContextCompat.getDrawable(this,R.color.zhuse));
                    line3.setBackground(ContextCompat.getDrawable(this,R.color.zhuse));
                    break;
                // Any other status leaves the icons, colours and lines as the layout defines them,
                // while the time texts set above still apply.
                default:
                    break;
            }
        }
    }
}
