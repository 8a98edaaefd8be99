/*
 * Renders steps as one numbered text line, with the current step bracketed.
 */
package com.shuhart.stepview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for shuhart's StepView (not served here): a line of numbered step names, the current one in brackets. */
public class StepView extends TextView {
    private List<String> steps = new ArrayList<>();
    private int current;

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFreezesText(true);
    }

    public void setSteps(List<String> steps) {
        this.steps = new ArrayList<>(steps);
        current = 0;
        show();
    }

    /**
     * Ignores animate, unlike the library, which animates.
     */
    public void go(int step, boolean animate) {
        current = step;
        show();
    }

    private void show() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < steps.size(); i++) {
            String name = (i + 1) + ". " + steps.get(i);
            text.append(i == 0 ? "" : "   ").append(i == current ? "[" + name + "]" : name);
        }
        setText(text);
    }
}
