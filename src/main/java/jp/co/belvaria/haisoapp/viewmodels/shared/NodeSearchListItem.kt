package jp.co.belvaria.haisoapp.viewmodels.shared

//
// 拠点リストに表示する項目
//
class NodeSearchListItem(
    val nodeId : Int?,
    val nodeName : String?,
    val distanceInKm : Double
)
