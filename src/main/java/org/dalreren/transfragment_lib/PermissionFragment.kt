package org.dalreren.transfragment_lib

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Requests runtime permissions for its activity and reports the answers to an
 * [IPermissionCallback]. Permissions that are already granted are answered at once without
 * asking.
 */
class PermissionFragment : BaseTransFragment() {
    /**
     * Requests waiting for an answer (the permissions asked and the callback), by request code.
     */
    private val pendingRequests = HashMap<Int, Pair<Array<String>, IPermissionCallback>>()
    private var nextRequestCode = 1

    fun requestPermission(permission: String, callback: IPermissionCallback?) {
        requestPermissions(arrayOf(permission), callback)
    }

    fun requestPermissions(permissions: Array<String>, callback: IPermissionCallback?) {
        // Throws when the fragment is not attached.
        val context = requireContext()
        val allGranted = permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        // Answered synchronously, before this call returns. An empty array counts as all granted
        // and reports only onAllRequestResult(true).
        if (allGranted) {
            report(permissions, IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED }, callback)
            return
        }
        // Each request gets its own code, so every answer reaches its own callback.
        val requestCode = nextRequestCode
        // Codes stay in 1..0xffff, since fragment permission requests accept only the lower 16
        // bits.
        nextRequestCode = if (nextRequestCode >= 0xffff) 1 else nextRequestCode + 1
        // Without a callback the request is still made, but its answer finds no entry and is
        // dropped.
        if (callback != null) {
            pendingRequests[requestCode] = Pair(permissions, callback)
        }
        @Suppress("DEPRECATION")
        requestPermissions(permissions, requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        @Suppress("DEPRECATION")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An answer with no pending entry is ignored.
        val (requested, callback) = pendingRequests.remove(requestCode) ?: return
        if (grantResults.isEmpty()) {
            // An interrupted request answers nothing: every asked permission counts as denied.
            report(requested, IntArray(requested.size) { PackageManager.PERMISSION_DENIED }, callback)
        } else {
            report(permissions, grantResults, callback)
        }
    }

    /**
     * Reports each permission, then whether all were granted.
     */
    private fun report(permissions: Array<out String>, grantResults: IntArray, callback: IPermissionCallback?) {
        if (callback == null) {
            return
        }
        var allGranted = true
        permissions.forEachIndexed { index, permission ->
            val granted = index < grantResults.size && grantResults[index] == PackageManager.PERMISSION_GRANTED
            allGranted = allGranted && granted
            callback.onRequestResult(PermissionResultInfo(permission, granted))
        }
        callback.onAllRequestResult(allGranted)
    }
}
