package com.example.generalstore.widget;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * Shows the time left as hh:mm:ss, updated each second, and stops at 00:00:00.
 */
public class CountDownView extends AppCompatTextView {
    /** elapsedRealtime at which the count reaches zero; 0 while no count was set. */
    private long stopAt;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("00:00:00");
    }

    /**
     * @param millis the remaining duration, not a timestamp
     */
    public void setStopTime(long millis) {
        stopAt = SystemClock.elapsedRealtime() + millis;
        update();
    }

    private void update() {
        removeCallbacks(tick);
        long left = Math.max(0, stopAt - SystemClock.elapsedRealtime());
        long s = (left + 999) / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
        if (left > 0) {
            // Next change is when the shown second ends.
            postDelayed(tick, left - (s - 1) * 1000);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (stopAt > 0) {
            update();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
