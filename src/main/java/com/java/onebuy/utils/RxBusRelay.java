/*
 * Process-wide event relay: one shared instance wraps a serialized PublishSubject, so post may run
 * on any thread, and each register stream filters by class and sees only events posted after it
 * subscribes.
 */
package com.java.onebuy.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 长连接消息的事件总线：WSCallback1把解析好的模型post进来，答题页面按模型类型register
 */
public class RxBusRelay {
    private static final RxBusRelay INSTANCE = new RxBusRelay();
    private final Subject<Object> relay = PublishSubject.create().toSerialized();

    public static RxBusRelay get() {
        return INSTANCE;
    }

    public void post(Object o) {
        relay.onNext(o);
    }

    //只接收该类型的事件
    public <T> Observable<T> register(Class<T> eventType) {
        return relay.ofType(eventType);
    }
}
