/*
 * Shows the download fragment as the whole content view and sends one launch event to this
 * activity's analytics service on every create. It does this through a fresh App whose store is
 * empty, so no queued data follows the event.
 */
package videodownloader.vmate.downloader.vidmate.videodownloader

import android.app.Activity
import android.os.Bundle
import app.event.launch.*
import videodownloader.vmate.downloader.vidmate.videodownloader.fragments.download

class MainActivity : Activity() {
    val analyticsService = AnalyticsServiceStub()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentManager.beginTransaction().replace(android.R.id.content, download()).commit()
        ServiceDispatcher(App(), analyticsService).sendAppLaunch(LaunchEvent())
    }
}

class AllSupportedApps : Activity()

class GalleryActivity : Activity()
