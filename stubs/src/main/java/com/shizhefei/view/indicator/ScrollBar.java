package com.shizhefei.view.indicator;

import android.graphics.Canvas;
import android.view.View;

/**
 * Stand-in for ViewPagerIndicator's scroll bar (no registry serves that library): the mark that
 * a FixedIndicatorView draws under its selected tab.
 */
public interface ScrollBar {

    void draw(Canvas canvas, View selectedTab);
}
