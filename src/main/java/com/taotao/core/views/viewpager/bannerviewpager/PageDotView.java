/*
 * A horizontal row of dot images, one per page. One dot shows the selected drawable and the rest
 * show the normal one. setDotSize rebuilds the row from scratch, while selectPosition only swaps
 * the images on the existing children.
 */
package com.taotao.core.views.viewpager.bannerviewpager;

import util.DensityUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taotao.core.R;

import java.util.ArrayList;
import java.util.List;

public class PageDotView extends LinearLayout {
    /**
     * BannerViewPager reads this for its modulo, and setDotSize keeps it in step with the row.
     */
    public int count;
    private List dots = new ArrayList();
    private Context context;
    public int normalDotRes = R.drawable.bm_point_normal;
    public int selectedDotRes = R.drawable.bm_point_checked;

    public PageDotView(Context context) {
        super(context);
        initView(context);
    }

    public PageDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PageDotView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setOrientation(HORIZONTAL);
    }

    private void rebuildDots() {
        // Clearing first makes repeated calls replace the row instead of adding to it; a count of
        // 0 leaves the row empty.
        removeAllViews();
        dots.clear();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(normalDotRes);
            // Each dot is 8 dp square with 5 dp of margin on every side, so each one takes 18 dp
            // of width.
            int dp08 = DensityUtil.dp2px(context, 8.0f);
            LinearLayout.LayoutParams layoutParams = new LayoutParams(dp08, dp08);
            int dp05 = DensityUtil.dp2px(context, 5.0f);
            layoutParams.setMargins(dp05, dp05, dp05, dp05);
            imageView.setLayoutParams(layoutParams);
            addView(imageView);
            dots.add(imageView);
        }
    }

    /**
     * 切换已选中的按钮
     *
     * @param index 切换到该角标
     */
    public void selectPosition(int index) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof ImageView) {
                ImageView iv = ((ImageView) child);
                // An index outside the row leaves every dot in the normal state.
                if (i == index) {
                    iv.setImageResource(selectedDotRes);
                } else {
                    iv.setImageResource(normalDotRes);
                }
            }
        }

    }

    /**
     * 设置圆点数量并重建圆点
     *
     * @param count 数量
     */
    public void setDotSize(int count) {
        this.count = count;
        rebuildDots();
    }

    public void setNormalDotDrawableRes(int drawableRes) {
        // Takes effect on the next rebuild or selection, not on dots already showing.
        this.normalDotRes = drawableRes;
    }

    public void setSelectedDotDrawableRes(int drawableRes) {
        this.selectedDotRes = drawableRes;
    }
}
