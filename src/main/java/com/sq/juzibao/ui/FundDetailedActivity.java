/*
 * Shows a housing-fund (公积金) cost breakdown built from JSON strings passed in the starting Intent.
 * initView sets the title and gives the RecyclerView a vertical linear layout. initData reads the
 * extras and hands them to setData, which parses the "data" JSON, shows its total and builds a
 * PaydetailsAdapter from it. When the "hide" extra is 1, the linLayout section is hidden.
 * Otherwise that section is shown and, if the "nianyue" and "bujiao" extras are present, filled
 * with the total and company and personal subtotals from the "bujiao" JSON.
 */
package com.sq.juzibao.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sq.juzibao.R;
import com.sq.juzibao.adapter.PaydetailsAdapter;
import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.util.JsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FundDetailedActivity extends MyActivity {

    @BindView(R.id.tv_zongji)
    TextView tvZongji;
    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    @BindView(R.id.tv_qiye)
    TextView tvQiye;
    @BindView(R.id.tv_geren)
    TextView tvGeren;
    @BindView(R.id.tv_xiaoji)
    TextView tvXiaoji;
    /**
     * Container for the section filled from the "bujiao" extra. Its visibility is chosen by the
     * hide flag in setData.
     */
    @BindView(R.id.lin_layout)
    LinearLayout linLayout;
    @BindView(R.id.tv_nianyue)
    TextView tvNianyue;
    @BindView(R.id.tv_xz_1)
    TextView tvXz1;
    @BindView(R.id.tv_qiye_1)
    TextView tvQiye1;
    @BindView(R.id.tv_geren_1)
    TextView tvGeren1;
    @BindView(R.id.lin_1)
    LinearLayout lin1;
    @BindView(R.id.tv_bujiao)
    TextView tvBujiao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_funddetail;
    }

    @Override
    protected void initView() {
        setTitle("公积金费用明细");

        recylerview.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list no longer runs its own nested scroll, so scrolling
        // is left to any scrolling parent it sits in.
        recylerview.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();

        String sb = intent.getStringExtra("data");
        String jishu = intent.getStringExtra("jishu");
        // Defaults to 0 when the extra is missing, so an absent flag takes the else branch in
        // setData and shows the section.
        int hide = intent.getIntExtra("hide", 0);

        String nianyue = intent.getStringExtra("nianyue");
        String sbbj = intent.getStringExtra("bujiao");

        setData(hide, sb, jishu, nianyue, sbbj);
    }

    /**
     * Both branches parse sb the same way. They differ only in section visibility and in the extra
     * fill from mxSbbj. An empty or null sb or jishu returns at once and leaves every view as laid
     * out. sb must hold the keys total, key_array, year and detail. A key missing from the parsed
     * map gives null, and the toString() call on it throws.
     */
    private void setData(int hide, String sb, String jishu, String nianyue, String mxSbbj) {
        if (hide == 1) {
            if (TextUtils.isEmpty(sb) || TextUtils.isEmpty(jishu)) {
                return;
            }
            Map jsonToMap = JsonUtils.jsonToMap(sb);
            tvZongji.setText("公积金费用总计：¥ " + jsonToMap.get("total").toString());
            String key_array = jsonToMap.get("key_array").toString();
            List<String> myKey = JsonUtils.jsonToList(key_array);

            String year = jsonToMap.get("year").toString();
            List<String> myYear = JsonUtils.jsonToList(year);
            String detail = jsonToMap.get("detail").toString();
            // detail is parsed twice to get two separate maps. mMap keeps every entry, including
            // the subtotals and total, for the adapter. temMap is pruned below without touching
            // mMap.
            Map<String, Object> mMap = JsonUtils.jsonToMap(detail);
            Map<String, Object> temMap = JsonUtils.jsonToMap(detail);
            // Removing through the iterator avoids a ConcurrentModificationException. A key
            // matches at most one of the three checks, so each entry is removed at most once.
            Iterator<Map.Entry<String, Object>> it = temMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Object> entry = it.next();
                if ("personal_subtotal".equals(entry.getKey())) {
                    it.remove();
                }
                if ("company_subtotal".equals(entry.getKey())) {
                    it.remove();
                }
                if ("total".equals(entry.getKey())) {
                    it.remove();
                }
            }
            // Collects the values that survive pruning, in temMap's iteration order. For example,
            // a detail of {"2020-01":"100","personal_subtotal":"40","total":"100"} leaves the list
            // as ["100"].
            List<String> list = new ArrayList<>();
            for (Object value : temMap.values()) {
                list.add(value.toString());
            }
            // Only the count of key_array entries is passed, not the keys themselves.
            PaydetailsAdapter adapter = new PaydetailsAdapter(myYear, myKey.size(), mMap, jishu, list);
            recylerview.setAdapter(adapter);
            // With hide == 1, the whole section is removed from layout and the later fields are
            // never filled.
            linLayout.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(sb) || TextUtils.isEmpty(jishu)) {
                return;
            }
            Map jsonToMap = JsonUtils.jsonToMap(sb);
            tvZongji.setText("公积金费用总计：¥ " + jsonToMap.get("total").toString());
            String key_array = jsonToMap.get("key_array").toString();
            List<String> myKey = JsonUtils.jsonToList(key_array);

            String year = jsonToMap.get("year").toString();
            List<String> myYear = JsonUtils.jsonToList(year);
            String detail = jsonToMap.get("detail").toString();
            Map<String, Object> mMap = JsonUtils.jsonToMap(detail);
            Map<String, Object> temMap = JsonUtils.jsonToMap(detail);
            Iterator<Map.Entry<String, Object>> it = temMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Object> entry = it.next();
                if ("personal_subtotal".equals(entry.getKey())) {
                    it.remove();
                }
                if ("company_subtotal".equals(entry.getKey())) {
                    it.remove();
                }
                if ("total".equals(entry.getKey())) {
                    it.remove();
                }
            }
            List<String> list = new ArrayList<>();
            for (Object value : temMap.values()) {
                list.add(value.toString());
            }
            PaydetailsAdapter adapter = new PaydetailsAdapter(myYear, myKey.size(), mMap, jishu, list);
            recylerview.setAdapter(adapter);
            linLayout.setVisibility(View.VISIBLE);
            tvBujiao.setVisibility(View.VISIBLE);

            // The section stays visible even when this returns early. Its texts then keep whatever
            // the layout defines.
            if (TextUtils.isEmpty(nianyue) || TextUtils.isEmpty(mxSbbj)) {
                return;
            }
            // Logs the raw "bujiao" JSON at error level under this tag.
            Log.e("SecurityDetailedActivit", mxSbbj.toString());
            tvNianyue.setText(nianyue);
            // mxSbbj must hold "total" and a "detail" object with company_subtotal and
            // personal_subtotal. A missing key throws on toString() just as above.
            Map map = JsonUtils.jsonToMap(mxSbbj);
            tvXiaoji.setText("合计：¥ " + map.get("total").toString());
            Map bjmap = JsonUtils.jsonToMap(map.get("detail").toString());
            tvQiye.setText(bjmap.get("company_subtotal").toString());
            tvGeren.setText(bjmap.get("personal_subtotal").toString());

            // The second row repeats the same two subtotals under a fixed 公积金 label.
            tvXz1.setText("公积金");
            tvGeren1.setText(bjmap.get("personal_subtotal").toString());
            tvQiye1.setText(bjmap.get("company_subtotal").toString());
        }
    }
}
