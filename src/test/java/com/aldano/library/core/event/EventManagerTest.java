/*
 * Checks that EventManager.sendEvent reaches listeners on AppEvents.eventBus by posting to the
 * main looper. Events arrive in send order whether sent from the test thread or a worker thread.
 * Each listener runs on the main thread, and once removed it receives nothing.
 */
package com.aldano.library.core.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.aldano.library.event.listener.EventListener;
import com.solritec.read.utils.AppEvents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventManagerTest {
    @Test
    public void eventsFromAnyThreadReachListenersOnTheMainThread() throws Exception {
        List<String> got = new ArrayList<>();
        // Records all four event arguments plus whether the callback ran on the main looper's
        // thread.
        EventListener listener = (what, arg1, arg2, obj) ->
                got.add(what + "," + arg1 + "," + arg2 + "," + obj + "," + (Looper.myLooper() == Looper.getMainLooper()));
        AppEvents.eventBus.addListener(listener);
        EventManager.getInstance().sendEvent(4105, 1, 2, "x");
        Thread worker = new Thread(() -> EventManager.getInstance().sendEvent(4098, 3, 0, null));
        worker.start();
        worker.join();
        // Nothing arrives until the main looper runs, even for the event sent from the test
        // thread, so delivery is always posted, never direct.
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("4105,1,2,x,true", "4098,3,0,null,true"), got);

        AppEvents.eventBus.removeListener(listener);
        EventManager.getInstance().sendEvent(4113, 0, 0, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The count stays at 2 after removal, so event 4113 was not delivered.
        assertEquals(2, got.size());
    }
}
