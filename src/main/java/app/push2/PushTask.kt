/*
 * Wraps JPush alias and tag calls in tasks that each carry a random sequence number and a count of
 * attempts. The companion factory methods build a task, set its alias or tags, and execute it at
 * once. Each execute call makes the JPush call and adds the task to a shared set, so the task can
 * later be found by its sequence and either executed again or removed. After ten calls, the next
 * execute drops the task from the set instead.
 */
package app.push2

import app.util.AppUtils
import app.util.KeyStore
import app.util.Logger2
import app.util.ScreenUtils
import cn.jpush.android.api.JPushInterface

class PushTask(private val action: PushAction) {

    /**
     * The shared tasks set lives here, across all instances. PushTask does not override equals, so
     * the set tracks tasks by identity, and adding the same task twice keeps a single entry.
     */
    companion object {
        /**
         * 重试队列
         */
        private val tasks: MutableSet<PushTask> = mutableSetOf()

        /**
         * 别名操作
         */

        fun deleteAlias() {
            PushTask(PushAction.DeleteAlias).execute()
        }

        fun setAlias(alias: String) {
            // The alias must be set inside apply before execute, because execute reads it for the
            // JPush call.
            PushTask(PushAction.SetAlias).apply { this.alias = alias }.execute()
        }

        /**
         * 标签操作
         */
        fun addTags(tags: Set<String>) {
            PushTask(PushAction.AddTags).apply { this.tags = tags }.execute()
        }

        fun deleteTags(tags: Set<String>) {
            PushTask(PushAction.DeleteTags).apply { this.tags = tags }.execute()
        }

        fun setTags(tags: Set<String>) {
            PushTask(PushAction.SetTags).apply { this.tags = tags }.execute()
        }

        /**
         * 删除操作
         */

        fun removeBySequence(sequence: Int) {
            // An explicit iterator is used so entries can be removed while looping. Every task
            // with a matching sequence is removed, not just the first.
            tasks.iterator().apply {
                while (this.hasNext()) {
                    if (sequence == this.next().sequence) {
                        this.remove()
                    }
                }
            }
        }


        /**
         * 查询操作
         */

        fun findBySequence(sequence: Int): PushTask? {
            // Returns the first match in set iteration order. Returns null if no task has that
            // sequence or the task was already dropped.
            tasks.forEach {
                if (sequence == it.sequence) {
                    return it
                }
            }
            return null
        }
    }

    /**
     * Fixed for the life of the task, so every execute reuses the same number. Two tasks can draw
     * the same value from the 1..10000 range.
     */
    private val sequence: Int = ScreenUtils.instance.randomInt(1, 10000)

    var alias: String = ""
    var tags: Set<String> = setOf()

    /**
     * Counts the JPush calls made so far by this task.
     */
    private var count = 0

    /**
     * 构造tags
     */
    private fun buildTags(): Set<String> {
        // LinkedHashSet keeps the caller's tags first, followed by the added ones, and collapses
        // duplicates.
        val tags = LinkedHashSet<String>()
        // 添加已有TAGS
        tags.addAll(this.tags)
        // 系统版本号
        tags.add("Android_${ScreenUtils.instance.getSystemVersion()}")
        tags.add("caixinv5")
        // yxpush is added only when KeyStore reports pushOneLineFlag as true.
        if (KeyStore.getBoolean(
                "pushOneLineFlag",
                true
            )
        ) {
            tags.add("yxpush")
        }
        return tags
    }

    fun execute() {
        // With count starting at 0, calls 1 through 10 reach JPush. The eleventh call removes the
        // task and logs it without calling JPush.
        if (count >= 10) {
            //最多执行10次还是失败的话，就移除这次任务
            tasks.remove(this)
            Logger2.instance.log("PushTask 尝试10次均失败，忽略此次任务: $this", "Push")
            return
        }
        // After the JPush call, count is increased and the task rejoins the set. Because the set
        // is identity-based, repeated executes do not duplicate it.
        when (action) {
            PushAction.SetAlias -> JPushInterface.setAlias(AppUtils.appContext, sequence, alias)
            PushAction.DeleteAlias -> JPushInterface.deleteAlias(AppUtils.appContext, sequence)
            // Only SetTags adds the system tags, and it sends them through
            // JPushInterface.filterValidTags.
            PushAction.SetTags -> JPushInterface.setTags(
                AppUtils.appContext,
                sequence,
                JPushInterface.filterValidTags(buildTags())
            )
            // AddTags and DeleteTags send the caller's tags as given.
            PushAction.AddTags -> JPushInterface.addTags(AppUtils.appContext, sequence, tags)
            PushAction.DeleteTags -> JPushInterface.deleteTags(AppUtils.appContext, sequence, tags)
        }
        //只有执行了代码才自增
        count++
        tasks.add(this)
    }

    override fun toString(): String {
        // This text appears in the log line when a task is dropped.
        return "PushTask:  " +
                "action: ${action.name}" +
                " sequence: $sequence" +
                "  alias: $alias" +
                "  tags: $tags" +
                "  count: $count"
    }
}
