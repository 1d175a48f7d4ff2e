/*
 * Requests runtime permissions through the Activity Result API. request stores the permission
 * names and launches the registered contract. The result callback turns the system's grants into
 * one state per stored name, and answer detaches the fragment before handing the result to
 * onResult. The tip panel is built in code from the constructor's strings and colours.
 */
package com.zenmenix.android.lib_depend.permission

import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import permission.PermissionInfo
import permission.PermissionState

/**
 * Asks the system for permissions and answers with one [PermissionInfo] per permission, in the order
 * asked. While the system asks, a tip (title and content) explains why, when a title is given and the
 * fragment has a container. The fragment removes itself once it has answered.
 */
class PermissionFragment(
    private val tipTitle: String,
    private val tipContent: String,
    private val textColor: Int,
    private val backgroundColor: Int,
    private val onResult: (result: Result<MutableList<PermissionInfo>>) -> Unit
) : Fragment() {

    /**
     * The result callback maps over these names, so request sets them before launching.
     */
    private var requested: Array<out String> = emptyArray()

    /**
     * As a property initializer, the registration happens while the fragment is being constructed,
     * which the Activity Result API requires to happen before the fragment is created.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
            val host = activity
            val list = requested.mapTo(mutableListOf()) { name ->
                val state = when (grants[name]) {
                    true -> PermissionState.Granted
                    // A name that is missing from the result map, as when the request ends without
                    // an answer, is reported as Unhandled.
                    null -> PermissionState.Unhandled
                    else -> if (host != null && !host.shouldShowRequestPermissionRationale(name)) {
                        PermissionState.DeniedAndNoPrompt
                    } else {
                        PermissionState.Denied
                    }
                }
                PermissionInfo(name, state)
            }
            answer(Result.success(list))
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (tipTitle.isEmpty() || container == null) return null
        val context = inflater.context
        // This converts 16 dp to pixels; at a density of 2.75, that is 44.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(backgroundColor)
            setPadding(padding, padding, padding, padding)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(TextView(context).apply {
                text = tipTitle
                setTextColor(textColor)
                setTypeface(typeface, Typeface.BOLD)
            })
            addView(TextView(context).apply {
                text = tipContent
                setTextColor(textColor)
            })
        }
    }

    /**
     * Permissions already held are answered as granted without asking the system.
     */
    fun request(vararg permissions: String) {
        requested = permissions
        val context = requireContext()
        // For a call with no permissions, all() is true, so the answer is an empty success list
        // and nothing is launched.
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            answer(Result.success(permissions.mapTo(mutableListOf()) { PermissionInfo(it, PermissionState.Granted) }))
            return
        }
        // A failure to launch comes back as Result.failure. requireContext above instead throws
        // straight to the caller when the fragment is not attached.
        try {
            launcher.launch(arrayOf(*permissions))
        } catch (e: Exception) {
            answer(Result.failure(e))
        }
    }

    private fun answer(result: Result<MutableList<PermissionInfo>>) {
        // Removal is skipped when the fragment is not added or its state is already saved, but
        // onResult is still called in every case.
        if (isAdded && !parentFragmentManager.isStateSaved) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
        onResult(result)
    }
}
