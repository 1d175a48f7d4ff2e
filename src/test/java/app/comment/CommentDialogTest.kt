package app.comment

import app.comment.viewmodel.CommentDialogViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The comment dialog's rules: its hint, and no Weibo sync offered while nobody is signed in. */
@RunWith(RobolectricTestRunner::class)
class CommentDialogTest {

    @Test
    fun notSignedInNoWeiboAccountIsCheckedForSync() = runBlocking {
        val viewModel = CommentDialogViewModel()
        assertEquals("写评论…", viewModel.hintText.value)
        assertFalse(viewModel.checkedCommentSync(1, true))
        assertFalse(viewModel.checkedCommentSync(2, false))
    }
}
