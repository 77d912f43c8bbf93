/*
 * Scales and tilts each page by its offset from the centre. The selected page stays full size, and
 * its neighbours shrink to a floor of 0.85 and turn around the Y axis in opposite directions.
 */
package com.taotao.utils.recommend.external;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 旋转缩放 PageTransformer，带 3D 效果
 */
public class RotationPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        // For example, position 0.1 gives scale 0.9 and a rotation of 1 degree. Position 0.5 gives
        // 0.5, which is raised to 0.85, with a rotation of 5 degrees.
        float scale = Math.max(0.85f, 1 - Math.abs(position));
        float rotate = 10 * Math.abs(position);
        // Pages to the left turn by a positive angle and pages to the right by a negative one, so
        // the two sides tilt in mirror image.
        if (position <= -1f) {
            view.setScaleX(0.85f);
            view.setScaleY(0.85f);
            view.setRotationY(rotate);
        } else if (position < 0) {
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setRotationY(rotate);
        } else if (position >= 0 && position < 1) {
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setRotationY(-rotate);
        } else if (position >= 1) {
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setRotationY(-rotate);
        }
    }
}
