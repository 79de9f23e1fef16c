/*
 * User roles, serialized by constant name, so renaming a constant changes its serialized value.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
enum class Role {
    SystemAdmin,
    Manager,
    Crew,
    WarehouseWorker,
    Customer
}
