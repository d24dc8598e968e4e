/*
 * Links a view, held through a soft reference, to a model held strongly. getView returns null once
 * detachView has cleared the reference or the view has been collected, so callers check
 * isViewAttached first.
 */
package com.i479630588.gvj.base;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;

public abstract class BasePresenter<V extends BaseView, M extends BaseModel> {

    private Reference<V> mViewRef;
    private M mModel;

    public BasePresenter(V view, M model) {
        this.mViewRef = new SoftReference<>(view);
        this.mModel = model;
    }

    protected V getView() {
        return mViewRef.get();
    }

    protected M getModel() {
        return mModel;
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    public void detachView() {
        if (mViewRef != null) mViewRef.clear();
    }

}
