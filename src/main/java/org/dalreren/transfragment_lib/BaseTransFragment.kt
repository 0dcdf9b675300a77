package org.dalreren.transfragment_lib

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * A headless (view-less) fragment that lives in an activity under a tag, so helpers such as
 * permission requests or pop-ups can use the fragment lifecycle and callbacks.
 */
open class BaseTransFragment : Fragment() {

    companion object {
        /**
         * Returns the fragment already added to [activity] under [tag], or adds [fragment] under
         * that tag and returns it, so each tag is added once per activity.
         *
         * The fragment is added at once when the activity's fragment manager is idle; when it is
         * busy (called from another fragment's lifecycle) the add is queued and runs right after
         * the current transactions.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : BaseTransFragment> getTransFragment(activity: FragmentActivity?, tag: String, fragment: T): T {
            // A null activity throws IllegalArgumentException.
            val fm = requireNotNull(activity) { "activity is null" }.supportFragmentManager
            val existing = fm.findFragmentByTag(tag)
            if (existing != null) {
                // Unchecked: a fragment of another type under the same tag throws
                // ClassCastException at the caller.
                return existing as T
            }
            try {
                // Committed at once, so the returned fragment is already attached.
                fm.beginTransaction().add(fragment, tag).commitNowAllowingStateLoss()
            } catch (e: IllegalStateException) {
                // commitNow is refused while the manager is executing transactions
                fm.beginTransaction().add(fragment, tag).commitAllowingStateLoss()
            }
            // After the queued commit the fragment is not attached yet when it is returned, and
            // has no context until the queue runs.
            return fragment
        }
    }
}
