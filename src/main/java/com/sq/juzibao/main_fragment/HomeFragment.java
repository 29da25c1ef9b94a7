/*
 * Home screen with three image carousels, a scrolling marquee of recent orders and a grid of entry
 * points. initData requests one banner payload; its head, body and foot arrays each fill one
 * carousel, and the same success callback then chains the marquee request. Each carousel item
 * opens its jump_url in WebViewActivity. Entry taps open fixed web pages, ImageActivity with a
 * numeric tag, or, once checkLogin passes, PayShebaoActivity or IncrementActivity. Marquee
 * flipping follows onStart and onStop, and onResume reveals the marquee after a short delay.
 */
package com.sq.juzibao.main_fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.sq.juzibao.R;
import com.sq.juzibao.common.MyLazyFragment;
import com.sq.juzibao.net.MyNetwork;
import com.sq.juzibao.ui.ImageActivity;
import com.sq.juzibao.ui.IncrementActivity;
import com.sq.juzibao.ui.MainActivity;
import com.sq.juzibao.ui.PayShebaoActivity;
import com.sq.juzibao.ui.WebViewActivity;
import com.sq.juzibao.util.HandlerUtils;
import com.sq.juzibao.util.JsonUtils;
import com.sq.juzibao.util.ObjectUtil;
import com.sq.juzibao.widget.GlideImageLoader;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends MyLazyFragment<MainActivity> {

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.ban_qiye)
    Banner banQiye;
    @BindView(R.id.ban_juzibao)
    Banner banJuzibao;
    private HandlerUtils.HandlerHolder mHandler;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_home;
    }

    /**
     * Nothing is set up here; each carousel is configured once its data arrives.
     */
    @Override
    protected void initView() {

    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // Opens the fixed chat URL in WebViewActivity after the base handler has run.
        Intent intent = new Intent(getAttachActivity(), WebViewActivity.class);
        intent.putExtra("url", "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&" +
                "userId=YOUR_USER_ID&cp=&cr=&cw=%E5%AE%98%E7%BD%91PC");
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // Only the banner request starts here; the marquee request is chained from the banner's
        // success callback.
        initBanner();
    }

    /**
     * 轮播接口请求
     */
    private void initBanner() {
        // No form fields are sent; the banner endpoint is called with null params.
        MyNetwork.INSTANCE.postDiaLog(getAttachActivity(), "http://www.app-backend.example/app/index/returnBannerForAndroid", null, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                Map<String, Object> jsonToMap = JsonUtils.jsonToMap(json);
                if (jsonToMap != null) {
                    // Expected shape: {data:{head:[...], body:[...], foot:[...]}}; each part is
                    // parsed and applied separately.
                    String data = jsonToMap.get("data").toString();
                    Map<String, Object> data_jsonToMap = JsonUtils.jsonToMap(data);
                    String head = data_jsonToMap.get("head").toString();
                    String body = data_jsonToMap.get("body").toString();
                    String foot = data_jsonToMap.get("foot").toString();

                    List<String> head_jsonToList = JsonUtils.jsonToList(head);
                    // An empty head array skips the top carousel, but the body and foot sections
                    // still run.
                    if (head_jsonToList.size() != 0) {
                        try {
                            JSONArray jsonArray = new JSONArray(head_jsonToList);
                            int length = jsonArray.length();
                            if (length == 0) {
                                // A return here leaves onSuccess entirely, skipping the later
                                // sections and initRollOrders.
                                return;
                            }
                            List<Map<String, Object>> listTem = new ArrayList<>();
                            List<String> mPathList = new ArrayList<>();
                            List<String> mImgList = new ArrayList<>();
                            Map<String, Object> map;
                            JSONObject jsonObject;
                            String json_str;
                            for (int i = 0; i < length; i++) {
                                jsonObject = jsonArray.getJSONObject(i);
                                json_str = jsonObject.toString();
                                map = JsonUtils.jsonToMap(json_str);
                                listTem.add(map);
                                // Every item must carry jump_url and banner_url, because
                                // toString() is applied to them directly.
                                mPathList.add(listTem.get(i).get("jump_url").toString());
                                mImgList.add("http://www.app-backend.example/" +listTem.get(i).get("banner_url").toString());
                            }
                            initHead(mImgList, mPathList);
                        } catch (JSONException e) {
                            // A malformed element abandons only this section; the body and foot
                            // sections below still run.
                            e.printStackTrace();
                        }
                    }
                    // Same steps as the head section, feeding the middle carousel.
                    List<String> body_jsonToList = JsonUtils.jsonToList(body);
                    if (body_jsonToList.size() != 0) {
                        try {
                            JSONArray jsonArray = new JSONArray(body_jsonToList);
                            int length = jsonArray.length();
                            if (length == 0) {
                                return;
                            }
                            List<Map<String, Object>> listTem = new ArrayList<>();
                            List<String> mPathList = new ArrayList<>();
                            List<String> mImgList = new ArrayList<>();
                            Map<String, Object> map;
                            JSONObject jsonObject;
                            String json_str;
                            for (int i = 0; i < length; i++) {
                                jsonObject = jsonArray.getJSONObject(i);
                                json_str = jsonObject.toString();
                                map = JsonUtils.jsonToMap(json_str);
                                listTem.add(map);
                                mPathList.add(listTem.get(i).get("jump_url").toString());
                                mImgList.add("http://www.app-backend.example/" +listTem.get(i).get("banner_url").toString());
                            }
                            initBody(mImgList, mPathList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Same steps again, feeding the bottom carousel.
                    List<String> foot_jsonToList = JsonUtils.jsonToList(foot);
                    if (foot_jsonToList.size() != 0) {
                        try {
                            JSONArray jsonArray = new JSONArray(foot_jsonToList);
                            int length = jsonArray.length();
                            if (length == 0) {
                                return;
                            }
                            List<Map<String, Object>> listTem = new ArrayList<>();
                            List<String> mPathList = new ArrayList<>();
                            List<String> mImgList = new ArrayList<>();
                            Map<String, Object> map;
                            JSONObject jsonObject;
                            String json_str;
                            for (int i = 0; i < length; i++) {
                                jsonObject = jsonArray.getJSONObject(i);
                                json_str = jsonObject.toString();
                                map = JsonUtils.jsonToMap(json_str);
                                listTem.add(map);
                                mPathList.add(listTem.get(i).get("jump_url").toString());
                                mImgList.add("http://www.app-backend.example/" +listTem.get(i).get("banner_url").toString());
                            }
                            initFoot(mImgList, mPathList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The marquee is requested only after a successful banner response, so a
                    // failed banner call leaves the marquee empty as well.
                    initRollOrders();
                }
            }

            // Failures are ignored and the carousels stay unconfigured.
            @Override
            public void onError(String msg, int code, Exception e) {

            }
        });
    }

    /**
     * 轮播跑马灯
     */
    private void initRollOrders() {
        MyNetwork.INSTANCE.post(getAttachActivity(), "http://www.app-backend.example/app/index/rollOrders", null, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                Map<String, Object> jsonToMap = JsonUtils.jsonToMap(json);
                if (jsonToMap != null) {
                    // No marquee is started when data is empty.
                    if (ObjectUtil.isNotEmpty(jsonToMap.get("data"))) {
                        // 获取的数据
                        String data = jsonToMap.get("data").toString();
                        List<String> jsonToList = JsonUtils.jsonToList(data);
                        marqueeView.startWithList(jsonToList);

                        // The same list is passed again, this time with bottom-in and top-out
                        // animations.
                        marqueeView.startWithList(jsonToList, R.anim.anim_bottom_in, R.anim.anim_top_out);
                    }
                }

            }

            @Override
            public void onError(String msg, int code, Exception e) {

            }
        });
    }

    /**
     * 头部轮播
     */
    private void initHead(List<String> urls, List<String> paths) {
        //设置banner样式
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mBanner.setImages(urls);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.ForegroundToBackground);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(3000);
        // position indexes paths, which keeps the same order as the image list built in
        // initBanner.
        mBanner.setOnBannerListener(position -> {
            Intent intent = new Intent(getAttachActivity(), WebViewActivity.class);
            intent.putExtra("url", paths.get(position));
            startActivity(intent);
        });
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

    /**
     * 中部轮播
     */
    private void initBody(List<String> urls, List<String> paths) {
        //设置banner样式
        banQiye.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banQiye.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banQiye.setImages(urls);
        //设置banner动画效果
        banQiye.setBannerAnimation(Transformer.ForegroundToBackground);
        //设置自动轮播
        banQiye.isAutoPlay(true);
        //设置轮播时间
        banQiye.setDelayTime(3000);
        // Same index pairing as the top carousel, using the body paths.
        banQiye.setOnBannerListener(position -> {
            Intent intent = new Intent(getAttachActivity(), WebViewActivity.class);
            intent.putExtra("url", paths.get(position));
            startActivity(intent);
        });
        //banner设置方法全部调用完毕时最后调用
        banQiye.start();
    }

    /**
     * 底部轮播
     */
    private void initFoot(List<String> urls, List<String> paths) {
        //设置banner样式
        banJuzibao.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banJuzibao.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banJuzibao.setImages(urls);
        //设置banner动画效果
        banJuzibao.setBannerAnimation(Transformer.ForegroundToBackground);
        //设置自动轮播
        banJuzibao.isAutoPlay(true);
        //设置轮播时间
        banJuzibao.setDelayTime(3000);
        // Same index pairing as the top carousel, using the foot paths.
        banJuzibao.setOnBannerListener(position -> {
            Intent intent = new Intent(getAttachActivity(), WebViewActivity.class);
            intent.putExtra("url", paths.get(position));
            startActivity(intent);
        });
        //banner设置方法全部调用完毕时最后调用
        banJuzibao.start();
    }

    /**
     * One handler serves every listed id; an id clicked without a matching case falls into default
     * and does nothing.
     */
    @OnClick({R.id.tv_xiangou, R.id.tv_gaokao, R.id.tv_shangxue, R.id.tv_shenghuo, R.id.tv_maoyao,
            R.id.tv_maiche, R.id.tv_bj_sb, R.id.tv_bj_gjj, R.id.tv_zy_sb, R.id.tv_zy_gjj,
            R.id.iv_jn_sb, R.id.iv_jn_gjj, R.id.tv_zengzhi, R.id.tv_chanjian, R.id.tv_luohu,
            R.id.lin_entry_three, R.id.lin_entry_one, R.id.lin_entry_four, R.id.lin_entry_two})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // The first eight cases open fixed detail pages in WebViewActivity that differ only by
            // the id parameter.
            case R.id.tv_xiangou:
                intent = new Intent(getAttachActivity(), WebViewActivity.class);
                intent.putExtra("url", "http://wx.app-backend.example/newpagedetail1?id=58");
                startActivity(intent);
                break;
            case R.id.tv_gaokao:
                intent = new Intent(getAttachActivity(), WebViewActivity.class);
                intent.putExtra("url", "http://wx.app-backend.example/newpagedetail1?id=64");
                startActivity(intent);
                break;
            case R.id.tv_shangxue:
                intent = new Intent(getAttachActivity(), WebViewActivity.class);
                intent.putExtra("url", "http://wx.app-backend.example/newpagedetail1?id=63");
                startActivity(intent);
                break;
            case R.id.tv_shenghuo:
                intent = new Intent(getAttachActivity(), WebViewActivity.class);
                intent.putExtra("url", "http://wx.app-backend.example/newpagedetail1?id=60");
                startActivity(intent);
                break;
            case R.id.tv_maoyao:
                intent = new Intent(getAttachActivity(), WebViewActivity.class);
                intent.putExtra("url", "http://wx.app-backend.example/newpagedetail1?id=57");
                startActivity(intent);
                break;
            case R.id.tv_maiche:
                intent = new Intent(getAttachActivity(), WebViewActivity.class);
                intent.putExtra("url", "http://wx.app-backend.example/newpagedetail1?id=59");
                startActivity(intent);
                break;
            case R.id.tv_luohu:
                intent = new Intent(getAttachActivity(), WebViewActivity.class);
                intent.putExtra("url", "http://wx.app-backend.example/newpagedetail1?id=62");
                startActivity(intent);
                break;
            case R.id.tv_chanjian:
                intent = new Intent(getAttachActivity(), WebViewActivity.class);
                intent.putExtra("url", "http://wx.app-backend.example/newpagedetail1?id=61");
                startActivity(intent);
                break;
            // Payment and increment entries need checkLogin to return true; otherwise nothing
            // starts from this handler.
            case R.id.tv_bj_sb:
                if (checkLogin()) {
                    startActivity(PayShebaoActivity.class);
                }
                break;
            case R.id.tv_bj_gjj:
                if (checkLogin()) {
                    startActivity(PayShebaoActivity.class);
                }
                break;
            // Both tv_zy entries and tv_zengzhi open IncrementActivity, while the bj and jn
            // entries open PayShebaoActivity.
            case R.id.tv_zy_sb:
                if (checkLogin()) {
                    startActivity(IncrementActivity.class);
                }
                break;
            case R.id.tv_zy_gjj:
                if (checkLogin()) {
                    startActivity(IncrementActivity.class);
                }
                break;
            case R.id.iv_jn_sb:
                if (checkLogin()) {
                    startActivity(PayShebaoActivity.class);
                }
                break;
            case R.id.iv_jn_gjj:
                if (checkLogin()) {
                    startActivity(PayShebaoActivity.class);
                }
                break;
            case R.id.tv_zengzhi:
                if (checkLogin()) {
                    startActivity(IncrementActivity.class);
                }
                break;
            // The tag values do not follow the view names: lin_entry_three sends 1, lin_entry_one
            // sends 2, lin_entry_four sends 3 and lin_entry_two sends 4.
            case R.id.lin_entry_three:
                intent = new Intent(getAttachActivity(), ImageActivity.class);
                intent.putExtra("tag", 1);
                startActivity(intent);
                break;
            case R.id.lin_entry_one:
                intent = new Intent(getAttachActivity(), ImageActivity.class);
                intent.putExtra("tag", 2);
                startActivity(intent);
                break;
            case R.id.lin_entry_four:
                intent = new Intent(getAttachActivity(), ImageActivity.class);
                intent.putExtra("tag", 3);
                startActivity(intent);
                break;
            case R.id.lin_entry_two:
                intent = new Intent(getAttachActivity(), ImageActivity.class);
                intent.putExtra("tag", 4);
                startActivity(intent);
                break;
            default:
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After 300 ms the marquee becomes visible and is set to flip every 3000 ms; posting
        // through the view runs this on the UI thread.
        marqueeView.postDelayed(() -> {
            marqueeView.setVisibility(View.VISIBLE);
            marqueeView.setFlipInterval(3000);
        }, 300);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Flipping starts whenever the fragment becomes visible.
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Flipping stops in onStop so the marquee does not keep animating while the fragment is
        // hidden.
        marqueeView.stopFlipping();
    }

}
