/*
 * Lets the user drag a single child view up or down to dismiss it. A ViewDragHelper captures only
 * that child and keeps it within one layout height of its rest position. On release the child
 * either slides off past the edge it was dragged toward or returns to zero. While it moves, this
 * layout's background becomes black with an alpha that drops as the distance grows, and a
 * SwipeBackListener is called when the child sits exactly one height away. The child is found in
 * onFinishInflate, and every callback compares against it.
 */
package com.taotao.core.views.swipe;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

public class SwipeVerticalLayout extends FrameLayout {

    private ViewDragHelper dragHelper;
    private View swipeView;

    private SwipeBackListener listener;

    public interface SwipeBackListener {
        void onSwipeBack();
    }

    public void setSwipeBackListener(SwipeBackListener listener) {
        this.listener = listener;
    }

    public SwipeVerticalLayout(Context context) {
        super(context);
        initDragHelper();
    }

    public SwipeVerticalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDragHelper();
    }

    public SwipeVerticalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDragHelper();
    }

    private void initDragHelper() {
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return swipeView.equals(child);
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                if (swipeView.equals(child)) {
                    if (top > 0) {
                        // Keeps top between -height and height. The horizontal clamp is not
                        // overridden, so the default callback stops the child from moving
                        // sideways.
                        return Math.min(top, getHeight());
                    } else {
                        return Math.max(top, -getHeight());
                    }
                } else {
                    return super.clampViewPositionVertical(child, top, dy);
                }
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                if (swipeView.equals(changedView)) {
                    // True both when a settle finishes at the edge and when a drag is clamped
                    // there.
                    if (Math.abs(swipeView.getTop()) == getHeight()) {
                        // 滑到边缘，通知监听器
                        if (listener != null) {
                            listener.onSwipeBack();
                        }
                    }
                    // Alpha is (height - |top|) / height * 160. For height 1920: top 0 gives 160,
                    // top ±960 gives 80, top ±1920 gives 0.
                    SwipeVerticalLayout.this.setBackgroundColor(Color.argb((int) ((float) (getHeight() - Math.abs(top)) / getHeight() * 160), 0, 0, 0));
                }
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                if (swipeView.equals(releasedChild)) {
                    int top = swipeView.getTop();
                    // The cutoff is an integer third of the height. For height 1920 it is 640, so
                    // top 700 settles at 1920 and top -300 returns to 0.
                    if (Math.abs(top) >= getHeight() / 3) {
                        if (top > 0) {
                            dragHelper.settleCapturedViewAt(0, getHeight());
                        } else {
                            dragHelper.settleCapturedViewAt(0, -getHeight());
                        }
                    } else {
                        dragHelper.settleCapturedViewAt(0, 0);
                    }
                    // Starts the redraw loop that computeScroll keeps going until the settle ends.
                    invalidate();
                }

            }
        });
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Keeps invalidating while the settle is still moving the child.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() != 1) {
            throw new IllegalStateException("SwipeBackLayout must have only one child.");
        }
        swipeView = getChildAt(0);
        if (swipeView.getBackground() == null) {
            // An opaque light gray stops the dimmed layout background from showing through a child
            // that has no background of its own.
            swipeView.setBackgroundColor(0xFFEEEEEE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to the helper even when no child
        // consumed the down event.
        return true;
    }
}
