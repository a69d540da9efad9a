/*
 * Checks RxBus from both sides. toObservable(RxBusEvent.class) delivers only posted events of that
 * type, and nothing after unsubscribe. The ApplySchedulers transformer moves delivery onto the
 * main looper's thread.
 */
package com.galnera.mobile.common.rxbus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;
import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the library alone, not the app's start-up
public class RxBusTest {

    @Test
    public void deliversPostedEventsByType() {
        final List<String> tags = new ArrayList<>();
        // Only RxBusEvent posts reach this subscriber; the plain string post is filtered out by
        // type, and the post after unsubscribe is not seen.
        Subscription s = RxBus.getDefault().toObservable(RxBusEvent.class).subscribe(e -> tags.add(e.getTag()));
        RxBus.getDefault().post(RxBusEvent.newInstance("Login", null));
        RxBus.getDefault().post("not an event");
        s.unsubscribe();
        RxBus.getDefault().post(RxBusEvent.newInstance("HomeUnreadCount", null));
        assertEquals(java.util.Collections.singletonList("Login"), tags);
    }

    @Test
    public void applySchedulersAnswersOnMainThread() throws InterruptedException {
        final List<Thread> threads = new ArrayList<>();
        Observable.just(1).compose(RxBus.ApplySchedulers()).subscribe(i -> threads.add(Thread.currentThread()));
        // Each round sleeps, then idles the main looper so that work handed to it runs, for up to
        // 200 rounds.
        for (int i = 0; i < 200 && threads.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Looper.getMainLooper().getThread(), threads.get(0));
    }
}
