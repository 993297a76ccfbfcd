// Stand-in for the wheelsruflibrary WheelSurfView (not served): a prize wheel of coloured slices with labels
// and icons, a fixed pointer at the top and a GO button in the centre; startRotate spins it to a slot.
package com.cretin.www.wheelsruflibrary.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.graphics.ColorUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cretin.www.wheelsruflibrary.listener.RotateListener;

import java.util.ArrayList;
import java.util.List;

public class WheelSurfView extends RelativeLayout {
    private final Disc disc;
    private final ImageView goImg;
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Builder config = new Builder();
    private RotateListener rotateListener;
    private ValueAnimator animator;

    public WheelSurfView(Context context) {
        this(context, null);
    }

    /**
     * The AttributeSet goes only to RelativeLayout and no custom attributes are read. The
     * library's layout attributes can set slice count, colours, labels and spin timing. Here the
     * view draws no slices until setConfig gets a Builder whose mTypeNum is above 0.
     */
    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        pointerPaint.setColor(Color.parseColor("#E8382F"));
        disc = new Disc(context);
        addView(disc, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int goSize = (int) (60 * getResources().getDisplayMetrics().density);
        LayoutParams goParams = new LayoutParams(goSize, goSize);
        goParams.addRule(CENTER_IN_PARENT);
        goImg = new ImageView(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#E8382F"));
        goImg.setBackground(circle);
        addView(goImg, goParams);
        TextView goText = new TextView(context);
        goText.setText("GO");
        goText.setTextColor(Color.WHITE);
        goText.setTextSize(22);
        goText.setGravity(Gravity.CENTER);
        addView(goText, goParams);
        goImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean spinning = animator != null && animator.isRunning();
                if (rotateListener != null && !spinning) {
                    rotateListener.rotateBefore(goImg);
                }
            }
        });
    }

    /** Returns copies of the icons, icon i turned by i slices (of icons.size()) so it faces out of its slice. */
    public static List<Bitmap> rotateBitmaps(List<Bitmap> icons) {
        List<Bitmap> rotated = new ArrayList<>();
        for (int i = 0; i < icons.size(); i++) {
            Matrix matrix = new Matrix();
            matrix.postRotate(360f * i / icons.size());
            Bitmap icon = icons.get(i);
            rotated.add(Bitmap.createBitmap(icon, 0, 0, icon.getWidth(), icon.getHeight(), matrix, true));
        }
        return rotated;
    }

    public void setConfig(Builder builder) {
        config = builder;
        disc.setRotation(0);
        disc.invalidate();
    }

    public void setRotateListener(RotateListener listener) {
        rotateListener = listener;
    }

    /**
     * Spins clockwise a few turns and stops with slot position (1-based) under the pointer. Slot 1 is slice 0
     * and slot k > 1 is slice n - (k - 1), i.e. slot k lies k - 1 slices clockwise from the start.
     */
    public void startRotate(final int position) {
        final int count = config.mTypeNum;
        if (count <= 0 || (animator != null && animator.isRunning())) {
            return;
        }
        float step = 360f / count;
        float from = disc.getRotation() % 360;
        // Five full turns and the 4000 ms duration below are fixed in this stub. The library takes
        // its minimum turns and spin time from layout attributes.
        float to = 360 * 5 + (position - 1) * step;
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(4000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                disc.setRotation((Float) animation.getAnimatedValue());
                if (rotateListener != null) {
                    rotateListener.rotating(animation);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                int slice = ((count - (position - 1)) % count + count) % count;
                String des = config.mDeses != null && slice < config.mDeses.length ? config.mDeses[slice] : "";
                if (rotateListener != null) {
                    rotateListener.rotateEnd(position, des);
                }
            }
        });
        animator.start();
    }

    /** The pointer at the top, over the rim of the wheel. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float cx = getWidth() / 2f;
        float size = Math.min(getWidth(), getHeight()) / 14f;
        Path pointer = new Path();
        pointer.moveTo(cx - size, 0);
        pointer.lineTo(cx + size, 0);
        pointer.lineTo(cx, size * 1.4f);
        pointer.close();
        canvas.drawPath(pointer, pointerPaint);
    }

    /** The turning disc: slice i is centred i slices clockwise from the top. */
    private class Disc extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Disc(Context context) {
            super(context);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = config.mTypeNum;
            if (count <= 0) {
                return;
            }
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float radius = Math.min(cx, cy) * 0.92f;
            float step = 360f / count;
            RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            for (int i = 0; i < count; i++) {
                boolean hasColor = config.mColors != null && i < config.mColors.length && config.mColors[i] != null;
                paint.setColor(hasColor ? config.mColors[i] : (i % 2 == 0 ? Color.parseColor("#ffdecc") : Color.parseColor("#fbc6a9")));
                textPaint.setColor(ColorUtils.calculateLuminance(paint.getColor()) > 0.5 ? Color.parseColor("#E8382F") : Color.WHITE);
                canvas.drawArc(oval, -90 + i * step - step / 2, step, true, paint);
                canvas.save();
                canvas.rotate(i * step, cx, cy);
                if (config.mDeses != null && i < config.mDeses.length && config.mDeses[i] != null) {
                    canvas.drawText(config.mDeses[i], cx, cy - radius * 0.7f, textPaint);
                }
                canvas.restore();
                if (config.mIcons != null && i < config.mIcons.size()) {
                    Bitmap icon = config.mIcons.get(i);
                    float size = radius / 5;
                    double angle = Math.toRadians(i * step);
                    float ix = cx + (float) (Math.sin(angle) * radius * 0.45f);
                    float iy = cy - (float) (Math.cos(angle) * radius * 0.45f);
                    canvas.drawBitmap(icon, null, new RectF(ix - size / 2, iy - size / 2, ix + size / 2, iy + size / 2), null);
                }
            }
        }
    }

    public static class Builder {
        private Integer[] mColors;
        private String[] mDeses;
        private List<Bitmap> mIcons;
        /**
         * Stored but never read in this stub, so the wheel is always drawn from colours, labels
         * and icons. In the library this type chooses between such a drawn wheel and one built
         * from images.
         */
        private int mType;
        private int mTypeNum;

        public Builder setmColors(Integer[] colors) {
            mColors = colors;
            return this;
        }

        public Builder setmDeses(String[] deses) {
            mDeses = deses;
            return this;
        }

        public Builder setmIcons(List<Bitmap> icons) {
            mIcons = icons;
            return this;
        }

        public Builder setmType(int type) {
            mType = type;
            return this;
        }

        public Builder setmTypeNum(int typeNum) {
            mTypeNum = typeNum;
            return this;
        }

        public Builder build() {
            return this;
        }
    }
}
