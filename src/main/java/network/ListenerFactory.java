package network;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Every call gets the same shared listener, so it must tolerate events from concurrent calls.
 */
public final class ListenerFactory implements EventListener.Factory {
    private final EventListener listener;

    public ListenerFactory(EventListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final EventListener create(Call call) {
        // The same shared instance is returned for every call.
        return this.listener;
    }
}
