package com.contrarywind.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Stand-in for Android-PickerView's WheelView (no registry serves that library): a vertical
 * wheel that shows the adapter's items around the current one. A drag turns it by whole items,
 * wrapping round when cyclic, and reports the item it settles on.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private int currentItem;
    private float downY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * density);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** The index that lies {@code steps} items from the current one, or -1 past a non-cyclic end. */
    private int indexAt(int steps) {
        int count = count();
        int index = currentItem + steps;
        if (cyclic && count > 0) {
            return ((index % count) + count) % count;
        }
        return index < 0 || index >= count ? -1 : index;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        float centerY = getHeight() / 2f;
        for (int step = -VISIBLE_ITEMS / 2; step <= VISIBLE_ITEMS / 2; step++) {
            int index = indexAt(step);
            if (index < 0) {
                continue;
            }
            paint.setColor(step == 0 ? Color.BLACK : Color.GRAY);
            float y = centerY + step * itemHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, y, paint);
        }
    }

    /**
     * The wheel moves only when the finger lifts, by whole items and without any fling or animated
     * scrolling, unlike Android-PickerView, whose wheel follows the finger while it moves and
     * flings on release.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Dragging up brings the following items to the centre.
            int steps = Math.round((downY - event.getY()) / itemHeight);
            int count = count();
            int index = cyclic ? indexAt(steps) : Math.max(0, Math.min(count - 1, currentItem + steps));
            if (steps != 0 && count > 0 && index != currentItem) {
                currentItem = index;
                invalidate();
                if (listener != null) {
                    listener.onItemSelected(index);
                }
            }
        }
        return true;
    }
}
