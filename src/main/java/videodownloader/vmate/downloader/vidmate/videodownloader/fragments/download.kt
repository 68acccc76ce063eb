/*
 * Builds the shortcut screen from the inflated layout. Children 0 to 10 each get a shortcut
 * listener keyed by their index, and the private-media box opens a confirm dialog. A primary-clip
 * listener is registered as soon as the view is created. openAppFromPackedge either starts a
 * package-bound view intent or shows a message. Start and stop share one listener instance, so the
 * removal matches the earlier add.
 */
package videodownloader.vmate.downloader.vidmate.videodownloader.fragments

import android.app.AlertDialog
import android.app.Fragment
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import videodownloader.vmate.downloader.vidmate.videodownloader.R

class download : Fragment() {
    private val clipboardMonitor = ClipboardManager.OnPrimaryClipChangedListener {
        Log.i("download", "Copied: " + clipboard().primaryClip?.getItemAt(0)?.text)
    }

    /**
     * Throws NullPointerException when the fragment has no activity, so clipboard() and
     * openAppFromPackedge need an attached fragment.
     */
    fun requireActivity() = activity!!

    private fun clipboard() = requireActivity().getSystemService(ClipboardManager::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.download, container, false) as ViewGroup
        view.setOnClickListener(NoOpClickListener)
        for (type in 0..10) {
            view.getChildAt(type).setOnClickListener(AppShortcutClickListener(type, this))
        }
        view.findViewById<View>(R.id.chkdownload_private_media).setOnClickListener {
            AlertDialog.Builder(context).setMessage(R.string.private_media).setPositiveButton(android.R.string.ok, PrivateMediaToggleListener(view)).show()
        }
        startClipboardMonitor()
        return view
    }

    fun openAppFromPackedge(packageName: String, address: String, message: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(address)).setPackage(packageName)
        // A null result means no installed activity in that package handles the address, so the
        // message dialog is shown instead of starting the intent.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        } else {
            AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, DialogDismissListener).show()
        }
    }

    fun startClipboardMonitor() = clipboard().addPrimaryClipChangedListener(clipboardMonitor)

    fun stopClipboardMonitor() = clipboard().removePrimaryClipChangedListener(clipboardMonitor)
}
