package com.mobile.colorful.woke.employer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.galnera.mobile.common.network.company.BasicsParams;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.WokeServer;

/**
 * Runs the app as a user would: the server stand-in from stubs/ on 127.0.0.1, the app started from
 * the manifest's launcher intent, screens opened from the intents the app itself sends.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The seed's demo employer. */
    protected static final String PHONE = "13800000000", PASSWORD = "123456";

    static {
        try {
            WokeServer.start(0); // before the app reads its base URL setting
            // no outside host: the location library's IP look-ups fail here unless a test gives them a local server
            System.setProperty("mrzd.location.sina.url", "http://127.0.0.1:1/");
            System.setProperty("mrzd.location.taobao.url", "http://127.0.0.1:1/?ip=");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's singletons that keep a Context or a login: each test starts as a fresh process would. */
    private static final String[] SINGLETONS = {
            "com.galnera.mobile.common.network.company.BasicsParams", "com.galnera.mobile.common.network.company.CompanyNetworkManager",
            "com.galnera.mobile.common.network.Network", "cn.smssdk.SMSSDK", "com.galnera.mobile.common.rxbus.RxBus",
            "com.galnera.mobile.common.util.PhoneModelUtils", "com.galnera.mobile.common.util.PhoneScreenUtils",
            "com.galnera.mobile.common.util.Utils", "com.galnera.mobile.common.imageload.ImageLoaderUtil",
            "com.galnera.mobile.common.storage.db.LongTextStringDao", "com.galnera.mobile.common.download.httpconnection.DownloadEntityDao",
            "com.galnera.mobile.common.download.downloadmanager.DownloadManagerOperator", "com.galnera.mobile.common.ui.dialog.AnyscHttpLoading",
            "com.galnera.mobile.woke.wokeCommon.utils.WokeUtils", "com.galnera.mobile.woke.wokeCommon.utils.WokeFeedbackUtils",
            "com.mobile.colorful.woke.employer.model.UpDate", "com.mobile.colorful.woke.employer.util.PhoneMarketUtil",
            "com.mobile.colorful.woke.employer.util.WokeWxPlayUtils", "com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager",
            "com.mobile.colorful.woke.employer.source.remote.ApiManager", "com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager",
            "com.belnofen.mrzd.location.GdLocationUtils", "com.belnofen.mrzd.location.IpLocationUtils", "com.belnofen.mrzd.location.LocationUtils"};

    @Before
    public void freshProcess() throws Exception {
        for (String name : SINGLETONS) {
            for (Field f : Class.forName(name).getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) continue;
                f.setAccessible(true);
                if (f.get(null) instanceof Collection) ((Collection<?>) f.get(null)).clear();
                else if (f.get(null) instanceof java.util.Map) ((java.util.Map<?, ?>) f.get(null)).clear();
                else if (!Modifier.isFinal(f.getModifiers())) f.set(null, null);
            }
        }
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().destroy();
    }

    /** The screens a test opened; their phone-code countdown timers would tick on into later tests. */
    private static final List<Activity> OPENED = new ArrayList<>();

    @After
    @SuppressWarnings("unchecked")
    public void stopCountdownsAndRequests() throws Exception {
        // a request still running would set up BasicsParams again with this test's login
        Field clients = com.galnera.mobile.common.network.Network.class.getDeclaredField("retrofitMap");
        clients.setAccessible(true);
        for (retrofit2.Retrofit retrofit : ((java.util.Map<String, retrofit2.Retrofit>) clients.get(null)).values()) {
            okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) retrofit.callFactory()).dispatcher();
            for (int i = 0; i < 100 && calls.runningCallsCount() + calls.queuedCallsCount() > 0; i++) Thread.sleep(50);
        }
        for (Activity screen : OPENED) {
            for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.getType() != java.util.Timer.class) continue;
                    f.setAccessible(true);
                    if (f.get(screen) != null) ((java.util.Timer) f.get(screen)).cancel();
                }
            }
        }
        OPENED.clear();
        serverBack();
    }

    private static java.net.InetSocketAddress downAt;
    private static Thread stopping;

    /** Takes the server stand-in off its port: calls fail as with no network until serverBack(). */
    protected static void serverDown() throws Exception {
        serverDownAfter(null);
    }

    /** Like serverDown(), once the stand-in has answered a call whose path ends with `path` (at once for null). */
    protected static void serverDownAfter(String path) throws Exception {
        com.sun.net.httpserver.HttpServer server = (com.sun.net.httpserver.HttpServer) standIn().get(null);
        java.net.InetSocketAddress at = server.getAddress();
        downAt = at;
        stopping = new Thread(() -> server.stop(0));
        if (path == null) {
            stopping.start();
            stopping.join(); // the port is closed before the next call
        } else server.createContext("/woke/" + path, x -> {
            new WokeServer().handle(x);
            stopping.start();
            // this handler holds the stand-in's only dispatcher: no call is taken before the port is closed
            for (boolean open = true; open; ) {
                try (java.net.Socket probe = new java.net.Socket()) {
                    probe.connect(at, 100);
                    Thread.sleep(5);
                } catch (java.io.IOException | InterruptedException closed) {
                    open = false;
                }
            }
        });
    }

    /** Puts the server stand-in back on its port after serverDown(); nothing if it is up. */
    protected static void serverBack() throws Exception {
        if (downAt == null) return;
        if (stopping.getState() == Thread.State.NEW) stopping.start();
        stopping.join();
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(downAt, 0);
        server.createContext("/", new WokeServer());
        server.start();
        standIn().set(null, server);
        downAt = null;
    }

    private static Field standIn() throws Exception {
        Field server = WokeServer.class.getDeclaredField("server");
        server.setAccessible(true);
        return server;
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Another installed app, for what it sends from outside this one. */
    protected static Context otherApp() throws Exception {
        android.content.pm.PackageInfo other = new android.content.pm.PackageInfo();
        other.packageName = "com.example.other";
        shadowOf(app().getPackageManager()).installPackage(other);
        return app().createPackageContext(other.packageName, 0);
    }

    /** Lets the main looper (its clock 50 ms a step) and the app's network calls run until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Starts the activity that the manifest's MAIN/LAUNCHER intent names. */
    protected static MainActivity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(main, 0);
        Intent intent = new Intent(main).setClassName(app(), found.get(0).activityInfo.name);
        return opened((MainActivity) Robolectric.buildActivity(Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class), intent).setup().get());
    }

    /** Opens the screen that `from` last asked for, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return opened(Robolectric.buildActivity(type, intent).setup().get());
    }

    protected static <T extends Activity> T opened(T screen) {
        OPENED.add(screen);
        return screen;
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertTrue(view.performClick());
    }

    /** Starts the app without a token and logs in on the login screen it opens; returns MainActivity. */
    protected static MainActivity startLoggedIn(String phone, String password) throws Exception {
        MainActivity main = launch();
        Activity login = next(main);
        type(login, com.galnera.mobile.woke.wokeCommon.R.id.name_login, phone);
        type(login, com.galnera.mobile.woke.wokeCommon.R.id.password_login, password);
        click(login, com.galnera.mobile.woke.wokeCommon.R.id.login_btn_login);
        waitFor(() -> BasicsParams.getInstance(app()).isTokenExist());
        return main;
    }
}
