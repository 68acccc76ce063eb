/*
 * Singleton click listener whose onClick ignores every click and has no effect.
 */
package videodownloader.vmate.downloader.vidmate.videodownloader.fragments

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {

    }
}
