/*
 * Shows a non-cancelable alert dialog built from the MessageDialogContent held by the view model,
 * with the message, an optional title and icon, and one close button that calls onDismiss. The
 * icon tint and the button focus are set in the show listener, after the dialog's views exist.
 */
package jp.co.belvaria.haisoapp.views.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.PorterDuff
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import jp.co.belvaria.haisoapp.viewmodels.ViewModelFactory
import jp.co.belvaria.haisoapp.viewmodels.dialogs.MessageDialogContent
import jp.co.belvaria.haisoapp.viewmodels.dialogs.MessageDialogViewModel

// アラートダイアログ
class MessageDialogFragment(
    content: MessageDialogContent,
    val onDismiss: () -> Unit
) : DialogFragment() {

    private val vm: MessageDialogViewModel by viewModels {
        ViewModelFactory { MessageDialogViewModel(content) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With this off, back press and outside taps do not close the dialog, so the user leaves
        // through the close button.
        isCancelable = false

        val builder = AlertDialog.Builder(activity)

        builder.setMessage(vm.content.message)

        vm.content.title?.let {
            builder.setTitle(it)
        }

        val iconId = vm.content.iconId
        if (iconId != null) {
            builder.setIcon(iconId)
        }

        val iconColor = vm.content.iconColor

        builder.setPositiveButton("閉じる") { _, _ -> onDismiss() }

        return builder.create().also { dialog ->
            // ダイアログが表示されたときのリスナー
            dialog.setOnShowListener {
                // アイコンカラー設定
                if (iconId != null && iconColor != null) {
                    // The icon view is looked up only after show because the alert's views are
                    // built then, and the tint is skipped unless both an icon and a color are
                    // given.
                    val imageView =
                        dialog.findViewById<ImageView>(android.R.id.icon)
                    // SRC_IN keeps the icon's shape and replaces its colors with iconColor.
                    imageView?.setColorFilter(
                        iconColor,
                        PorterDuff.Mode.SRC_IN
                    )
                }

                // ボタンフォーカス
                val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                // Focus moves to the close button so key input lands on it.
                button?.requestFocus()
            }
        }
    }

}
