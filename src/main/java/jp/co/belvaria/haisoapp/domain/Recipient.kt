/*
 * Holds one delivery recipient row with a nullable id, hospital code and name; copyFrom overwrites
 * all three fields from another instance.
 */
package jp.co.belvaria.haisoapp.domain

/**
 * 納品先
 */
class Recipient(
    /**　納品先ID　*/
    var recipientId: Int? = null,
    /**　病院コード　*/
    var hospitalCode: String? = null,
    /**　納品名　*/
    var recipientName: String? = null
) {
    fun copyFrom(obj: Recipient) {
        this.recipientId = obj.recipientId
        this.hospitalCode = obj.hospitalCode
        this.recipientName = obj.recipientName
    }
}
