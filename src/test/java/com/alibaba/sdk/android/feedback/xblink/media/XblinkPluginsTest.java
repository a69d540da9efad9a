/*
 * Robolectric tests that drive each plug-in through execute and read back what it reported. The
 * shared callback records every answer as a success or error prefix plus its JSON, and plugin()
 * wires a PluginContext that records container messages as what and data joined by a space.
 * lastAnswer checks the prefix of the newest answer and parses the rest. FeedbackAPI is
 * initialized before each test and its static activity and extra info are cleared after, so tests
 * do not see each other's state.
 */
package com.alibaba.sdk.android.feedback.xblink.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.sdk.android.feedback.xblink.jsbridge.ApiPlugin;
import com.alibaba.sdk.android.feedback.xblink.jsbridge.CallbackContext;
import com.alibaba.sdk.android.feedback.xblink.jsbridge.PluginContext;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Each xblink plug-in's action, called as the web container calls it for a page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XblinkPluginsTest {

    /**
     * Instance fields, so the fresh test instance JUnit makes for each test starts them empty.
     */
    private final List<String> answers = new ArrayList<>();
    private final List<Object> messages = new ArrayList<>();
    private final CallbackContext callback = new CallbackContext(null) {
        @Override
        protected void answer(boolean success, String json) {
            answers.add((success ? "success " : "error ") + json);
        }
    };

    @Before
    public void setUp() {
        FeedbackAPI.init(RuntimeEnvironment.getApplication(), "key", "secret");
    }

    @After
    public void tearDown() {
        // These statics outlive a test; clearing them keeps the keyboard and getInfo tests
        // independent of run order.
        FeedbackAPI.activity = null;
        FeedbackAPI.mExtInfo = null;
    }

    private <T extends ApiPlugin> T plugin(T plugin) {
        plugin.initialize(new PluginContext(RuntimeEnvironment.getApplication()) {
            @Override
            public void onMessage(int what, Object data) {
                messages.add(what + " " + data);
            }
        });
        return plugin;
    }

    private JSONObject lastAnswer(String status) throws Exception {
        // Throws when nothing was answered yet, since index -1 is out of range.
        String last = answers.get(answers.size() - 1);
        assertTrue(last, last.startsWith(status + " "));
        // Cuts the status word and its space, e.g. status success drops the first 8 characters.
        return new JSONObject(last.substring(status.length() + 1));
    }

    @Test
    public void getInfoAnswersDeviceFactsAndExtInfo() throws Exception {
        FeedbackAPI.mExtInfo = new JSONObject("{\"orderId\":\"7\"}");
        // execute returns true for the action the plug-in knows; the other action below gives
        // false.
        assertTrue(plugin(new GetInfoPlugin()).execute("getInfo", "{}", callback));
        JSONObject data = lastAnswer("success").getJSONObject("data");
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), data.getString("packageName"));
        // The extra info set above must come back unchanged inside the answer's data.
        assertEquals("{\"orderId\":\"7\"}", data.getString("feedback_message_attri"));
        assertFalse(plugin(new GetInfoPlugin()).execute("other", "{}", callback));
    }

    @Test
    public void loginStatusChecksItsParams() throws Exception {
        ApiPlugin plugin = plugin(new LoginStatusPlugin());
        assertTrue(plugin.execute("onLoginStatus", "{\"code\":0,\"msg\":\"ok\"}", callback));
        assertEquals("HY_SUCCESS", lastAnswer("success").getString("ret"));
        // A params object without msg is answered as an error with HY_PARAM_ERR.
        plugin.execute("onLoginStatus", "{\"code\":0}", callback);
        assertEquals("HY_PARAM_ERR", lastAnswer("error").getString("ret"));
    }

    @Test
    public void msgIdsCountUpUnderTheTag() throws Exception {
        ApiPlugin plugin = plugin(new MsgIdPlugin());
        assertTrue(plugin.execute("getMsgId", "", callback));
        long first = Long.parseLong(lastAnswer("success").getString("msgId"));
        plugin.execute("getMsgId", "", callback);
        long second = Long.parseLong(lastAnswer("success").getString("msgId"));
        // The top byte of an id is fixed at 0x57, and the second id's low 16 bits are the first's
        // plus one, wrapping, e.g. 0xffff is followed by 0x0000.
        assertEquals(0x57, first >>> 56);
        assertEquals((first + 1) & 0xffff, second & 0xffff);
    }

    @Test
    public void keyboardDownNeedsTheFeedbackScreen() {
        ApiPlugin plugin = plugin(new KeyboardPlugin());
        // With no FeedbackAPI.activity the down action reports false; a built and set-up activity
        // makes it true.
        assertFalse(plugin.execute("down", "", callback));
        FeedbackAPI.activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(plugin.execute("down", "", callback));
    }

    @Test
    public void toolBarTellsTheContainer() {
        String params = "{\"navbar\":{\"style\":{\"color\":\"#ff0000\",\"backgroundColor\":\"#00ff00\"}}}";
        assertTrue(plugin(new ToolBarPlugin()).execute("setToolBar", params, callback));
        // The params text must reach the container unchanged as the first recorded message, with
        // what equal to 406.
        assertEquals("406 " + params, messages.get(0));
    }

    @Test
    public void logTakesOnlyLog() {
        // LogPlugin accepts the log action and refuses warn.
        assertTrue(plugin(new LogPlugin()).execute("log", "hello", callback));
        assertFalse(plugin(new LogPlugin()).execute("warn", "hello", callback));
    }

    @Test
    public void presentErrorShowsThePagesMessage() {
        assertTrue(plugin(new ErrorPagePlugin()).execute("presentError", "{\"errorMsg\":\"页面出错\",\"errorCode\":2}", callback));
        // The page's errorMsg text is what the plug-in shows as a toast.
        assertEquals("页面出错", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playRefusesANameOutsideTheCache() throws Exception {
        ApiPlugin plugin = plugin(new MediaRecorderPlugin());
        // The fileName climbs out of the cache directory with .., so play must answer an error
        // even though execute itself returns true.
        assertTrue(plugin.execute("play", "{\"url\":\"http://127.0.0.1:1/voice.amr\",\"fileName\":\"../escape.amr\"}", callback));
        // The answer arrives asynchronously, so the test waits for it before reading.
        awaitAnswers(1);
        assertEquals("HY_FAILED", lastAnswer("error").getString("ret"));
    }

    private void awaitAnswers(int count) throws InterruptedException {
        // Polls up to 200 times, about 5 seconds at 25 ms each, running queued main-looper tasks
        // on every pass, then requires exactly count answers.
        for (int i = 0; i < 200 && answers.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(count, answers.size());
    }
}
