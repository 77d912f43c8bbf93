/*
 * Presents a list as an endless banner. The pager is told there are Integer.MAX_VALUE pages, and
 * each page index is mapped back onto the list by modulo. The subclass supplies the image URL, the
 * loading and the click handling. dataSize changes only in setData and sizes both the pager's
 * start position and the dots.
 */
package com.taotao.core.views.viewpager.bannerviewpager;

import app.util.LogUtil;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class BannerPagerAdapter<T> extends PagerAdapter {

    /**
     * This adapter's item count. BannerViewPager and AutoBannerView read it to size the pages and
     * dots.
     */
    public int dataSize;

    @Override
    public int getCount() {
        // Without data there are no pages to map, so none are built.
        return dataSize == 0 ? 0 : Integer.MAX_VALUE;
    }

    private List<T> dataList = new ArrayList<>();
    private Context context;

    public BannerPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    public void setData(List<T> list) {
        dataList.clear();
        // The items are copied into this adapter's own list, so later changes to the caller's list
        // have no effect until setData runs again.
        dataList.addAll(list);
        // Set before notifyDataSetChanged so that getCount already returns the new size.
        dataSize = dataList.size();
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        //返回POSITION_NONE，每次调用notifyDataSetChanged()时，getItemPosition都会返回-2，已经加载过的item重新刷新
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        // getCount is 0 while dataSize is 0, so the modulo never divides by zero. Example:
        // dataSize 3, position 1073741820 gives 0, and 1073741821 gives 1.
        final int realPosition = Math.abs(position % dataSize);
        // A new ImageView is built for each page and never reused; destroyItem removes it.
        ImageView imageView = new ImageView(context);

        String imageUrl = getImageUrl(dataList.get(realPosition));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click passes the raw pager position, which is a large virtual index, while
                // the item comes from the mapped position.
                onItemClick(dataList.get(realPosition), imageView, position);
            }
        });

        LogUtil.log("正在生成第几页：" + position + ",正在调用mData的位置：" + realPosition);

        loadImage(imageView, imageUrl);

        ((ViewPager) container).addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        LogUtil.log("正在销毁第几页：" + position);
        // Pairs with the addView in instantiateItem.
        container.removeView((View) object);
    }

    public abstract String getImageUrl(T t);

    public abstract void loadImage(ImageView imageView, String imageUrl);

    public abstract void onItemClick(T t, View v, int position);

}
