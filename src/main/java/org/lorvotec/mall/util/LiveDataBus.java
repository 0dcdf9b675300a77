package org.lorvotec.mall.util;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide event bus: one MutableLiveData per key, created on first use. Like any LiveData it
 * keeps the last value, so a new observer receives the latest event of its key.
 */
public class LiveDataBus {

    private static final LiveDataBus INSTANCE = new LiveDataBus();

    /**
     * Plain HashMap, so every access goes through the synchronized with(String, Class).
     */
    private final Map<String, MutableLiveData<Object>> bus = new HashMap<>();

    private LiveDataBus() {
    }

    public static LiveDataBus get() {
        return INSTANCE;
    }

    /**
     * The channel of the key, typed for the caller; the same key always gives the same channel.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        MutableLiveData<Object> liveData = bus.get(key);
        if (liveData == null) {
            // Channels are never removed, so a key's channel and its last value live as long as
            // the bus.
            liveData = new MutableLiveData<>();
            bus.put(key, liveData);
        }
        // The cast through the wildcard is unchecked, so a key read with two different types fails
        // only where a value is used.
        return (MutableLiveData<T>) (MutableLiveData<?>) liveData;
    }

    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }
}
