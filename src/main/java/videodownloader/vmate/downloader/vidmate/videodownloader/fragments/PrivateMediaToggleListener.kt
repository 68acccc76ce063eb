/*
 * Dialog button handler that first cancels the dialog and then inverts the private-media checkbox
 * inside the view it was given.
 */
package videodownloader.vmate.downloader.vidmate.videodownloader.fragments

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import videodownloader.vmate.downloader.vidmate.videodownloader.R

class PrivateMediaToggleListener(val view: View) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
        // The box is looked up in view rather than in the dialog, so view must contain
        // chkdownload_private_media.
        val checked = view.findViewById<CheckBox>(R.id.chkdownload_private_media).isChecked
        view.findViewById<CheckBox>(R.id.chkdownload_private_media).isChecked = !checked
    }
}
