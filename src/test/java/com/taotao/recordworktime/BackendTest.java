/*
 * Runs the app's remote config, init, compliance check and data report against a local
 * ReplacementServer. startServer starts that server once per class on a free port, reading a temp
 * data file. It points every base URL at the server before any test's application starts. serve
 * rewrites the data file to change what the server answers. point and clear retarget the URLs and
 * null the cached ApiClient, InitManager and AdSwitches singletons, so later calls are built for
 * the current address. Tests wait through until, which runs the main looper in 20 ms steps. A test
 * that points elsewhere points back at url before it ends.
 */
package com.taotao.recordworktime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import app.config.LoginConfig;
import app.config2.AdSwitches;
import app.config2.ApiClient;
import app.config2.ConfigManager;
import app.config2.GlobalParams;
import app.config2.InitManager;
import app.payroll.DbReset;
import app.report.DefaultReporter;
import app.report.Reporter;
import app.response.ApiResult;
import app.response.ReportData;

import com.sun.net.httpserver.HttpServer;
import com.taotao.recordworktime.ui.activity.MainActivity;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.ReplacementServer;

/**
 * The app's backend against the replacement server (stubs/server), started here on a free port
 * with the app's server settings pointed at it before the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    /**
     * The package name goes into every config and init line of the server's data.
     */
    private static final String PKG = "com.taotao.recordworktime";
    private static HttpServer server;
    private static Path data;
    private static String url;

    /** The server's data: the main banner's switch and the init's ad-control code. */
    private static void serve(String banner) throws Exception {
        // Three lines are written: appConfig with the banner switch and init_count 2, compliance
        // with hot_click_area all, and an init line whose value awaitStart later reads back as
        // ADD_CONTROL "1".
        Files.write(data, java.util.Arrays.asList(
                "config " + PKG + " appConfig {\"main_banner\":\"" + banner + "\",\"init_count\":\"2\"}",
                "config " + PKG + " compliance {\"hot_click_area\":\"all\"}",
                "init " + PKG + " 1"));
    }

    /** Points the app's server settings at base and drops the clients built for the old one. */
    private static void point(String base) throws Exception {
        // The chained assignment gives all three static URL fields the same base.
        api.ApiUrls.PATH = GlobalParams.baseUrl = LoginConfig.baseUrl = base;
        // The cached singletons still hold clients for the previous base, so they are dropped here
        // as well.
        clear();
    }

    @Before
    public void reset() throws Exception {
        // Runs before every test, so each test starts from the state DbReset.reset leaves.
        DbReset.reset();
    }

    @After
    public void clearSingletons() throws Exception {
        // Runs after every test, so the next test's getInstance calls do not reuse a singleton
        // made under another application or URL.
        clear();
    }

    private static void clear() throws Exception {
        // Each class must declare a static field named instance, or getDeclaredField throws
        // NoSuchFieldException and the test errors.
        for (Class<?> type : new Class<?>[]{ApiClient.class, InitManager.class, AdSwitches.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // The file must hold data before the server starts, so serve runs before start.
        data = Files.createTempFile("server", ".txt");
        serve("all");
        // Port 0 lets the system choose a free port; url is then built from the port actually
        // bound.
        server = ReplacementServer.start(0, data);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // This runs before the first test's application starts, so the app's start already talks
        // to this server.
        point(url);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop(0);
        // Once the server is stopped, the URLs go back to a fixed local address.
        point("http://127.0.0.1:8765/");
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 20 ms, about 10 s plus idle time. Each round runs pending
        // main-looper tasks, so callbacks posted to the main thread can land.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The condition is checked once more here, so a condition that became true during the last
        // round still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String config(String key) {
        // A null default lets the wait tell a key that is not yet stored from a stored one.
        return ConfigManager.getInstance().getConfigValue(app(), key, null);
    }

    private static int openCount() {
        // The open count is kept in the common_config preferences and reads as 0 when it is
        // absent.
        return app().getSharedPreferences("common_config", Context.MODE_PRIVATE).getInt("ad_open_count", 0);
    }

    /** Waits for the app's start: remote config, compliance config and init landed. */
    private static void awaitStart() throws InterruptedException {
        // An open count of exactly 1 shows that the single init of the app's start has landed.
        until(() -> config("main_banner") != null && config("hot_click_area") != null && openCount() == 1);
    }

    /** Records which callback came. */
    static class Outcome implements ConfigManager.ConfigCallback, InitManager.InitCallback {
        /**
         * The field is volatile because a callback may set it on another thread while until polls
         * it on the test thread.
         */
        volatile String result;

        public void onSuccess() {
            result = "success";
        }

        public void onFailure() {
            result = "failure";
        }

        String await() throws InterruptedException {
            until(() -> result != null);
            return result;
        }
    }

    @Test
    public void startStoresConfigAndInitAndBannerFollowsSwitch() throws Exception {
        // With main_banner "all", the start stores the config, the init code and the compliance
        // switch, and the banner container shows.
        awaitStart();
        assertEquals("1", config("ADD_CONTROL"));
        assertTrue(AdSwitches.getInstance(app()).isHotClickArea("official"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        View banner = controller.get().findViewById(R.id.rl_ad_container);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // The server now answers "other" for the banner; the refetch must still succeed.
        serve("other");
        Outcome outcome = new Outcome();
        ConfigManager.getInstance().fetchAppConfig(app(), outcome);
        assertEquals("success", outcome.await());
        // pause and resume let the activity apply the refetched switch, which hides the banner.
        controller.pause().resume();
        assertEquals(View.GONE, banner.getVisibility());
        // The data file is shared by the whole class, so "all" is restored for later tests.
        serve("all");
    }

    @Test
    public void configAnswerEmptyOrUnmatchedFails() throws Exception {
        // No entry for the key; an entry the server matched ignoring case that the app doesn't take.
        for (String key : new String[]{"missing", "COMPLIANCE"}) {
            Outcome outcome = new Outcome();
            ConfigManager.getInstance().fetchConfigByKey(app(), key, outcome);
            assertEquals(key, "failure", outcome.await());
        }
    }

    @Test
    public void initFailsWhenServerIsUnreachable() throws Exception {
        awaitStart();
        int port;
        // Binding port 0 and closing the socket at once yields a port with nothing listening, so
        // the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Without this, InitManager.getInstance would return the instance built during the app's
        // start.
        clear();
        Outcome outcome = new Outcome();
        InitManager.getInstance().initWithDefaults(app(), "http://127.0.0.1:" + port + "/", "official", outcome);
        assertEquals("failure", outcome.await());
        // A failed init leaves the open count at the 1 set by the start.
        assertEquals(1, openCount());
        point(url);
    }

    @Test
    public void complianceFetchRetriesTwiceThenStops() throws Exception {
        awaitStart();
        try (ServerSocket socket = new ServerSocket(0)) {
            // Only ApiUrls.PATH goes to the dead port. The socket is closed when the try block
            // ends, before the fetch runs.
            api.ApiUrls.PATH = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
        clear();
        AdSwitches switches = AdSwitches.getInstance(app());
        // failedCount is private, so it is read by reflection.
        Field failed = AdSwitches.class.getDeclaredField("failedCount");
        failed.setAccessible(true);
        switches.checkCompliance();
        // Three failures means the first attempt and two retries.
        until(() -> {
            try {
                return failed.getInt(switches) == 3;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // After a further 300 ms the count is still 3, showing no fourth attempt followed.
        Thread.sleep(300);
        assertEquals(3, failed.getInt(switches));
        point(url);
    }

    @Test
    public void initSkippedOnceOpenCountReachesInitCount() throws Exception {
        awaitStart();
        // The start left the count at 1. The first call sends init and raises it to 2, which
        // equals init_count; the second call is then skipped.
        for (int i = 0; i < 2; i++) {
            Outcome outcome = new Outcome();
            InitManager.getInstance().initWithDefaults(app(), url, "official", outcome);
            assertEquals("success", outcome.await());
            // The second call sends nothing: the count stays at init_count 2.
            assertEquals(2, openCount());
        }
    }

    /** Example of the data report: DefaultReporter over ReportClient, to the server's /report/. */
    @Test
    public void reportExample() throws Exception {
        // The reporter is aimed at the server's report/ path under the same base url.
        Reporter reporter = DefaultReporter.getInstance(app(), url + "report/");
        ReportData report = new ReportData();
        report.apdid = "device-1";
        report.bizType = "start";
        report.bizData = Collections.singletonMap("channel", "official");
        ApiResult result = reporter.report(report);
        // A result code of 1 and the apdid echoed back as userId are the answers asserted here.
        assertEquals(1, result.getResultCode());
        assertEquals("device-1", result.userId);
        assertTrue(reporter.logCollect("app started"));
    }
}
