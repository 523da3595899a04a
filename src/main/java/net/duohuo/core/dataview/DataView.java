/*
 * Binds one item to a view: setView records the root and fills the @BindView fields through
 * ButterKnife, which must happen before setData because bindView reads those fields.
 */
package net.duohuo.core.dataview;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

/**
 * A view that shows one piece of data in bindView.
 */
public abstract class DataView<T> {

    private final Context context;
    private View rootView;

    /**
     * Leaves the root unset; setView must run before getRootView or any bound field is used.
     */
    public DataView(Context context) {
        this.context = context;
    }

    public DataView(Context context, View view) {
        this(context);
        setView(view);
    }

    public void setView(View view) {
        rootView = view;
        ButterKnife.bind(this, view);
    }

    public View getRootView() {
        return rootView;
    }

    public Context getContext() {
        return context;
    }

    public void setData(T data) {
        bindView(data);
    }

    public abstract void bindView(T data);
}
