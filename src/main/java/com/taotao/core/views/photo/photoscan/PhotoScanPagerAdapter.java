/*
 * Turns each element of a list into a full-page zoomable PhotoView inside a ViewPager, and leaves
 * the subclass to supply the image URL, the image loading and the click handling. The list passed
 * in is kept by reference. Its size drives getCount, and its elements are read when a page is
 * built and again when it is clicked.
 */
package com.taotao.core.views.photo.photoscan;

import app.util.LogUtil;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public abstract class PhotoScanPagerAdapter<T> extends PagerAdapter {

    private List<T> dataList;
    private Context context;

    public PhotoScanPagerAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // Read on every call, so items added to the held list appear after notifyDataSetChanged.
        return dataList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        //返回POSITION_NONE，每次调用notifyDataSetChanged()时，getItemPosition都会返回-2，已经加载过的item重新刷新
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // A new PhotoView is built for every page and never reused; destroyItem removes it.
        ImageView imageView = new PhotoView(context);

        String imageUrl = getImageUrl(dataList.get(position));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up at click time, so it reflects what the list holds then,
                // not when the page was built.
                onItemClick(dataList.get(position), imageView, position);
            }
        });

        LogUtil.log("正在生成第几页：" + position + ",正在调用mData的位置：" + position);

        loadImage(imageView, imageUrl);

        ((ViewPager) container).addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        LogUtil.log("正在销毁第几页：" + position);
        container.removeView((View) object);
    }

    public abstract String getImageUrl(T t);

    public abstract void loadImage(ImageView imageView, String imageUrl);

    public abstract void onItemClick(T t, View v, int position);

}
