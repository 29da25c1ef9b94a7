/*
 * Process-wide event bus: post pushes any object into one shared subject, and toObservable gives a
 * subscriber only the events of the given class, already cast to it.
 */
package com.sq.juzibao.Event;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {

    private static final RxBus BUS = new RxBus();
    /**
     * A PublishSubject delivers only events posted after a subscription begins, and toSerialized
     * makes post calls from several threads reach subscribers one at a time.
     */
    private final Subject<Object> mSubject = PublishSubject.create().toSerialized();

    public static RxBus getIntanceBus() {
        return BUS;
    }

    public void post(Object event) {
        mSubject.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return mSubject.ofType(eventType);
    }
}
