/*
 * Maps layout resource ids and view tags to the matching binding classes for the data binding
 * runtime. A layout id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. The switch in getDataBinder then uses that number to pick a
 * constructor, but only after the root view's tag matches the expected "layout/<name>_0" string.
 * getLayoutId does the reverse: InnerLayoutIdLookup turns a tag back into a layout id.
 * convertBrIdToString turns variable ids into names through InnerBrLookup. All lookup tables are
 * static and are filled once in static initializers, so no instance state is shared between calls.
 */
package jp.co.belvaria.haisoapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.belvaria.haisoapp.databinding.ActivityMainBindingImpl;
import jp.co.belvaria.haisoapp.databinding.FragmentDialogStringValuePairSelectBindingImpl;
import jp.co.belvaria.haisoapp.databinding.FragmentDialogTextEditBindingImpl;
import jp.co.belvaria.haisoapp.databinding.FragmentListDeliveryEventBindingImpl;
import jp.co.belvaria.haisoapp.databinding.FragmentListNodeBindingImpl;
import jp.co.belvaria.haisoapp.databinding.FragmentListNodeSearchBindingImpl;
import jp.co.belvaria.haisoapp.databinding.FragmentListRecipientBindingImpl;
import jp.co.belvaria.haisoapp.databinding.FragmentListStopBindingImpl;
import jp.co.belvaria.haisoapp.databinding.FragmentListStringValuePairBindingImpl;
import jp.co.belvaria.haisoapp.databinding.FragmentListUnloadingCrewBindingImpl;
import jp.co.belvaria.haisoapp.databinding.FragmentPaginationBindingImpl;
import jp.co.belvaria.haisoapp.databinding.FragmentScreenDeliveryEventUploadBindingImpl;
import jp.co.belvaria.haisoapp.databinding.FragmentScreenInspectionBindingImpl;
import jp.co.belvaria.haisoapp.databinding.FragmentScreenLoginBindingImpl;
import jp.co.belvaria.haisoapp.databinding.FragmentScreenMainMenuBindingImpl;
import jp.co.belvaria.haisoapp.databinding.FragmentScreenMainMenuSampleBindingImpl;
import jp.co.belvaria.haisoapp.databinding.FragmentScreenNodeSearchSelectBindingImpl;
import jp.co.belvaria.haisoapp.databinding.FragmentScreenPreferencesBindingImpl;
import jp.co.belvaria.haisoapp.databinding.FragmentScreenRecipientInputBindingImpl;
import jp.co.belvaria.haisoapp.databinding.FragmentScreenRecipientSelectBindingImpl;
import jp.co.belvaria.haisoapp.databinding.FragmentScreenStopSelectBindingImpl;
import jp.co.belvaria.haisoapp.databinding.FragmentScreenTutorialBindingImpl;
import jp.co.belvaria.haisoapp.databinding.FragmentScreenUnloadingCrewSelectBindingImpl;
import jp.co.belvaria.haisoapp.databinding.ItemDeliveryEventBindingImpl;
import jp.co.belvaria.haisoapp.databinding.ItemInspectionBoxBindingImpl;
import jp.co.belvaria.haisoapp.databinding.ItemInspectionSlipBindingImpl;
import jp.co.belvaria.haisoapp.databinding.ItemMainMenuButtonArrivalBindingImpl;
import jp.co.belvaria.haisoapp.databinding.ItemMainMenuButtonDeliveryBindingImpl;
import jp.co.belvaria.haisoapp.databinding.ItemMainMenuButtonDepartureBindingImpl;
import jp.co.belvaria.haisoapp.databinding.ItemMainMenuButtonLoadingBindingImpl;
import jp.co.belvaria.haisoapp.databinding.ItemMainMenuButtonUnloadingBindingImpl;
import jp.co.belvaria.haisoapp.databinding.ItemMainMenuButtonUnloadingInspectionBindingImpl;
import jp.co.belvaria.haisoapp.databinding.ItemNodeBindingImpl;
import jp.co.belvaria.haisoapp.databinding.ItemNodeSearchBindingImpl;
import jp.co.belvaria.haisoapp.databinding.ItemRecipientBindingImpl;
import jp.co.belvaria.haisoapp.databinding.ItemStopBindingImpl;
import jp.co.belvaria.haisoapp.databinding.ItemStringValuePairBindingImpl;
import jp.co.belvaria.haisoapp.databinding.ItemUnloadingCrewBindingImpl;

/**
 * Holds no fields of its own, so one instance can serve any number of lookups. Adding a layout
 * means touching four places together: a LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a
 * case in the single-view getDataBinder, and a tag entry in InnerLayoutIdLookup. If one is left
 * out, that layout either gets no binding or throws on a tag mismatch.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 38 with no gaps, and each is used exactly once. Zero is
   * never assigned, because SparseIntArray.get returns 0 for a missing key and getDataBinder reads
   * 0 as "layout not handled here". A new constant must be positive and must not reuse an existing
   * number, or two layouts would share one switch case.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FRAGMENTDIALOGSTRINGVALUEPAIRSELECT = 2;

  private static final int LAYOUT_FRAGMENTDIALOGTEXTEDIT = 3;

  private static final int LAYOUT_FRAGMENTLISTDELIVERYEVENT = 4;

  private static final int LAYOUT_FRAGMENTLISTNODE = 5;

  private static final int LAYOUT_FRAGMENTLISTNODESEARCH = 6;

  private static final int LAYOUT_FRAGMENTLISTRECIPIENT = 7;

  private static final int LAYOUT_FRAGMENTLISTSTOP = 8;

  private static final int LAYOUT_FRAGMENTLISTSTRINGVALUEPAIR = 9;

  private static final int LAYOUT_FRAGMENTLISTUNLOADINGCREW = 10;

  private static final int LAYOUT_FRAGMENTPAGINATION = 11;

  private static final int LAYOUT_FRAGMENTSCREENDELIVERYEVENTUPLOAD = 12;

  private static final int LAYOUT_FRAGMENTSCREENINSPECTION = 13;

  private static final int LAYOUT_FRAGMENTSCREENLOGIN = 14;

  private static final int LAYOUT_FRAGMENTSCREENMAINMENU = 15;

  private static final int LAYOUT_FRAGMENTSCREENMAINMENUSAMPLE = 16;

  private static final int LAYOUT_FRAGMENTSCREENNODESEARCHSELECT = 17;

  private static final int LAYOUT_FRAGMENTSCREENPREFERENCES = 18;

  private static final int LAYOUT_FRAGMENTSCREENRECIPIENTINPUT = 19;

  private static final int LAYOUT_FRAGMENTSCREENRECIPIENTSELECT = 20;

  private static final int LAYOUT_FRAGMENTSCREENSTOPSELECT = 21;

  private static final int LAYOUT_FRAGMENTSCREENTUTORIAL = 22;

  private static final int LAYOUT_FRAGMENTSCREENUNLOADINGCREWSELECT = 23;

  private static final int LAYOUT_ITEMDELIVERYEVENT = 24;

  private static final int LAYOUT_ITEMINSPECTIONBOX = 25;

  private static final int LAYOUT_ITEMINSPECTIONSLIP = 26;

  private static final int LAYOUT_ITEMMAINMENUBUTTONARRIVAL = 27;

  private static final int LAYOUT_ITEMMAINMENUBUTTONDELIVERY = 28;

  private static final int LAYOUT_ITEMMAINMENUBUTTONDEPARTURE = 29;

  private static final int LAYOUT_ITEMMAINMENUBUTTONLOADING = 30;

  private static final int LAYOUT_ITEMMAINMENUBUTTONUNLOADING = 31;

  private static final int LAYOUT_ITEMMAINMENUBUTTONUNLOADINGINSPECTION = 32;

  private static final int LAYOUT_ITEMNODE = 33;

  private static final int LAYOUT_ITEMNODESEARCH = 34;

  private static final int LAYOUT_ITEMRECIPIENT = 35;

  private static final int LAYOUT_ITEMSTOP = 36;

  private static final int LAYOUT_ITEMSTRINGVALUEPAIR = 37;

  private static final int LAYOUT_ITEMUNLOADINGCREW = 38;

  /**
   * Keyed by the resource id from R.layout, with the LAYOUT_ constant as the value. The initial
   * capacity of 38 equals the number of puts below, so filling it needs no internal growth. The
   * array is only written in the static block and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // The order of these puts does not affect lookups, because SparseIntArray keeps its keys
    // sorted internally. Each R.layout id appears once. Putting the same resource id twice would
    // silently overwrite the earlier local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_string_value_pair_select, LAYOUT_FRAGMENTDIALOGSTRINGVALUEPAIRSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_text_edit, LAYOUT_FRAGMENTDIALOGTEXTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_delivery_event, LAYOUT_FRAGMENTLISTDELIVERYEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_node, LAYOUT_FRAGMENTLISTNODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_node_search, LAYOUT_FRAGMENTLISTNODESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_recipient, LAYOUT_FRAGMENTLISTRECIPIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_stop, LAYOUT_FRAGMENTLISTSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_string_value_pair, LAYOUT_FRAGMENTLISTSTRINGVALUEPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_unloading_crew, LAYOUT_FRAGMENTLISTUNLOADINGCREW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pagination, LAYOUT_FRAGMENTPAGINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_screen_delivery_event_upload, LAYOUT_FRAGMENTSCREENDELIVERYEVENTUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_screen_inspection, LAYOUT_FRAGMENTSCREENINSPECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_screen_login, LAYOUT_FRAGMENTSCREENLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_screen_main_menu, LAYOUT_FRAGMENTSCREENMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_screen_main_menu_sample, LAYOUT_FRAGMENTSCREENMAINMENUSAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_screen_node_search_select, LAYOUT_FRAGMENTSCREENNODESEARCHSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_screen_preferences, LAYOUT_FRAGMENTSCREENPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_screen_recipient_input, LAYOUT_FRAGMENTSCREENRECIPIENTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_screen_recipient_select, LAYOUT_FRAGMENTSCREENRECIPIENTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_screen_stop_select, LAYOUT_FRAGMENTSCREENSTOPSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_screen_tutorial, LAYOUT_FRAGMENTSCREENTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_screen_unloading_crew_select, LAYOUT_FRAGMENTSCREENUNLOADINGCREWSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_event, LAYOUT_ITEMDELIVERYEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inspection_box, LAYOUT_ITEMINSPECTIONBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inspection_slip, LAYOUT_ITEMINSPECTIONSLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_menu_button_arrival, LAYOUT_ITEMMAINMENUBUTTONARRIVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_menu_button_delivery, LAYOUT_ITEMMAINMENUBUTTONDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_menu_button_departure, LAYOUT_ITEMMAINMENUBUTTONDEPARTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_menu_button_loading, LAYOUT_ITEMMAINMENUBUTTONLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_menu_button_unloading, LAYOUT_ITEMMAINMENUBUTTONUNLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_menu_button_unloading_inspection, LAYOUT_ITEMMAINMENUBUTTONUNLOADINGINSPECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_node, LAYOUT_ITEMNODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_node_search, LAYOUT_ITEMNODESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recipient, LAYOUT_ITEMRECIPIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stop, LAYOUT_ITEMSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_string_value_pair, LAYOUT_ITEMSTRINGVALUEPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unloading_crew, LAYOUT_ITEMUNLOADINGCREW);
  }

  /**
   * Resolves a binding for one root view in three steps: translate the layout id, check that the
   * view carries a tag, then compare that tag with the single string expected for the layout. For
   * example, R.layout.item_stop maps to 36, and the view's tag must equal "layout/item_stop_0",
   * which yields a new ItemStopBindingImpl built with the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id that was never put into the table, get returns 0. That skips the whole block
    // below, and the method returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once a layout is known to be handled. A view from an unrelated layout
      // therefore never reaches the null-tag check and never causes it to throw.
      final Object tag = view.getTag();
      // A handled layout whose root view has no tag is treated as a hard error rather than as "no
      // binding". This makes it clear that the view was not inflated from the expected tagged
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through to the next
      // one. A local number with no case here would leave the switch and reach the final return
      // null.
      switch(localizedLayoutId) {
        // The expected tag uses the layout's file name with a "_0" suffix. The check calls equals
        // on the string literal, so a tag of any other type, such as an Integer, never matches and
        // ends in the exception below rather than a cast error.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // The message includes the tag that was actually received. This helps tell a view
          // inflated from a different layout apart from one whose tag was overwritten after
          // inflation.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // The two dialog layouts follow the same pattern as every other case: one exact tag string
        // leads to one binding class, and anything else throws IllegalArgumentException.
        case  LAYOUT_FRAGMENTDIALOGSTRINGVALUEPAIRSELECT: {
          if ("layout/fragment_dialog_string_value_pair_select_0".equals(tag)) {
            return new FragmentDialogStringValuePairSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_string_value_pair_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGTEXTEDIT: {
          if ("layout/fragment_dialog_text_edit_0".equals(tag)) {
            return new FragmentDialogTextEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_text_edit is invalid. Received: " + tag);
        }
        // The list fragment layouts, for delivery events, nodes, node search, recipients, stops,
        // string-value pairs and unloading crew, each map to their own binding class. They share
        // no code path beyond the tag comparison.
        case  LAYOUT_FRAGMENTLISTDELIVERYEVENT: {
          if ("layout/fragment_list_delivery_event_0".equals(tag)) {
            return new FragmentListDeliveryEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_delivery_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTNODE: {
          if ("layout/fragment_list_node_0".equals(tag)) {
            return new FragmentListNodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_node is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTNODESEARCH: {
          if ("layout/fragment_list_node_search_0".equals(tag)) {
            return new FragmentListNodeSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_node_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTRECIPIENT: {
          if ("layout/fragment_list_recipient_0".equals(tag)) {
            return new FragmentListRecipientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_recipient is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTSTOP: {
          if ("layout/fragment_list_stop_0".equals(tag)) {
            return new FragmentListStopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_stop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTSTRINGVALUEPAIR: {
          if ("layout/fragment_list_string_value_pair_0".equals(tag)) {
            return new FragmentListStringValuePairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_string_value_pair is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTUNLOADINGCREW: {
          if ("layout/fragment_list_unloading_crew_0".equals(tag)) {
            return new FragmentListUnloadingCrewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_unloading_crew is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGINATION: {
          if ("layout/fragment_pagination_0".equals(tag)) {
            return new FragmentPaginationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pagination is invalid. Received: " + tag);
        }
        // The screen fragment layouts are checked the same way. A tag from one screen passed with
        // another screen's layout id fails the equals check and throws, even when both are valid
        // tags.
        case  LAYOUT_FRAGMENTSCREENDELIVERYEVENTUPLOAD: {
          if ("layout/fragment_screen_delivery_event_upload_0".equals(tag)) {
            return new FragmentScreenDeliveryEventUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_screen_delivery_event_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCREENINSPECTION: {
          if ("layout/fragment_screen_inspection_0".equals(tag)) {
            return new FragmentScreenInspectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_screen_inspection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCREENLOGIN: {
          if ("layout/fragment_screen_login_0".equals(tag)) {
            return new FragmentScreenLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_screen_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCREENMAINMENU: {
          if ("layout/fragment_screen_main_menu_0".equals(tag)) {
            return new FragmentScreenMainMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_screen_main_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCREENMAINMENUSAMPLE: {
          if ("layout/fragment_screen_main_menu_sample_0".equals(tag)) {
            return new FragmentScreenMainMenuSampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_screen_main_menu_sample is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCREENNODESEARCHSELECT: {
          if ("layout/fragment_screen_node_search_select_0".equals(tag)) {
            return new FragmentScreenNodeSearchSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_screen_node_search_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCREENPREFERENCES: {
          if ("layout/fragment_screen_preferences_0".equals(tag)) {
            return new FragmentScreenPreferencesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_screen_preferences is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCREENRECIPIENTINPUT: {
          if ("layout/fragment_screen_recipient_input_0".equals(tag)) {
            return new FragmentScreenRecipientInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_screen_recipient_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCREENRECIPIENTSELECT: {
          if ("layout/fragment_screen_recipient_select_0".equals(tag)) {
            return new FragmentScreenRecipientSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_screen_recipient_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCREENSTOPSELECT: {
          if ("layout/fragment_screen_stop_select_0".equals(tag)) {
            return new FragmentScreenStopSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_screen_stop_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCREENTUTORIAL: {
          if ("layout/fragment_screen_tutorial_0".equals(tag)) {
            return new FragmentScreenTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_screen_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCREENUNLOADINGCREWSELECT: {
          if ("layout/fragment_screen_unloading_crew_select_0".equals(tag)) {
            return new FragmentScreenUnloadingCrewSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_screen_unloading_crew_select is invalid. Received: " + tag);
        }
        // The item layouts start here at local number 24. They are distinguished only by the
        // layout id and tag, like the fragment layouts above.
        case  LAYOUT_ITEMDELIVERYEVENT: {
          if ("layout/item_delivery_event_0".equals(tag)) {
            return new ItemDeliveryEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delivery_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSPECTIONBOX: {
          if ("layout/item_inspection_box_0".equals(tag)) {
            return new ItemInspectionBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inspection_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSPECTIONSLIP: {
          if ("layout/item_inspection_slip_0".equals(tag)) {
            return new ItemInspectionSlipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inspection_slip is invalid. Received: " + tag);
        }
        // There are six separate main menu button layouts, each with its own tag and binding
        // class. A view from one button layout cannot be bound as another.
        case  LAYOUT_ITEMMAINMENUBUTTONARRIVAL: {
          if ("layout/item_main_menu_button_arrival_0".equals(tag)) {
            return new ItemMainMenuButtonArrivalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_menu_button_arrival is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINMENUBUTTONDELIVERY: {
          if ("layout/item_main_menu_button_delivery_0".equals(tag)) {
            return new ItemMainMenuButtonDeliveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_menu_button_delivery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINMENUBUTTONDEPARTURE: {
          if ("layout/item_main_menu_button_departure_0".equals(tag)) {
            return new ItemMainMenuButtonDepartureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_menu_button_departure is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINMENUBUTTONLOADING: {
          if ("layout/item_main_menu_button_loading_0".equals(tag)) {
            return new ItemMainMenuButtonLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_menu_button_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINMENUBUTTONUNLOADING: {
          if ("layout/item_main_menu_button_unloading_0".equals(tag)) {
            return new ItemMainMenuButtonUnloadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_menu_button_unloading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINMENUBUTTONUNLOADINGINSPECTION: {
          if ("layout/item_main_menu_button_unloading_inspection_0".equals(tag)) {
            return new ItemMainMenuButtonUnloadingInspectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_menu_button_unloading_inspection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNODE: {
          if ("layout/item_node_0".equals(tag)) {
            return new ItemNodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_node is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNODESEARCH: {
          if ("layout/item_node_search_0".equals(tag)) {
            return new ItemNodeSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_node_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECIPIENT: {
          if ("layout/item_recipient_0".equals(tag)) {
            return new ItemRecipientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recipient is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTOP: {
          if ("layout/item_stop_0".equals(tag)) {
            return new ItemStopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTRINGVALUEPAIR: {
          if ("layout/item_string_value_pair_0".equals(tag)) {
            return new ItemStringValuePairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_string_value_pair is invalid. Received: " + tag);
        }
        // This is the last case, for local number 38, which matches the highest constant and the
        // 38 entries in both lookup tables.
        case  LAYOUT_ITEMUNLOADINGCREW: {
          if ("layout/item_unloading_crew_0".equals(tag)) {
            return new ItemUnloadingCrewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unloading_crew is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout id. That happens only
    // when the id is missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * The multi-view overload returns null right away for a null or empty array. For a handled
   * layout, it reads the tag of the first view only and throws if that tag is null. No case builds
   * a binding from several views, so every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as in the single-view overload. Unknown layout ids give 0 here too and
    // skip the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. Tags on the remaining views are not read at all.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a view tag back into its R.layout resource id using InnerLayoutIdLookup, which is the
   * inverse of the tag strings checked in getDataBinder. For example, "layout/item_node_0" returns
   * R.layout.item_node. A null tag returns 0 without touching the map, and so does any tag that is
   * not in the map.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The nested class, and with it its map, is initialized only when this line first runs, so
    // callers that never ask for a layout id never fill it. HashMap.get returns null for a missing
    // key, and that null is checked before unboxing to avoid a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable by its numeric id. For example, 1 returns "item" and 3
   * returns "vm". Any id outside 0 to 3 returns null, because SparseArray.get without a default
   * returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding exactly one mapper, the one from the androidx base adapters
   * package. The list's initial capacity of 1 matches that single entry. A fresh list and a fresh
   * mapper instance are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of the binding variables, keyed by small integer ids. Being a nested class,
   * its static block runs only on first access, which is the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the four entries put below. The keys are 0 to 3 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is paired with "_all", while ids 1 to 3 carry the variable names "item", "navi" and
      // "vm". The ids must stay unique, since a second put for the same id would replace the
      // earlier name.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "navi");
      sKeys.put(3, "vm");
    }
  }

  /**
   * Maps each tag string to its R.layout resource id, which is the reverse direction of
   * INTERNAL_LAYOUT_ID_LOOKUP combined with the tag checks. Its static block runs on the first
   * call to getLayoutId, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds exactly 38 entries, one per layout, matching the number of LAYOUT_ constants. The keys
     * are compared with String.equals, so they must match the tags spelled out in getDataBinder
     * character for character.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Each key repeats the literal tested in the matching switch case. If a tag is renamed in
      // one place but not the other, getLayoutId and getDataBinder would disagree about the same
      // view.
      sKeys.put("layout/activity_main_0", jp.co.belvaria.haisoapp.R.layout.activity_main);
      sKeys.put("layout/fragment_dialog_string_value_pair_select_0", jp.co.belvaria.haisoapp.R.layout.fragment_dialog_string_value_pair_select);
      sKeys.put("layout/fragment_dialog_text_edit_0", jp.co.belvaria.haisoapp.R.layout.fragment_dialog_text_edit);
      sKeys.put("layout/fragment_list_delivery_event_0", jp.co.belvaria.haisoapp.R.layout.fragment_list_delivery_event);
      sKeys.put("layout/fragment_list_node_0", jp.co.belvaria.haisoapp.R.layout.fragment_list_node);
      sKeys.put("layout/fragment_list_node_search_0", jp.co.belvaria.haisoapp.R.layout.fragment_list_node_search);
      sKeys.put("layout/fragment_list_recipient_0", jp.co.belvaria.haisoapp.R.layout.fragment_list_recipient);
      sKeys.put("layout/fragment_list_stop_0", jp.co.belvaria.haisoapp.R.layout.fragment_list_stop);
      sKeys.put("layout/fragment_list_string_value_pair_0", jp.co.belvaria.haisoapp.R.layout.fragment_list_string_value_pair);
      sKeys.put("layout/fragment_list_unloading_crew_0", jp.co.belvaria.haisoapp.R.layout.fragment_list_unloading_crew);
      sKeys.put("layout/fragment_pagination_0", jp.co.belvaria.haisoapp.R.layout.fragment_pagination);
      sKeys.put("layout/fragment_screen_delivery_event_upload_0", jp.co.belvaria.haisoapp.R.layout.fragment_screen_delivery_event_upload);
      sKeys.put("layout/fragment_screen_inspection_0", jp.co.belvaria.haisoapp.R.layout.fragment_screen_inspection);
      sKeys.put("layout/fragment_screen_login_0", jp.co.belvaria.haisoapp.R.layout.fragment_screen_login);
      sKeys.put("layout/fragment_screen_main_menu_0", jp.co.belvaria.haisoapp.R.layout.fragment_screen_main_menu);
      sKeys.put("layout/fragment_screen_main_menu_sample_0", jp.co.belvaria.haisoapp.R.layout.fragment_screen_main_menu_sample);
      sKeys.put("layout/fragment_screen_node_search_select_0", jp.co.belvaria.haisoapp.R.layout.fragment_screen_node_search_select);
      sKeys.put("layout/fragment_screen_preferences_0", jp.co.belvaria.haisoapp.R.layout.fragment_screen_preferences);
      sKeys.put("layout/fragment_screen_recipient_input_0", jp.co.belvaria.haisoapp.R.layout.fragment_screen_recipient_input);
      sKeys.put("layout/fragment_screen_recipient_select_0", jp.co.belvaria.haisoapp.R.layout.fragment_screen_recipient_select);
      sKeys.put("layout/fragment_screen_stop_select_0", jp.co.belvaria.haisoapp.R.layout.fragment_screen_stop_select);
      sKeys.put("layout/fragment_screen_tutorial_0", jp.co.belvaria.haisoapp.R.layout.fragment_screen_tutorial);
      sKeys.put("layout/fragment_screen_unloading_crew_select_0", jp.co.belvaria.haisoapp.R.layout.fragment_screen_unloading_crew_select);
      sKeys.put("layout/item_delivery_event_0", jp.co.belvaria.haisoapp.R.layout.item_delivery_event);
      sKeys.put("layout/item_inspection_box_0", jp.co.belvaria.haisoapp.R.layout.item_inspection_box);
      sKeys.put("layout/item_inspection_slip_0", jp.co.belvaria.haisoapp.R.layout.item_inspection_slip);
      sKeys.put("layout/item_main_menu_button_arrival_0", jp.co.belvaria.haisoapp.R.layout.item_main_menu_button_arrival);
      sKeys.put("layout/item_main_menu_button_delivery_0", jp.co.belvaria.haisoapp.R.layout.item_main_menu_button_delivery);
      sKeys.put("layout/item_main_menu_button_departure_0", jp.co.belvaria.haisoapp.R.layout.item_main_menu_button_departure);
      sKeys.put("layout/item_main_menu_button_loading_0", jp.co.belvaria.haisoapp.R.layout.item_main_menu_button_loading);
      sKeys.put("layout/item_main_menu_button_unloading_0", jp.co.belvaria.haisoapp.R.layout.item_main_menu_button_unloading);
      sKeys.put("layout/item_main_menu_button_unloading_inspection_0", jp.co.belvaria.haisoapp.R.layout.item_main_menu_button_unloading_inspection);
      sKeys.put("layout/item_node_0", jp.co.belvaria.haisoapp.R.layout.item_node);
      sKeys.put("layout/item_node_search_0", jp.co.belvaria.haisoapp.R.layout.item_node_search);
      sKeys.put("layout/item_recipient_0", jp.co.belvaria.haisoapp.R.layout.item_recipient);
      sKeys.put("layout/item_stop_0", jp.co.belvaria.haisoapp.R.layout.item_stop);
      sKeys.put("layout/item_string_value_pair_0", jp.co.belvaria.haisoapp.R.layout.item_string_value_pair);
      sKeys.put("layout/item_unloading_crew_0", jp.co.belvaria.haisoapp.R.layout.item_unloading_crew);
    }
  }
}
