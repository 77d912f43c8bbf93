/*
 * Shows apps from RecommendManager in a ViewPager that advances on its own. onCreateView inflates
 * the layout and calls initPager. If there are no apps, initPager closes the host Activity.
 * Otherwise it sets a slower scroller, the adapter, the rotation transformer and the paging
 * options, then starts auto-scroll. A page listener records the current page, and a Timer posts a
 * step to the main thread every 3 seconds, wrapping from the last page back to the first.
 * onDestroyView cancels that timer.
 */
package com.taotao.utils.recommend;

import app.util.LogUtil;
import app.core.ThreadUtils;
import util.ToastUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import recommendation.RecommendManager;

import scroller.ViewPagerScroller;

import com.taotao.utils.R;
import com.taotao.utils.recommend.external.NetPagerAdapter;
import com.taotao.utils.recommend.external.RotationPageTransformer;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RecommendFragment extends Fragment {

    private View rootView;
    private ViewPager viewPager;
    private NetPagerAdapter pagerAdapter;

    /**
     * Stays null until initPager passes its empty check.
     */
    private List appList;
    private int pageLayout = R.layout.item_recommend_app;
    /**
     * Written by onPageSelected and read by the timer to choose the next page.
     */
    private int currentPage;
    /**
     * Created only when there are at least two apps.
     */
    private Timer timer;

    private void startAutoScroll() {
        // With zero or one app there is nothing to rotate, so no listener or timer is set up and
        // timer stays null.
        if (appList == null || appList.size() <= 1) return;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtil.log("onPageScrolled " + position);
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                LogUtil.log("onPageSelected " + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        timer = new Timer();
        // The first tick comes after 3000 ms and then repeats every 3000 ms. TimerTask runs on the
        // Timer's background thread, so setCurrentItem is posted to the main thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        int p;
                        // With 4 apps, page 3 is the last, so the next page is 0; page 1 goes to
                        // 2.
                        if (currentPage == appList.size() - 1) {
                            p = 0;
                        } else {
                            p = currentPage + 1;
                        }
                        viewPager.setCurrentItem(p);
                    }
                });
            }
        }, 3000L, 3000L);
    }

    private void initPager() {
        if (!RecommendManager.getInstance(getContext()).hasApps()) {
            getActivity().finish();
            ToastUtils.show(getContext(), "暂无应用可推荐哦！");
            return;
        }
        viewPager = rootView.findViewById(R.id.viewpager);
        //设置ViewPager滑动的速率
        ViewPagerScroller scroller = new ViewPagerScroller(getActivity());
        scroller.setDuration(1000);//速度，越大越慢
        scroller.attach(viewPager);

        appList = RecommendManager.getInstance(getContext()).getApps();
        pagerAdapter = new NetPagerAdapter(getActivity(), pageLayout, appList);
        viewPager.setAdapter(pagerAdapter);
        //设置缩放切换效果
        viewPager.setPageTransformer(true, new RotationPageTransformer());
        // Keeps two pages attached on each side, so neighbours already exist for the transformer.
        viewPager.setOffscreenPageLimit(2);
        //设置页边距
        viewPager.setPageMargin(5);

        startAutoScroll();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recommend, container, false);
        // initPager reads rootView, so the view must be inflated first.
        initPager();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // timer is null when there were fewer than two apps.
        if (timer != null) {
            timer.cancel();
        }
    }
}
