/*
 * Checks PhotoScanPagerAdapter through an anonymous subclass. It maps each item to a URL, records
 * that URL as the page's content description in place of loading an image, and stores the clicked
 * item and position in a field. With two photos both pages are created, and clicking the second
 * reports "p2@1".
 */
package com.taotao.core.views.photo.photoscan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoScanPagerAdapterTest {

    private String clicked;

    @Test
    public void showsOnePageOfEachImageAndTellsTheClickedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        List<String> photos = Arrays.asList("p1", "p2");
        pager.setAdapter(new PhotoScanPagerAdapter<String>(activity, photos) {
            @Override
            public String getImageUrl(String s) {
                return "http://img/" + s + ".jpg";
            }

            @Override
            public void loadImage(ImageView imageView, String imageUrl) {
                imageView.setContentDescription(imageUrl);
            }

            @Override
            public void onItemClick(String s, View v, int position) {
                clicked = s + "@" + position;
            }
        });
        // Idling lets the pager lay out and create its pages.
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager keeps one page on each side of the current one by default, so both pages of
        // two exist.
        assertEquals(2, pager.getChildCount());
        View second = pager.getChildAt(1);
        assertEquals("http://img/p2.jpg", second.getContentDescription());
        // The click listener reports the item and its position, which for the second page is 1.
        second.performClick();
        assertEquals("p2@1", clicked);
    }
}
