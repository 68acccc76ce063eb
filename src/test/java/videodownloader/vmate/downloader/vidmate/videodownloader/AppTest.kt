/*
 * Robolectric tests drive MainActivity through its real layout. The activity is built lazily on
 * first use, and the main looper is idled by hand after dialog clicks and launches. Screen
 * children are reached by index, so the tests depend on the same child order the fragment uses.
 */
package videodownloader.vmate.downloader.vidmate.videodownloader

import android.content.*
import android.content.pm.*
import android.os.*
import android.view.ViewGroup
import android.widget.*
import app.event.launch.*
import com.google.gson.Gson
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import videodownloader.vmate.downloader.vidmate.videodownloader.fragments.*
import videodownloader.vmate.downloader.vidmate.videodownloader.models.storymodels.*
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * The first test expects the launch task posted in onCreate to have run by the time setup()
     * returns.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val screen by lazy { activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup }
    private val looper = shadowOf(Looper.getMainLooper())

    private fun tap(type: Int) = screen.getChildAt(type).performClick()

    /**
     * Clicks the positive button, then idles the main looper so work the click posted has run
     * before the caller checks the dialog.
     */
    private fun pressOk() = ShadowAlertDialog.getLatestAlertDialog().apply {
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        looper.idle()
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call sees the next started
     * activity.
     */
    private fun started() = shadowOf(activity).nextStartedActivity

    private fun launch(dispatcher: ServiceDispatcher, wait: Long) {
        dispatcher.sendAppLaunch(LaunchEvent())
        looper.idleFor(Duration.ofMillis(wait))
    }

    @Test
    fun startShowsTheShortcutsAndSendsTheAppLaunch() {
        assertEquals("ShareChat", (screen.getChildAt(10) as TextView).text)
        assertTrue(activity.analyticsService.received.single() is LaunchEvent)
    }

    @Test
    fun shortcutsOpenAppsAndScreensOrAskToInstall() {
        tap(0)
        val dialog = pressOk()
        assertEquals("Install Likee.", shadowOf(dialog).message)
        assertFalse(dialog.isShowing)
        val view = Intent.parseUri("https://likee.com/", 0).setPackage("video.like")
        // Registering a resolve entry for this exact intent makes resolveActivity non-null, so the
        // next tap starts it instead of showing the install dialog.
        shadowOf(activity.packageManager).addResolveInfoForIntent(view, ResolveInfo().apply { activityInfo = ActivityInfo() })
        tap(0)
        assertTrue(view.filterEquals(started()))
        tap(1)
        assertEquals(AllSupportedApps::class.java.name, started().component!!.className)
        tap(8)
        assertEquals(GalleryActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun autoDownloadTapsStopAndRestartTheClipboardMonitor() {
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        // Sets clips 1, 2 and 3 with a tap after each. The monitor starts on, so 1 is logged. The
        // first tap stops it, so 2 is not. The second tap restarts it, so 3 is.
        for (text in "123") {
            clipboard.setPrimaryClip(ClipData.newPlainText("", "$text"))
            tap(2)
        }
        assertFalse((screen.getChildAt(2) as CheckBox).isChecked)
        assertEquals(listOf("Copied: 1", "Copied: 3"), ShadowLog.getLogsForTag("download").map { it.msg })
    }

    @Test
    fun privateMediaDialogButtonClosesAndFlipsTheBox() {
        tap(11)
        assertFalse(pressOk().isShowing)
        // The tap checked the box; the button flips it back.
        assertFalse((screen.getChildAt(11) as CheckBox).isChecked)
    }

    @Test
    fun launchSendsQueuedDataAfterItUntilAFailureOrTheIdleTimeout() {
        var failing = true
        val service = object : AnalyticsServiceStub() {
            override fun sendAppLaunch(launchEvent: LaunchEvent) = if (failing) throw RemoteException() else super.sendAppLaunch(launchEvent)
        }
        val dispatcher = ServiceDispatcher(App(), service)
        dispatcher.app.store.add("item")
        launch(dispatcher, ServiceDispatcher.IDLE_TIMEOUT_MILLIS)
        assertTrue(service.received.isEmpty())
        failing = false
        launch(dispatcher, 0)
        launch(dispatcher, ServiceDispatcher.IDLE_TIMEOUT_MILLIS)
        launch(dispatcher, 0)
        // Only launches after the flip reach the stub, giving LaunchEvent, then the stored String,
        // then LaunchEvent. The failed first launch accounts for the two App error lines.
        assertEquals(listOf(LaunchEvent::class, String::class, LaunchEvent::class), service.received.map { it::class })
        assertEquals(listOf("Failed to send app launch to the service: android.os.RemoteException",
            "Discarding data. Failed to send app launch"), ShadowLog.getLogsForTag("App").map { it.msg })
    }

    @Test
    fun gsonReadsJsonThroughInstagramResponseTypeToken() {
        assertTrue(Gson().fromJson<Any>("{}", InstagramResponseTypeToken().type) is ModelInstagramResponse)
    }
}
