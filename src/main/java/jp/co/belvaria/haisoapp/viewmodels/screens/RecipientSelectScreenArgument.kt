package jp.co.belvaria.haisoapp.viewmodels.screens

/**
 * 受取先選択画面のパラメータ
 */
class RecipientSelectScreenArgument(
    /** 受取先リストの読み込みに利用する */
    val hospitalCode: String?,
    /** 受取先選択時のコールバック */
    val onSelect: (pharmacyName: String?) -> Unit
)
