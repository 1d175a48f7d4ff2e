/*
 * Resolves data binding requests for the dialog module's seven layouts. A layout resource id from
 * DialogLayoutIds is first turned into a local number 1 to 7 through layoutIdLookup. getDataBinder
 * then checks the root view's tag against the one tag string that layout accepts before building
 * the matching binding class. getLayoutId runs the reverse path, from tag string back to resource
 * id, and convertBrIdToString names binding variable ids. All tables are static and filled in
 * class initializers, and collectDependencies lists three further mappers: the base adapters
 * mapper and those of the lib_core and lib_depend packages.
 */
package com.zenmenix.android.component_dialog;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can stand for an id this mapper does not know.
   */
  private static final int LAYOUT_COMPONENTDIALOGBOTTOMLISTITEMLAYOUT = 1;

  private static final int LAYOUT_COMPONENTDIALOGBOTTOMLISTLAYOUT = 2;

  private static final int LAYOUT_COMPONENTDIALOGCHECKSELECTLAYOUT = 3;

  private static final int LAYOUT_COMPONENTDIALOGGRAPHCAPTCHALAYOUT = 4;

  private static final int LAYOUT_COMPONENTDIALOGNOTIFICATIONLAYOUT = 5;

  private static final int LAYOUT_COMPONENTDIALOGPRIVACYAGREEMENTLAYOUT = 6;

  private static final int LAYOUT_COMPONENTDIALOGSELECTLAYOUT = 7;

  /**
   * Keys are resource ids and values are the local numbers above; the capacity of 7 matches the
   * seven entries.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(7);

  static {
    layoutIdLookup.put(app.ids.theme.DialogLayoutIds.component_dialog_bottom_list_item_layout, LAYOUT_COMPONENTDIALOGBOTTOMLISTITEMLAYOUT);
    layoutIdLookup.put(app.ids.theme.DialogLayoutIds.component_dialog_bottom_list_layout, LAYOUT_COMPONENTDIALOGBOTTOMLISTLAYOUT);
    layoutIdLookup.put(app.ids.theme.DialogLayoutIds.component_dialog_check_select_layout, LAYOUT_COMPONENTDIALOGCHECKSELECTLAYOUT);
    layoutIdLookup.put(app.ids.theme.DialogLayoutIds.component_dialog_graph_captcha_layout, LAYOUT_COMPONENTDIALOGGRAPHCAPTCHALAYOUT);
    layoutIdLookup.put(app.ids.theme.DialogLayoutIds.component_dialog_notification_layout, LAYOUT_COMPONENTDIALOGNOTIFICATIONLAYOUT);
    layoutIdLookup.put(app.ids.theme.DialogLayoutIds.component_dialog_privacy_agreement_layout, LAYOUT_COMPONENTDIALOGPRIVACYAGREEMENTLAYOUT);
    layoutIdLookup.put(app.ids.theme.DialogLayoutIds.component_dialog_select_layout, LAYOUT_COMPONENTDIALOGSELECTLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Every call builds a new list holding new mapper instances; the capacity of 3 matches the
    // three entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.lib_core.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.lib_depend.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is absent, so get yields 0, the branch is skipped
    // and null is returned, leaving the view to another mapper.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to any layout string, so this fails
      // at once instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMPONENTDIALOGBOTTOMLISTITEMLAYOUT: {
          // The tag must equal the layout path with the _0 suffix exactly; a view carrying another
          // layout's tag that reaches this case throws rather than getting the wrong binding.
          if ("layout/component_dialog_bottom_list_item_layout_0".equals(tag)) {
            return new dialog.binding.DialogTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_dialog_bottom_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDIALOGBOTTOMLISTLAYOUT: {
          if ("layout/component_dialog_bottom_list_layout_0".equals(tag)) {
            return new dialog.binding.DialogListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_dialog_bottom_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDIALOGCHECKSELECTLAYOUT: {
          if ("layout/component_dialog_check_select_layout_0".equals(tag)) {
            return new dialog.binding.CheckSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_dialog_check_select_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDIALOGGRAPHCAPTCHALAYOUT: {
          if ("layout/component_dialog_graph_captcha_layout_0".equals(tag)) {
            return new dialog.binding.GraphCaptchaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_dialog_graph_captcha_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDIALOGNOTIFICATIONLAYOUT: {
          if ("layout/component_dialog_notification_layout_0".equals(tag)) {
            return new dialog.binding.NotificationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_dialog_notification_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDIALOGPRIVACYAGREEMENTLAYOUT: {
          if ("layout/component_dialog_privacy_agreement_layout_0".equals(tag)) {
            return new dialog.binding.PrivacyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_dialog_privacy_agreement_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDIALOGSELECTLAYOUT: {
          if ("layout/component_dialog_select_layout_0".equals(tag)) {
            return new dialog.binding.SelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_dialog_select_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Check for a null or empty array, rather than the first element.
    if(views == null || views.length == 0) {
      return null;
    }
    // Multi-root lookup: only views[0]'s tag is checked, and because there is no case list, null
    // is returned after that check whatever layoutId is.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id not in InnerBrLookup, and that null is passed straight
    // back.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Binding variable ids 0 to 4 mapped to their names, with _all at 0.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "dialog");
      sKeys.put(2, "info");
      sKeys.put(3, "theme");
      sKeys.put(4, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Reverse of the tag checks in getDataBinder: each tag maps to the resource id that
     * layoutIdLookup accepts, so passing getLayoutId(tag) to getDataBinder reaches the matching
     * case. The table is built on first use of this nested class, not when the outer class loads.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/component_dialog_bottom_list_item_layout_0", app.ids.theme.DialogLayoutIds.component_dialog_bottom_list_item_layout);
      sKeys.put("layout/component_dialog_bottom_list_layout_0", app.ids.theme.DialogLayoutIds.component_dialog_bottom_list_layout);
      sKeys.put("layout/component_dialog_check_select_layout_0", app.ids.theme.DialogLayoutIds.component_dialog_check_select_layout);
      sKeys.put("layout/component_dialog_graph_captcha_layout_0", app.ids.theme.DialogLayoutIds.component_dialog_graph_captcha_layout);
      sKeys.put("layout/component_dialog_notification_layout_0", app.ids.theme.DialogLayoutIds.component_dialog_notification_layout);
      sKeys.put("layout/component_dialog_privacy_agreement_layout_0", app.ids.theme.DialogLayoutIds.component_dialog_privacy_agreement_layout);
      sKeys.put("layout/component_dialog_select_layout_0", app.ids.theme.DialogLayoutIds.component_dialog_select_layout);
    }
  }
}
