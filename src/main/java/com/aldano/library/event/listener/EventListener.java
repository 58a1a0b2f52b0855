package com.aldano.library.event.listener;

/**
 * Receiver of the events sent through {@link com.aldano.library.core.event.EventManager}. The four
 * values are those of the sent message: its code and two int arguments and an optional object.
 */
public interface EventListener {
    void onEvent(int what, int arg1, int arg2, Object obj);
}
