/*
 * Checks the app's start and its navigation. One test logs in, clicks through the bottom tabs and
 * back to home, then saves a PNG of the window. The other starts with no token, expects the login
 * screen, and checks that the token_failure and exit_login broadcasts work only when sent from the
 * app's own context. NATIVE graphics mode makes view drawing produce real pixels for the
 * screenshot.
 */
package com.mobile.colorful.woke.employer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.mobile.colorful.woke.employer.ui.activity.EmployerLoginActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The start: `mvn test -Dtest=AppStartTest` also saves what the home screen shows to target/start.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherOpensHomeAndEachTabAfterLogin() throws Exception {
        MainActivity main = startLoggedIn(PHONE, PASSWORD);
        assertTrue(main.homeFragment.isVisible());
        waitFor(() -> main.homeFragment.getView() != null);
        // Clicks tabs 1 to 3 in turn, with one looper step after each so each fragment switch
        // runs.
        for (int tab = 1; tab < 4; tab++) {
            main.getNavigationCustomLayout().getChildAt(tab).performClick();
            waitFor(() -> true);
        }
        waitFor(() -> main.mineFragment.isVisible());
        // Having passed through the nearby tab leaves its fragment added while the mine tab shows.
        assertTrue(main.nearbyFragment.isAdded() && !main.homeFragment.isVisible());
        main.getNavigationCustomLayout().getChildAt(0).performClick();
        waitFor(() -> main.homeFragment.isVisible());
        // Relative to the working directory, so the file lands in the build's target folder.
        screenshot(main.getWindow().getDecorView(), new File("target/start.png"));
    }

    @Test
    public void withoutTokenTheLoginScreenOpensAndTokenFailureLeadsThereAgain() throws Exception {
        MainActivity main = launch();
        // With no token, the launcher screen immediately starts the login screen.
        assertEquals(EmployerLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A stored token lets a token_failure broadcast act.
        BasicsParams.getInstance(app()).saveToken("1", "stale");
        Context other = otherApp(); // another app's broadcasts are not obeyed
        other.sendBroadcast(new Intent("token_failure"));
        other.sendBroadcast(new Intent("exit_login"));
        waitFor(() -> true);
        // Neither broadcast from the other app started a screen or closed this one.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
        main.sendBroadcast(new Intent("token_failure"));
        waitFor(() -> true);
        // The same broadcast sent from the app's own context does open the login screen.
        assertEquals(EmployerLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.sendBroadcast(new Intent("exit_login"));
        waitFor(main::isFinishing);
    }

    static void screenshot(View view, File file) throws Exception {
        // Uses the view's laid-out size, so the view must have been measured; a zero width or
        // height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The result of mkdirs is ignored; if the folder can't be made, the FileOutputStream below
        // fails instead.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
