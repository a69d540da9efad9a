/*
 * Checks, under Robolectric with a plain Application, that SdkLogger writes an info message to its
 * log file after a header holding the package name and SDK version, and leaves out a verbose one.
 */
package com.tencent.open.log;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.open.utils.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkLoggerTest {

    @Test
    public void writesLinesToTheLogFile() throws Exception {
        // The context is set before any logging call, since the header assertion expects this
        // application's package name in the log.
        Global.setContext(RuntimeEnvironment.getApplication());
        SdkLogger.logInfo("SdkLoggerTest", "paid order 42");
        // Logged at verbose level; the last assertion expects this text to be absent from the
        // file.
        SdkLogger.logVerbose("SdkLoggerTest", "below the level mask");
        SdkLogger.release();

        String log = new String(Files.readAllBytes(SdkLogger.getLogFile().toPath()), StandardCharsets.UTF_8);
        assertTrue(log, log.contains(RuntimeEnvironment.getApplication().getPackageName() + " SDK_VERSION:3.1.2"));
        // Expects a line like " I SdkLoggerTest [...] paid order 42" ending in a newline; what
        // sits inside the brackets is not checked.
        assertTrue(log, log.contains(" I SdkLoggerTest [") && log.contains("] paid order 42\n"));
        assertFalse(log, log.contains("below the level mask"));
    }
}
