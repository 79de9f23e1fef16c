/*
 * Holds one nullable DB version number behind the number property; copyFrom overwrites it from
 * another instance.
 */
package jp.co.belvaria.haisoapp.domain

/**
 * DBバージョン
 *
 */
class DdlVersion(
    internal var _number: Int? = null
) {
    /**
     * バージョン
     */
    var number: Int?
        get() = _number
        set(value) { _number = value }

    /**
     * dto からコピーします
     */
    fun copyFrom(obj: DdlVersion)
    {
        this.number = obj.number
    }
}
