/*
 * Holds one plan row: an id, a delivery date, a last-close timestamp and a revision number, each
 * of which may be null. The public properties only read and write the internal underscore fields.
 * The DAO in the same module sets those fields directly when it maps cursor rows.
 */
package jp.co.belvaria.haisoapp.domain

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

class MpPlan {
    internal var _planId: Int? = null
    internal var _deliveryDate: LocalDate? = null
    internal var _lastCloseAt: LocalDateTime? = null
    internal var _revision: Int? = null
    var planId: Int?
        get() {
            return _planId
        }
        set(value) {
            _planId = value
        }
    var deliveryDate: LocalDate?
        get() {
            return _deliveryDate
        }
        set(value) {
            _deliveryDate = value
        }
    var lastCloseAt: LocalDateTime?
        get() {
            return _lastCloseAt
        }
        set(value) {
            _lastCloseAt = value
        }
    var revision: Int?
        get() {
            return _revision
        }
        set(value) {
            _revision = value
        }
    constructor(
        planId: Int? = null,
        deliveryDate: LocalDate? = null,
        lastCloseAt: LocalDateTime? = null,
        revision: Int? = null
    ) {
        _planId = planId
        _deliveryDate = deliveryDate
        _lastCloseAt = lastCloseAt
        _revision = revision
    }
    /**
     * Overwrites all four fields with the values from obj. The date objects are shared by
     * reference, and kotlinx.datetime dates cannot be changed in place.
     */
    fun copyFrom(obj: MpPlan) {
        this._planId = obj._planId
        this._deliveryDate = obj._deliveryDate
        this._lastCloseAt = obj._lastCloseAt
        this._revision = obj._revision
    }
}
