/*
 * Shows a whole-number amount between 1 and an adjustable upper limit, with tappable minus and
 * plus labels on either side. Every change goes through setCurrentAmount, which clamps the value
 * and then calls show to refresh the number and grey out whichever label has reached its limit.
 * setMaxValue re-clamps the current amount at once, so lowering the limit below the amount pulls
 * the amount down with it.
 */
package com.example.generalstore.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.generalstore.R;

/**
 * A - / amount / + stepper between 1 and the max value. A list adapter may replace the +/- click
 * handling by setting its own listeners on btnDecrease and btnIncrease.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {
    private static final int MIN = 1;
    private int amount = MIN;
    private int maxValue = Integer.MAX_VALUE;
    private TextView tvAmount, btnDecrease, btnIncrease;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Inflates the layout into this view, so the three lookups below search its children; show
        // must run after them because it writes to all three.
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        tvAmount = findViewById(R.id.tvAmount);
        btnDecrease = findViewById(R.id.btnDecrease);
        btnIncrease = findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        show();
    }

    public Integer getCurrentAmount() {
        return amount;
    }

    /**
     * Clamps into [MIN, maxValue]: with a limit of 5, 9 becomes 5 and 0 becomes 1. If maxValue is
     * below 1, max wins and the result is 1. A null argument throws when it is unboxed.
     */
    public void setCurrentAmount(Integer currentAmount) {
        amount = Math.max(MIN, Math.min(currentAmount, maxValue));
        show();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        // Re-applies the clamp, e.g. an amount of 7 becomes 3 when the limit drops to 3.
        setCurrentAmount(amount);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnIncrease) {
            if (amount < maxValue) {
                setCurrentAmount(amount + 1);
            }
        } else {
            // Any view other than the plus label counts as minus; at 1 the clamp keeps the amount
            // at 1.
            setCurrentAmount(amount - 1);
        }
    }

    /**
     * A button whose limit is reached turns grey.
     */
    private void show() {
        tvAmount.setText(String.valueOf(amount));
        int on = ContextCompat.getColor(getContext(), R.color.black);
        int off = ContextCompat.getColor(getContext(), R.color.no_choose);
        btnDecrease.setTextColor(amount > MIN ? on : off);
        btnIncrease.setTextColor(amount < maxValue ? on : off);
    }
}
