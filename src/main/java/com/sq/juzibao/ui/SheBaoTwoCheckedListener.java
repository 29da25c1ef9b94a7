package com.sq.juzibao.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Forwards check changes of the level radio group to the activity together with its five buttons.
 */
public final class SheBaoTwoCheckedListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * The five buttons are fixed when the listener is built and passed along on every change, so
     * the activity does not have to look them up again.
     */
    private final RadioButton button;private final RadioButton button1;private final RadioButton button2;private final RadioButton button3;private final RadioButton button4;    private final SheBaoTwoActivity activity;

        public SheBaoTwoCheckedListener(SheBaoTwoActivity activity, RadioButton button,RadioButton button1,RadioButton button2,RadioButton button3,RadioButton button4) {

            this.activity = activity;
                this.button = button;this.button1 = button1;this.button2 = button2;this.button3 = button3;this.button4 = button4;            }

    @Override
    public final void onCheckedChanged(RadioGroup group, int id) {

        // Called on every change of the group; id is the checked button's id, which can be -1 when
        // the group is cleared.
        activity.onDengjiCheckedChanged(button,button1,button2,button3,button4,group,id);
    }
}
