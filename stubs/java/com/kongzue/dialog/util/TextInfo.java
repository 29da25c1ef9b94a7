/** Stand-in for DialogV3's TextInfo: the text style of dialog titles (only boldness here). */
package com.kongzue.dialog.util;

public class TextInfo {
    private boolean bold;

    public TextInfo setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public boolean isBold() {
        return bold;
    }
}
