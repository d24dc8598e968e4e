/*
 * Checks the first launch from a cleared store: the splash shows an agreement dialog naming both
 * documents, and accepting it starts WebPageModule and finishes the splash.
 */
package com.i479630588.gvj.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.i479630588.gvj.R;
import com.i479630588.gvj.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void startsOnTheAgreementAndAcceptOpensTheHomePage() {
        AppUtils.getSP().clear(); // a fresh install: SPUtils keeps its store across the tests of one JVM
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling runs the work posted while the activity was set up, so the dialog exists when
        // getLatestDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String agreement = ((TextView) dialog.findViewById(R.id.tvContent1)).getText().toString();
        assertTrue(agreement, agreement.contains("《用户协议》") && agreement.contains("《隐私政策》"));

        dialog.findViewById(R.id.tvAccept).performClick();
        // getNextStartedActivity removes and returns the intent that the accept click started,
        // naming the home page class.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebPageModule.class.getName(), next.getComponent().getClassName());
        // isFinishing shows the splash called finish after starting the home page.
        assertTrue("back from the home page leaves the app", splash.isFinishing());
    }
}
