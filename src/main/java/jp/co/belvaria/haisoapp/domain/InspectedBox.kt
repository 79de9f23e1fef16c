/*
 * Holds one InspectedBox table row. The public properties simply read and write internal backing
 * fields, which the DAO fills directly when loading rows and after an insert.
 */
package jp.co.belvaria.haisoapp.domain

/**
 *  検品済み箱テーブル
 */
class InspectedBox(
    inspectedBoxId: Int? = null,
    inspectedSlipId: Int? = null,
    boxNo: String? = null
) {
    internal var _inspectedBoxId: Int? = inspectedBoxId

    /**
     *  検品済み箱テーブル。検品済み箱ID
     */
    var inspectedBoxId: Int?
        get() = _inspectedBoxId
        set(value) {
            _inspectedBoxId = value
        }

    internal var _inspectedSlipId: Int? = inspectedSlipId

    /**
     *  検品済み箱テーブル。検品済み伝票ID
     */
    var inspectedSlipId: Int?
        get() = _inspectedSlipId
        set(value) {
            _inspectedSlipId = value
        }

    internal var _boxNo: String? = boxNo

    /**
     *  検品済み箱テーブル。箱ナンバー
     */
    var boxNo: String?
        get() = _boxNo
        set(value) {
            _boxNo = value
        }

    /**
     * Copies all three values through the setters, including the id, so the target ends up with
     * the same inspectedBoxId as the source.
     */
    fun copyFrom(obj: InspectedBox) {
        inspectedBoxId = obj.inspectedBoxId
        inspectedSlipId = obj.inspectedSlipId
        boxNo = obj.boxNo
    }

}
