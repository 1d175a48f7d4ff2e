/*
 * Binds one playlist row. A PlayList supplies the name, logo and article count. The handler view
 * model formats that count and supplies the theme LiveData. The fragment supplies the list type
 * that shows or hides the action icon. Setters and the theme observer set bits in mDirtyFlags
 * under a lock and request a rebind; executeBindings snapshots and clears those bits and updates
 * only the views whose masks match. Two IndexedClickListener instances, attached on invalidateAll,
 * send row and icon clicks to onIndexedClick, which passes the current PlayList to the fragment.
 */
package app.binding2;

import androidx.annotation.Nullable;

import adapters.BindingAdaptersKt;
import app.generated2.BindingVariables;
import app.generated2.DrawableIds;
import app.generated2.FmViewModel;
import app.listener2.IndexedClickListener;
import theme.ThemeColors;
import theme.ThemeState;

public class PlayListItemBinding3 extends MyPlayListBinding3 implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no views reached by id, mapBindings finds all five views by tag.
        sViewsWithIds = null;
    }
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * Action icon from slot 4. Its drawable follows the theme, and it is visible only when the
     * fragment's list type is 0.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback0;

    /**
     * Decoded in the flag mapping at the end of the class; the constructor's invalidateAll
     * replaces the initial -1 with 0x10.
     */
    public long mDirtyFlags = -1L;

    public PlayListItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull  android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PlayListItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the count of observed fields, matching the single case 0 in onFieldChange for
        // the theme LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[4];
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 2);
        mCallback0 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask of executeBindings, so one full pass refreshes all views
                // and attaches both click listeners.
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
        boolean variableSet = true;
        // BindingVariables.fragment routes to setPlayListFragment. Any other id returns false
        // without storing anything.
        if (BindingVariables.playList == variableId) {
            setPlayList((com.zenmenix.android.component_fm.playlist.info.PlayList) variable);
        }
        else if (BindingVariables.handler == variableId) {
            setHandler((FmViewModel) variable);
        }
        else if (BindingVariables.fragment == variableId) {
            setPlayListFragment((com.zenmenix.android.component_fm.playlist.pager.MyPlayListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayList(@Nullable com.zenmenix.android.component_fm.playlist.info.PlayList PlayList) {
        this.playList = PlayList;
        synchronized(this) {
            // 0x2 reaches the text, logo and audio-sum masks (0x12 and 0x16) but not the theme
            // mask 0x15.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.playList);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable FmViewModel Handler) {
        this.handler = Handler;
        synchronized(this) {
            // 0x4 is in both 0x16 and 0x15, so a new handler reformats the count and re-reads the
            // theme.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.handler);
        super.requestRebind();
    }
    @Override
    public void setPlayListFragment(@Nullable com.zenmenix.android.component_fm.playlist.pager.MyPlayListFragment PlayListFragment) {
        this.playListFragment = PlayListFragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeState((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeThemeState(ThemeState ThemeState, int fieldId) {
        // Only the _all field marks bit 0x1, which limits the refresh to the theme mask 0x15.
        if (fieldId == BindingVariables._all) {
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
        // Snapshot and clear under the lock, so bits set during this pass trigger a later rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int countTextColor = 0;
        com.zenmenix.android.component_fm.playlist.info.PlayList playList = this.playList;
        java.lang.String playListLogoValue = null;
        FmViewModel handler = this.handler;
        androidx.lifecycle.LiveData<ThemeColors> handlerTheme = null;
        com.zenmenix.android.component_fm.playlist.pager.MyPlayListFragment playListFragment = this.playListFragment;
        java.lang.String playListAudioSumValue = null;
        android.graphics.drawable.Drawable handlerThemeDrawable = null;
        int titleColor = 0;
        int backgroundColor = 0;
        ThemeColors handlerThemeValue = null;
        java.lang.String playListAudioName = null;
        int playListFragmentListType = 0;
        boolean playListFragmentListTypeZero = false;
        int playListArticleCount = 0;

        // 0x16 is invalidateAll, handler or playList. The article count is read here even on a
        // handler-only change, because formatAudioSum below needs it. A null playList leaves the
        // count at 0.
        if ((dirtyFlags & 0x16L) != 0) {

                    // The name and logo depend only on the playList, so a handler change alone
                    // skips them.
                    if ((dirtyFlags & 0x12L) != 0) {

                        if (playList != null) {
                            // read playList.audioName
                            playListAudioName = playList.getAudioName();
                            // read playList.logo
                            playListLogoValue = playList.getLogo();
                        }
                    }

                    if (playList != null) {
                        // read playList.articleCount
                        playListArticleCount = playList.getArticleCount();
                    }
        }
        if ((dirtyFlags & 0x17L) != 0) {

                    if((dirtyFlags & 0x16L) != 0) {
                        // With no handler, the audio-sum text stays null.
                        if (handler != null) {
                            // read handler.formatAudioSum(playList.articleCount)
                            playListAudioSumValue = handler.formatAudioSum(playListArticleCount);
                        }
                    }

                    // 0x15 is invalidateAll, handler or theme. With a null theme value, the colors
                    // stay 0 and the drawable stays null.
                    if ((dirtyFlags & 0x15L) != 0) {

                            if (handler != null) {
                                // read handler.theme
                                handlerTheme = handler.getTheme();
                            }
                            updateLiveDataRegistration(0, handlerTheme);

                            if (handlerTheme != null) {
                                // read handler.theme.value
                                handlerThemeValue = handlerTheme.getValue();
                            }

                            if (handlerThemeValue != null) {
                                // pickDrawable receives both action-icon drawables, which
                                // AppCompatResources loads on every theme pass, and returns one of
                                // them.
                                handlerThemeDrawable = handlerThemeValue.pickDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), DrawableIds.actionIconLight),androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), DrawableIds.actionIconDark));
                                // read handler.theme.value.pickColor(#FF999999,#FF747474)
                                titleColor = handlerThemeValue.pickColor("#FF999999", "#FF747474");
                                // read handler.theme.value.pickColor(#FFFFFFFF,#FF1F1F1F)
                                backgroundColor = handlerThemeValue.pickColor("#FFFFFFFF", "#FF1F1F1F");
                                // read handler.theme.value.pickColor(#FF181818,#FFE0E0E0)
                                countTextColor = handlerThemeValue.pickColor("#FF181818", "#FFE0E0E0");
                            }
                    }
        }
        if ((dirtyFlags & 0x18L) != 0) {
                        if (playListFragment != null) {
                            // read playListFragment.listType
                            playListFragmentListType = playListFragment.getType();
                        }
                        // the action icon is shown only for list type 0
                        playListFragmentListTypeZero = (playListFragmentListType) == (0);
        }
        // The same placeholder drawable is loaded twice and passed in two argument positions of
        // loadImage, followed by two nulls. countText receives the audio name.
        if ((dirtyFlags & 0x12L) != 0) {
            android.widget.ImageView icon = this.icon;
            android.content.Context context = icon.getContext();
            int placeholder = DrawableIds.logoPlaceholder;
            BindingAdaptersKt.loadImage(icon, playListLogoValue, androidx.appcompat.content.res.AppCompatResources.getDrawable(context, placeholder), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), placeholder), null, null);
            android.widget.TextView countText = this.countText;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(countText, playListAudioName);
        }
        // titleText takes titleColor and countText takes countTextColor. Their contents come from
        // the audio sum and the audio name respectively.
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.constraintlayout.widget.ConstraintLayout root1 = this.root;
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(root1, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            android.widget.ImageView imageView1 = this.imageView;
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(imageView1, handlerThemeDrawable);
            this.titleText.setTextColor(titleColor);
            this.countText.setTextColor(countTextColor);
        }
        // Listeners are attached only on invalidateAll: the root gets index 1 and imageView gets
        // index 2.
        if ((dirtyFlags & 0x10L) != 0) {
            this.root.setOnClickListener(mCallback0);
            this.imageView.setOnClickListener(mCallback1);
        }
        // With no fragment the list type stays 0, so the icon is visible. A type of 1, for
        // example, gives false, and setVisibleOrGone hides the icon.
        if ((dirtyFlags & 0x18L) != 0) {
            android.widget.ImageView imageView = this.imageView;
            BindingAdaptersKt.setVisibleOrGone(imageView, playListFragmentListTypeZero);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            android.widget.TextView titleText = this.titleText;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, playListAudioSumValue);
        }
    }
    @Override
    public final void onIndexedClick(int callbackArg_0, android.view.View callbackArg_1) {

        // Both cases read playList and playListFragment at click time and skip the call while the
        // fragment is null; the playList passed may be null. Index 2 calls clickItemMore and index
        // 1 calls onPlayListItemClick.
        switch(callbackArg_0) {
            case 2: {
                boolean playListFragmentJavaLangObjectNull = false;
                com.zenmenix.android.component_fm.playlist.info.PlayList playList = this.playList;
                com.zenmenix.android.component_fm.playlist.pager.MyPlayListFragment playListFragment = this.playListFragment;

                playListFragmentJavaLangObjectNull = (playListFragment) != (null);
                if (playListFragmentJavaLangObjectNull) {
                    playListFragment.clickItemMore(playList);
                }
                break;
            }
            case 1: {
                boolean playListFragmentJavaLangObjectNull = false;
                com.zenmenix.android.component_fm.playlist.info.PlayList playList = this.playList;
                com.zenmenix.android.component_fm.playlist.pager.MyPlayListFragment playListFragment = this.playListFragment;

                playListFragmentJavaLangObjectNull = (playListFragment) != (null);
                if (playListFragmentJavaLangObjectNull) {
                    playListFragment.onPlayListItemClick(playList);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler.theme
        flag 1 (0x2L): playList
        flag 2 (0x4L): handler
        flag 3 (0x8L): playListFragment
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
