/*
 * Checks UserPresenter with a real UserModel. A known user id reaches the view through
 * setUserInformation, and an unknown one through onFailed with the server's message. Device.boot()
 * runs first, and the answers come from what it sets up. Replies arrive asynchronously, so
 * awaitShown pumps the main looper until the view's list has grown.
 */
package com.i479630588.gvj.main.persenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.i479630588.gvj.Device;
import com.i479630588.gvj.bean.UserInfoBean;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserPresenterTest {
    /**
     * Each callback appends one line, so the list keeps the order in which answers arrived.
     */
    private final List<String> shown = new ArrayList<>();

    /** A screen that shows the user it is given, or the failure. */
    private final UserContract.View view = new UserContract.View() {
        @Override
        public void setUserInformation(UserInfoBean bean) {
            shown.add(bean.getUser_id() + " " + bean.getNickname() + " " + bean.getCompany());
        }

        @Override
        public void onFailed(String message) {
            shown.add("failed: " + message);
        }

        @Override
        public void showLoading(String message) {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public <T> LifecycleTransformer<T> bindLifecycle() {
            // Observable.never() never emits, so the bound lifecycle never cuts a request short
            // during the test.
            return RxLifecycle.bind(Observable.never());
        }
    };

    @Test
    public void asksTheServerForTheUserAndHandsTheAnswerToItsView() throws InterruptedException {
        Device.boot();
        UserPresenter presenter = new UserPresenter(view, new UserModel());
        presenter.getUserInformation("2");
        // Waiting after each call keeps the answers in call order: user 2's line, then the failure
        // for 99.
        awaitShown(1);
        presenter.getUserInformation("99");
        awaitShown(2);
        assertEquals("[2 李娜 启航贸易, failed: 用户不存在]", shown.toString());
    }

    /**
     * Polls up to 500 rounds of 20 ms, about 10 s, idling the main looper each round so
     * main-thread deliveries run. On timeout it returns quietly and the assert reports the
     * shortfall.
     */
    private void awaitShown(int count) throws InterruptedException {
        for (int i = 0; i < 500 && shown.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
