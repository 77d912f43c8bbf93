/*
 * Combines a BannerViewPager and a PageDotView, inflated from one layout into this view, and keeps
 * the number of dots equal to the adapter's item count. setAdapter must be called before setData,
 * because setData forwards to the stored adapter.
 */
package com.taotao.core.views.viewpager.bannerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.taotao.core.R;

import java.util.List;

public class AutoBannerView<T> extends RelativeLayout {

    private BannerViewPager bannerViewPager;
    private PageDotView dotView;
    private Context context;
    private View rootView;
    private BannerPagerAdapter adapter;

    public AutoBannerView(Context context) {
        super(context);
        init(context);
    }

    public AutoBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public AutoBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Attaching to this view makes the inflated layout its children, so both lookups search
        // inside it.
        rootView = LayoutInflater.from(context).inflate(R.layout.bm_layout_auto_banner_view, this);
        bannerViewPager = rootView.findViewById(R.id.bannerViewPager);
        dotView = rootView.findViewById(R.id.dotView);
    }

    public void stopAutoPlay() {
        bannerViewPager.stopAutoPlay();
    }

    /**
     * @param adapter 适配器
     */
    public void setAdapter(BannerPagerAdapter<T> adapter) {
        // The dot count and the pager's start position come from the adapter's dataSize, 0 until
        // its data is set.
        this.adapter = adapter;
        bannerViewPager.setAdapter(adapter);
        dotView.setDotSize(adapter.dataSize);
        bannerViewPager.bindDotView(dotView);
        if (adapter.dataSize == 1) {//如果只有一张图就关闭自动轮播
            stopAutoPlay();
        }
    }

    public void setData(List<T> data) {
        adapter.setData(data);
        // Only the dots are rebuilt here. The pager keeps its current page and autoplay state,
        // except that a single item stops autoplay.
        dotView.setDotSize(adapter.dataSize);
        // Each bind adds another page listener to the pager.
        bannerViewPager.bindDotView(dotView);
        if (adapter.dataSize == 1) {//如果只有一张图就关闭自动轮播
            stopAutoPlay();
        }
    }
}
