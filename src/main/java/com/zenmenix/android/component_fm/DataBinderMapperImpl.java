/*
 * Resolves this module's layouts to their binding classes for the androidx data binding runtime.
 * getDataBinder turns a layout resource id into a local index 1..65 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one string expected
 * for that index, and createBindingGroup0 or createBindingGroup1 builds the binding. getLayoutId
 * goes the other way, from tag string to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a binding-variable id into its name through InnerBrLookup. All tables
 * are static and filled once by static initializers, and collectDependencies supplies the mappers
 * of three further modules.
 */
package com.zenmenix.android.component_fm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.AddToPlayListBinding;
import app.binding2.AddToPlayListBinding2;
import app.binding2.AudioChannelDialogBinding2;
import app.binding2.AudioChannelItemBinding;
import app.binding2.AudioChooseDialogBinding2;
import app.binding2.AudioColumnBindingImpl;
import app.binding2.AudioControlBindingImpl;
import app.binding2.FragmentContainerBinding3;
import app.binding2.AudioHeaderImplBinding;
import app.binding2.AudioItemTitleBinding;
import app.binding2.AudioPlayBinding;
import app.binding2.AudioPlayListDialogBindingImpl;
import app.binding2.AudioRecommendBindingImpl;
import app.binding2.AudioRecommendHeaderBinding;
import app.binding2.AudioRecommendItemBinding2;
import app.binding2.AudioRecommendItemBinding3;
import app.binding2.AudioRecommendItemBinding4;
import app.binding2.PlaylistItemBinding;
import app.binding2.ImageActionBinding;
import app.binding2.BannerBinding2;
import app.binding2.ChannelFragmentBindingImpl;
import app.binding2.ChooseAudioAddToPlayerBindingImpl;
import app.binding2.ChooseAudioBinding;
import app.binding2.ChooseChannelAudioAddToPlayListBindingImpl;
import app.binding2.ChooseChannelItemBinding;
import app.binding2.ChooseColumnAudioBinding;
import app.binding2.ColumnItemBindingImpl;
import app.binding2.ColumnItemBinding;
import app.binding2.ColumnPlayListBindingImpl;
import app.binding2.ColumnPlayListItemBinding;
import app.binding2.ColumnProgramBindingImpl;
import app.binding2.ColumnProgramItemImplBinding;
import app.binding2.CreatePlayListDialogBinding2;
import app.binding2.FmHomeListFragmentBinding;
import app.binding2.ThemeTabsBinding;
import app.binding2.AudioRecommendBinding;
import app.binding2.SingleImageBindingImpl;
import app.binding2.FragmentContainerBindingImpl;
import app.binding2.FrameItemBinding;
import app.binding2.HistoryPlayedBindingImpl;
import app.binding2.AudioItemBinding2;
import app.binding2.ImageBackgroundBinding;
import app.binding2.ImageTextBinding;
import app.binding2.PlayListItemBinding3;
import app.binding2.MyPlayListBinding2;
import app.binding2.NestedWebViewBinding;
import app.binding2.PlayListFragmentBinding;
import app.binding2.PlayListDetailBinding3;
import app.binding2.PlayListEmptyBindingImpl;
import app.binding2.PlayListItemBinding2;
import app.binding2.PlayerTextBinding;
import app.binding2.PlayListDetailBinding2;
import app.binding2.RecentlyPlayedBinding2;
import app.binding2.RecommendDialogBindingImpl;
import app.binding2.SimpleTitleBinding;
import app.binding2.SubjectItemBinding;
import app.binding2.AlbumListBinding2;
import app.binding2.SubjectListBinding2;
import app.binding2.SubjectsBinding2;
import app.binding2.TextItemBinding2;
import app.binding2.TitleItemBinding;
import app.binding2.TextThemeBinding;
import app.binding2.TitleImageTextBinding;
import app.binding2.TitleTextBinding;
import app.binding2.ViewFlipperBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.generated2.LayoutIds;

/**
 * Instances hold no fields of their own and every table they read is static, so all instances
 * answer the same. In the single-view lookups a result of 0 or null means the layout id, tag or
 * variable id is not one this class defines; getDataBinder with a view array returns null for
 * every input.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local layout index 1..65
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // Indexes start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
    // getDataBinder treats 0 as "not a layout of this module" by testing localizedLayoutId > 0.
    // Each index here must equal the case number in createBindingGroup0 or createBindingGroup1
    // whose tag names the same layout. The same layout must also appear in InnerLayoutIdLookup, so
    // a new layout needs an entry in all three places.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_ad_layout, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_add_audio_to_palyer, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_add_audio_to_playlist, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_add_column_to_playlist, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_add_play_list, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_audio_channel_dialog_layout, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_audio_channel_fragment_layout, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_audio_channel_item_layout, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_audio_choose_dialog_item_layout, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_audio_choose_dialog_layout, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_audio_cloumn_intro_fragment, 11);
    // Example of how an index is routed: index 12 goes through getDataBinder with (12 - 1) / 50 =
    // 0, so createBindingGroup0 handles it and its case 12 returns an AudioColumnBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_audio_column_fragment, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_audio_control_container_layout, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_audio_control_fragment_layout, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_audio_control_tab_item_layout, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_audio_play_fragment_layout, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_audio_play_list_dialog_layout, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_audio_play_list_item_layout, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_audio_recommend_channel_item_layout, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_audio_recommend_dialog, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_audio_recommend_fragment_layout, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_audio_recommend_include_layout, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_audio_recommend_mini_channel_item_layout, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_choose_audio, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_choose_audio_add_playlist, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_choose_column_audio_add_playlist, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_column_program_fragment, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_column_program_item_layout, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_column_tab_item_layout, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_container_layout, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_dialog_create_playlist, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_dialog_guide_content_red_packet, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_fragment_column_playlist, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_fragment_history_played, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_fragment_my_playlist, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_fragment_recently, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_home_list_item_ai_item_channel_layout, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_home_list_item_ai_item_data_layout, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_home_list_item_ai_layout, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_home_list_item_common_layout, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_home_list_item_subjects_item_subject_layout, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_home_list_item_subjects_layout, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_home_list_item_title_layout, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_home_list_layout, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_item_choose_audio, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_item_choose_audio_add_playlist, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_item_choose_column, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_item_choose_column_audio_add_playlist, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_item_column_playlist, 49);
    // Index 50 is the last one handled by createBindingGroup0, because (50 - 1) / 50 = 0 in
    // getDataBinder. Subtracting 1 before dividing is what keeps 50 out of the second group.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_item_detail_audio, 50);
    // Index 51 is the first one sent to createBindingGroup1, since (51 - 1) / 50 = 1. Moving a
    // layout across the 50/51 boundary means moving its case to the other method too, or
    // getDataBinder reaches a default branch and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_item_history_played, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_item_playlist, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_item_recently, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_list_item_banner_item_ad_layout, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_list_item_banner_item_layout, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_list_item_banner_layout, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_play_list, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_playlist_detail, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_sort_tips, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_subject_album_list_fragment, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_subject_list_fragment, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_subject_list_item_album, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_subjects, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_subjects_tab_item_layout, 64);
    // 65 is the highest index, equal to the capacity given to the array. If indexes ever went past
    // 100, (101 - 1) / 50 = 2 would be a method index that getDataBinder does not dispatch, and it
    // would return null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_fm_tab_item_layout, 65);
  }

  // Creates bindings for local layout indexes 1..50
  public final ViewDataBinding createBindingGroup0(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // getDataBinder calls this only with an index of 1..50 that came from
    // INTERNAL_LAYOUT_ID_LOOKUP, and with a tag it has already checked for null. Each case accepts
    // exactly one tag: the layout name with "layout/" in front and "_0" after it. Every call
    // creates a new binding object from the view and the binding component passed in.
    switch(localizedLayoutId) {
      // Example: component_fm_ad_layout maps to index 1, so a root view tagged
      // "layout/component_fm_ad_layout_0" produces a FrameItemBinding that wraps that view.
      case 1: {
        // The string constant is the receiver of equals, so the tag can be an Object of any type
        // without a cast. A non-String tag, or a String naming another layout, fails the test and
        // falls to the throw.
        if ("layout/component_fm_ad_layout_0".equals(tag)) {
          return new FrameItemBinding(bindingComponent, view);
        }
        // A wrong tag raises an exception instead of returning null, because the layout id and the
        // view disagree. The message includes the received tag so the caller can see which view
        // was passed in.
        throw new IllegalArgumentException("The tag for component_fm_ad_layout is invalid. Received: " + tag);
      }
      // The tag must match the key for the same layout in InnerLayoutIdLookup character for
      // character, including the spelling of the layout name. Otherwise getLayoutId and
      // getDataBinder would disagree about the same view.
      case 2: {
        if ("layout/component_fm_add_audio_to_palyer_0".equals(tag)) {
          return new ThemeTabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_add_audio_to_palyer is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/component_fm_add_audio_to_playlist_0".equals(tag)) {
          return new AudioRecommendBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_add_audio_to_playlist is invalid. Received: " + tag);
      }
      // Index 4 returns AddToPlayListBinding, while index 26 returns AddToPlayListBinding2. The
      // class is chosen only by the case number, so the two layouts never share a binding class.
      case 4: {
        if ("layout/component_fm_add_column_to_playlist_0".equals(tag)) {
          return new AddToPlayListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_add_column_to_playlist is invalid. Received: " + tag);
      }
      // PlayListItemBinding2 here differs from PlayListItemBinding3 at index 52 and
      // PlaylistItemBinding at index 54. The imports tell them apart only by exact spelling and
      // suffix, so a case must name its class exactly.
      case 5: {
        if ("layout/component_fm_add_play_list_0".equals(tag)) {
          return new PlayListItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_add_play_list is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/component_fm_audio_channel_dialog_layout_0".equals(tag)) {
          return new AudioChannelDialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_audio_channel_dialog_layout is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/component_fm_audio_channel_fragment_layout_0".equals(tag)) {
          return new ChannelFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_audio_channel_fragment_layout is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/component_fm_audio_channel_item_layout_0".equals(tag)) {
          return new AudioChannelItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_audio_channel_item_layout is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/component_fm_audio_choose_dialog_item_layout_0".equals(tag)) {
          return new ImageTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_audio_choose_dialog_item_layout is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/component_fm_audio_choose_dialog_layout_0".equals(tag)) {
          return new AudioChooseDialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_audio_choose_dialog_layout is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/component_fm_audio_cloumn_intro_fragment_0".equals(tag)) {
          return new NestedWebViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_audio_cloumn_intro_fragment is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/component_fm_audio_column_fragment_0".equals(tag)) {
          return new AudioColumnBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_audio_column_fragment is invalid. Received: " + tag);
      }
      // Index 13 yields FragmentContainerBinding3, while index 30 yields
      // FragmentContainerBindingImpl. Each index returns its own class, so a view from one of
      // these layouts never gets the other's binding.
      case 13: {
        if ("layout/component_fm_audio_control_container_layout_0".equals(tag)) {
          return new FragmentContainerBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_audio_control_container_layout is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/component_fm_audio_control_fragment_layout_0".equals(tag)) {
          return new AudioControlBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_audio_control_fragment_layout is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/component_fm_audio_control_tab_item_layout_0".equals(tag)) {
          return new TitleImageTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_audio_control_tab_item_layout is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/component_fm_audio_play_fragment_layout_0".equals(tag)) {
          return new AudioPlayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_audio_play_fragment_layout is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/component_fm_audio_play_list_dialog_layout_0".equals(tag)) {
          return new AudioPlayListDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_audio_play_list_dialog_layout is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/component_fm_audio_play_list_item_layout_0".equals(tag)) {
          return new AudioItemTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_audio_play_list_item_layout is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/component_fm_audio_recommend_channel_item_layout_0".equals(tag)) {
          return new AudioRecommendItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_audio_recommend_channel_item_layout is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/component_fm_audio_recommend_dialog_0".equals(tag)) {
          return new RecommendDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_audio_recommend_dialog is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/component_fm_audio_recommend_fragment_layout_0".equals(tag)) {
          return new AudioRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_audio_recommend_fragment_layout is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/component_fm_audio_recommend_include_layout_0".equals(tag)) {
          return new AudioRecommendHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_audio_recommend_include_layout is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/component_fm_audio_recommend_mini_channel_item_layout_0".equals(tag)) {
          return new AudioRecommendItemBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_audio_recommend_mini_channel_item_layout is invalid. Received: " + tag);
      }
      // Example: for index 24, the view tagged "layout/component_fm_choose_audio_0" gets a
      // ChooseAudioBinding. A view from the same layout carrying any other tag, even one differing
      // only in the trailing "_0", throws here.
      case 24: {
        if ("layout/component_fm_choose_audio_0".equals(tag)) {
          return new ChooseAudioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_choose_audio is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/component_fm_choose_audio_add_playlist_0".equals(tag)) {
          return new ChooseChannelAudioAddToPlayListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_choose_audio_add_playlist is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/component_fm_choose_column_audio_add_playlist_0".equals(tag)) {
          return new AddToPlayListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_choose_column_audio_add_playlist is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/component_fm_column_program_fragment_0".equals(tag)) {
          return new ColumnProgramBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_column_program_fragment is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/component_fm_column_program_item_layout_0".equals(tag)) {
          return new ColumnProgramItemImplBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_column_program_item_layout is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/component_fm_column_tab_item_layout_0".equals(tag)) {
          return new TitleTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_column_tab_item_layout is invalid. Received: " + tag);
      }
      // Every branch returns its binding through the ViewDataBinding return type, whether or not
      // the class name ends in Impl. Callers that need the concrete type must cast the result.
      case 30: {
        if ("layout/component_fm_container_layout_0".equals(tag)) {
          return new FragmentContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_container_layout is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/component_fm_dialog_create_playlist_0".equals(tag)) {
          return new CreatePlayListDialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_dialog_create_playlist is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/component_fm_dialog_guide_content_red_packet_0".equals(tag)) {
          return new ImageBackgroundBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_dialog_guide_content_red_packet is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/component_fm_fragment_column_playlist_0".equals(tag)) {
          return new ColumnPlayListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_fragment_column_playlist is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/component_fm_fragment_history_played_0".equals(tag)) {
          return new HistoryPlayedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_fragment_history_played is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/component_fm_fragment_my_playlist_0".equals(tag)) {
          return new MyPlayListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_fragment_my_playlist is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/component_fm_fragment_recently_0".equals(tag)) {
          return new RecentlyPlayedBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_fragment_recently is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/component_fm_home_list_item_ai_item_channel_layout_0".equals(tag)) {
          return new PlayListEmptyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_home_list_item_ai_item_channel_layout is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/component_fm_home_list_item_ai_item_data_layout_0".equals(tag)) {
          return new SimpleTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_home_list_item_ai_item_data_layout is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/component_fm_home_list_item_ai_layout_0".equals(tag)) {
          return new ViewFlipperBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_home_list_item_ai_layout is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/component_fm_home_list_item_common_layout_0".equals(tag)) {
          return new ColumnItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_home_list_item_common_layout is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/component_fm_home_list_item_subjects_item_subject_layout_0".equals(tag)) {
          return new AudioHeaderImplBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_home_list_item_subjects_item_subject_layout is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/component_fm_home_list_item_subjects_layout_0".equals(tag)) {
          return new TextThemeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_home_list_item_subjects_layout is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/component_fm_home_list_item_title_layout_0".equals(tag)) {
          return new PlayerTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_home_list_item_title_layout is invalid. Received: " + tag);
      }
      // Index 44 maps component_fm_home_list_layout to FmHomeListFragmentBinding. Like every case
      // here, a match always returns a non-null binding and a mismatch always throws.
      case 44: {
        if ("layout/component_fm_home_list_layout_0".equals(tag)) {
          return new FmHomeListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_home_list_layout is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/component_fm_item_choose_audio_0".equals(tag)) {
          return new ChooseAudioAddToPlayerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_item_choose_audio is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/component_fm_item_choose_audio_add_playlist_0".equals(tag)) {
          return new ChooseChannelItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_item_choose_audio_add_playlist is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/component_fm_item_choose_column_0".equals(tag)) {
          return new AudioRecommendItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_item_choose_column is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/component_fm_item_choose_column_audio_add_playlist_0".equals(tag)) {
          return new ChooseColumnAudioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_item_choose_column_audio_add_playlist is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/component_fm_item_column_playlist_0".equals(tag)) {
          return new ColumnPlayListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_item_column_playlist is invalid. Received: " + tag);
      }
      // Last case of this group. Index 51 and above reach default here and are handled only by
      // createBindingGroup1.
      case 50: {
        if ("layout/component_fm_item_detail_audio_0".equals(tag)) {
          return new PlayListDetailBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_item_detail_audio is invalid. Received: " + tag);
      }
      // getDataBinder never reaches this branch, since it passes only 1..50 here. A direct caller
      // with any other index, such as 51 or 0, gets null instead of an exception.
      default:
        return null;
    }
  }

  // Creates bindings for local layout indexes 51..65
  public final ViewDataBinding createBindingGroup1(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Same contract as createBindingGroup0, for indexes 51..65: one accepted tag per case, a new
    // binding per call, and IllegalArgumentException on a mismatched tag. Example: index 56 with
    // tag "layout/component_fm_list_item_banner_layout_0" returns a BannerBinding2.
    switch(localizedLayoutId) {
      // getDataBinder reaches this case when (51 - 1) / 50 == 1. It is the first layout whose
      // binding comes from this method.
      case 51: {
        if ("layout/component_fm_item_history_played_0".equals(tag)) {
          return new AudioItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_item_history_played is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/component_fm_item_playlist_0".equals(tag)) {
          return new PlayListItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_item_playlist is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/component_fm_item_recently_0".equals(tag)) {
          return new ColumnItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_item_recently is invalid. Received: " + tag);
      }
      // Index 54 returns PlaylistItemBinding, spelled with a lowercase "l" in "list". It is a
      // different import from the PlayListItemBinding classes used at indexes 5 and 52.
      case 54: {
        if ("layout/component_fm_list_item_banner_item_ad_layout_0".equals(tag)) {
          return new PlaylistItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_list_item_banner_item_ad_layout is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/component_fm_list_item_banner_item_layout_0".equals(tag)) {
          return new ImageActionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_list_item_banner_item_layout is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/component_fm_list_item_banner_layout_0".equals(tag)) {
          return new BannerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_list_item_banner_layout is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/component_fm_play_list_0".equals(tag)) {
          return new PlayListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_play_list is invalid. Received: " + tag);
      }
      // Index 58 returns PlayListDetailBinding2, while index 50 in the first group returns
      // PlayListDetailBinding3. The numeric suffix does not follow the index order.
      case 58: {
        if ("layout/component_fm_playlist_detail_0".equals(tag)) {
          return new PlayListDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_playlist_detail is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/component_fm_sort_tips_0".equals(tag)) {
          return new SingleImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_sort_tips is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/component_fm_subject_album_list_fragment_0".equals(tag)) {
          return new AlbumListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_subject_album_list_fragment is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/component_fm_subject_list_fragment_0".equals(tag)) {
          return new SubjectListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_subject_list_fragment is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/component_fm_subject_list_item_album_0".equals(tag)) {
          return new SubjectItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_subject_list_item_album is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/component_fm_subjects_0".equals(tag)) {
          return new SubjectsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_subjects is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/component_fm_subjects_tab_item_layout_0".equals(tag)) {
          return new TextItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_subjects_tab_item_layout is invalid. Received: " + tag);
      }
      // Last case in the table. Index 65 comes from (65 - 1) / 50 = 1, as would any index up to
      // 100, but only 51..65 have cases.
      case 65: {
        if ("layout/component_fm_tab_item_layout_0".equals(tag)) {
          return new TitleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_fm_tab_item_layout is invalid. Received: " + tag);
      }
      // Returns null for indexes 1..50 as well. Passing a first-group index to this method
      // directly yields null instead of the binding, so the split in getDataBinder must stay in
      // step with the case ranges.
      default:
        return null;
    }
  }

  /**
   * Single-root path used when a layout is bound. It maps the resource id to a local index,
   * requires a tag on the view, picks the group method by index, and returns that method's
   * binding. It returns null when the id is not in this module's table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id never put into the table, for example one from another module, gives 0. It skips
    // the whole block and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before any group is chosen. A view without a tag throws RuntimeException
      // even for a valid layout id, because the group methods need the tag to confirm the view
      // belongs to that layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values: (1 - 1) / 50 = 0, (34 - 1) / 50 = 0, (50 - 1) / 50 = 0, (51 - 1) / 50 = 1
      // and (65 - 1) / 50 = 1. Integer division truncates, so every index in this table lands on 0
      // or 1.
      if(methodIndex == 0) {
        // Any exception from a tag mismatch in the group method passes through to the caller
        // unchanged. Nothing here catches it.
        return createBindingGroup0(bindingComponent, view, localizedLayoutId, tag);
      }
      if(methodIndex == 1) {
        // Only indexes 51..100 would give method index 1, and this module's table stops at 65.
        return createBindingGroup1(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached when the layout id is unknown. It would also be reached for a method index above 1,
    // which the current table cannot produce.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. It looks up the index and checks the
   * tag the same way as the single-view overload, but no layout here has a case for this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload. An unknown id gives 0 and skips straight to the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A missing tag on the first view throws the same RuntimeException as the single-view
        // overload, even though the method then returns null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here. For any non-empty array with a tagged first view,
    // including valid layout ids, the result is null.
    return null;
  }

  /**
   * Reverse of the binding path: maps a full tag string to a layout resource id. For example,
   * "layout/component_fm_play_list_0" gives LayoutIds.component_fm_play_list, the id that
   * INTERNAL_LAYOUT_ID_LOOKUP maps to index 57.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. The caller also gets 0 for any tag this class does not define.
    if (tag == null) {
      return 0;
    }
    // The map stores Integer values, so a miss gives null. The ternary turns that into 0 before
    // unboxing, since unboxing null would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding-variable id in InnerBrLookup. For example, 14 gives "viewModel", 7 gives
   * "item" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold. Negative ids, or ids above 15, come
    // back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The name is returned as stored, and a null from a miss is passed to the caller unchanged.
    return tmpVal;
  }

  /**
   * Lists the mappers of three other modules: the androidx base adapters, lib_core and lib_depend.
   * Their layouts and variable ids are answered by their own mappers and not by the tables in this
   * class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and new mapper instances are created on every call. The initial capacity of 3
    // matches the three entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.lib_core.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.lib_depend.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding-variable id to name, read only by convertBrIdToString. The ids run without
   * gaps from 0 to 15, so the initial capacity of 16 holds every entry.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Id 0 is stored as "_all", and ids 1..15 carry named variables. A name is found only if its
      // number appears here exactly.
      sKeys.put(0, "_all");
      sKeys.put(1, "audioInfo");
      sKeys.put(2, "dialog");
      sKeys.put(3, "fm");
      sKeys.put(4, "fragment");
      sKeys.put(5, "imageWidth");
      sKeys.put(6, "info");
      sKeys.put(7, "item");
      sKeys.put(8, "itemAIData");
      sKeys.put(9, "itemSubjectsData");
      // Example: convertBrIdToString(10) returns "position". The method does no range check of its
      // own and relies only on this table.
      sKeys.put(10, "position");
      sKeys.put(11, "tabInfo");
      sKeys.put(12, "theme");
      sKeys.put(13, "title");
      sKeys.put(14, "viewModel");
      // Ids 14 "viewModel" and 15 "vm" are separate entries. A lookup returns exactly the name
      // stored under the number asked for, with no fallback between them.
      sKeys.put(15, "vm");
    }
  }

  /**
   * Table from full tag string to layout resource id, read only by getLayoutId. Each of its 65
   * keys is the exact string that the cases in createBindingGroup0 and createBindingGroup1 compare
   * the view tag against.
   */
  public static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 65 with HashMap's default load factor of 0.75 gives a table of 128
     * buckets with a resize threshold of 96. The 65 puts below therefore never cause a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      // The value here is the same resource id put under index 1 in INTERNAL_LAYOUT_ID_LOOKUP. So
      // getLayoutId("layout/component_fm_ad_layout_0") leads back to index 1 and then to
      // FrameItemBinding in createBindingGroup0.
      sKeys.put("layout/component_fm_ad_layout_0", LayoutIds.component_fm_ad_layout);
      sKeys.put("layout/component_fm_add_audio_to_palyer_0", LayoutIds.component_fm_add_audio_to_palyer);
      sKeys.put("layout/component_fm_add_audio_to_playlist_0", LayoutIds.component_fm_add_audio_to_playlist);
      sKeys.put("layout/component_fm_add_column_to_playlist_0", LayoutIds.component_fm_add_column_to_playlist);
      sKeys.put("layout/component_fm_add_play_list_0", LayoutIds.component_fm_add_play_list);
      sKeys.put("layout/component_fm_audio_channel_dialog_layout_0", LayoutIds.component_fm_audio_channel_dialog_layout);
      sKeys.put("layout/component_fm_audio_channel_fragment_layout_0", LayoutIds.component_fm_audio_channel_fragment_layout);
      sKeys.put("layout/component_fm_audio_channel_item_layout_0", LayoutIds.component_fm_audio_channel_item_layout);
      sKeys.put("layout/component_fm_audio_choose_dialog_item_layout_0", LayoutIds.component_fm_audio_choose_dialog_item_layout);
      sKeys.put("layout/component_fm_audio_choose_dialog_layout_0", LayoutIds.component_fm_audio_choose_dialog_layout);
      sKeys.put("layout/component_fm_audio_cloumn_intro_fragment_0", LayoutIds.component_fm_audio_cloumn_intro_fragment);
      sKeys.put("layout/component_fm_audio_column_fragment_0", LayoutIds.component_fm_audio_column_fragment);
      sKeys.put("layout/component_fm_audio_control_container_layout_0", LayoutIds.component_fm_audio_control_container_layout);
      sKeys.put("layout/component_fm_audio_control_fragment_layout_0", LayoutIds.component_fm_audio_control_fragment_layout);
      sKeys.put("layout/component_fm_audio_control_tab_item_layout_0", LayoutIds.component_fm_audio_control_tab_item_layout);
      sKeys.put("layout/component_fm_audio_play_fragment_layout_0", LayoutIds.component_fm_audio_play_fragment_layout);
      sKeys.put("layout/component_fm_audio_play_list_dialog_layout_0", LayoutIds.component_fm_audio_play_list_dialog_layout);
      sKeys.put("layout/component_fm_audio_play_list_item_layout_0", LayoutIds.component_fm_audio_play_list_item_layout);
      sKeys.put("layout/component_fm_audio_recommend_channel_item_layout_0", LayoutIds.component_fm_audio_recommend_channel_item_layout);
      sKeys.put("layout/component_fm_audio_recommend_dialog_0", LayoutIds.component_fm_audio_recommend_dialog);
      sKeys.put("layout/component_fm_audio_recommend_fragment_layout_0", LayoutIds.component_fm_audio_recommend_fragment_layout);
      sKeys.put("layout/component_fm_audio_recommend_include_layout_0", LayoutIds.component_fm_audio_recommend_include_layout);
      sKeys.put("layout/component_fm_audio_recommend_mini_channel_item_layout_0", LayoutIds.component_fm_audio_recommend_mini_channel_item_layout);
      sKeys.put("layout/component_fm_choose_audio_0", LayoutIds.component_fm_choose_audio);
      sKeys.put("layout/component_fm_choose_audio_add_playlist_0", LayoutIds.component_fm_choose_audio_add_playlist);
      sKeys.put("layout/component_fm_choose_column_audio_add_playlist_0", LayoutIds.component_fm_choose_column_audio_add_playlist);
      sKeys.put("layout/component_fm_column_program_fragment_0", LayoutIds.component_fm_column_program_fragment);
      sKeys.put("layout/component_fm_column_program_item_layout_0", LayoutIds.component_fm_column_program_item_layout);
      sKeys.put("layout/component_fm_column_tab_item_layout_0", LayoutIds.component_fm_column_tab_item_layout);
      sKeys.put("layout/component_fm_container_layout_0", LayoutIds.component_fm_container_layout);
      sKeys.put("layout/component_fm_dialog_create_playlist_0", LayoutIds.component_fm_dialog_create_playlist);
      sKeys.put("layout/component_fm_dialog_guide_content_red_packet_0", LayoutIds.component_fm_dialog_guide_content_red_packet);
      sKeys.put("layout/component_fm_fragment_column_playlist_0", LayoutIds.component_fm_fragment_column_playlist);
      sKeys.put("layout/component_fm_fragment_history_played_0", LayoutIds.component_fm_fragment_history_played);
      sKeys.put("layout/component_fm_fragment_my_playlist_0", LayoutIds.component_fm_fragment_my_playlist);
      sKeys.put("layout/component_fm_fragment_recently_0", LayoutIds.component_fm_fragment_recently);
      sKeys.put("layout/component_fm_home_list_item_ai_item_channel_layout_0", LayoutIds.component_fm_home_list_item_ai_item_channel_layout);
      sKeys.put("layout/component_fm_home_list_item_ai_item_data_layout_0", LayoutIds.component_fm_home_list_item_ai_item_data_layout);
      sKeys.put("layout/component_fm_home_list_item_ai_layout_0", LayoutIds.component_fm_home_list_item_ai_layout);
      sKeys.put("layout/component_fm_home_list_item_common_layout_0", LayoutIds.component_fm_home_list_item_common_layout);
      sKeys.put("layout/component_fm_home_list_item_subjects_item_subject_layout_0", LayoutIds.component_fm_home_list_item_subjects_item_subject_layout);
      sKeys.put("layout/component_fm_home_list_item_subjects_layout_0", LayoutIds.component_fm_home_list_item_subjects_layout);
      sKeys.put("layout/component_fm_home_list_item_title_layout_0", LayoutIds.component_fm_home_list_item_title_layout);
      sKeys.put("layout/component_fm_home_list_layout_0", LayoutIds.component_fm_home_list_layout);
      sKeys.put("layout/component_fm_item_choose_audio_0", LayoutIds.component_fm_item_choose_audio);
      sKeys.put("layout/component_fm_item_choose_audio_add_playlist_0", LayoutIds.component_fm_item_choose_audio_add_playlist);
      sKeys.put("layout/component_fm_item_choose_column_0", LayoutIds.component_fm_item_choose_column);
      sKeys.put("layout/component_fm_item_choose_column_audio_add_playlist_0", LayoutIds.component_fm_item_choose_column_audio_add_playlist);
      sKeys.put("layout/component_fm_item_column_playlist_0", LayoutIds.component_fm_item_column_playlist);
      // Key for the layout at index 50, the last one built by createBindingGroup0. This map does
      // not care about the group split and only pairs tags with resource ids.
      sKeys.put("layout/component_fm_item_detail_audio_0", LayoutIds.component_fm_item_detail_audio);
      // Key for the layout at index 51, whose binding comes from createBindingGroup1. A tag added
      // here without a matching case in either group gives a resource id that getDataBinder cannot
      // bind.
      sKeys.put("layout/component_fm_item_history_played_0", LayoutIds.component_fm_item_history_played);
      sKeys.put("layout/component_fm_item_playlist_0", LayoutIds.component_fm_item_playlist);
      sKeys.put("layout/component_fm_item_recently_0", LayoutIds.component_fm_item_recently);
      sKeys.put("layout/component_fm_list_item_banner_item_ad_layout_0", LayoutIds.component_fm_list_item_banner_item_ad_layout);
      sKeys.put("layout/component_fm_list_item_banner_item_layout_0", LayoutIds.component_fm_list_item_banner_item_layout);
      sKeys.put("layout/component_fm_list_item_banner_layout_0", LayoutIds.component_fm_list_item_banner_layout);
      sKeys.put("layout/component_fm_play_list_0", LayoutIds.component_fm_play_list);
      sKeys.put("layout/component_fm_playlist_detail_0", LayoutIds.component_fm_playlist_detail);
      sKeys.put("layout/component_fm_sort_tips_0", LayoutIds.component_fm_sort_tips);
      sKeys.put("layout/component_fm_subject_album_list_fragment_0", LayoutIds.component_fm_subject_album_list_fragment);
      sKeys.put("layout/component_fm_subject_list_fragment_0", LayoutIds.component_fm_subject_list_fragment);
      sKeys.put("layout/component_fm_subject_list_item_album_0", LayoutIds.component_fm_subject_list_item_album);
      sKeys.put("layout/component_fm_subjects_0", LayoutIds.component_fm_subjects);
      sKeys.put("layout/component_fm_subjects_tab_item_layout_0", LayoutIds.component_fm_subjects_tab_item_layout);
      // Last key. HashMap.put silently replaces the value of a repeated key, so each tag must be
      // unique or an earlier layout would stop being found by getLayoutId.
      sKeys.put("layout/component_fm_tab_item_layout_0", LayoutIds.component_fm_tab_item_layout);
    }
  }
}
