/*
 * Lets the user drag a single child view sideways to dismiss it. A ViewDragHelper captures only
 * that child and keeps it within one layout width of its rest position. On release the child
 * either slides off toward the side it was dragged to or returns to zero. As the child moves, this
 * layout's own background is set to black with an alpha that falls as the distance grows, and a
 * SwipeBackListener is called when the child sits exactly one width away. The child is picked up
 * in onFinishInflate, and every callback compares against it.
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

public class SwipeHorizontalLayout extends FrameLayout {

    private ViewDragHelper dragHelper;
    private View swipeView;
    private float dragThreshold = 30;


    private SwipeBackListener listener;

    public interface SwipeBackListener {
        void onSwipeBack();
    }

    public void setSwipeBackListener(SwipeBackListener listener) {
        this.listener = listener;
    }

    public SwipeHorizontalLayout(Context context) {
        super(context);
        initDragHelper();
    }

    public SwipeHorizontalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDragHelper();
    }

    public SwipeHorizontalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDragHelper();
    }

    private void initDragHelper() {
        // A sensitivity of 1.0 keeps the helper's normal touch slop.
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return swipeView.equals(child);
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                if (swipeView.equals(child)) {
                    if (left > 0) {
                        // Keeps left between -width and width. The vertical clamp is not
                        // overridden, so the default callback holds the top at 0.
                        return Math.min(left, getWidth());
                    } else {
                        return Math.max(left, -getWidth());
                    }
                } else {
                    return super.clampViewPositionHorizontal(child, left, dx);
                }
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                if (swipeView.equals(changedView)) {
                    // Holds both when a settle ends at the edge and when a drag is clamped right
                    // at the edge.
                    if (Math.abs(swipeView.getLeft()) == getWidth()) {
                        // 滑到边缘，通知监听器
                        if (listener != null) {
                            listener.onSwipeBack();
                        }
                    }
                    // Alpha is (width - |left|) / width * 160. For width 1080: left 0 gives 160,
                    // left ±540 gives 80, left ±1080 gives 0.
                    SwipeHorizontalLayout.this.setBackgroundColor(Color.argb((int) ((float) (getWidth() - Math.abs(left)) / getWidth() * 160), 0, 0, 0));
                }
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                if (swipeView.equals(releasedChild)) {
                    int left = swipeView.getLeft();
                    // The cutoff is an integer third of the width. For width 1080 it is 360, so
                    // left 400 settles at 1080 and left -200 returns to 0.
                    if (Math.abs(left) >= getWidth() / 3) {
                        if (left > 0) {
                            dragHelper.settleCapturedViewAt(getWidth(), 0);
                        } else {
                            dragHelper.settleCapturedViewAt(-getWidth(), 0);
                        }
                    } else {
                        dragHelper.settleCapturedViewAt(0, 0);
                    }
                    // Starts the redraw loop that computeScroll keeps going frame by frame.
                    invalidate();
                }
            }
        });
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Keeps invalidating while the settle animation still has distance to cover.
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
            // An opaque light gray stops the dimmed background from showing through a child that
            // has no background of its own.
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
        // Always consumes the event so the helper keeps receiving the rest of the gesture.
        return true;
    }
}
