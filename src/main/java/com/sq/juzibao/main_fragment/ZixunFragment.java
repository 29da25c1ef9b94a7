/*
 * Builds the news tab. One request fetches the article categories, their items are flattened into
 * parallel title and id lists, and a ViewPager gets one FragmentZixun page per item, with the
 * sliding tab strip following it. Nothing appears until a response with status 200 arrives.
 */
package com.sq.juzibao.main_fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.sq.juzibao.R;
import com.sq.juzibao.bean.ReturnArticle;
import com.sq.juzibao.common.MyLazyFragment;
import com.sq.juzibao.fragment.FragmentZixun;
import com.sq.juzibao.net.MyNetwork;
import com.sq.juzibao.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称: 资讯
 */
public class ZixunFragment extends MyLazyFragment<MainActivity> {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPaper)
    ViewPager viewPaper;

    /**
     * titles and ids are parallel: position i in both lists describes the same tab, and the pager
     * adapter reads them by the same index.
     */
    private List<String> titles = new ArrayList<>();
    private List<String> ids = new ArrayList<>();

    private Gson mGson = new Gson();

    public static ZixunFragment newInstance() {
        return new ZixunFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_zixun;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        HttpParams params = new HttpParams();
        params.put("", "");
        MyNetwork.INSTANCE.post(getAttachActivity(), "http://www.social-app.example/app/article/returnArticleCateList", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                log(response);
                // Gson maps the response into ReturnArticle; any status other than 200 leaves the
                // pager without pages.
                ReturnArticle returnArticle = mGson.fromJson(response, ReturnArticle.class);
                if (returnArticle.getStatus() == 200) {
                    // Items of every category are appended in order, so categories with 2 and 3
                    // items give 5 tabs, with the first category's items first.
                    for (int j = 0; j < returnArticle.getData().size(); j++) {

                        for (int z = 0; z < returnArticle.getData().get(j).getItem().size(); z++) {
                            titles.add(returnArticle.getData().get(j).getItem().get(z).getName());
                            ids.add(returnArticle.getData().get(j).getItem().get(z).getId());
                        }
                    }
                    // The old adapter is removed before the new one is set. The tab strip is then
                    // attached again and reset to the first tab.
                    viewPaper.setAdapter(null);
                    viewPaper.setAdapter(new MyPagerAdapter(getChildFragmentManager(), titles, ids));
                    tabLayout.setViewPager(viewPaper);
                    tabLayout.setCurrentTab(0);
                    tabLayout.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String error, int code, Exception e) {
            }
        });


    }

    /**
     * Builds one FragmentZixun per position when FragmentPagerAdapter asks for it, giving it that
     * tab's title and id.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private List<String> list;
        private List<String> mid;
        private boolean doNotifyDataSetChangedOnce;


        MyPagerAdapter(FragmentManager fm, List<String> list, List<String> mid) {
            super(fm);
            this.list = list;
            this.mid = mid;
        }

        @Override
        public int getCount() {
            if (doNotifyDataSetChangedOnce) {
                doNotifyDataSetChangedOnce = false;
                notifyDataSetChanged();
            }
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab labels come straight from the titles list.
            return list.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            FragmentZixun fragment = new FragmentZixun();
            Bundle bundle = new Bundle();
            bundle.putString("title", list.get(position));
            bundle.putString("id", mid.get(position));
            // Arguments in a Bundle are kept when the system recreates the fragment, unlike values
            // set through fields.
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
