/*
 * Maps the stored role codes 1 to 5 to roles, and converts the web-layer Role to this enum entry
 * by entry.
 */
package jp.co.belvaria.haisoapp.domain

enum class Role(val value: Int) {
    SystemAdmin(1),
    Manager(2),
    Crew(3),
    WarehouseWorker(4),
    Customer(5);

    companion object {
        fun parse(value: Int?): Role? {
            // Returns the entry whose value equals the argument; a null or a code outside 1 to 5
            // gives null.
            return Role.entries.firstOrNull { it.value == value }
        }

        fun fromWeb(value: jp.co.belvaria.haisoapp.web.Role?): Role? {
            return when (value) {
                jp.co.belvaria.haisoapp.web.Role.SystemAdmin -> Role.SystemAdmin
                jp.co.belvaria.haisoapp.web.Role.Manager -> Role.Manager
                jp.co.belvaria.haisoapp.web.Role.Crew -> Role.Crew
                jp.co.belvaria.haisoapp.web.Role.WarehouseWorker -> Role.WarehouseWorker
                jp.co.belvaria.haisoapp.web.Role.Customer -> Role.Customer
                else -> null
            }
        }
    }
}
