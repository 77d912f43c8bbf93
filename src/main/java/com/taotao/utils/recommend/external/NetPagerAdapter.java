/*
 * A PagerAdapter over a list of JSON objects. Each page is inflated from the given layout, filled
 * with the object's name and desc strings, added to the container and returned as its own key. The
 * page is removed again when the pager destroys it.
 */
package com.taotao.utils.recommend.external;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.taotao.utils.R;

import org.json.JSONObject;

import java.util.List;

/**
 * One page per recommended app, inflated from the given layout: the app's name and description.
 */
public class NetPagerAdapter extends PagerAdapter {
    private final Context context;
    private final int layout;
    private final List<JSONObject> apps;

    /**
     * A raw List: its elements are cast to JSONObject when read in instantiateItem, so any other
     * element type fails there.
     */
    public NetPagerAdapter(Context context, int layout, List apps) {
        this.context = context;
        this.layout = layout;
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(layout, container, false);
        // optString gives "" for a missing key, so an entry without a name or desc shows an empty
        // text.
        JSONObject app = apps.get(position);
        ((TextView) page.findViewById(R.id.tv_app_name)).setText(app.optString("name"));
        ((TextView) page.findViewById(R.id.tv_app_desc)).setText(app.optString("desc"));
        // The page must be added to the container here; destroyItem removes that same view.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
