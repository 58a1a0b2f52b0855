package com.aldano.library.core.event;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.aldano.library.event.listener.EventListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app-wide event bus. An event sent from any thread is posted to the main thread, because the
 * receivers change views, and there goes to every listener registered at that moment.
 */
public class EventManager {
    private static final EventManager INSTANCE = new EventManager();

    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            for (EventListener listener : listeners) {
                listener.onEvent(msg.what, msg.arg1, msg.arg2, msg.obj);
            }
        }
    };

    public static EventManager getInstance() {
        return INSTANCE;
    }

    public void addListener(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void sendEvent(int what, int arg1, int arg2, Object obj) {
        handler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
    }
}
