/*
 * Singleton dialog button handler that dismisses the dialog and ignores which button was pressed.
 */
package videodownloader.vmate.downloader.vidmate.videodownloader.fragments

import android.content.DialogInterface

object DialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }
}
