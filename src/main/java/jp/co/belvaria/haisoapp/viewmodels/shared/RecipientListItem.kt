package jp.co.belvaria.haisoapp.viewmodels.shared

//
// 医療施設リストに表示する項目
//
class RecipientListItem(
    val recipientId : Int?,
    val recipientName : String?
)
