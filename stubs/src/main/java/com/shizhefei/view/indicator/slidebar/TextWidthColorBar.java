package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.ScrollBar;

/**
 * Stand-in for ViewPagerIndicator's TextWidthColorBar (no registry serves that library): a bar of
 * one colour and height under the selected tab, as wide as the tab's text.
 */
public class TextWidthColorBar implements ScrollBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int height;

    public TextWidthColorBar(Context context, FixedIndicatorView indicator, int color, int height) {
        paint.setColor(color);
        this.height = height;
    }

    @Override
    public void draw(Canvas canvas, View tab) {
        float width = tab.getWidth();
        if (tab instanceof TextView) {
            TextView text = (TextView) tab;
            width = text.getPaint().measureText(text.getText().toString());
        }
        float center = tab.getLeft() + tab.getWidth() / 2f;
        canvas.drawRect(center - width / 2, tab.getBottom() - height, center + width / 2, tab.getBottom(), paint);
    }
}
