/*
 * Raises the activity's adjustment by one on each click and shows the new value in the given text
 * view.
 */
package com.selnelor.sonometro;

import android.view.View;
import android.widget.TextView;

class CounterClickListener implements View.OnClickListener {

    final MainActivity activity;
    final TextView textView;

    CounterClickListener(MainActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        ++activity.adjustment;
        // Zero and above get " +", so 0 shows " +0" while -2 shows "  -2".
        textView.setText(activity.adjustment >= 0 ? " +" +activity.adjustment:"  "+activity.adjustment);
    }
}
