/*
 * A dialog fragment base without a title. onCreateView inflates getLayoutId(), binds the
 * butterknife views, calls initViews and then registers with EventBus. onDestroyView unregisters
 * and unbinds in the reverse order. Subclasses receive EventMessage on the main thread through
 * onEvent.
 */
package com.taotao.framework.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A dialog fragment with its layout from getLayoutId(), its views bound by butterknife before
 * initViews, and the app's events in onEvent while its view lives.
 */
public abstract class BaseDialog extends DialogFragment {
    /**
     * Set in onAttach, so it is null before the dialog is attached.
     */
    protected Context context;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    protected abstract void initViews(View view);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before initViews so the bound fields are already set when subclasses use
        // them.
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        // Registering after initViews means no event reaches views that are not yet set up.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops events from arriving after the views are unbound.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroyView();
    }

    public void show(Context context, String tag) {
        // The cast means the context must be a FragmentActivity; any other context throws
        // ClassCastException.
        show(((FragmentActivity) context).getSupportFragmentManager(), tag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
    }
}
