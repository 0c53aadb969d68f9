/*
 * Stand-in for the colour-wheel dialog library, which no registry reached here serves; written
 * from this app's calls alone. The wheel is a flower of colour dots, density dots across: hue by
 * angle, saturation by ring. A touch selects the nearest dot.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    /**
     * This stub's enum offers only FLOWER, whereas the library's WHEEL_TYPE also has CIRCLE.
     */
    public enum WHEEL_TYPE {FLOWER}

    private final int density;
    private final OnColorSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<PointF> points = new ArrayList<>();
    private final List<Integer> colors = new ArrayList<>();
    private float dotRadius;
    private int selectedColor;

    public ColorPickerView(Context context, int initialColor, int density, OnColorSelectedListener listener) {
        super(context);
        this.selectedColor = initialColor;
        this.density = density;
        this.listener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public Integer[] getAllColors() {
        return colors.toArray(new Integer[0]);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float step = Math.min(w, h) / (float) density;
        int rings = density / 2;
        dotRadius = step / 2;
        points.clear();
        colors.clear();
        for (int ring = 1; ring <= rings; ring++) {
            float radius = (ring - 0.5f) * step;
            int count = (int) Math.round(2 * Math.PI * (ring - 0.5f));
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                points.add(new PointF(w / 2f + radius * (float) Math.cos(angle), h / 2f + radius * (float) Math.sin(angle)));
                colors.add(Color.HSVToColor(new float[]{(float) Math.toDegrees(angle), ring / (float) rings, 1f}));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < points.size(); i++) {
            paint.setColor(colors.get(i));
            canvas.drawCircle(points.get(i).x, points.get(i).y, dotRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int nearest = -1;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < points.size(); i++) {
            float distance = (float) Math.hypot(points.get(i).x - event.getX(), points.get(i).y - event.getY());
            if (distance < best) {
                best = distance;
                nearest = i;
            }
        }
        if (nearest < 0) {
            return false;
        }
        selectedColor = colors.get(nearest);
        listener.onColorSelected(selectedColor);
        return true;
    }
}
