/*
 * Fills one message row from a MessageInfo and a MessageViewModel through a dirty-bit mask: 0x1
 * theme LiveData changed, 0x2 view model set, 0x4 message set, 0x8 full invalidate, and 0x10 or
 * 0x20 chosen inside executeBindings to pick how the content text is built. Setters OR their bit
 * under the lock and request a rebind; executeBindings snapshots and clears the mask, reads only
 * values whose inputs changed, then writes views in groups: colors for 0xb, texts and visibility
 * for 0xc, image load and time text for 0xe, and the dot's corner radius for 0x8.
 */
package message.binding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import com.bumptech.glide.request.RequestOptions;
import app.DrawableIds;
import theme.ThemeColors;
import theme.ThemeState;
import values.BR;
import app.message.list.MessageViewModel;

import com.zenmenix.android.component_message.message.service.MessageInfo;

public class MessageItemBindingImpl extends MessageItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until invalidateAll in the
     * constructor replaces the mask with 8.
     */
    public long mDirtyFlags = -1L;

    public MessageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves index 0 for the theme LiveData; the slots map content 3,
        // dot 4, image 1, time 5, title 2 and divider 6, with slot 0 the root layout.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.contentText.setTag(null);
        this.dotView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8L is the full-invalidate bit, and every write group in executeBindings includes
                // it in its mask.
                mDirtyFlags = 8L;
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MessageViewModel) variable);
        }
        else if (BR.messageInfo == variableId) {
            setMessageInfo((com.zenmenix.android.component_message.message.service.MessageInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MessageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 feeds the 0xb color group and the 0xe image and time group, but not the 0xc
            // group, so title and content are not recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setMessageInfo(@Nullable com.zenmenix.android.component_message.message.service.MessageInfo MessageInfo) {
        this.messageInfo = MessageInfo;
        synchronized(this) {
            // 0x4 feeds the 0xc and 0xe groups; theme colors do not depend on the message.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.messageInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservable((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeObservable(ThemeState observable, int fieldId) {
        // Only a whole-object change sets 0x1; other field ids return false and leave the mask
        // unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int contentColorString = 0;
        int colorValue = 0;
        int colorValue1 = 0;
        int timeColor = 0;
        int titleColor = 0;
        String summary = null;
        String messageInfoTitle = null;
        String messageInfoContent = null;
        String imgUrl = null;
        boolean imgUrlImageViewAndroidStringMessageInfoPlaceholderMessageInfoDefaultImgJavaLangStringImgUrlTextUtilsIsEmptyMessageInfoGetImgUrlImageViewIsShown = false;
        boolean messageInfoMsgIdInt3001 = false;
        boolean messageInfoReadTypeInt0 = false;
        String timeTo = null;
        String messageInfoSummary = null;
        String messageInfoSummaryMsgIdSummaryMsg = null;
        long createTime = 0;
        int messageInfoMsgId = 0;
        int messageInfoReadType = 0;
        RequestOptions optionsViewModelRequestOptions = null;

        synchronized(this) {
            // Snapshot and clear under the lock so bits set during this pass wait for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageViewModel viewModel = this.viewModel;
        MessageInfo messageInfo = this.messageInfo;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xb is 0x1, 0x2 and 0x8: colors are reread when the theme changes, the view
                // model changes, or on a full invalidate; if any link in the chain is null all
                // five colors stay 0.
                if ((dirtyFlags & 0xbL) != 0) {

                        LiveData<ThemeColors> value1 = null;
                        ThemeColors themeColorValue = null;
                        if (viewModel != null) {
                            // read viewModel.getThemeColor()
                            value1 = viewModel.getThemeColor();
                        }

                        // Registers the current theme LiveData at index 0 so its changes reach
                        // onChangeObservable; a null LiveData clears the registration.
                        updateLiveDataRegistration(0, value1);

                        if (value1 != null) {
                            // read viewModel.getThemeColor().getValue()
                            themeColorValue = value1.getValue();
                        }

                        if (themeColorValue != null) {
                            colorValue = themeColorValue.getColor("#1A000820", "#14F1F3FA");
                            timeColor = themeColorValue.getColor("#FF999999", "#FF747474");
                            colorValue1 = themeColorValue.getColor("#FFE01D0F", "#FF9A0000");
                            titleColor = themeColorValue.getColor("#FF181818", "#FFE0E0E0");
                            contentColorString = themeColorValue.getColor("#FF666666", "#FF9F9F9F");
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel.getRequestOptions()
                    if (viewModel != null) {
                        optionsViewModelRequestOptions = viewModel.getRequestOptions();
                    }
                }
        }

        // 0xe covers the view model, the message and full invalidate, because the time text needs
        // both formatTime from the view model and createTime from the message.
        if ((dirtyFlags & 0xeL) != 0) {
                if (messageInfo != null) {
                    // read messageInfo.getImgUrl()
                    imgUrl = messageInfo.getImgUrl();
                    // read messageInfo.getCreateTime()
                    createTime = messageInfo.getCreateTime();
                }

                // read ((messageInfo.getCreateTime()) * (1000))
                long fInfoCreateTime = createTime * 1000L;

                // createTime is multiplied by 1000 before formatting, e.g. 1700 becomes 1700000; a
                // null message formats 0, and a null view model leaves the time text null.
                if (viewModel != null) {
                    // read viewModel.formatTime(((messageInfo.getCreateTime()) * (1000)))
                    timeTo = viewModel.formatTime(fInfoCreateTime);
                }
                // This inner group runs only for 0x4 or 0x8; with a null message the defaults
                // hold, msgId 0 and readType 0, so the content branch is 0x10 and the dot's flag
                // is true.
                if ((dirtyFlags & 0xcL) != 0) {
                    // read !(TextUtils.isEmpty(messageInfo.getImgUrl()))
                    imgUrlImageViewAndroidStringMessageInfoPlaceholderMessageInfoDefaultImgJavaLangStringImgUrlTextUtilsIsEmptyMessageInfoGetImgUrlImageViewIsShown = !TextUtils.isEmpty(imgUrl);

                    if (messageInfo != null) {
                        // read messageInfo.getMsgId()
                        messageInfoMsgId = messageInfo.getMsgId();
                        // read messageInfo.getReadType()
                        messageInfoReadType = messageInfo.getReadType();
                        // read messageInfo.getTitle()
                        messageInfoTitle = messageInfo.getTitle();
                    }

                    // read (messageInfo.getMsgId()) == (3001)
                    messageInfoMsgIdInt3001 = (messageInfoMsgId) == (3001);

                    // read (messageInfo.getReadType()) == (0)
                    messageInfoReadTypeInt0 = (messageInfoReadType) == (0);

                    // 0x20: content is prefixed with the summary, 0x10: content only
                    if (messageInfoMsgIdInt3001) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // Content is read for either branch bit, since both the plain and the combined text use
        // it.
        if ((dirtyFlags & 0x30L) != 0) {
                if (messageInfo != null) {
                    // read messageInfo.getContent()
                    messageInfoContent = messageInfo.getContent();
                }
        }
        // For msgId 3001 the text is summary, a colon, then content: summary "Hi" and content
        // "there" give "Hi:there"; Java string concatenation turns a null summary or content into
        // the text null.
        if ((dirtyFlags & 0x20L) != 0) {
                // read messageInfo.getSummary()
                if (messageInfo != null) {
                    summary = messageInfo.getSummary();
                }

                // read (messageInfo.getSummary()) + (":")
                messageInfoSummary = (summary) + (":");

                // read ((messageInfo.getSummary()) + (":")) + (messageInfo.getContent())
                messageInfoSummaryMsgIdSummaryMsg = (messageInfoSummary) + (messageInfoContent);
        }

        if ((dirtyFlags & 0xcL) != 0) {
                // Outside the 3001 case the combined string is unset, so plain content replaces it
                // before the text is written.
                if (!messageInfoMsgIdInt3001) {
                        messageInfoSummaryMsgIdSummaryMsg = messageInfoContent;
                }
            TextViewBindingAdapter.setText(this.contentText, messageInfoSummaryMsgIdSummaryMsg);
            // The dot's flag is readType == 0 and the image's flag is a non-empty imgUrl, each
            // passed to setVisibleOrGone.
            BindingAdaptersKt.setVisibleOrGone(this.dotView, messageInfoReadTypeInt0);
            BindingAdaptersKt.setVisibleOrGone(this.imageView, imgUrlImageViewAndroidStringMessageInfoPlaceholderMessageInfoDefaultImgJavaLangStringImgUrlTextUtilsIsEmptyMessageInfoGetImgUrlImageViewIsShown);
            TextViewBindingAdapter.setText(this.titleText, messageInfoTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.contentText.setTextColor(contentColorString);
            ViewBindingAdapter.setBackground(this.dotView, Converters.convertColorToDrawable(colorValue1));
            this.timeText.setTextColor(timeColor);
            this.titleText.setTextColor(titleColor);
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(colorValue));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The corner radius is set only on a full invalidate, since no other input changes it.
            BindingAdaptersKt.setCoRadius(this.dotView, 100.0F);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The same placeholder drawable is passed for both drawable arguments, with null next
            // and then the view model's RequestOptions, which stays null without a view model.
            BindingAdaptersKt.loadImage(this.imageView, imgUrl, AppCompatResources.getDrawable(this.imageView.getContext(), DrawableIds.placeholder), AppCompatResources.getDrawable(this.imageView.getContext(), DrawableIds.placeholder), null, optionsViewModelRequestOptions);
            TextViewBindingAdapter.setText(this.timeText, timeTo);
        }
    }
}
