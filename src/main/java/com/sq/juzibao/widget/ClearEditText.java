/*
 * Shows a clear icon in the right compound drawable slot. updateIcon sets or removes it after
 * every focus or text change, and onTouchEvent treats a release over that slot as a clear. Each
 * constructor calls initIcon after the parent constructor, because the icon needs the text size
 * the parent has set up.
 */
package com.sq.juzibao.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 获得焦点且有内容时显示清除图标，点击图标清空内容
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable mClearIcon;

    public ClearEditText(Context context) {
        super(context);
        initIcon();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initIcon();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initIcon();
    }

    private void initIcon() {
        // Sized to the text size in pixels; setCompoundDrawables uses the drawable's existing
        // bounds, so without setBounds it would draw nothing.
        mClearIcon = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) getTextSize();
        mClearIcon.setBounds(0, 0, size, size);
        updateIcon();
    }

    private void updateIcon() {
        // 构造过程中 setText 会先回调到这里
        if (mClearIcon == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the other three compound drawables and changes only the right one.
        Drawable right = isFocused() && length() > 0 ? mClearIcon : null;
        // Drawables are reset only when the right slot actually changes, so an ordinary keystroke
        // does not redo the compound drawables.
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is the icon's width just inside the right padding; a view 300 px wide with
        // 20 px padding and a 40 px icon clears on releases at x >= 240.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == mClearIcon
                && event.getX() >= getWidth() - getPaddingRight() - mClearIcon.getBounds().width()) {
            setText("");
            // Returning true keeps the parent class from also handling this release.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
