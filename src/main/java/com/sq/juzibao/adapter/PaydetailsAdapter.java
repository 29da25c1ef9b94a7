/*
 * Shows a list of rows, each with a collapsible header and a details section of up to ten lines,
 * where each line has a name and two amounts. Only the header text from mDatas changes from row to
 * row. Every row shows the same subtotals and total from mDemap, the same jishu value, and the
 * same mSize lines parsed from the JSON strings in sbList. onCreateViewHolder inflates item_sbmx
 * and MyViewHolder looks up its views once. onBindViewHolder then fills them, resets the section
 * to collapsed and sets the click toggle. Its switch on mSize decides how many of the ten detail
 * slots are shown and filled.
 */
package com.sq.juzibao.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sq.juzibao.R;
import com.sq.juzibao.util.JsonUtils;

import java.util.List;
import java.util.Map;

/**
 * RecyclerView adapter whose row count comes from mDatas alone. The other four constructor
 * arguments are shared by all rows and are read again on every bind.
 */
public class PaydetailsAdapter extends RecyclerView.Adapter<PaydetailsAdapter.MyViewHolder> {
    /**
     * One string per row, shown as that row's header text. Its size is the item count.
     */
    private List<String> mDatas;
    /**
     * JSON object strings, one per detail slot, in slot order. Entry 0 fills slot 1, and so on.
     * Only the first mSize entries are read, so the list needs at least mSize entries or the bind
     * throws IndexOutOfBoundsException.
     */
    private List<String> sbList;
    /**
     * Number of detail slots to show and fill in every row. Only the values 1 through 10 have a
     * case in the switch.
     */
    private int mSize;
    /**
     * Raw Map read by the keys personal_subtotal, company_subtotal and total. Each value is turned
     * into text with toString, so a missing key throws NullPointerException during the bind.
     */
    private Map mDemap;
    /**
     * Shown after a fixed label in every row, unchanged.
     */
    private String jishu;

    /**
     * Keeps the caller's list and map references as they are, without copying. Later changes to
     * them show up the next time a row is bound.
     */
    public PaydetailsAdapter(List<String> mDatas, int size, Map demap, String jishu, List<String> sbList) {
        this.mDatas = mDatas;
        this.mSize = size;
        this.mDemap = demap;
        this.jishu = jishu;
        this.sbList = sbList;
        this.notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the item's layout params come from the
        // RecyclerView, while the RecyclerView itself adds the view when it lays the item out.
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sbmx, parent, false);
        return new MyViewHolder(itemview);
    }

    /**
     * The lint suppression covers the label texts below, which are built by string concatenation
     * rather than from resources.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // Position indexes mDatas directly. It is always in range because getItemCount reports the
        // size of this same list.
        holder.tvNianyue.setText(mDatas.get(position));
        // Personal and company subtotals come from the shared map, so every row shows the same two
        // figures whatever its position.
        holder.tvGeren.setText(mDemap.get("personal_subtotal").toString());
        holder.tvQiye.setText(mDemap.get("company_subtotal").toString());
        // The total is shown after a fixed label and a yen sign. A missing total key throws here
        // like the subtotals above.
        holder.tvZongji.setText("合计：¥ " + mDemap.get("total").toString());
        // The jishu string is concatenated as is, so a null value would show as the text null
        // rather than failing.
        holder.tvJishu.setText("基数: " + jishu);
        // Every bind starts the detail section collapsed, with its arrow and flag to match, since
        // holders are reused and could still be expanded from an earlier row.
        holder.linLayout.setVisibility(View.GONE);
        holder.ivZhankai.setImageResource(R.mipmap.ic_zhankai);
        holder.flag = 0;
        // The click toggles this row's own section, using this holder's flag.
        holder.linToubu.setOnClickListener(view -> {
            // The holder's flag decides the direction, not the adapter position. So the toggle
            // follows what this holder is showing right now, and the reset above collapses a row
            // again each time it is rebound. setOnClickListener replaces the earlier listener, so
            // rebinding never stacks them.
            if (holder.flag == 0) {
                holder.linLayout.setVisibility(View.VISIBLE);
                holder.ivZhankai.setImageResource(R.mipmap.ic_suoqi);
                holder.flag = 1;
            } else {
                holder.linLayout.setVisibility(View.GONE);
                holder.ivZhankai.setImageResource(R.mipmap.ic_zhankai);
                holder.flag = 0;
            }
        });
        // Declared once outside the switch. Each case assigns only the maps it reads, so none is
        // read before being set.
        Map map1;
        Map map2;
        Map map3;
        Map map4;
        Map map5;
        Map map6;
        Map map7;
        Map map8;
        Map map9;
        Map map10;
        // Picks how many slots to show from mSize. For example, with mSize 3 the code parses
        // sbList entries 0, 1 and 2, makes slots 1 to 3 visible, hides slots 4 to 10 and fills the
        // three text views of slots 1 to 3. For any other value no case runs, so the ten slots
        // keep whatever visibility and text the layout or an earlier bind left.
        switch (mSize) {
            case 1:
                // The JSON is parsed again on every bind of every row, giving the same maps each
                // time, because nothing is cached between binds.
                map1 = JsonUtils.jsonToMap(sbList.get(0));
                // Every case sets the visibility of all ten slots. The result then depends only on
                // mSize, not on the layout defaults or on what a reused holder showed before.
                holder.lin1.setVisibility(View.VISIBLE);
                holder.lin2.setVisibility(View.GONE);
                holder.lin3.setVisibility(View.GONE);
                holder.lin4.setVisibility(View.GONE);
                holder.lin5.setVisibility(View.GONE);
                holder.lin6.setVisibility(View.GONE);
                holder.lin7.setVisibility(View.GONE);
                holder.lin8.setVisibility(View.GONE);
                holder.lin9.setVisibility(View.GONE);
                holder.lin10.setVisibility(View.GONE);
                // Each slot reads the keys service_name, personal and company from its map. A
                // missing key makes toString throw NullPointerException.
                holder.tvXz1.setText(map1.get("service_name").toString());
                holder.tvGr1.setText(map1.get("personal").toString());
                holder.tvQy1.setText(map1.get("company").toString());
                break;
            // Two slots, from sbList entries 0 and 1, with slots 3 to 10 hidden. The remaining
            // cases follow the same pattern, with one more slot each.
            case 2:
                map1 = JsonUtils.jsonToMap(sbList.get(0));
                map2 = JsonUtils.jsonToMap(sbList.get(1));
                holder.lin1.setVisibility(View.VISIBLE);
                holder.lin2.setVisibility(View.VISIBLE);
                holder.lin3.setVisibility(View.GONE);
                holder.lin4.setVisibility(View.GONE);
                holder.lin5.setVisibility(View.GONE);
                holder.lin6.setVisibility(View.GONE);
                holder.lin7.setVisibility(View.GONE);
                holder.lin8.setVisibility(View.GONE);
                holder.lin9.setVisibility(View.GONE);
                holder.lin10.setVisibility(View.GONE);
                holder.tvXz1.setText(map1.get("service_name").toString());
                holder.tvGr1.setText(map1.get("personal").toString());
                holder.tvQy1.setText(map1.get("company").toString());
                holder.tvXz2.setText(map2.get("service_name").toString());
                holder.tvGr2.setText(map2.get("personal").toString());
                holder.tvQy2.setText(map2.get("company").toString());
                break;
            // Three slots: entries 0 to 2 fill slots 1 to 3, and slots 4 to 10 are hidden.
            case 3:
                map1 = JsonUtils.jsonToMap(sbList.get(0));
                map2 = JsonUtils.jsonToMap(sbList.get(1));
                map3 = JsonUtils.jsonToMap(sbList.get(2));
                holder.lin1.setVisibility(View.VISIBLE);
                holder.lin2.setVisibility(View.VISIBLE);
                holder.lin3.setVisibility(View.VISIBLE);
                holder.lin4.setVisibility(View.GONE);
                holder.lin5.setVisibility(View.GONE);
                holder.lin6.setVisibility(View.GONE);
                holder.lin7.setVisibility(View.GONE);
                holder.lin8.setVisibility(View.GONE);
                holder.lin9.setVisibility(View.GONE);
                holder.lin10.setVisibility(View.GONE);
                holder.tvXz1.setText(map1.get("service_name").toString());
                holder.tvGr1.setText(map1.get("personal").toString());
                holder.tvQy1.setText(map1.get("company").toString());
                holder.tvXz2.setText(map2.get("service_name").toString());
                holder.tvGr2.setText(map2.get("personal").toString());
                holder.tvQy2.setText(map2.get("company").toString());
                holder.tvXz3.setText(map3.get("service_name").toString());
                holder.tvGr3.setText(map3.get("personal").toString());
                holder.tvQy3.setText(map3.get("company").toString());
                break;
            // Four slots: entries 0 to 3 fill slots 1 to 4, and slots 5 to 10 are hidden.
            case 4:
                map1 = JsonUtils.jsonToMap(sbList.get(0));
                map2 = JsonUtils.jsonToMap(sbList.get(1));
                map3 = JsonUtils.jsonToMap(sbList.get(2));
                map4 = JsonUtils.jsonToMap(sbList.get(3));
                holder.lin1.setVisibility(View.VISIBLE);
                holder.lin2.setVisibility(View.VISIBLE);
                holder.lin3.setVisibility(View.VISIBLE);
                holder.lin4.setVisibility(View.VISIBLE);
                holder.lin5.setVisibility(View.GONE);
                holder.lin6.setVisibility(View.GONE);
                holder.lin7.setVisibility(View.GONE);
                holder.lin8.setVisibility(View.GONE);
                holder.lin9.setVisibility(View.GONE);
                holder.lin10.setVisibility(View.GONE);
                holder.tvXz1.setText(map1.get("service_name").toString());
                holder.tvGr1.setText(map1.get("personal").toString());
                holder.tvQy1.setText(map1.get("company").toString());
                holder.tvXz2.setText(map2.get("service_name").toString());
                holder.tvGr2.setText(map2.get("personal").toString());
                holder.tvQy2.setText(map2.get("company").toString());
                holder.tvXz3.setText(map3.get("service_name").toString());
                holder.tvGr3.setText(map3.get("personal").toString());
                holder.tvQy3.setText(map3.get("company").toString());
                holder.tvXz4.setText(map4.get("service_name").toString());
                holder.tvGr4.setText(map4.get("personal").toString());
                holder.tvQy4.setText(map4.get("company").toString());
                break;
            // Five slots: entries 0 to 4 fill slots 1 to 5, and slots 6 to 10 are hidden.
            case 5:
                map1 = JsonUtils.jsonToMap(sbList.get(0));
                map2 = JsonUtils.jsonToMap(sbList.get(1));
                map3 = JsonUtils.jsonToMap(sbList.get(2));
                map4 = JsonUtils.jsonToMap(sbList.get(3));
                map5 = JsonUtils.jsonToMap(sbList.get(4));
                holder.lin1.setVisibility(View.VISIBLE);
                holder.lin2.setVisibility(View.VISIBLE);
                holder.lin3.setVisibility(View.VISIBLE);
                holder.lin4.setVisibility(View.VISIBLE);
                holder.lin5.setVisibility(View.VISIBLE);
                holder.lin6.setVisibility(View.GONE);
                holder.lin7.setVisibility(View.GONE);
                holder.lin8.setVisibility(View.GONE);
                holder.lin9.setVisibility(View.GONE);
                holder.lin10.setVisibility(View.GONE);
                holder.tvXz1.setText(map1.get("service_name").toString());
                holder.tvGr1.setText(map1.get("personal").toString());
                holder.tvQy1.setText(map1.get("company").toString());
                holder.tvXz2.setText(map2.get("service_name").toString());
                holder.tvGr2.setText(map2.get("personal").toString());
                holder.tvQy2.setText(map2.get("company").toString());
                holder.tvXz3.setText(map3.get("service_name").toString());
                holder.tvGr3.setText(map3.get("personal").toString());
                holder.tvQy3.setText(map3.get("company").toString());
                holder.tvXz4.setText(map4.get("service_name").toString());
                holder.tvGr4.setText(map4.get("personal").toString());
                holder.tvQy4.setText(map4.get("company").toString());
                holder.tvXz5.setText(map5.get("service_name").toString());
                holder.tvGr5.setText(map5.get("personal").toString());
                holder.tvQy5.setText(map5.get("company").toString());
                break;
            // Six slots: entries 0 to 5 fill slots 1 to 6, and slots 7 to 10 are hidden.
            case 6:
                map1 = JsonUtils.jsonToMap(sbList.get(0));
                map2 = JsonUtils.jsonToMap(sbList.get(1));
                map3 = JsonUtils.jsonToMap(sbList.get(2));
                map4 = JsonUtils.jsonToMap(sbList.get(3));
                map5 = JsonUtils.jsonToMap(sbList.get(4));
                map6 = JsonUtils.jsonToMap(sbList.get(5));
                holder.lin1.setVisibility(View.VISIBLE);
                holder.lin2.setVisibility(View.VISIBLE);
                holder.lin3.setVisibility(View.VISIBLE);
                holder.lin4.setVisibility(View.VISIBLE);
                holder.lin5.setVisibility(View.VISIBLE);
                holder.lin6.setVisibility(View.VISIBLE);
                holder.lin7.setVisibility(View.GONE);
                holder.lin8.setVisibility(View.GONE);
                holder.lin9.setVisibility(View.GONE);
                holder.lin10.setVisibility(View.GONE);
                holder.tvXz1.setText(map1.get("service_name").toString());
                holder.tvGr1.setText(map1.get("personal").toString());
                holder.tvQy1.setText(map1.get("company").toString());
                holder.tvXz2.setText(map2.get("service_name").toString());
                holder.tvGr2.setText(map2.get("personal").toString());
                holder.tvQy2.setText(map2.get("company").toString());
                holder.tvXz3.setText(map3.get("service_name").toString());
                holder.tvGr3.setText(map3.get("personal").toString());
                holder.tvQy3.setText(map3.get("company").toString());
                holder.tvXz4.setText(map4.get("service_name").toString());
                holder.tvGr4.setText(map4.get("personal").toString());
                holder.tvQy4.setText(map4.get("company").toString());
                holder.tvXz5.setText(map5.get("service_name").toString());
                holder.tvGr5.setText(map5.get("personal").toString());
                holder.tvQy5.setText(map5.get("company").toString());
                holder.tvXz6.setText(map6.get("service_name").toString());
                holder.tvGr6.setText(map6.get("personal").toString());
                holder.tvQy6.setText(map6.get("company").toString());
                break;
            // Seven slots: entries 0 to 6 fill slots 1 to 7, and slots 8 to 10 are hidden.
            case 7:
                map1 = JsonUtils.jsonToMap(sbList.get(0));
                map2 = JsonUtils.jsonToMap(sbList.get(1));
                map3 = JsonUtils.jsonToMap(sbList.get(2));
                map4 = JsonUtils.jsonToMap(sbList.get(3));
                map5 = JsonUtils.jsonToMap(sbList.get(4));
                map6 = JsonUtils.jsonToMap(sbList.get(5));
                map7 = JsonUtils.jsonToMap(sbList.get(6));
                holder.lin1.setVisibility(View.VISIBLE);
                holder.lin2.setVisibility(View.VISIBLE);
                holder.lin3.setVisibility(View.VISIBLE);
                holder.lin4.setVisibility(View.VISIBLE);
                holder.lin5.setVisibility(View.VISIBLE);
                holder.lin6.setVisibility(View.VISIBLE);
                holder.lin7.setVisibility(View.VISIBLE);
                holder.lin8.setVisibility(View.GONE);
                holder.lin9.setVisibility(View.GONE);
                holder.lin10.setVisibility(View.GONE);
                holder.tvXz1.setText(map1.get("service_name").toString());
                holder.tvGr1.setText(map1.get("personal").toString());
                holder.tvQy1.setText(map1.get("company").toString());
                holder.tvXz2.setText(map2.get("service_name").toString());
                holder.tvGr2.setText(map2.get("personal").toString());
                holder.tvQy2.setText(map2.get("company").toString());
                holder.tvXz3.setText(map3.get("service_name").toString());
                holder.tvGr3.setText(map3.get("personal").toString());
                holder.tvQy3.setText(map3.get("company").toString());
                holder.tvXz4.setText(map4.get("service_name").toString());
                holder.tvGr4.setText(map4.get("personal").toString());
                holder.tvQy4.setText(map4.get("company").toString());
                holder.tvXz5.setText(map5.get("service_name").toString());
                holder.tvGr5.setText(map5.get("personal").toString());
                holder.tvQy5.setText(map5.get("company").toString());
                holder.tvXz6.setText(map6.get("service_name").toString());
                holder.tvGr6.setText(map6.get("personal").toString());
                holder.tvQy6.setText(map6.get("company").toString());
                holder.tvXz7.setText(map7.get("service_name").toString());
                holder.tvGr7.setText(map7.get("personal").toString());
                holder.tvQy7.setText(map7.get("company").toString());
                break;
            // Eight slots: entries 0 to 7 fill slots 1 to 8, and only slots 9 and 10 are hidden.
            case 8:
                map1 = JsonUtils.jsonToMap(sbList.get(0));
                map2 = JsonUtils.jsonToMap(sbList.get(1));
                map3 = JsonUtils.jsonToMap(sbList.get(2));
                map4 = JsonUtils.jsonToMap(sbList.get(3));
                map5 = JsonUtils.jsonToMap(sbList.get(4));
                map6 = JsonUtils.jsonToMap(sbList.get(5));
                map7 = JsonUtils.jsonToMap(sbList.get(6));
                map8 = JsonUtils.jsonToMap(sbList.get(7));
                holder.lin1.setVisibility(View.VISIBLE);
                holder.lin2.setVisibility(View.VISIBLE);
                holder.lin3.setVisibility(View.VISIBLE);
                holder.lin4.setVisibility(View.VISIBLE);
                holder.lin5.setVisibility(View.VISIBLE);
                holder.lin6.setVisibility(View.VISIBLE);
                holder.lin7.setVisibility(View.VISIBLE);
                holder.lin8.setVisibility(View.VISIBLE);
                holder.lin9.setVisibility(View.GONE);
                holder.lin10.setVisibility(View.GONE);
                holder.tvXz1.setText(map1.get("service_name").toString());
                holder.tvGr1.setText(map1.get("personal").toString());
                holder.tvQy1.setText(map1.get("company").toString());
                holder.tvXz2.setText(map2.get("service_name").toString());
                holder.tvGr2.setText(map2.get("personal").toString());
                holder.tvQy2.setText(map2.get("company").toString());
                holder.tvXz3.setText(map3.get("service_name").toString());
                holder.tvGr3.setText(map3.get("personal").toString());
                holder.tvQy3.setText(map3.get("company").toString());
                holder.tvXz4.setText(map4.get("service_name").toString());
                holder.tvGr4.setText(map4.get("personal").toString());
                holder.tvQy4.setText(map4.get("company").toString());
                holder.tvXz5.setText(map5.get("service_name").toString());
                holder.tvGr5.setText(map5.get("personal").toString());
                holder.tvQy5.setText(map5.get("company").toString());
                holder.tvXz6.setText(map6.get("service_name").toString());
                holder.tvGr6.setText(map6.get("personal").toString());
                holder.tvQy6.setText(map6.get("company").toString());
                holder.tvXz7.setText(map7.get("service_name").toString());
                holder.tvGr7.setText(map7.get("personal").toString());
                holder.tvQy7.setText(map7.get("company").toString());
                holder.tvXz8.setText(map8.get("service_name").toString());
                holder.tvGr8.setText(map8.get("personal").toString());
                holder.tvQy8.setText(map8.get("company").toString());
                break;
            // Nine slots: entries 0 to 8 fill slots 1 to 9, and only slot 10 is hidden.
            case 9:
                map1 = JsonUtils.jsonToMap(sbList.get(0));
                map2 = JsonUtils.jsonToMap(sbList.get(1));
                map3 = JsonUtils.jsonToMap(sbList.get(2));
                map4 = JsonUtils.jsonToMap(sbList.get(3));
                map5 = JsonUtils.jsonToMap(sbList.get(4));
                map6 = JsonUtils.jsonToMap(sbList.get(5));
                map7 = JsonUtils.jsonToMap(sbList.get(6));
                map8 = JsonUtils.jsonToMap(sbList.get(7));
                map9 = JsonUtils.jsonToMap(sbList.get(8));
                holder.lin1.setVisibility(View.VISIBLE);
                holder.lin2.setVisibility(View.VISIBLE);
                holder.lin3.setVisibility(View.VISIBLE);
                holder.lin4.setVisibility(View.VISIBLE);
                holder.lin5.setVisibility(View.VISIBLE);
                holder.lin6.setVisibility(View.VISIBLE);
                holder.lin7.setVisibility(View.VISIBLE);
                holder.lin8.setVisibility(View.VISIBLE);
                holder.lin9.setVisibility(View.VISIBLE);
                holder.lin10.setVisibility(View.GONE);
                holder.tvXz1.setText(map1.get("service_name").toString());
                holder.tvGr1.setText(map1.get("personal").toString());
                holder.tvQy1.setText(map1.get("company").toString());
                holder.tvXz2.setText(map2.get("service_name").toString());
                holder.tvGr2.setText(map2.get("personal").toString());
                holder.tvQy2.setText(map2.get("company").toString());
                holder.tvXz3.setText(map3.get("service_name").toString());
                holder.tvGr3.setText(map3.get("personal").toString());
                holder.tvQy3.setText(map3.get("company").toString());
                holder.tvXz4.setText(map4.get("service_name").toString());
                holder.tvGr4.setText(map4.get("personal").toString());
                holder.tvQy4.setText(map4.get("company").toString());
                holder.tvXz5.setText(map5.get("service_name").toString());
                holder.tvGr5.setText(map5.get("personal").toString());
                holder.tvQy5.setText(map5.get("company").toString());
                holder.tvXz6.setText(map6.get("service_name").toString());
                holder.tvGr6.setText(map6.get("personal").toString());
                holder.tvQy6.setText(map6.get("company").toString());
                holder.tvXz7.setText(map7.get("service_name").toString());
                holder.tvGr7.setText(map7.get("personal").toString());
                holder.tvQy7.setText(map7.get("company").toString());
                holder.tvXz8.setText(map8.get("service_name").toString());
                holder.tvGr8.setText(map8.get("personal").toString());
                holder.tvQy8.setText(map8.get("company").toString());
                holder.tvXz9.setText(map9.get("service_name").toString());
                holder.tvGr9.setText(map9.get("personal").toString());
                holder.tvQy9.setText(map9.get("company").toString());
                break;
            // All ten slots are shown. Ten is the most this case can fill because the holder has
            // only ten slots, so sbList entries past index 9 are never read.
            case 10:
                map1 = JsonUtils.jsonToMap(sbList.get(0));
                map2 = JsonUtils.jsonToMap(sbList.get(1));
                map3 = JsonUtils.jsonToMap(sbList.get(2));
                map4 = JsonUtils.jsonToMap(sbList.get(3));
                map5 = JsonUtils.jsonToMap(sbList.get(4));
                map6 = JsonUtils.jsonToMap(sbList.get(5));
                map7 = JsonUtils.jsonToMap(sbList.get(6));
                map8 = JsonUtils.jsonToMap(sbList.get(7));
                map9 = JsonUtils.jsonToMap(sbList.get(8));
                map10 = JsonUtils.jsonToMap(sbList.get(9));
                holder.lin1.setVisibility(View.VISIBLE);
                holder.lin2.setVisibility(View.VISIBLE);
                holder.lin3.setVisibility(View.VISIBLE);
                holder.lin4.setVisibility(View.VISIBLE);
                holder.lin5.setVisibility(View.VISIBLE);
                holder.lin6.setVisibility(View.VISIBLE);
                holder.lin7.setVisibility(View.VISIBLE);
                holder.lin8.setVisibility(View.VISIBLE);
                holder.lin9.setVisibility(View.VISIBLE);
                holder.lin10.setVisibility(View.VISIBLE);
                holder.tvXz1.setText(map1.get("service_name").toString());
                holder.tvGr1.setText(map1.get("personal").toString());
                holder.tvQy1.setText(map1.get("company").toString());
                holder.tvXz2.setText(map2.get("service_name").toString());
                holder.tvGr2.setText(map2.get("personal").toString());
                holder.tvQy2.setText(map2.get("company").toString());
                holder.tvXz3.setText(map3.get("service_name").toString());
                holder.tvGr3.setText(map3.get("personal").toString());
                holder.tvQy3.setText(map3.get("company").toString());
                holder.tvXz4.setText(map4.get("service_name").toString());
                holder.tvGr4.setText(map4.get("personal").toString());
                holder.tvQy4.setText(map4.get("company").toString());
                holder.tvXz5.setText(map5.get("service_name").toString());
                holder.tvGr5.setText(map5.get("personal").toString());
                holder.tvQy5.setText(map5.get("company").toString());
                holder.tvXz6.setText(map6.get("service_name").toString());
                holder.tvGr6.setText(map6.get("personal").toString());
                holder.tvQy6.setText(map6.get("company").toString());
                holder.tvXz7.setText(map7.get("service_name").toString());
                holder.tvGr7.setText(map7.get("personal").toString());
                holder.tvQy7.setText(map7.get("company").toString());
                holder.tvXz8.setText(map8.get("service_name").toString());
                holder.tvGr8.setText(map8.get("personal").toString());
                holder.tvQy8.setText(map8.get("company").toString());
                holder.tvXz9.setText(map9.get("service_name").toString());
                holder.tvGr9.setText(map9.get("personal").toString());
                holder.tvQy9.setText(map9.get("company").toString());
                holder.tvXz10.setText(map10.get("service_name").toString());
                holder.tvGr10.setText(map10.get("personal").toString());
                holder.tvQy10.setText(map10.get("company").toString());
                break;
        }

    }

    /**
     * The count depends only on mDatas. A null list gives an empty list view instead of an
     * exception, and the sizes of sbList or mSize never change the number of rows.
     */
    @Override
    public int getItemCount() {
        // With mDatas null the count is 0, so onBindViewHolder is never called and its unguarded
        // mDatas.get is never reached.
        return mDatas == null ? 0 : mDatas.size();
    }



    /**
     * Holds the views of one inflated item_sbmx row. The views are looked up once here, so each
     * bind only sets text, images and visibility.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Header and summary texts. tvNianyue takes the row's own string, and the others take the
         * shared map values and jishu.
         */
        TextView tvNianyue,tvJishu,tvQiye,tvGeren,tvZongji;
        /**
         * Arrow image swapped between ic_zhankai when collapsed and ic_suoqi when expanded, kept
         * in step with flag.
         */
        ImageView ivZhankai;
        /**
         * linToubu is the clickable header and linLayout the details section it shows or hides.
         * lin1 to lin10 are the containers of the ten detail slots, each shown or hidden as a
         * whole.
         */
        LinearLayout linToubu,linLayout,lin1,lin2,lin3,lin4,lin5,lin6,lin7,lin8,lin9,lin10;
        /**
         * Slot N's tvXzN shows service_name from sbList entry N minus 1.
         */
        TextView tvXz1,tvXz2,tvXz3,tvXz4,tvXz5,tvXz6,tvXz7,tvXz8,tvXz9,tvXz10;
        /**
         * Slot N's tvGrN shows the personal value of the same entry.
         */
        TextView tvGr1,tvGr2,tvGr3,tvGr4,tvGr5,tvGr6,tvGr7,tvGr8,tvGr9,tvGr10;
        /**
         * Slot N's tvQyN shows the company value of the same entry.
         */
        TextView tvQy1,tvQy2,tvQy3,tvQy4,tvQy5,tvQy6,tvQy7,tvQy8,tvQy9,tvQy10;
        RecyclerView recyclerView;
        /** 1 while this row's section is expanded, 0 while it is collapsed. */
        int flag = 0;
        /**
         * Looks up each view by id in the inflated item. An id missing from item_sbmx leaves its
         * field null, and the first bind that uses that field throws NullPointerException.
         */
        MyViewHolder(View itemView) {
            super(itemView);

            // Header views: the row text, the jishu text, the arrow, the two subtotals and the
            // total.
            tvNianyue = itemView.findViewById(R.id.tv_nianyue);
            tvJishu = itemView.findViewById(R.id.tv_jishu);
            ivZhankai = itemView.findViewById(R.id.iv_zhankai);
            tvQiye = itemView.findViewById(R.id.tv_qiye);
            tvGeren = itemView.findViewById(R.id.tv_geren);
            tvZongji = itemView.findViewById(R.id.tv_zongji);
            recyclerView = itemView.findViewById(R.id.recylerview);
            // The details section and the header that toggles it. Both are used by every bind,
            // through the reset and the click listener.
            linLayout = itemView.findViewById(R.id.lin_layout);
            linToubu = itemView.findViewById(R.id.lin_toubu);

            // The ids lin_1 to lin_10 map one to one onto the slot containers, in the same order
            // that sbList entries are read.
            lin1 = itemView.findViewById(R.id.lin_1);
            lin2 = itemView.findViewById(R.id.lin_2);
            lin3 = itemView.findViewById(R.id.lin_3);
            lin4 = itemView.findViewById(R.id.lin_4);
            lin5 = itemView.findViewById(R.id.lin_5);
            lin6 = itemView.findViewById(R.id.lin_6);
            lin7 = itemView.findViewById(R.id.lin_7);
            lin8 = itemView.findViewById(R.id.lin_8);
            lin9 = itemView.findViewById(R.id.lin_9);
            lin10 = itemView.findViewById(R.id.lin_10);
            // The name views, ids tv_xz_1 to tv_xz_10, one per slot in the same order as the
            // containers.
            tvXz1 = itemView.findViewById(R.id.tv_xz_1);
            tvXz2 = itemView.findViewById(R.id.tv_xz_2);
            tvXz3 = itemView.findViewById(R.id.tv_xz_3);
            tvXz4 = itemView.findViewById(R.id.tv_xz_4);
            tvXz5 = itemView.findViewById(R.id.tv_xz_5);
            tvXz6 = itemView.findViewById(R.id.tv_xz_6);
            tvXz7 = itemView.findViewById(R.id.tv_xz_7);
            tvXz8 = itemView.findViewById(R.id.tv_xz_8);
            tvXz9 = itemView.findViewById(R.id.tv_xz_9);
            tvXz10 = itemView.findViewById(R.id.tv_xz_10);

            // The personal amount views, ids tv_geren_1 to tv_geren_10, one per slot.
            tvGr1 = itemView.findViewById(R.id.tv_geren_1);
            tvGr2 = itemView.findViewById(R.id.tv_geren_2);
            tvGr3 = itemView.findViewById(R.id.tv_geren_3);
            tvGr4 = itemView.findViewById(R.id.tv_geren_4);
            tvGr5 = itemView.findViewById(R.id.tv_geren_5);
            tvGr6 = itemView.findViewById(R.id.tv_geren_6);
            tvGr7 = itemView.findViewById(R.id.tv_geren_7);
            tvGr8 = itemView.findViewById(R.id.tv_geren_8);
            tvGr9 = itemView.findViewById(R.id.tv_geren_9);
            tvGr10 = itemView.findViewById(R.id.tv_geren_10);

            // The company amount views, ids tv_qiye_1 to tv_qiye_10, one per slot.
            tvQy1 = itemView.findViewById(R.id.tv_qiye_1);
            tvQy2 = itemView.findViewById(R.id.tv_qiye_2);
            tvQy3 = itemView.findViewById(R.id.tv_qiye_3);
            tvQy4 = itemView.findViewById(R.id.tv_qiye_4);
            tvQy5 = itemView.findViewById(R.id.tv_qiye_5);
            tvQy6 = itemView.findViewById(R.id.tv_qiye_6);
            tvQy7 = itemView.findViewById(R.id.tv_qiye_7);
            tvQy8 = itemView.findViewById(R.id.tv_qiye_8);
            tvQy9 = itemView.findViewById(R.id.tv_qiye_9);
            tvQy10 = itemView.findViewById(R.id.tv_qiye_10);

        }
    }

}
