/*
 * Lists articles for an id passed in the fragment arguments, pages through them from a server and
 * opens one in WebViewActivity when its row is tapped. initView reads the id, adds a divider,
 * binds the adapter and installs the refresh and load-more listener. Both gestures set currentPage
 * and call initData, which posts the id, the page number and a page size of 5. onSuccess replaces
 * or appends rows and uses the server's count to close load-more once every row is shown. onError
 * rolls the page back, and for code 201 it shows an empty view and disables both gestures.
 */
package com.sq.juzibao.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sq.juzibao.R;
import com.sq.juzibao.common.MyLazyFragment;
import com.sq.juzibao.net.MyNetwork;
import com.sq.juzibao.ui.WebViewActivity;
import com.sq.juzibao.util.GlideUtil;
import com.sq.juzibao.util.JsonUtils;
import com.sq.juzibao.util.ObjectUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentZixun extends MyLazyFragment {

    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    private List<Map<String, Object>> mLists = new ArrayList<>();
    private MyAdataper mAdapter;
    private int currentPage = 1;
    private static final int PAGE_NUM = 5;
    /**
     * The id sent with each request. It stays "" until initView reads it from the arguments.
     */
    private String mid="";

    @Override
    protected int getLayoutId() {
        return R.layout.smart_recyview;
    }

    @Override
    protected void initView() {
        // Bundle.getString returns null when the arguments have no "id" key, and mid then holds
        // null.
        mid = getArguments().getString("id");

        recyview.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        // The divider is added only when none is attached yet, so a repeat call does not stack a
        // second divider.
        if (recyview.getItemDecorationCount() == 0) {
            recyview.addItemDecoration(new DividerItemDecoration(getAttachActivity(), DividerItemDecoration.VERTICAL));
        }
        mAdapter = new MyAdataper(mLists);
        mAdapter.bindToRecyclerView(recyview);
        refreshData();
    }
    /**
     * Inflates item_zixun and fills it from the keys title, abstract, key_word, img, display_time,
     * read_amount and id.
     */
    public class MyAdataper extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

        public MyAdataper(@Nullable List<Map<String, Object>> data) {
            super(R.layout.item_zixun,data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Map<String, Object> mDatas) {
            // A recycled row starts blank, so a field the article lacks shows no earlier article's.
            helper.setText(R.id.tv_title, "").setText(R.id.tv_neirong, "").setText(R.id.tv_time, "").setText(R.id.tv_num, "0");
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_img));
            if (ObjectUtil.isNotEmpty(mDatas.get("title"))) {
                helper.setText(R.id.tv_title,mDatas.get("title").toString());
            }
            if (ObjectUtil.isNotEmpty(mDatas.get("abstract"))) {
                helper.setText(R.id.tv_neirong,mDatas.get("abstract").toString());
            }
            ((LinearLayout) helper.getView(R.id.lin_yout)).removeAllViews();
            if (ObjectUtil.isNotEmpty(mDatas.get("key_word"))) {
                String s = mDatas.get("key_word").toString();
                // Example: "a,b,c" gives three tags, and "a,,b" gives three with an empty middle
                // one. String.split drops trailing empty parts, so "a,b," gives two.
                String[] temp = s.split(",");
                LinearLayout linearLayout = helper.getView(R.id.lin_yout);
                // A single LayoutParams object is shared by every tag. Each pass sets the same
                // 25-pixel right margin on it.
                LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                for (int i = 0;i<temp.length;i++){
                    TextView valueView =   new TextView(mContext);
                    valueView.setText(temp[i]);
                    valueView.setTextColor(ContextCompat.getColor(mContext,R.color.zhuse));
                    layoutParams.setMargins(0,0,25,0);
                    valueView.setBackgroundColor(Color.parseColor("#FEE9DC"));
                    valueView.setLayoutParams(layoutParams);
                    linearLayout.addView(valueView);
                }
            }

            if (ObjectUtil.isNotEmpty(mDatas.get("img"))) {
                String s = mDatas.get("img").toString();
                // The stored img value is a path that is appended to a fixed base URL before
                // loading.
                GlideUtil.loadImage(mContext, "http://www.api-host.example/"+s,helper.getView(R.id.iv_img));
            }
            if (ObjectUtil.isNotEmpty(mDatas.get("display_time"))) {
                helper.setText(R.id.tv_time,mDatas.get("display_time").toString());
            }
            if (ObjectUtil.isNotEmpty(mDatas.get("read_amount"))) {
                helper.setText(R.id.tv_num,mDatas.get("read_amount").toString());
            }
            // The listener is set on every bind, so a tap uses the map of the article shown at
            // that moment, not the row's earlier one.
            helper.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(mContext,WebViewActivity.class);
                // The article's id goes into the query string of the page that WebViewActivity
                // opens.
                intent.putExtra("url","http://wxtest.news-host.example/newpages"+"?id="+mDatas.get("id").toString());
                startActivity(intent);
            });
        }
    }
    @Override
    protected void initData() {
        HttpParams params = new HttpParams();
        params.put("id",mid);
        params.put("p", currentPage);
        params.put("page", PAGE_NUM);
        MyNetwork.INSTANCE.postDiaLog(getAttachActivity(), "http://www.api-host.example/app/article/returnArticleList", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                Map<String, Object> map = JsonUtils.jsonToMap(response);
                if (map!=null) {
                    String data = map.get("data").toString();
                    Map<String,Object> jsonToMap = JsonUtils.jsonToMap(data);
                    // count is the server's total number of articles. It is compared with the
                    // adapter's row total below.
                    int number=Integer.parseInt(jsonToMap.get("count").toString());
                    String list = jsonToMap.get("list").toString();
                    List<String> strings = JsonUtils.jsonToList(list);
                    if (strings!=null) {
                        try {
                            JSONArray jsonArray = new JSONArray(strings);
                            int length = jsonArray.length();
                            List<Map<String,Object>> listTem = new ArrayList<>();
                            for (int i=0;i<length;i++){
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String oString = jsonObject.toString();
                                listTem.add(JsonUtils.jsonToMap(oString));
                            }
                            // A refresh (page 1) replaces all rows. Later pages are appended.
                            if (currentPage==1){
                                mLists.clear();
                                mLists = listTem;
                                mAdapter.replaceData(mLists);
                            }else {
                                mAdapter.addData(listTem);
                            }
                            // Example: a count of 7 with page size 5 leaves 5 rows after page 1,
                            // so load-more stays open. Page 2 brings the total to 7, which closes
                            // it.
                            if (mAdapter.getData().size() >= number) {
                                smartLayout.finishLoadMoreWithNoMoreData();
                            }else {
                                smartLayout.setNoMoreData(false);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(String error, int code, Exception e) {
                // A failed load-more restores the page it advanced from, so the next attempt asks
                // for the same page again.
                if (currentPage > 1) {
                    currentPage--;
                }
                // For code 201 the empty layout goes into the RecyclerView's parent, and both
                // gestures are turned off.
                if (code==201){
                    mAdapter.setEmptyView(R.layout.item_empty, (ViewGroup) recyview.getParent());
                    smartLayout.setEnableRefresh(false);
                    smartLayout.setEnableLoadMore(false);
                }
            }
        });
    }

    private void refreshData() {
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                initData();
                // The header closes after a fixed 2500 ms delay, whatever the request's outcome.
                refreshLayout.finishRefresh(2500);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request; onError restores it if it fails.
                currentPage++;
                initData();
                // The footer likewise closes after 2500 ms. Its no-more-data state is set
                // separately in onSuccess.
                refreshLayout.finishLoadMore(2500);
            }
        });
    }
}
