/*
 * Lays out the given tab views in one horizontal row of equal-width cells, marks the tab at the
 * selected index through select, and draws the scroll bar under it after the children.
 */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Stand-in for ViewPagerIndicator's FixedIndicatorView (no registry serves that library): a row
 * of tabs of equal width; a tap selects a tab, the selected one is styled by the transition
 * listener and marked by the scroll bar.
 */
public class FixedIndicatorView extends LinearLayout {
    private ScrollBar scrollBar;
    private OnTransitionListener onTransitionListener;
    private int selected;
    private OnTabClickListener onTabClickListener;

    interface OnTabClickListener {
        void onTabClick(int position);
    }

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    public void setOnTransitionListener(OnTransitionListener onTransitionListener) {
        this.onTransitionListener = onTransitionListener;
        select(selected);
    }

    void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    void setTabs(List<View> tabs) {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            View tab = tabs.get(i);
            tab.setOnClickListener(v -> {
                if (onTabClickListener != null) {
                    onTabClickListener.onTabClick(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    void select(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
            if (onTransitionListener != null) {
                onTransitionListener.onTransition(getChildAt(i), i == position);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scrollBar != null && selected < getChildCount()) {
            scrollBar.draw(canvas, getChildAt(selected));
        }
    }
}
