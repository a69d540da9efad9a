/*
 * Process-wide event bus on a PublishSubject. post pushes an event to whoever is subscribed at
 * that moment, and toObservable filters the stream by class, so a subscriber sees only events
 * posted after it subscribes.
 */
package com.galnera.mobile.common.rxbus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线（RxJava 1）：post 的事件发给当时所有按类型订阅的观察者。
 */
public class RxBus {

    /**
     * volatile for the double-checked lock in getDefault.
     */
    private static volatile RxBus defaultInstance;

    /**
     * SerializedSubject lets several threads call post at once without breaking the rule that
     * onNext is called serially.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    /**
     * 在 io 线程订阅，在 Android 主线程回调
     */
    public static <T> Observable.Transformer<T, T> ApplySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
