/*
 * Process-wide event bus: post pushes any object into one shared subject, and register returns an
 * Observable filtered to one class.
 */
package com.java.onebuy.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 应用内事件总线：post发出的事件，按类型交给register订阅的观察者
 */
public class RxBus2 {
    private static volatile RxBus2 instance;
    /**
     * toSerialized lets post be called from several threads; PublishSubject replays nothing, so an
     * event posted before a subscription never reaches it.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus2 getDefault() {
        if (instance == null) {
            synchronized (RxBus2.class) {
                if (instance == null) {
                    instance = new RxBus2();
                }
            }
        }
        return instance;
    }

    public void post(Object o) {
        bus.onNext(o);
    }

    //只接收该类型的事件
    public <T> Observable<T> register(Class<T> eventType) {
        // ofType also passes subclass instances, so registering for a base class receives every
        // subtype.
        return bus.ofType(eventType);
    }
}
