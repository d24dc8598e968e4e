/*
 * Callbacks a presenter makes on its view, plus a lifecycle transformer for Rx streams.
 */
package com.i479630588.gvj.base;

import com.trello.rxlifecycle3.LifecycleTransformer;

public interface BaseView {

    void showLoading(String message);

    void hideLoading();

    void onFailed(String message);

    <T> LifecycleTransformer<T> bindLifecycle();

}
