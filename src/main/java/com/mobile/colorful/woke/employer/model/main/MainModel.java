/*
 * Contract for a main-screen model whose subscriptions are started and later released.
 */
package com.mobile.colorful.woke.employer.model.main;

public interface MainModel {
    void subscribe();

    void unSubscribe();
}
