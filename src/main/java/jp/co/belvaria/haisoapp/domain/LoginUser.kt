/*
 * Holds the signed-in staff member's record. The public properties read and write the internal
 * underscore fields, and LoginUserDao binds and fills those fields directly. The role is kept as
 * its Int value and turned back into a Role on each read.
 */
package jp.co.belvaria.haisoapp.domain

class LoginUser (
    staffId: Int? = null,
    staffName: String? = null,
    loginId: String? = null,
    password: String? = null,
    role: Role? = null
) {
    internal var _staffId: Int? = staffId
    internal var _staffName: String? = staffName
    internal var _loginId: String? = loginId
    internal var _password: String? = password
    /**
     * Stored as the Role's Int value, which is the form the DAO binds and reads.
     */
    internal var _role: Int? = role?.value

    var staffId: Int?
        get() { return _staffId }
        set(value) { _staffId = value }
    var staffName: String?
        get() { return _staffName }
        set(value) { _staffName = value }
    var loginId: String?
        get() { return _loginId }
        set(value) { _loginId = value }
    var password: String?
        get() { return _password }
        set(value) { _password = value }
    var role: Role?
        get() { return if(_role != null) Role.parse(_role) else null }
        set(value) { _role = value?.value }

    /**
     * Copies all five fields through the public properties, so the role passes through Role.parse
     * and back to its value.
     */
    fun copyFrom(obj: LoginUser) {
        this.staffId = obj.staffId
        this.staffName = obj.staffName
        this.loginId = obj.loginId
        this.password = obj.password
        this.role = obj.role
    }
}
