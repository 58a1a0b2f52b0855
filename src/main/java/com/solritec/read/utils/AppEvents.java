package com.solritec.read.utils;

import com.aldano.library.core.event.EventManager;

/**
 * The app-wide event bus under the names the screens read it by. All four are the same
 * EventManager, so an event sent under one name reaches the listeners added under another.
 */
public class AppEvents {
    public static final EventManager bus = EventManager.getInstance();
    public static final EventManager eventBus = bus;
    public static final EventManager instance = bus;
    public static final EventManager dispatcher = bus;
}
