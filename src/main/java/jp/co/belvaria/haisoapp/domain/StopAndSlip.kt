/*
 * Links one stop to one slip by their ids and carries the slip number, using the same
 * internal-field-plus-property layout as Stop.
 */
package jp.co.belvaria.haisoapp.domain

class StopAndSlip(
    stopId: Int? = null,
    slipId: Int? = null,
    slipNo: String? = null
) {
    internal var _stopId: Int? = stopId
    internal var _slipId: Int? = slipId
    internal var _slipNo: String? = slipNo

    var stopId: Int?
        get() = _stopId
        set(value) { _stopId = value }
    var slipId: Int?
        get() = _slipId
        set(value) { _slipId = value }
    var slipNo: String?
        get() = _slipNo
        set(value) { _slipNo = value }

    /**
     * Replaces all three values, nulls included.
     */
    fun copyFrom(obj: StopAndSlip) {
        stopId = obj.stopId
        slipId = obj.slipId
        slipNo = obj.slipNo
    }
}
