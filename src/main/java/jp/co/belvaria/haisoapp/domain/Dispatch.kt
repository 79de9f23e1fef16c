/*
 * Holds one dispatch record's five nullable values: dispatch, plan and staff IDs, route UUID and
 * route name. Each value is exposed as a property over an internal backing field, and copyFrom
 * overwrites all of them from another instance.
 */
package jp.co.belvaria.haisoapp.domain

@Suppress("MemberVisibilityCanBePrivate","PropertyName","EmptyRange")
class Dispatch (dispatchId: Int? = null, planId: Int? = null, staffId: Int? = null, routeUuid: String? = null, routeName: String? = null){
    /**
     * The constructor parameters seed these backing fields, and every default is null. Being
     * internal, the fields can be read or written from the same module without going through the
     * properties.
     */
    internal var _dispatchId: Int? = dispatchId
    internal var _planId: Int? = planId
    internal var _staffId: Int? = staffId
    internal var _routeUuid: String? = routeUuid
    internal var _routeName: String? = routeName
    /**
    配車ID
    */
    var dispatchId: Int?
        get() = _dispatchId
            set(value){
            _dispatchId =value
        }
    /**
     * 配車プランID
     */
    var planId: Int?
        get() = _planId
        set(value){
            _planId = value
        }
    /**
     * スタッフID
     */
    var staffId: Int?
        get() = _staffId
        set(value){
            _staffId = value
        }
    /**
     * ルートUUID
     */
    var routeUuid: String?
        get() = _routeUuid
        set(value){
            _routeUuid = value
        }
    /**
     * ルート名
     */
    var routeName: String?
        get() = _routeName
        set(value){
            _routeName = value
        }
    /**
     * オブジェクトのコピー(値のみのコピー)
     */
    fun copyFrom(obj: Dispatch){
        // Assigns through the public setters, so all five values, including dispatchId and any
        // nulls, replace this instance's current values.
        dispatchId = obj.dispatchId
        planId = obj.planId
        staffId = obj.staffId
        routeUuid = obj.routeUuid
        routeName = obj.routeName
    }
}
