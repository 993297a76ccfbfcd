// Stand-in for WheelSurfView's RotateListener (not served): GO tapped, spin progress and spin end.
package com.cretin.www.wheelsruflibrary.listener;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public interface RotateListener {
    void rotateEnd(int position, String des);

    void rotating(ValueAnimator valueAnimator);

    void rotateBefore(ImageView goImg);
}
