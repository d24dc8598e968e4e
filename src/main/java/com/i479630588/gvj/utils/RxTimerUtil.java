/*
 * Runs one-shot delays and repeating ticks on the main thread, reporting each tick value to an
 * IRxNext callback. Both kinds store their subscription in the single static mDisposable as they
 * subscribe, so cancel() stops whichever was started last; a newer timer or interval replaces the
 * tracked one, and only the Disposable returned by interval still reaches an older loop.
 */
package com.i479630588.gvj.utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Rx定时器工具类
 *
 *
 */
public class RxTimerUtil {

    public interface IRxNext {
        void doNext(long number);
    }

    /**
     * Shared by timer, interval and cancel; holds only the most recent subscription.
     */
    private static Disposable mDisposable;

    /**
     * 倒计时计数
     * @param milliseconds 毫秒
     * @param next IRxNext
     */
    public static void timer(long milliseconds, final IRxNext next) {
        // Emits a single 0 after the delay, then completes, which calls cancel() if nothing newer
        // has replaced this subscription.
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // Per-timer copy compared against mDisposable to tell whether this timer is
                    // still the tracked one.
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = disposable = d;
                    }

                    @Override
                    public void onNext(Long number) {
                        if (next != null) {
                            next.doNext(number);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both terminal callbacks call cancel() only while this timer is still the
                        // tracked subscription, so a later interval keeps running.
                        if (mDisposable == disposable) {
                            cancel();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mDisposable == disposable) {
                            cancel();
                        }
                    }
                });
    }

    /**
     * 轮询
     * @param milliseconds 毫秒
     * @param next IRxNext
     */
    public static Disposable interval(long milliseconds, final IRxNext next) {
        // The initial delay equals the period, so 1000 ms gives ticks 0, 1, 2 at 1 s, 2 s, 3 s.
        return interval(milliseconds, milliseconds, next);
    }

    /**
     * 轮询
     * @param initialDelayMilliseconds 延时执行毫秒
     * @param intervalMilliseconds 执行间隔毫秒
     * @param next IRxNext
     */
    public static Disposable interval(long initialDelayMilliseconds, long intervalMilliseconds, final IRxNext next) {
        Observable.interval(initialDelayMilliseconds, intervalMilliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long number) {
                        if (next != null) {
                            next.doNext(number);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {}
                });
        // onSubscribe runs during subscribe, so mDisposable already points at this interval when
        // it is returned.
        return mDisposable;
    }

    /**
     * 取消轮询
     */
    public static void cancel() {
        // A null or already-disposed subscription is skipped; once disposed, an interval delivers
        // no more ticks.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
