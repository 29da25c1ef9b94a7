/** Stand-in for DialogV3's BottomMenu item listener. */
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
