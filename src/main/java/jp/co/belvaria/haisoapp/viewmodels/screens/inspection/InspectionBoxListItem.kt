/*
 * Wraps a Box with an observable inspected flag that starts false.
 */
package jp.co.belvaria.haisoapp.viewmodels.screens.inspection

import androidx.lifecycle.MutableLiveData
import jp.co.belvaria.haisoapp.domain.Box

class InspectionBoxListItem(
    val box: Box
) {
    val inspected = MutableLiveData(false)
}
