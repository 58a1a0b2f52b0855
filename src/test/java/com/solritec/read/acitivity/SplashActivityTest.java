/*
 * Builds SplashActivity on a first start and checks its consent dialog. A first cancel keeps the
 * same dialog open with a second cancel control shown. Cancelling that one closes the dialog and
 * finishes the splash.
 */
package com.solritec.read.acitivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.solritec.read.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstStartAsksForConsentAndDecliningEndsTheSplash() {
        // setup drives the activity through resume, by which time the dialog must be the latest
        // one shown.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.tv_queding).isShown());

        // The first cancel does not dismiss; the dialog stays up with tv_cancel2 now visible.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.tv_cancel2).isShown());
        dialog.findViewById(R.id.tv_cancel2).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
    }
}
