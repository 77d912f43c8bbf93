/*
 * Connects MonthTotalFragment's expand_lv field to its layout. The constructor finds the required
 * ExpandableListView with id expand_lv under the source view and stores it. unbind releases it.
 */
package com.taotao.recordworktime.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.taotao.recordworktime.R;

public class MonthTotalFragment_ViewBinding implements Unbinder {
    private MonthTotalFragment fragment;

    @UiThread
    public MonthTotalFragment_ViewBinding(MonthTotalFragment fragment, View source) {
        this.fragment = fragment;

        fragment.expand_lv = Utils.findRequiredViewAsType(source, R.id.expand_lv, "field 'expand_lv'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
        MonthTotalFragment target = this.fragment;
        if (target == null) {
            // unbind works only once; afterwards the fragment reference is null and further calls
            // throw.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;

            // Clears the field so the fragment no longer refers to the list view.
            target.expand_lv = null;
        }
    }
}
