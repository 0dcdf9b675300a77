package org.dalreren.transfragment_lib

/**
 * Outcome of one requested permission.
 */
data class PermissionResultInfo(val permission: String, val granted: Boolean)
