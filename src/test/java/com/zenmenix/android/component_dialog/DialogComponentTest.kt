/*
 * Opens each shared dialog through its "Dialog" bus action, runs the main looper so the fragment
 * transaction takes effect, and then works on the dialog's own window. It reads the visible texts
 * by walking that window's view tree and clicks the TextView whose text matches. Every callback
 * that the test hands over appends a tag to calls, and the assertions compare that list. The
 * loading dialog is fetched and shown by the test itself. The last test checks the result codes
 * that refused parameters give and that no dialog was added.
 */
package com.zenmenix.android.component_dialog

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.lib_core.base.BaseBottomDialog
import com.zenmenix.android.lib_core.base.BaseDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The shared dialogs of the Dialog component, each opened through its bus action: it shows the
 * texts that it is given and each button runs the callback that the caller gave for it.
 */
@RunWith(RobolectricTestRunner::class)
class DialogComponentTest {

    /**
     * Built anew for each test, since JUnit makes a new instance of the class per test method.
     */
    private lateinit var activity: FragmentActivity
    /**
     * Starts empty in every test for the same reason, so an assertion such as listOf("end") proves
     * that exactly one callback ran.
     */
    private val calls = mutableListOf<String>()

    @Before
    fun start() {
        // setup() drives the activity to resumed, so its fragment manager can commit the dialogs.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /**
     * The caller's pairs are copied first and fragmentManager is added last, so it always wins
     * over a key of the same name. result.msg becomes the failure message. The last DialogFragment
     * is returned, and last() throws when none was added.
     */
    private fun show(action: String, vararg params: Pair<String, Any?>): DialogFragment {
        val result = ComponentBus.with("Dialog", action).apply {
            params.forEach { (k, v) -> this.params[k] = v }
            this.params["fragmentManager"] = activity.supportFragmentManager
        }.callSync()
        assertTrue(result.msg, result.isSuccess)
        // DialogFragment.show commits asynchronously, so without this idle the dialog would not
        // yet be in fragments.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
    }

    /**
     * Lists the views depth-first, each parent before its children; a null view gives an empty
     * list.
     */
    private fun views(v: View?): List<View> =
        if (v is ViewGroup) listOf<View>(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOfNotNull(v)

    /**
     * Buttons are TextViews too, so their labels appear here; hidden or empty views are left out.
     */
    private fun texts(d: DialogFragment) = views(d.dialog!!.window!!.decorView)
        .filter { it is TextView && it.isShown && it.text.isNotEmpty() }.map { (it as TextView).text.toString() }

    private fun click(d: DialogFragment, text: String) {
        // The first exact match is clicked, and a missing text throws. The idle then runs what the
        // click posted, such as the dismiss.
        views(d.dialog!!.window!!.decorView).first { it is TextView && it.text.toString() == text }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun selectDialogRunsTheCallbackOfTheButtonClicked() {
        val d = show("showSelectDialog", "title" to "通知功能已被关闭", "content" to "去设置打开",
            "startButton" to "取消", "endButton" to "设置",
            "startCallback" to { it: BaseDialog -> calls += "start"; it.dismiss() },
            "endCallback" to { it: BaseDialog -> calls += "end"; it.dismiss() })
        // containsAll ignores order and any extra texts.
        assertTrue(texts(d).containsAll(listOf("通知功能已被关闭", "去设置打开", "取消", "设置")))
        click(d, "设置")
        assertEquals(listOf("end"), calls)
        // The end callback's dismiss has removed the fragment by the time the click's idle has
        // run.
        assertFalse(d.isAdded)
    }

    @Test
    fun notificationDialogConfirmsOnce() {
        val d = show("showNotificationDialog", "title" to "提示", "content" to "已发送", "confirm" to "知道了",
            "onComplete" to { _: BaseDialog -> calls += "done" })
        assertTrue(texts(d).containsAll(listOf("提示", "已发送", "知道了")))
        click(d, "知道了")
        assertEquals(listOf("done"), calls)
    }

    @Test
    fun checkBoxDialogHandsOnTheCheckedState() {
        val d = show("showCheckBoxDialog", "title" to "删除下载", "checkBoxText" to "同时删除文件",
            "startButton" to "取消", "endButton" to "删除",
            "startCallback" to { it: BaseDialog, checked: Boolean -> calls += "start $checked"; it.dismiss() },
            "endCallback" to { it: BaseDialog, checked: Boolean -> calls += "end $checked"; it.dismiss() })
        // single() demands exactly one CheckBox; one click checks it, so the end callback receives
        // true.
        views(d.dialog!!.window!!.decorView).filterIsInstance<CheckBox>().single().performClick()
        click(d, "删除")
        assertEquals(listOf("end true"), calls)
    }

    @Test
    fun bottomListDialogNamesTheItemClicked() {
        val d = show("showBottomListDialog", "itemList" to listOf("保存图片" to 0, "举报" to 2),
            "itemClickCallback" to { it: BaseBottomDialog, text: String -> calls += text; it.dismiss() })
        val root = d.dialog!!.window!!.decorView
        // The decor view is measured at exactly 720 px wide and at most 1280 px high, then laid
        // out, then the looper is idled, twice over. This makes views that appear only after
        // layout exist before click searches the tree.
        repeat(2) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
            root.layout(0, 0, 720, root.measuredHeight)
            shadowOf(Looper.getMainLooper()).idle()
        }
        click(d, "举报")
        assertEquals(listOf("举报"), calls)
    }

    @Test
    fun loadingDialogShowsItsMessageAndItsUpdate() {
        // getLoadingDialog only returns the fragment in data, so the test shows it itself under
        // the tag "loading".
        val d = ComponentBus.with("Dialog", "getLoadingDialog").params("content", "加载中").callSync().data as DialogFragment
        d.show(activity.supportFragmentManager, "loading")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(d).contains("加载中"))
        // The same fragment instance is handed back with new content; after the idle the shown
        // text has changed.
        ComponentBus.with("Dialog", "setLoadingDialog").params("loadingDialog", d).params("content", "上传中").callSync()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(d).contains("上传中"))
    }

    @Test
    fun missingOrWrongParametersAreRefusedBeforeAnyDialog() {
        val missing = ComponentBus.with("Dialog", "showNotificationDialog")
            .params("confirm", "好").params("onComplete", { _: BaseDialog -> }).callSync()
        // Without fragmentManager the call is refused with code -4.
        assertEquals(-4, missing.code)
        val wrong = ComponentBus.with("Dialog", "showNotificationDialog").params("confirm", 1)
            .params("onComplete", { _: BaseDialog -> }).params("fragmentManager", activity.supportFragmentManager).callSync()
        // An Int where text is expected gives -5.
        assertEquals(-5, wrong.code)
        // Neither refused call added a dialog.
        assertTrue(activity.supportFragmentManager.fragments.none { it is DialogFragment })
    }
}
