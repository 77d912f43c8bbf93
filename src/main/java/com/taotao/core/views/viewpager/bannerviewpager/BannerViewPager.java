/*
 * A ViewPager that advances one page every three seconds and pauses while a finger is down. It
 * expects a BannerPagerAdapter. setAdapter reads the item count, jumps to a page near the middle
 * of the virtual range that maps to item 0, and starts the timer. A bound PageDotView is updated
 * on each page selection using the page index modulo the dot count. Presses stop the timer and
 * releases or cancels restart it. scrollEnabled turns off manual dragging without changing that
 * timer behaviour.
 */
package com.taotao.core.views.viewpager.bannerviewpager;

import timer.AutoPlayTask;
import timer.AutoPlayTimer;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/*
 * 自动轮播的ViewPager
 */
public class BannerViewPager extends ViewPager {

    public BannerViewPager(@NonNull Context context) {
        super(context);
        init();
    }

    private int pageCount;
    private boolean scrollEnabled = true;//是否允许手动滑动
    private PageDotView dotView;

    public BannerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

    }

    public void bindDotView(PageDotView pageDotView) {
        this.dotView = pageDotView;
        // Without dots (no data yet) there is nothing to select, and the modulo would divide by
        // zero. Each call adds another listener; all of them update the most recently bound dotView.
        if (dotView.count > 0) {
            pageDotView.selectPosition(getCurrentItem() % dotView.count);
        }
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (dotView != null) {
                    // Maps the virtual index onto a dot. For example, page 1073741821 with 3 dots
                    // selects dot 1.
                    dotView.selectPosition(position % dotView.count);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    //初始化一开始展示的页面，在设置viewpager适配器之后调用
    public void initStartPosition() {
        // Halfway leaves about a billion pages of room in each direction.
        int initPageIndex = Integer.MAX_VALUE / 2;
        //从中间向前遍历，找到能被页数整除的位置，使起始页对应第一张
        for (int i = 0; i < pageCount; i++) {
            // Counting down through pageCount consecutive values always reaches a multiple of
            // pageCount. For 3 items it tries 1073741822, then 1073741821, then 1073741820, which
            // is divisible, so that page is shown. With pageCount 0 the loop never runs and the
            // current page is left alone.
            initPageIndex--;
            if (initPageIndex % pageCount == 0) {
                setCurrentItem(initPageIndex);
                return;
            }
        }
    }

    private AutoPlayTask autoPlayTask;

    public void startAutoPlay() {

        // Returns early so that no second task is created while the current one reports it is
        // scheduled.
        if (autoPlayTask != null && autoPlayTask.isScheduled()) {
            return;
        }
        autoPlayTask = new AutoPlayTask() {
            @Override
            protected void onTick() {
                // The timer callback posts to the handler, so the page change runs on the thread
                // that built this view rather than on the timer's thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        setCurrentItem(getCurrentItem() + 1);
                    }
                });
            }
        };

        // The first tick comes after 3000 ms, then one every 3000 ms.
        AutoPlayTimer.getInstance().schedule(autoPlayTask, 3000L, 3000L);
    }

    public void stopAutoPlay() {
        AutoPlayTimer.getInstance().cancel(autoPlayTask);
    }

    Handler handler = new Handler();

    @Override
    public boolean onInterceptTouchEvent(MotionEvent evt) {

        switch (evt.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                startAutoPlay();
                break;
        }
        // The timer has already been stopped or restarted above, even when manual scrolling is
        // off.
        if (scrollEnabled) {
            return super.onInterceptTouchEvent(evt);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                startAutoPlay();
                break;
        }
        if (scrollEnabled) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // pageCount is taken from the adapter's dataSize, so setData must come before this call
        // for the start page to line up with item 0.
        pageCount = adapter instanceof BannerPagerAdapter ? ((BannerPagerAdapter) adapter).dataSize : 0;
        initStartPosition();
        startAutoPlay();
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

}
