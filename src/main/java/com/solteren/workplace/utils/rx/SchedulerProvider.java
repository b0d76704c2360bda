package com.solteren.workplace.utils.rx;

import io.reactivex.Scheduler;

/**
 * The schedulers presenters subscribe and observe on; tests may hand in immediate ones.
 */
public interface SchedulerProvider {

    /**
     * Where results for views are observed; test doubles return immediate schedulers so no looper
     * is needed.
     */
    Scheduler ui();

    Scheduler computation();

    Scheduler io();
}
