/*
 * Holds a slip for an inspection list, with observable selected and inspected flags and its boxes
 * as inspectable rows.
 */
package jp.co.belvaria.haisoapp.viewmodels.screens.inspection

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import jp.co.belvaria.haisoapp.domain.Box
import jp.co.belvaria.haisoapp.domain.Slip
import kotlinx.datetime.LocalDateTime

class InspectionSlipListItem(
    val slip: Slip,
    boxes: List<Box>,
    val inspectAt: LocalDateTime?,
    val deliveryAt: LocalDateTime?,
) {
    val selected = MutableLiveData(false)
    val inspected = MutableLiveData(false)
    /**
     * Each box gets its own wrapper that starts uninspected, and the list notifies bound views of
     * later changes.
     */
    val boxes = ObservableArrayList<InspectionBoxListItem>().apply { addAll(boxes.map { InspectionBoxListItem(it) }) }
}
