/*
 * Shows a social-insurance cost breakdown built from JSON strings passed in the launching Intent.
 * initData reads the extras and passes them to setData. setData parses the main JSON, writes the
 * grand total, and gives a PaydetailsAdapter the year list, the key count, the full detail map and
 * a list of detail values without subtotal entries. The "hide" extra picks the layout: 1 hides the
 * lower back-payment block. Any other value shows that block and, when the month and back-payment
 * JSON are present, fills its total, company and personal amounts.
 */
package com.sq.juzibao.ui;

import android.annotation.SuppressLint;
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

public class SecurityDetailedActivity extends MyActivity {

    @BindView(R.id.tv_zongji)
    TextView tvZongji;
    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    @BindView(R.id.tv_bujiao)
    TextView tvBujiao;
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
    @BindView(R.id.tv_qiye)
    TextView tvQiye;
    @BindView(R.id.tv_geren)
    TextView tvGeren;
    @BindView(R.id.tv_xiaoji)
    TextView tvXiaoji;
    @BindView(R.id.lin_layout)
    LinearLayout linLayout;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_sbmx;
    }

    @Override
    protected void initView() {
        setTitle("社保费用明细");
        recylerview.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list does not run its own nested scroll with a
        // scrolling parent.
        recylerview.setNestedScrollingEnabled(false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {

        Intent intent = getIntent();
        String dataSb = intent.getStringExtra("data");
        String jishu = intent.getStringExtra("jishu");
        // Defaults to 0 when the extra is absent, so every value except 1 takes the branch that
        // shows the back-payment block.
        int hide = intent.getIntExtra("hide", 0);
        String nianyue = intent.getStringExtra("nianyue");
        String mxSbbj = intent.getStringExtra("bujiao");

        setData(hide, dataSb, jishu, nianyue, mxSbbj);
    }

    private void setData(int hide, String dataSb, String jishu, String nianyue, String mxSbbj) {
        if (hide == 1) {
            // An empty data or base string returns before any view is set, leaving the list
            // without an adapter and the total at its layout text.
            if (TextUtils.isEmpty(dataSb)) {
                return;
            }
            if (TextUtils.isEmpty(jishu)) {
                return;
            }
            //明细显示
            Map<String, Object> mapSb = JsonUtils.jsonToMap(dataSb);
            // Example: a "total" of 1200 shows as "社保费用总计：¥ 1200".
            tvZongji.setText("社保费用总计：" + "¥ " + mapSb.get("total").toString());
            String key = mapSb.get("key_array").toString();
            // Only the size of this list is used, as the second adapter argument.
            List<String> listKey = JsonUtils.jsonToList(key);
            String year = mapSb.get("year").toString();
            List<String> listYear = JsonUtils.jsonToList(year);
            String detail = mapSb.get("detail").toString();
            Map<String, Object> demap = JsonUtils.jsonToMap(detail);
            // The detail string is parsed a second time; subtotal keys are stripped from this copy
            // while demap goes to the adapter as parsed.
            Map<String, Object> gsap = JsonUtils.jsonToMap(detail);
            // Entries are removed through the iterator because removing from the map inside a
            // for-each loop would throw ConcurrentModificationException.
            Iterator it = gsap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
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
            List<String> listGsap = new ArrayList<>();
            // Collects the remaining detail values as strings, in the map's iteration order.
            for (Object value : gsap.values()) {
                listGsap.add(value.toString());
            }

            PaydetailsAdapter paydetailsAdapter = new PaydetailsAdapter(listYear, listKey.size(), demap, jishu, listGsap);
            recylerview.setAdapter(paydetailsAdapter);
            // With hide == 1 the back-payment block is removed from the layout entirely.
            linLayout.setVisibility(View.GONE);

        } else {
            if (TextUtils.isEmpty(dataSb)) {
                return;
            }
            if (TextUtils.isEmpty(jishu)) {
                return;
            }
            //明细显示
            Map<String, Object> mapSb = JsonUtils.jsonToMap(dataSb);
            // Same parsing and adapter setup as the hide == 1 branch; only the visibility handling
            // below differs.
            tvZongji.setText("社保费用总计：" + "¥ " + mapSb.get("total").toString());
            String key = mapSb.get("key_array").toString();
            List<String> listKey = JsonUtils.jsonToList(key);
            String year = mapSb.get("year").toString();
            List<String> listYear = JsonUtils.jsonToList(year);
            String detail = mapSb.get("detail").toString();
            Map<String, Object> demap = JsonUtils.jsonToMap(detail);
            Map<String, Object> gsap = JsonUtils.jsonToMap(detail);
            Iterator it = gsap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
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
            List<String> listGsap = new ArrayList<>();
            for (Object value : gsap.values()) {
                listGsap.add(value.toString());
            }

            PaydetailsAdapter paydetailsAdapter = new PaydetailsAdapter(listYear, listKey.size(), demap, jishu, listGsap);
            recylerview.setAdapter(paydetailsAdapter);
            linLayout.setVisibility(View.VISIBLE);
            tvBujiao.setVisibility(View.VISIBLE);

            // A missing month or back-payment JSON returns here, leaving the now-visible block
            // with its layout's own text.
            if (TextUtils.isEmpty(nianyue)) {
                return;
            }

            if (TextUtils.isEmpty(mxSbbj)) {
                return;
            }
            //补缴
            Log.e("SecurityDetailedActivit", mxSbbj.toString());

            tvNianyue.setText(nianyue);
            // The back-payment JSON needs a "total" and a "detail" object holding
            // "company_subtotal" and "personal_subtotal".
            Map<String, Object> resMap = JsonUtils.jsonToMap(mxSbbj);
            tvXiaoji.setText("合计：" + "¥ " + resMap.get("total").toString());
            Map<String, Object> detailBj = JsonUtils.jsonToMap(resMap.get("detail").toString());
            tvQiye.setText(detailBj.get("company_subtotal").toString());
            tvGeren.setText(detailBj.get("personal_subtotal").toString());
            // The single row is labelled 社保 and repeats the same two subtotals shown in the
            // summary fields above.
            tvXz1.setText("社保");
            tvGeren1.setText(detailBj.get("personal_subtotal").toString());
            tvQiye1.setText(detailBj.get("company_subtotal").toString());
        }
    }
}
