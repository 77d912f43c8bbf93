/*
 * Builds one tab per title in the bottom bar and switches pages in a single transaction. The
 * chosen page's fragment is created and added the first time it is selected, and is found later by
 * its title tag. The chosen page is shown and the others are hidden, so each page keeps its state
 * between switches.
 */
package com.taotao.recordworktime.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.taotao.framework.base.BaseActivity;
import com.taotao.recordworktime.R;
import com.taotao.recordworktime.ui.fragment.HomeFragment;
import com.taotao.recordworktime.ui.fragment.MineFragment;
import com.taotao.recordworktime.ui.fragment.StatisticsFragment;

/**
 * The launcher: a bottom bar of tabs over their fragments, each added once and then shown or
 * hidden.
 */
public class MainActivity extends BaseActivity {

    /** The tabs' titles and fragments, in bar order. */
    private static final String[] TITLES = {"首页", "统计", "我的"};
    /**
     * Indexed together with TITLES, so both arrays must keep the same length and order.
     */
    private static final Class<?>[] PAGES = {HomeFragment.class, StatisticsFragment.class, MineFragment.class};

    private LinearLayout ll_tabs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews(View rootView) {
        ll_tabs = findViewById(R.id.ll_tabs);
        for (int i = 0; i < TITLES.length; i++) {
            // Inflated without attaching and then added in order, so child i of ll_tabs is always
            // tab i.
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_main_tab, ll_tabs, false);
            tab.setText(TITLES[i]);
            final int index = i;
            tab.setOnClickListener(v -> selectTab(index));
            ll_tabs.addView(tab);
        }
        // Only tab 0 is created at start; the other pages are created when first opened.
        selectTab(0);
    }

    private void selectTab(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TITLES.length; i++) {
            // The title doubles as the fragment's tag.
            Fragment page = manager.findFragmentByTag(TITLES[i]);
            // Pages that are not selected and not yet created are skipped, not added.
            if (i == index && page == null) {
                page = manager.getFragmentFactory().instantiate(getClassLoader(), PAGES[i].getName());
                transaction.add(R.id.fl_container, page, TITLES[i]);
            } else if (page != null) {
                if (i == index) {
                    transaction.show(page);
                } else {
                    transaction.hide(page);
                }
            }
            // This relies on the bar's children being the tabs in TITLES order.
            ll_tabs.getChildAt(i).setSelected(i == index);
        }
        // commitNow applies the transaction at once, so a quick second tap already finds the added
        // fragment by its tag.
        transaction.commitNow();
    }
}
