/*
 * Bridges a RadioGroup check-change callback to SheBaoTwoActivity. It hands over the five
 * RadioButton references fixed at construction, plus the group and the newly checked id, and keeps
 * no other state.
 */
package com.sq.juzibao.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Forwards check changes of the level radio group to the activity together with its five buttons.
 */
public final class SheBaoTwoCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final RadioButton one;private final RadioButton two;private final RadioButton three;private final RadioButton four;private final RadioButton five;    private final SheBaoTwoActivity activity;

        public SheBaoTwoCheckedListener(SheBaoTwoActivity activity, RadioButton one,RadioButton two,RadioButton three,RadioButton four,RadioButton five) {

            this.activity = activity;
                this.one = one;this.two = two;this.three = three;this.four = four;this.five = five;            }

    @Override
    public final void onCheckedChanged(RadioGroup group, int id) {

        // Arguments go out in constructor order, so swapping buttons at construction changes which
        // one the activity receives as first.
        activity.onDengjiCheckedChanged(one,two,three,four,five,group,id);
    }
}
