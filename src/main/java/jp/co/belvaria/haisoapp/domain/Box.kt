/*
 * Mutable, all-nullable record of a box: its id, slip id, box number and seven itemType values,
 * each defaulting to null. Each value is stored in an internal underscore field. The public
 * property of the same name reads and writes that field directly, so both always hold the same
 * value.
 */
package jp.co.belvaria.haisoapp.domain

class Box(boxId:Int? = null, slipId : Int? = null , boxNo : String? = null, itemType1: Int? = null, itemType2: Int? = null, itemType3: Int? = null, itemType4: Int? = null, itemType5: Int? = null, itemType6: Int? = null, itemType7: Int? = null)  {
    /**
     * The underscore fields are internal, so other code in the module can write them directly; the
     * public setters add no checks either way.
     */
    internal var _boxId         : Int? = boxId; var boxId           : Int? get() { return _boxId }          set(value) { _boxId = value }
    internal var _slipId        : Int? = slipId
    var slipId       : Int? get() { return _slipId }         set(value) { _slipId = value }
    internal var _boxNo         : String? = boxNo
    var boxNo        : String? get() { return _boxNo }       set(value) { _boxNo = value }
    /**
     * itemType1 through itemType7 follow the same single-line field-plus-property pattern as
     * boxId.
     */
    internal var _itemType1    : Int? = itemType1; var itemType1      : Int? get() { return _itemType1 }     set(value) { _itemType1 = value }
    internal var _itemType2    : Int? = itemType2; var itemType2      : Int? get() { return _itemType2 }     set(value) { _itemType2 = value }
    internal var _itemType3    : Int? = itemType3; var itemType3      : Int? get() { return _itemType3 }     set(value) { _itemType3 = value }
    internal var _itemType4    : Int? = itemType4; var itemType4      : Int? get() { return _itemType4 }     set(value) { _itemType4 = value }
    internal var _itemType5    : Int? = itemType5; var itemType5      : Int? get() { return _itemType5 }     set(value) { _itemType5 = value }
    internal var _itemType6    : Int? = itemType6; var itemType6      : Int? get() { return _itemType6 }     set(value) { _itemType6 = value }
    internal var _itemType7    : Int? = itemType7; var itemType7      : Int? get() { return _itemType7 }     set(value) { _itemType7 = value }

    /**
     * Overwrites all ten values from obj through the setters but keeps this instance, so existing
     * references to it see the new values. Copying an instance into itself changes nothing, and
     * copying is shallow, but the Int and String values are immutable.
     */
    fun copyFrom(obj : Box) {
        this.boxId = obj.boxId
        this.slipId = obj.slipId
        this.boxNo = obj.boxNo
        this.itemType1 = obj.itemType1
        this.itemType2 = obj.itemType2
        this.itemType3 = obj.itemType3
        this.itemType4 = obj.itemType4
        this.itemType5 = obj.itemType5
        this.itemType6 = obj.itemType6
        this.itemType7 = obj.itemType7
    }
}
