/*
 * Binds one message row to a MessageInfo and the shared view model, using the same dirty-bit
 * scheme. Setters and two observed LiveData slots OR bits into mDirtyFlags, and executeBindings
 * snapshots them, reads only what changed and writes the affected views. The bits are 0x1 theme
 * colors, 0x2 edit mode, 0x4 view model, 0x8 message and 0x10 full invalidate, while 0x20 and 0x40
 * exist only inside a pass to choose between title and reply text. Message fields are read through
 * plain getters with no observer, so changing a MessageInfo in place shows nothing until
 * setMessage or invalidateAll runs again.
 */
package message.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdaptersKt;
import app.message.interact.InteractMessageViewModel;
import app.values.BindingIds;
import app.values.OffsetValues;
import com.zenmenix.android.component_message.message.service.MessageInfo;
import theme.ThemeColors;
import theme.ThemeState;

public class MessageItemBinding2 extends MessageItemBindingBase {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // avatarView has no binding expression, so it is found by id and placed in slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(BindingIds.AVATAR_VIEW, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    public MessageItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots: 0 is the root, 1 to 6 are the bound views whose tags are
        // cleared below, and 7 is avatarView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public MessageItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots, matching onFieldChange cases 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.iconView.setTag(null);
        this.tagView.setTag(null);
        this.contentView.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.nameView.setTag(null);
        this.timeView.setTag(null);
        this.backgroundView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in every view-writing mask in executeBindings, so the pass
                // this schedules writes every view, including the one-time corner radius.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // OFFSET_LARGE sets the view model and OFFSET_SMALL the message; other ids return false,
        // and a value of the wrong type fails the cast.
        if (OffsetValues.OFFSET_LARGE == variableId) {
            setViewModel((InteractMessageViewModel) variable);
        } else {
            if (OffsetValues.OFFSET_SMALL != variableId) {
                return false;
            }
            setMessage((MessageInfo) variable);
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable InteractMessageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 is in the theme, edit mode and 0x1c masks but not in 0x18, so a new view model
            // leaves the nickname text untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(OffsetValues.OFFSET_LARGE);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable MessageInfo message) {
        this.messageInfo = message;
        synchronized(this) {
            // 0x8 gates every message read: 0x1c covers the check drawable, content and time, and
            // 0x18 covers the nickname.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(OffsetValues.OFFSET_SMALL);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is themeColors and slot 1 is editMode, as registered in executeBindings. Each
        // handler ORs 1 << slot only when fieldId is OFFSET_NONE.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((theme.ThemeState) object, fieldId);
            case 1 :
                return onVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onThemeChanged(ThemeState themeState, int fieldId) {
        if (fieldId == OffsetValues.OFFSET_NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> visibleChanged, int fieldId) {
        if (fieldId == OffsetValues.OFFSET_NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets a change that arrives mid-pass set bits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        InteractMessageViewModel viewModel = this.viewModel;
        // message
        MessageInfo message = this.messageInfo;
        // viewModel.getThemeColors()
        LiveData<ThemeColors> themeColors = null;
        // viewModel.getThemeColors().getValue()
        ThemeColors themeColorsGetValue = null;
        // themeColors.select("#1A000820", "#14F1F3FA")
        int themeStateSelect1A00082014F1F3FA = 0;
        // themeColors.select("#FF999999", "#FF747474")
        int themeStateSelectFF999999FF747474 = 0;
        // themeColors.select("#FFF5F6F8", "#FF121212")
        int themeStateSelectFFF5F6F8FF121212 = 0;
        // themeColors.select("#FF181818", "#FFE0E0E0")
        int themeStateSelectFF181818FFE0E0E0 = 0;
        // themeColors.select("#FF666666", "#FF9F9F9F")
        int themeStateSelectFF666666FF9F9F9F = 0;
        // viewModel.getEditMode()
        MutableLiveData<Boolean> editMode = null;
        // safeUnbox(viewModel.getEditMode().getValue())
        boolean editModeSafeUnbox = false;
        // message.getCreateTime()
        long messageGetCreateTime = 0;
        // viewModel.formatTime(message.getCreateTime() * 1000)
        java.lang.String viewModelFormatTimeMessageGetCreateTime1000 = null;
        // message.getNickname()
        java.lang.String messageGetNickname = null;
        // viewModel.getCheckDrawable(message.isSelect())
        Drawable viewModelGetCheckDrawableMessageIsSelect = null;
        // message.getMsgId()
        int messageGetMsgId = 0;
        // message.isSelect()
        boolean messageIsSelect = false;
        // message.getContent()
        java.lang.String messageGetContent = null;
        // message.getParentNickName()
        java.lang.String messageGetParentNickName = null;
        // viewModel.buildReplySpannable(message.getParentNickName(), message.getContent())
        java.lang.CharSequence viewModelBuildReplySpannableMessageGetParentNickNameMessageGetContent = null;
        // message.getTitle()
        java.lang.String messageGetTitle = null;
        // message.getMsgId() == 2001
        boolean messageGetMsgId2001 = false;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Theme colors are observed in slot 0; a null view model or null value leaves every
            // selected color at 0.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getThemeColors()
                    themeColors = viewModel.getThemeColors();
                }
                updateLiveDataRegistration(0, themeColors);
                if (themeColors != null) {
                    // read viewModel.getThemeColors().getValue()
                    themeColorsGetValue = themeColors.getValue();
                }
                if (themeColorsGetValue != null) {
                    themeStateSelect1A00082014F1F3FA = themeColorsGetValue.select("#1A000820", "#14F1F3FA");
                    themeStateSelectFF999999FF747474 = themeColorsGetValue.select("#FF999999", "#FF747474");
                    themeStateSelectFFF5F6F8FF121212 = themeColorsGetValue.select("#FFF5F6F8", "#FF121212");
                    themeStateSelectFF181818FFE0E0E0 = themeColorsGetValue.select("#FF181818", "#FFE0E0E0");
                    themeStateSelectFF666666FF9F9F9F = themeColorsGetValue.select("#FF666666", "#FF9F9F9F");
                }
            }
            // editMode is observed in slot 1 and drives only iconView's visibility; null unboxes
            // to false and hides it.
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEditMode()
                    editMode = viewModel.getEditMode();
                }
                updateLiveDataRegistration(1, editMode);
                editModeSafeUnbox = ViewDataBinding.safeUnbox(editMode != null ? editMode.getValue() : null);
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {
                // With a null message, select stays false, msgId 0 and createTime 0, so
                // getCheckDrawable(false) and formatTime(0) are still called if the view model
                // exists.
                if (message != null) {
                    // read message.isSelect()
                    messageIsSelect = message.isSelect();
                    // read message.getMsgId()
                    messageGetMsgId = message.getMsgId();
                    // read message.getCreateTime()
                    messageGetCreateTime = message.getCreateTime();
                }
                if (viewModel != null) {
                    // read viewModel.getCheckDrawable(message.isSelect())
                    viewModelGetCheckDrawableMessageIsSelect = viewModel.getCheckDrawable(messageIsSelect);
                }

                // read message.getMsgId() == 2001
                messageGetMsgId2001 = (messageGetMsgId) == (2001);
                // a reply shows the spannable reply text, anything else shows the title
                if (messageGetMsgId2001) {
                    // These local bits decide which text is fetched below. For example, msgId 2001
                    // sets 0x40 and reads content and parent nickname, while msgId 0 sets 0x20 and
                    // reads only the title.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
                if (viewModel != null) {
                    // read viewModel.formatTime(message.getCreateTime() * 1000)
                    viewModelFormatTimeMessageGetCreateTime1000 = viewModel.formatTime(messageGetCreateTime * 1000);
                }
            // The nickname depends only on the message, so a pass with only the view model bit 0x4
            // skips it.
            if ((dirtyFlags & 0x18L) != 0) {
                if (message != null) {
                    // read message.getNickname()
                    messageGetNickname = message.getNickname();
                }
            }
        }
        // Building the reply text needs the view model; without one it stays null even when the
        // message has content and a parent nickname.
        if ((dirtyFlags & 0x40L) != 0) {
            if (message != null) {
                // read message.getContent()
                messageGetContent = message.getContent();
                // read message.getParentNickName()
                messageGetParentNickName = message.getParentNickName();
            }
            if (viewModel != null) {
                // read viewModel.buildReplySpannable(message.getParentNickName(), message.getContent())
                viewModelBuildReplySpannableMessageGetParentNickNameMessageGetContent = viewModel.buildReplySpannable(messageGetParentNickName, messageGetContent);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            if (message != null) {
                // read message.getTitle()
                messageGetTitle = message.getTitle();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // contentView receives only the value computed for the branch chosen above; the other
            // candidate stays null on this pass.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, viewModelGetCheckDrawableMessageIsSelect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, messageGetMsgId2001 ? viewModelBuildReplySpannableMessageGetParentNickNameMessageGetContent : messageGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, viewModelFormatTimeMessageGetCreateTime1000);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.iconView, editModeSafeUnbox);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // All theme colors are written together; nameView and contentView share one selected
            // color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tagView, androidx.databinding.adapters.Converters.convertColorToDrawable(themeStateSelectFFF5F6F8FF121212));
            this.tagView.setTextColor(themeStateSelectFF666666FF9F9F9F);
            this.contentView.setTextColor(themeStateSelectFF181818FFE0E0E0);
            this.nameView.setTextColor(themeStateSelectFF181818FFE0E0E0);
            this.timeView.setTextColor(themeStateSelectFF999999FF747474);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundView, androidx.databinding.adapters.Converters.convertColorToDrawable(themeStateSelect1A00082014F1F3FA));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The radius is a constant, so it is applied only on a full invalidate.
            BindingAdaptersKt.setCoRadius(this.tagView, 1.0f);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, messageGetNickname);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
