package com.shizhefei.view.indicator;

import android.view.View;

/**
 * Stand-in for ViewPagerIndicator's transition listener (no registry serves that library): styles
 * each tab as it becomes selected or not.
 */
public interface OnTransitionListener {

    void onTransition(View tab, boolean selected);
}
