package org.dalreren.transfragment_lib

/**
 * Result of a permission request made through [PermissionFragment].
 */
interface IPermissionCallback {
    /**
     * Called once for each requested permission, in request order.
     */
    fun onRequestResult(permissionResultInfo: PermissionResultInfo)

    /**
     * Called last, true only when every requested permission is granted.
     */
    fun onAllRequestResult(allGranted: Boolean)
}
