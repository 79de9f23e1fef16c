/*
 * Shows a non-cancelable dialog with a running title and the fragment_dialog_loading layout, and
 * logs when it appears.
 */
package jp.co.belvaria.haisoapp.views.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.DialogFragment
import jp.co.belvaria.haisoapp.R

class LoadingDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        this.setCancelable(false)
        // Inflated with a null parent, since the AlertDialog hosts the view.
        val view = this.layoutInflater.inflate(R.layout.fragment_dialog_loading, null)
        val alert = AlertDialog.Builder(this.activity)
        alert.setTitle("実行中")
        alert.setView(view)

        val diag = alert.create()
        diag.setOnShowListener {
            Log.d("e-wit", "===== LoadingDialog show")
        }
        return diag
    }

}
