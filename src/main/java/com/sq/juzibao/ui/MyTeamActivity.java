/*
 * Shows the team of the user whose id is stored in preferences as a paged, pull-to-refresh list,
 * or a join prompt when the stored partner flag is 0. initView sets up the adapter and the refresh
 * listener, and initData posts the team request for currentPage. The rows then either replace the
 * list (page 1) or are appended to it. Tapping a member with a nonzero reward opens a bottom
 * dialog, whose header and order rows come from a second request keyed by that member's id. The
 * join button offers a hotline call or an online chat page in a web view.
 */
package com.sq.juzibao.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.net.MyNetwork;
import com.sq.juzibao.util.GlideUtil;
import com.sq.juzibao.util.JsonUtils;
import com.sq.juzibao.util.ObjectUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class MyTeamActivity extends MyActivity {


    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * Adapter and backing rows of the team list; mLists is swapped for each fresh first page,
     * while later pages are appended through the adapter only.
     */
    private MyAdataper mAdapter;
    private List<Map<String, Object>> mLists = new ArrayList<>();
    /**
     * Rows and adapter of the member-detail dialog; the adapter is replaced each time a dialog
     * opens and teamList each time its data arrives.
     */
    private List<Map<String, Object>> teamList = new ArrayList<>();
    private TeamAdapter adapter;
    @BindView(R.id.lin_layout)
    LinearLayout linLayout;
    /**
     * 1-based page sent as p; onRefresh resets it to 1, onLoadMore raises it before the request,
     * and a failed request above page 1 lowers it back.
     */
    private int currentPage = 1;
    /**
     * Number of rows asked for per page, sent as the page parameter.
     */
    private static final int PAGE_NUM = 5;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_team;
    }

    @Override
    protected void initView() {
        setTitle("我的团队");
        recyview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts out bound to mLists, which stays empty until the first response.
        mAdapter = new MyAdataper(mLists);
        mAdapter.bindToRecyclerView(recyview);
        // Only attaches the refresh and load-more listener; no request is sent here.
        refreshData();

    }

    @Override
    protected void initData() {
        // Nothing is shown or requested when no partner value is stored; a stored value is parsed
        // as an integer, so it must be numeric.
        if (ObjectUtil.isNotEmpty(isSp().getValue("partner", ""))){
            if (Integer.parseInt(isSp().getValue("partner",""))==0){
                // A partner value of 0 shows only the join layout and hides both the list and its
                // refresh container.
                linLayout.setVisibility(View.VISIBLE);
                recyview.setVisibility(View.GONE);
                smartLayout.setVisibility(View.GONE);
            }else {
                linLayout.setVisibility(View.GONE);
                recyview.setVisibility(View.VISIBLE);
                smartLayout.setVisibility(View.VISIBLE);
                HttpParams params = new HttpParams();
                params.put("user_id",isSp().getValue("id",""));
                params.put("p",currentPage);
                params.put("page",PAGE_NUM);
                MyNetwork.INSTANCE.postDiaLog(this, "https://api.teamapp.example/app/user/userTeam", params, new MyNetwork.OnRequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // A null map skips the response and leaves the list unchanged.
                        Map<String, Object> maps = JsonUtils.jsonToMap(result);
                        if (maps != null) {
                            // The data object holds count, the server's total number of members,
                            // and list, the rows of this page.
                            String data = maps.get("data").toString();
                            Map<String, Object> ob = JsonUtils.jsonToMap(data);
                            int count = Integer.parseInt(ob.get("count").toString());
                            String list = ob.get("list").toString();
                            List<String> listcontent = JsonUtils.jsonToList(list);
                            if (listcontent != null) {
                                try {
                                    // The list is re-read into a JSONArray so that each element
                                    // can be turned into its own map.
                                    JSONArray array = new JSONArray(listcontent);
                                    int lenth = array.length();
                                    List<Map<String, Object>> listTem = new ArrayList<>();
                                    for (int i = 0; i < lenth; i++) {
                                        //底层遍历每个对象类型 再存储到新集合中
                                        listTem.add(JsonUtils.jsonToMap(array.getJSONObject(i).toString()));
                                    }
                                    // Page 1 replaces everything, so a pull-to-refresh drops old
                                    // rows; later pages append to what is already shown.
                                    if (currentPage == 1) {
                                        //当页码等于1的时候清空数据
                                        mLists.clear();
                                        mLists = listTem;
                                        mAdapter.replaceData(mLists);
                                    } else {
                                        //加载下一页的数据
                                        mAdapter.addData(listTem);
                                    }
                                    // Load-more stops once the shown rows reach the server's
                                    // total; with count 12 and 5 per page, pages 1 and 2 give 5
                                    // and 10 rows and keep load-more on, and page 3 brings 12 and
                                    // switches it off.
                                    if(mAdapter.getData().size() >= count){
                                        //不显示加载更多
                                        smartLayout.finishLoadMoreWithNoMoreData();
                                    }else {
                                        //不设置noMoreData 或调用 setNoMoreData(false) 恢复加载更多
                                        smartLayout.setNoMoreData(false);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        // A failed page is asked for again by the next load-more.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        // For code 201 the list gets an empty placeholder, and both refresh and
                        // load-more are switched off, so the user can no longer pull on this
                        // screen.
                        if(code == 201){
                            mAdapter.setEmptyView(R.layout.item_empty, (ViewGroup) recyview.getParent());
                            smartLayout.setEnableRefresh(false);
                            smartLayout.setEnableLoadMore(false);
                        }
                    }
                });
            }
        }

    }

    private void refreshData() {
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //设置为第一页
                currentPage = 1;
                initData();
                // The spinner closes after a fixed 2500 ms delay, whenever the request itself
                // returns.
                refreshLayout.finishRefresh(2500);
            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //当前页+1
                currentPage ++ ;
                // currentPage was advanced first, so this request asks for the next page.
                initData();
                refreshLayout.finishLoadMore(2500);
            }
        });
    }

    /**
     * Renders one member row: nickname, round avatar, reward amount and an ordered or not-ordered
     * label; only members with a nonzero reward get a click handler.
     */
    public class MyAdataper extends BaseQuickAdapter<Map<String,Object>,BaseViewHolder>{
        public MyAdataper(@Nullable List<Map<String, Object>> data) {
            super(R.layout.item_team,data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Map<String, Object> mDatas) {
            if (ObjectUtil.isNotEmpty(mDatas.get("nickname")))
                helper.setText(R.id.tv_name,mDatas.get("nickname").toString());
            if (ObjectUtil.isNotEmpty(mDatas.get("headimgurl")))
                GlideUtil.circleView(mContext,mDatas.get("headimgurl").toString(), helper.getView(R.id.iv_touxiang));
            if (ObjectUtil.isNotEmpty(mDatas.get("total_reward"))){
                // total_reward is parsed as a double, so both "0" and "0.00" count as zero and
                // take the else branch.
                if (Double.parseDouble(mDatas.get("total_reward").toString())!=0){
                    helper.setText(R.id.tv_money,mDatas.get("total_reward").toString());
                    helper.setText(R.id.tv_zhuangtai,"已下单");
                    helper.itemView.setOnClickListener(v->{
                        // The member's id keys the detail request that the dialog makes.
                        showButtomDialog(mDatas.get("id").toString());
                    });
                }else {
                    helper.setText(R.id.tv_zhuangtai,"未下单");
                    helper.setText(R.id.tv_money,"0.00");
                    // Rows are recycled, so the listener is cleared here; otherwise a zero-reward
                    // member shown in a reused row would still open the dialog of the member that
                    // row held before.
                    helper.itemView.setOnClickListener(null);
                }
            }

        }
    }
    //显示底部dialog
    private void showButtomDialog(String id) {
        // Opens a full-screen, bottom-aligned custom dialog; its init callback wires the close
        // icon, sets up an empty order list and then loads the member's header and orders.
        CustomDialog.show(this, R.layout.dialog_team, (dialog1, v) -> {
            v.findViewById(R.id.iv_finish).setOnClickListener(v1->{
                dialog1.doDismiss();
            });
            // These header views are handed to setData, which fills them once the response
            // arrives.
            ImageView iv = v.findViewById(R.id.iv_touxiang);
            TextView  tv = v.findViewById(R.id.tv_name);
            RecyclerView recylerview = v.findViewById(R.id.recylerview);
            recylerview.setLayoutManager(new LinearLayoutManager(this));
            // A new, empty adapter is made each time the dialog opens, so no other member's rows
            // show; setData fills it.
            adapter = new TeamAdapter(new ArrayList<>());
            adapter.bindToRecyclerView(recylerview);
            setData(id,iv,tv);
        }).setFullScreen(true)
                .setAlign(CustomDialog.ALIGN.BOTTOM);
    }

    /**
     * Posts the member id and fills the open dialog: nickname and avatar go into the header views,
     * and the list rows replace the dialog adapter's data. When list is empty the rows stay empty,
     * and onError does nothing, so the dialog keeps its empty state.
     */
    private void setData(String id,ImageView iv,TextView tv) {
        HttpParams params = new HttpParams();
        params.put("user_id",id);
        MyNetwork.INSTANCE.postDiaLog(this, "https://api.teamapp.example/app/user/teamorderslist", params, new MyNetwork.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                Map<String, Object> maps = JsonUtils.jsonToMap(result);
                if (maps != null) {
                    String data = maps.get("data").toString();
                    Map<String, Object> ob = JsonUtils.jsonToMap(data);
                    tv.setText(ob.get("nickname").toString());
                    GlideUtil.circleView(MyTeamActivity.this,ob.get("headimgurl").toString(),iv);
                    if (ObjectUtil.isNotEmpty(ob.get("list"))){
                        String list = ob.get("list").toString();
                        List<String> listcontent = JsonUtils.jsonToList(list);
                        if (listcontent != null) {
                            try {
                                JSONArray array = new JSONArray(listcontent);
                                int lenth = array.length();
                                List<Map<String, Object>> listTem = new ArrayList<>();
                                for (int i = 0; i < lenth; i++) {
                                    //底层遍历每个对象类型 再存储到新集合中
                                    listTem.add(JsonUtils.jsonToMap(array.getJSONObject(i).toString()));
                                }
                                // teamList keeps the latest rows; the adapter used here is the one
                                // created when this dialog opened.
                                teamList = listTem;
                                adapter.replaceData(teamList);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String msg, int code, Exception e) {

            }
        });
    }

    /**
     * Renders one order row of the detail dialog: time, reward and a month count, each set only
     * when the field is present.
     */
    public class TeamAdapter extends BaseQuickAdapter<Map<String,Object>,BaseViewHolder>{
        public TeamAdapter(@Nullable List<Map<String, Object>> data) {
            super(R.layout.item_team_details,data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Map<String, Object> mDatas) {
            if (ObjectUtil.isNotEmpty(mDatas.get("add_time")))
                helper.setText(R.id.tv_time,mDatas.get("add_time").toString());
            if (ObjectUtil.isNotEmpty(mDatas.get("reward")))
                helper.setText(R.id.tv_money,mDatas.get("reward").toString());
            // month_amount gets the month unit appended, so 3 shows as 3个月.
            if (ObjectUtil.isNotEmpty(mDatas.get("month_amount")))
                helper.setText(R.id.tv_yue,mDatas.get("month_amount").toString()+"个月");

        }
    }
    /**
     * With the CALL_PHONE permission (asked for at the splash) ACTION_CALL dials at once; without
     * it ACTION_DIAL opens the dialer with the number, which needs no permission. The annotation
     * only silences the lint check.
     */
    @SuppressLint("MissingPermission")
    @OnClick(R.id.tv_join)
    public void onViewClicked() {
        // 确定按钮为客服热线，取消按钮为在线客服
        MessageDialog.show(this, "成为桔子伙伴,持续收益看得见？", null, "客服热线", "在线客服")
                .setOnCancelButtonClickListener((baseDialog, v) -> {
                    // The cancel button opens the online chat page in WebViewActivity, passing its
                    // address as the url extra.
                    Intent intent = new Intent(MyTeamActivity.this, WebViewActivity.class);
                    intent.putExtra("url", "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&cp=&cr=&cw=%E5%AE%98%E7%BD%91PC");
                    startActivity(intent);
                    return false;
                })
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    // OK dials the hotline, or shows it in the dialer when calling is not permitted.
                    Intent intent = new Intent(XXPermissions.isHasPermission(this, Permission.CALL_PHONE) ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                    // Both ACTION_CALL and ACTION_DIAL take the hotline from this tel: URI.
                    Uri data = Uri.parse("tel:4000000000");
                    intent.setData(data);
                    startActivity(intent);
                    return false;
                })
                .show();

    }
}
