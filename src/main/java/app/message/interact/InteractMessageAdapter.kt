/*
 * Binds each MessageInfo to a data-binding row for the interact message list. This happens in two
 * stages. onViewHolderCreated runs once per holder and attaches the shared view model, the
 * fragment as lifecycle owner and a click listener. onBindItem later finds that same binding and
 * sets the item, the reply tag text and the avatar. Avatars use the view model's theme for
 * placeholders and its circle-crop options.
 */
package app.message.interact

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import app.util.ThrottleGate
import app.values.DrawableIds
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.zenmenix.android.component_message.interact.InteractMessageFragment
import com.zenmenix.android.component_message.message.service.MessageInfo
import message.binding.MessageItemBindingBase

class InteractMessageAdapter(
    @LayoutRes layoutId: Int,
    data: MutableList<MessageInfo>,
    private val viewModel: InteractMessageViewModel,
    private val fragment: InteractMessageFragment,
    private val onItemClick: (MessageInfo, Int) -> Unit,
) : ItemBinder<MessageInfo>(layoutId, data) {
    override fun onViewHolderCreated(viewHolder: ItemViewHolder) {
        DataBindingUtil.bind<MessageItemBindingBase>(viewHolder.itemView)?.let {
            it.viewModel = viewModel
            it.lifecycleOwner = fragment
            it.root.setOnClickListener {
                // The throttle gate drops rapid repeat taps. The range check skips taps on a
                // holder whose position is no longer valid, such as -1 after its item is removed.
                if (ThrottleGate.tryAcquire() && viewHolder.bindingAdapterPosition in items.indices) {
                    onItemClick.invoke(getItem(viewHolder.bindingAdapterPosition)!!, viewHolder.bindingAdapterPosition)
                }
            }
        }
    }

    override fun onBindItem(viewHolder: ItemViewHolder, item: MessageInfo, position: Int) {
        DataBindingUtil.findBinding<MessageItemBindingBase>(viewHolder.itemView)?.let {
            it.item = item
            it.tagView.text = "${item.parentNickName}：${item.parentContent}"
            Glide.with(fragment)
                .load(item.imgUrl)
                .placeholder(viewModel.theme.value?.run {
                    getDrawable(DrawableIds.defaultAvatar, DrawableIds.defaultAvatarNight)
                })
                .error(viewModel.theme.value?.run {
                    getDrawable(DrawableIds.defaultAvatar, DrawableIds.defaultAvatarNight)
                })
                .apply(viewModel.circleCropOptions)
                .signature(ObjectKey(fragment.avatarSignature))
                .into(it.avatarView)
            // Applies the new item to the views now, not on the next frame.
            it.executePendingBindings()
        }
    }
}
