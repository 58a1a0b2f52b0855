package com.solritec.read.utils;

import com.aldano.library.core.event.EventManager;

/**
 * The app-wide event bus as the screens read it.
 */
public class AppEvents {
    public static final EventManager eventBus = EventManager.getInstance();
}
