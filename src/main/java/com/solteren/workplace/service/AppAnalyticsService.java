package com.solteren.workplace.service;

import android.content.Context;

import com.segment.analytics.Properties;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.di.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Plain stand-in for the Segment client: the write key is not in the tree, so events are logged
 * (screen or track, name and properties) instead of sent.
 */
@Singleton
public class AppAnalyticsService implements AnalyticsService {

    public final Context mContext;
    public final DataManager mDataManager;

    @Inject
    public AppAnalyticsService(@ApplicationContext Context context, DataManager dataManager) {
        mContext = context;
        mDataManager = dataManager;
    }

    @Override
    public void logEvent(AnalyticsEvent event) {
        // Delegates with an empty Properties so both overloads log the same way.
        logEvent(event, new Properties());
    }

    @Override
    public void logEvent(AnalyticsEvent event, Properties properties) {
        // A null event is dropped without any log line, so nothing shows a missing event.
        if (event == null) return;
        Timber.tag("Analytics").d("%s %s %s", event.isScreenEvent() ? "screen" : "track",
                event.getEventName(), properties);
    }

    @Override
    public void identify(String id) {
        // Only logs the id; nothing is kept for later events.
        Timber.tag("Analytics").d("identify %s", id);
    }
}
