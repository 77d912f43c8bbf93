/*
 * The same view lifecycle as BaseDialog, for a plain fragment. onCreateView inflates
 * getLayoutId(), binds butterknife, calls initViews and then registers for EventMessage.
 * onDestroyView unregisters before unbinding, so onEvent runs on the main thread only while the
 * views are bound.
 */
package com.taotao.framework.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A fragment with its layout from getLayoutId(), its views bound by butterknife before
 * initViews, and the app's events in onEvent while its view lives.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach, so it is null until the fragment is attached.
     */
    protected Context context;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    protected abstract void initViews(View root);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        // Bound before initViews so subclasses can use the annotated fields there.
        unbinder = ButterKnife.bind(this, root);
        initViews(root);
        // Registered last, after the views are ready for events.
        EventBus.getDefault().register(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Unregistered before unbinding so no event touches views that are already unbound.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
    }
}
