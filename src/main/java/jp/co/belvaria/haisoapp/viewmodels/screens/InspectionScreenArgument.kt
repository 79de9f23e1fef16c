/*
 * Input for the inspection screen: an optional node id, the inspection type, the slip items, and
 * an onComplete callback that receives the items and a no-argument function.
 */
package jp.co.belvaria.haisoapp.viewmodels.screens

import jp.co.belvaria.haisoapp.domain.InspectionType
import jp.co.belvaria.haisoapp.viewmodels.screens.inspection.InspectionSlipListItem

class InspectionScreenArgument(
    val nodeId: Int?,
    val inspectionType: InspectionType,
    val items: List<InspectionSlipListItem>,
    val onComplete: (List<InspectionSlipListItem>, () -> Unit) -> Unit
)
