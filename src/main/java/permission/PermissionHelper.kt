/*
 * Attaches a PermissionFragment to a FragmentManager during construction and then forwards
 * permission requests to it. Success is recorded in the added flag, and requestPermissions does
 * nothing until that flag is set. If the add fails, the error is logged and delivered once through
 * onResult as Result.failure.
 */
package permission

import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zenmenix.android.lib_depend.permission.PermissionFragment

class PermissionHelper {
    companion object {
        /**
         * Shared by all instances; when null, log messages are dropped.
         */
        @JvmStatic var logger: ((msg: String) -> Unit)? = null
    }

    /**
     * Uses the child fragment manager; container is 0 when the fragment has no view or its view
     * has no id, which adds the fragment without a container.
     */
    constructor(
        fragment: Fragment,
        container: Int = fragment.view?.id?.takeIf { it != android.view.View.NO_ID } ?: 0,
        tipTitle: String = "",
        tipContent: String = "",
        textColor: Int = Color.BLACK,
        backgroundColor: Int = Color.WHITE,
        onResult: (result: Result<MutableList<PermissionInfo>>) -> Unit
    ): this(fragment.childFragmentManager, container, tipTitle, tipContent, textColor, backgroundColor, onResult)


    /**
     * Hosts the fragment in the activity's content view by default.
     */
    constructor(
        activity: FragmentActivity,
        container: Int = android.R.id.content,
        tipTitle: String = "",
        tipContent: String = "",
        textColor: Int = Color.BLACK,
        backgroundColor: Int = Color.WHITE,
        onResult: (result: Result<MutableList<PermissionInfo>>) -> Unit
    ): this(activity.supportFragmentManager, container, tipTitle, tipContent, textColor, backgroundColor, onResult)


    private lateinit var mFragment: PermissionFragment

    /**
     * Becomes true only after commitNow returns without throwing.
     */
    private var added = false

    constructor(
        fragmentManager: FragmentManager,
        container: Int,
        tipTitle: String,
        tipContent: String,
        textColor: Int,
        backgroundColor: Int,
        onResult: (result: Result<MutableList<PermissionInfo>>) -> Unit
    ) {
        try {
            mFragment = PermissionFragment(tipTitle, tipContent, textColor, backgroundColor, onResult)
            fragmentManager.beginTransaction().run {
                // The current time in milliseconds gives each helper its own tag.
                val tag = "PermissionFragment(${System.currentTimeMillis()})"
                // With an empty title or container 0, the fragment is added without a view;
                // otherwise it is placed in container and shown.
                if (tipTitle.isEmpty() || container == 0) {
                    add(mFragment, tag)
                } else {
                    add(container, mFragment, tag)
                    show(mFragment)
                }
            }.commitNow()// 因为判断是否添加成功，所以等待
            added = true
            val msg = "Permission ## ${mFragment.tag}  add this fragment"
            logger?.invoke(msg)
        } catch (e: Exception) {
            val msg = "${mFragment.tag}  (error) add this fragment: $e"
            logger?.invoke("Permission ## $msg")
            onResult(Result.failure(RuntimeException(msg)))
        }
    }

    fun requestPermissions(vararg permissions: String) {
        if (!added) return
        // An empty permissions argument is a caller error.
        if (permissions.isEmpty()) throw IllegalArgumentException("permissions no nulls allowed...")
        mFragment.request(*permissions)
    }
}
