/** Stand-in for DialogV3's BottomMenu: a real Dialog at the bottom listing the items and 取消. */
package com.kongzue.dialog.v3;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;

import java.util.List;

public class BottomMenu extends BaseDialog {

    /**
     * A plain Android Dialog with fixed white rounded boxes is built here, and
     * DialogSettings.style and theme are not read, whereas DialogV3's BottomMenu draws itself by
     * the global style and theme.
     */
    private BottomMenu(Context context, List<String> menuTexts, OnMenuItemClickListener listener) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(dp(8), dp(8), dp(8), dp(8));
        LinearLayout items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        items.setBackground(rounded(Color.WHITE));
        for (int i = 0; i < menuTexts.size(); i++) {
            String text = menuTexts.get(i);
            int index = i;
            items.addView(button(text, v -> {
                doDismiss();
                listener.onClick(text, index);
            }));
        }
        box.addView(items);
        LinearLayout.LayoutParams gap = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gap.topMargin = dp(8);
        TextView cancel = button("取消", v -> doDismiss());
        cancel.setBackground(rounded(Color.WHITE));
        box.addView(cancel, gap);
        dialog.setContentView(box);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static BottomMenu show(Context context, List<String> menuTexts, OnMenuItemClickListener listener) {
        BottomMenu bottomMenu = new BottomMenu(context, menuTexts, listener);
        bottomMenu.dialog.show();
        return bottomMenu;
    }
}
