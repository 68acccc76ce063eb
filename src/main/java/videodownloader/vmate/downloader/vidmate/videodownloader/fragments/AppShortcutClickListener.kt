/*
 * Maps a numeric shortcut code to one action on a download screen. Most codes call
 * openAppFromPackedge to open an app, two start AllSupportedApps or GalleryActivity, and one
 * starts or stops clipboard monitoring from the auto-download checkbox. The code is fixed when the
 * listener is built and read on every click. On each click owner is cast to download, so it must
 * be of that type or the cast throws.
 */
package videodownloader.vmate.downloader.vidmate.videodownloader.fragments

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import videodownloader.vmate.downloader.vidmate.videodownloader.AllSupportedApps
import videodownloader.vmate.downloader.vidmate.videodownloader.GalleryActivity
import videodownloader.vmate.downloader.vidmate.videodownloader.R

class AppShortcutClickListener(val type: Int, val owner: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Codes 0 to 10 are handled, and any other code throws NullPointerException on click.
        when(type) {
            // Each openAppFromPackedge call passes a package name, a fallback URL and an install
            // message, which is read from the owner's activity resources when the click happens.
            0 -> (owner as download).openAppFromPackedge(
                "video.like",
                "https://likee.com/", owner.requireActivity().resources.getString(R.string.install_likee)
            )
            // Codes 1 and 8 start a screen inside this app instead of opening an external one.
            1 -> (owner as download).startActivity(Intent(owner.context,
                AllSupportedApps::class.java))
            2 -> {
                // The !! means v must be non-null. v must also be, or contain, chkAutoDownload.
                // The box's current state picks the branch: unchecked stops the clipboard monitor,
                // and checked starts it.
                if (!v?.findViewById<CheckBox>(R.id.chkAutoDownload)!!.isChecked) {
                    v.findViewById<CheckBox>(R.id.chkAutoDownload)?.isChecked = false
                    (owner as download).stopClipboardMonitor()
                } else {
                    v.findViewById<CheckBox>(R.id.chkAutoDownload)?.isChecked = true
                    (owner as download).startClipboardMonitor()
                }
            }
            3 -> (owner as download).openAppFromPackedge(
                "com.facebook.katana",
                "facebook:/newsfeed", owner.requireActivity().resources.getString(
                    R.string.install_fb)
            )
            4 -> (owner as download).openAppFromPackedge(
                "com.zhiliaoapp.musically",
                "https://www.tiktok.com/", owner.requireActivity().resources.getString(R.string.install_tik)
            )
            5 -> (owner as download).openAppFromPackedge(
                "com.instagram.android",
                "https://www.instagram.com/", owner.requireActivity().resources.getString(R.string.install_ins)
            )
            6 -> (owner as download).openAppFromPackedge(
                "com.twitter.android",
                "https://www.twitter.com/", owner.requireActivity().resources.getString(
                    R.string.install_twi)
            )
            7 -> (owner as download).openAppFromPackedge(
                "com.google.android.youtube",
                "https://www.youtube.com/", owner.requireActivity().resources.getString(
                    R.string.install_ytd)
            )
            8 -> (owner as download).startActivity(Intent(owner.context,
                GalleryActivity::class.java))
            9 -> (owner as download).openAppFromPackedge(
                "com.roposo.android",
                "https://www.roposo.com/", owner.requireActivity().resources.getString(
                    R.string.install_roposo)
            )
            10 -> (owner as download).openAppFromPackedge(
                "in.mohalla.sharechat",
                "https://www.sharechat.com/", owner.requireActivity().resources.getString(
                    R.string.install_sharechat)
            )
            else -> throw NullPointerException()
        }
    }
}
