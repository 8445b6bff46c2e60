/*
 * Maps Android layout resources to the data-binding classes that wrap their inflated views, for
 * the androidx data binding library to call. A static table turns each of 65 R.layout ids into a
 * local number from 1 to 65. getDataBinder looks that number up, checks the root view's tag
 * against the one string that layout is expected to carry, and constructs the matching binding
 * class. getLayoutId works the other way, turning a tag string back into an R.layout id through
 * the LayoutTagMap table. collectDependencies names one further mapper from the androidx base
 * adapters library, and both tables are filled by static initializers before any method reads
 * them.
 */
package com.taltarix.cashbook;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActionCardItemBinding;
import app.databinding.ActivityMainBinding;
import app.databinding.AddTransactionBinding2;
import app.databinding.AddTransactionFooterBinding;
import app.databinding.AlarmItemBinding;
import app.databinding.AlarmItemBinding2;
import app.databinding.AlarmSetupBindingImpl;
import app.databinding.AlarmsBinding;
import app.databinding.AppLockBinding2;
import app.databinding.BookListBinding;
import app.databinding.CardButtonBinding;
import app.databinding.CardItemBinding;
import app.databinding.CellBookBinding;
import app.databinding.CoordinatorBinding;
import app.databinding.CreateBookBindingImpl;
import app.databinding.ReportTypeBinding;
import app.databinding.EditProfileBinding2;
import app.databinding.EnterCashbookPinBinding2;
import app.databinding.FragmentAlarmSettingsBinding;
import app.databinding.FragmentEditBookBinding;
import app.databinding.FragmentFullScreenAlarmBinding;
import app.databinding.FragmentHomeContainerBinding;
import app.databinding.FragmentLanguageSelectionBinding;
import app.databinding.FragmentPassbookBinding;
import app.databinding.HomeBindingImpl;
import app.databinding.HomeFragmentBindingImpl;
import app.databinding.ImageCardBinding;
import app.databinding.ImageSelectionBindingImpl;
import app.databinding.ItemCalculatorBtnBinding;
import app.databinding.ItemCardBinding;
import app.databinding.ItemTransactionBinding;
import app.databinding.LanguageCellBinding;
import app.databinding.LanguageItemBinding;
import app.databinding.LanguageItemBinding2;
import app.databinding.OnboardingBinding;
import app.databinding.OtpVerifyBinding;
import app.databinding.PassbookBinding2;
import app.databinding.PassbookDetailsBinding2;
import app.databinding.PassbookEmptyStateBinding;
import app.databinding.PassbookFilterItemBindingImpl;
import app.databinding.PassbookFragmentBinding;
import app.databinding.PassbookHeaderBindingImpl;
import app.databinding.PassbookItemBinding;
import app.databinding.PassbookTransactionBindingImpl;
import app.databinding.PermissionSheetBindingImpl;
import app.databinding.PhoneBindingImpl;
import app.databinding.PhoneVerificationBinding;
import app.databinding.ReportFilterBinding2;
import app.databinding.ReportItemBindingImpl;
import app.databinding.ReportItemBindingImpl2;
import app.databinding.ReportSwitchBinding;
import app.databinding.ReportsBinding;
import app.databinding.ReportsBinding2;
import app.databinding.SelectAllButtonBindingImpl;
import app.databinding.SettingsBinding2;
import app.databinding.ShimmerBinding;
import app.databinding.ShimmerLoadingBindingImpl;
import app.databinding.ShimmerPlaceholderBinding;
import app.databinding.TextBinding2;
import app.databinding.TimePickerBinding;
import app.databinding.TransactionDetailsBinding2;
import app.databinding.ViewHomeEmptyListBinding;
import app.databinding.WalkThroughBindingImpl;
import app.databinding.WalkThroughBinding2;
import app.databinding.WebViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in three places that must agree: a number in layoutIds, a case under that
 * same number in the single-view getDataBinder with its tag string, and an entry in
 * LayoutTagMap.tagToId with the same tag. A layout added to only some of them is missed by one
 * direction of lookup. getDataBinder returns null for it, or getLayoutId returns 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout resource ids and values are the local numbers 1 to 65 that the switch in
   * getDataBinder works on. The initial capacity of 65 equals the number of entries put below, so
   * the array does not grow while it is filled. The numbers are contiguous from 1, and the block
   * arithmetic in getDataBinder depends on that: a number above 100 would fall into a block that
   * no case handles.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(65);

  static {
    // Numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
    // getDataBinder treats 0 as a layout this mapper does not know.
    layoutIds.put(R.layout.activity_main, 1);
    layoutIds.put(R.layout.add_transaction_footer, 2);
    layoutIds.put(R.layout.cell_book, 3);
    layoutIds.put(R.layout.cell_details_attachment, 4);
    layoutIds.put(R.layout.cell_home_attachment, 5);
    layoutIds.put(R.layout.cell_home_transaction, 6);
    layoutIds.put(R.layout.cell_language, 7);
    layoutIds.put(R.layout.cell_language_small, 8);
    layoutIds.put(R.layout.cell_passbook_filter, 9);
    layoutIds.put(R.layout.cell_passbook_transaction, 10);
    layoutIds.put(R.layout.cell_reports, 11);
    layoutIds.put(R.layout.fragment_add_transaction, 12);
    layoutIds.put(R.layout.fragment_alarm_fullscreen, 13);
    layoutIds.put(R.layout.fragment_alarm_settings, 14);
    layoutIds.put(R.layout.fragment_alarm_time_picker, 15);
    layoutIds.put(R.layout.fragment_app_lock, 16);
    layoutIds.put(R.layout.fragment_book_change, 17);
    layoutIds.put(R.layout.fragment_book_create, 18);
    layoutIds.put(R.layout.fragment_book_name_edit, 19);
    layoutIds.put(R.layout.fragment_download_report, 20);
    layoutIds.put(R.layout.fragment_edit_profile, 21);
    layoutIds.put(R.layout.fragment_enter_cashbook_pin, 22);
    // 23 is the number that the fragment_home case in getDataBinder is filed under. Renumbering a
    // line here means moving its case to the new number as well, or the layout lands in a
    // different case.
    layoutIds.put(R.layout.fragment_home, 23);
    layoutIds.put(R.layout.fragment_home_container, 24);
    layoutIds.put(R.layout.fragment_image_selection, 25);
    layoutIds.put(R.layout.fragment_image_viewer, 26);
    layoutIds.put(R.layout.fragment_language_selection, 27);
    layoutIds.put(R.layout.fragment_otp, 28);
    layoutIds.put(R.layout.fragment_passbook, 29);
    layoutIds.put(R.layout.fragment_passbook_transaction_details, 30);
    layoutIds.put(R.layout.fragment_phone, 31);
    layoutIds.put(R.layout.fragment_report_filter, 32);
    layoutIds.put(R.layout.fragment_reports, 33);
    layoutIds.put(R.layout.fragment_settings, 34);
    layoutIds.put(R.layout.fragment_transaction_details, 35);
    layoutIds.put(R.layout.fragment_walk_through, 36);
    layoutIds.put(R.layout.fragment_walk_through_container, 37);
    layoutIds.put(R.layout.fragment_web, 38);
    layoutIds.put(R.layout.item_alarm, 39);
    layoutIds.put(R.layout.item_calculator_btn, 40);
    layoutIds.put(R.layout.item_calculator_btn_cancel, 41);
    layoutIds.put(R.layout.item_calculator_btn_double, 42);
    layoutIds.put(R.layout.item_calculator_memory, 43);
    layoutIds.put(R.layout.item_image_selection, 44);
    layoutIds.put(R.layout.item_switch_btn, 45);
    layoutIds.put(R.layout.layout_dropcall_bottomsheet, 46);
    layoutIds.put(R.layout.layout_set_alarm_footer, 47);
    layoutIds.put(R.layout.view_available_alarms, 48);
    layoutIds.put(R.layout.view_connection_retry, 49);
    layoutIds.put(R.layout.view_custom_login_toolbar, 50);
    layoutIds.put(R.layout.view_home_add_frist_alarm_overlay, 51);
    layoutIds.put(R.layout.view_home_details, 52);
    layoutIds.put(R.layout.view_home_empty_list, 53);
    layoutIds.put(R.layout.view_home_empty_list_overlay, 54);
    layoutIds.put(R.layout.view_home_shimmer, 55);
    layoutIds.put(R.layout.view_no_alarms, 56);
    layoutIds.put(R.layout.view_passbook_details, 57);
    layoutIds.put(R.layout.view_passbook_empty, 58);
    layoutIds.put(R.layout.view_passbook_loading, 59);
    layoutIds.put(R.layout.view_passbook_main, 60);
    layoutIds.put(R.layout.view_passbook_permission, 61);
    layoutIds.put(R.layout.view_passbook_select_footer, 62);
    layoutIds.put(R.layout.view_passbook_shimmer, 63);
    layoutIds.put(R.layout.view_report_shimmer, 64);
    // The highest number, 65, falls in block (65 - 1) / 50 = 1 in getDataBinder, the second and
    // last block handled there.
    layoutIds.put(R.layout.view_reports_details, 65);
  }

  /**
   * Returns a new list on each call, holding one new instance of the base adapters mapper. The
   * list tells the data binding framework which other mapper to consult alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding for a single root view in four steps. It translates layoutId to the local
   * number, returns null if the layout is not one of the 65 known ones, requires a non-null tag on
   * the view, then picks the case for the number and constructs the binding only if the tag is
   * exactly the layout's expected string. Example: R.layout.fragment_home gives 23, (23 - 1) / 50
   * = 0 selects the first block, and case 23 compares the tag with "layout/fragment_home_0". On a
   * match it returns a new HomeBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layoutId that was never put in layoutIds yields 0, the SparseIntArray default, which is
    // how the next check tells foreign layouts apart.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Layouts outside the table skip every check, the tag check included, and fall through to the
    // final return null.
    if(localizedLayoutId > 0) {
      // The tag is fetched once and shared by every case below. Each case calls equals on the
      // string literal, so a tag of a non-String type simply fails to match and leads to the
      // IllegalArgumentException rather than a ClassCastException.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding, so it is treated
      // as a hard error here instead of a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in blocks of 50 per switch.
      switch((localizedLayoutId-1)/50) {
        // Block 0 holds local numbers 1 to 50. For 50, (50 - 1) / 50 = 0, while 51 gives 1 and
        // moves to the next block.
        case 0:
          switch(localizedLayoutId) {
            // Every case follows the same shape. The tag must equal "layout/<layout name>_0"
            // exactly, or an IllegalArgumentException is thrown that names the layout and shows
            // the tag it received. Only the _0 form is accepted, so a view carrying any other
            // suffix for the same layout is rejected.
            case  1: {
              if ("layout/activity_main_0".equals(tag)) {
                return new ActivityMainBinding(bindingComponent, view);
              }
              // Throwing instead of returning null stops a view tagged for some other layout from
              // being wrapped by the class built for this one.
              throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case  2: {
              if ("layout/add_transaction_footer_0".equals(tag)) {
                return new AddTransactionFooterBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for add_transaction_footer is invalid. Received: " + tag);
            }
            case  3: {
              if ("layout/cell_book_0".equals(tag)) {
                return new CellBookBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for cell_book is invalid. Received: " + tag);
            }
            // The binding class for each layout is fixed by its case alone, not by any naming
            // rule. The class built here, like several below, does not echo the layout's name, so
            // a pairing can only be changed by editing the case directly.
            case  4: {
              if ("layout/cell_details_attachment_0".equals(tag)) {
                return new CardItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for cell_details_attachment is invalid. Received: " + tag);
            }
            case  5: {
              if ("layout/cell_home_attachment_0".equals(tag)) {
                return new ActionCardItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for cell_home_attachment is invalid. Received: " + tag);
            }
            case  6: {
              if ("layout/cell_home_transaction_0".equals(tag)) {
                return new ItemTransactionBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for cell_home_transaction is invalid. Received: " + tag);
            }
            case  7: {
              if ("layout/cell_language_0".equals(tag)) {
                return new LanguageItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for cell_language is invalid. Received: " + tag);
            }
            case  8: {
              if ("layout/cell_language_small_0".equals(tag)) {
                return new LanguageCellBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for cell_language_small is invalid. Received: " + tag);
            }
            case  9: {
              if ("layout/cell_passbook_filter_0".equals(tag)) {
                return new PassbookFilterItemBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for cell_passbook_filter is invalid. Received: " + tag);
            }
            case  10: {
              if ("layout/cell_passbook_transaction_0".equals(tag)) {
                return new PassbookTransactionBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for cell_passbook_transaction is invalid. Received: " + tag);
            }
            // cell_reports is number 11 and is checked in block 0, while view_reports_details is
            // 65 and is checked in block 1. Both use the one tag read above the switch.
            case  11: {
              if ("layout/cell_reports_0".equals(tag)) {
                return new ReportItemBindingImpl2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for cell_reports is invalid. Received: " + tag);
            }
            case  12: {
              if ("layout/fragment_add_transaction_0".equals(tag)) {
                return new AddTransactionBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_add_transaction is invalid. Received: " + tag);
            }
            case  13: {
              if ("layout/fragment_alarm_fullscreen_0".equals(tag)) {
                return new FragmentFullScreenAlarmBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_alarm_fullscreen is invalid. Received: " + tag);
            }
            case  14: {
              if ("layout/fragment_alarm_settings_0".equals(tag)) {
                return new FragmentAlarmSettingsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_alarm_settings is invalid. Received: " + tag);
            }
            case  15: {
              if ("layout/fragment_alarm_time_picker_0".equals(tag)) {
                return new TimePickerBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_alarm_time_picker is invalid. Received: " + tag);
            }
            case  16: {
              if ("layout/fragment_app_lock_0".equals(tag)) {
                return new AppLockBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_app_lock is invalid. Received: " + tag);
            }
            case  17: {
              if ("layout/fragment_book_change_0".equals(tag)) {
                return new BookListBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_book_change is invalid. Received: " + tag);
            }
            case  18: {
              if ("layout/fragment_book_create_0".equals(tag)) {
                return new CreateBookBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_book_create is invalid. Received: " + tag);
            }
            case  19: {
              if ("layout/fragment_book_name_edit_0".equals(tag)) {
                return new FragmentEditBookBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_book_name_edit is invalid. Received: " + tag);
            }
            case  20: {
              if ("layout/fragment_download_report_0".equals(tag)) {
                return new ReportTypeBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_download_report is invalid. Received: " + tag);
            }
            case  21: {
              if ("layout/fragment_edit_profile_0".equals(tag)) {
                return new EditProfileBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
            }
            case  22: {
              if ("layout/fragment_enter_cashbook_pin_0".equals(tag)) {
                return new EnterCashbookPinBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_enter_cashbook_pin is invalid. Received: " + tag);
            }
            // fragment_home and fragment_home_container (case 24) have separate tags. Because
            // equals compares whole strings, one layout name being a prefix of the other never
            // causes a false match.
            case  23: {
              if ("layout/fragment_home_0".equals(tag)) {
                return new HomeBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }
            case  24: {
              if ("layout/fragment_home_container_0".equals(tag)) {
                return new FragmentHomeContainerBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_home_container is invalid. Received: " + tag);
            }
            case  25: {
              if ("layout/fragment_image_selection_0".equals(tag)) {
                return new ImageSelectionBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_image_selection is invalid. Received: " + tag);
            }
            case  26: {
              if ("layout/fragment_image_viewer_0".equals(tag)) {
                return new CoordinatorBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_image_viewer is invalid. Received: " + tag);
            }
            case  27: {
              if ("layout/fragment_language_selection_0".equals(tag)) {
                return new FragmentLanguageSelectionBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_language_selection is invalid. Received: " + tag);
            }
            case  28: {
              if ("layout/fragment_otp_0".equals(tag)) {
                return new OtpVerifyBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
            }
            case  29: {
              if ("layout/fragment_passbook_0".equals(tag)) {
                return new PassbookBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_passbook is invalid. Received: " + tag);
            }
            // As with the home layouts, fragment_passbook (case 29) and
            // fragment_passbook_transaction_details are told apart by their full tag strings,
            // although one name begins with the other.
            case  30: {
              if ("layout/fragment_passbook_transaction_details_0".equals(tag)) {
                return new PassbookDetailsBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_passbook_transaction_details is invalid. Received: " + tag);
            }
            case  31: {
              if ("layout/fragment_phone_0".equals(tag)) {
                return new PhoneBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_phone is invalid. Received: " + tag);
            }
            case  32: {
              if ("layout/fragment_report_filter_0".equals(tag)) {
                return new ReportFilterBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_report_filter is invalid. Received: " + tag);
            }
            case  33: {
              if ("layout/fragment_reports_0".equals(tag)) {
                return new ReportsBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_reports is invalid. Received: " + tag);
            }
            case  34: {
              if ("layout/fragment_settings_0".equals(tag)) {
                return new SettingsBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
            }
            case  35: {
              if ("layout/fragment_transaction_details_0".equals(tag)) {
                return new TransactionDetailsBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_transaction_details is invalid. Received: " + tag);
            }
            case  36: {
              if ("layout/fragment_walk_through_0".equals(tag)) {
                return new WalkThroughBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_walk_through is invalid. Received: " + tag);
            }
            case  37: {
              if ("layout/fragment_walk_through_container_0".equals(tag)) {
                return new WalkThroughBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_walk_through_container is invalid. Received: " + tag);
            }
            case  38: {
              if ("layout/fragment_web_0".equals(tag)) {
                return new WebViewBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
            }
            // item_alarm (39), view_available_alarms (48) and view_no_alarms (56) are separate
            // layouts with separate classes. The block split puts the first two in block 0 and the
            // last in block 1.
            case  39: {
              if ("layout/item_alarm_0".equals(tag)) {
                return new AlarmItemBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_alarm is invalid. Received: " + tag);
            }
            case  40: {
              if ("layout/item_calculator_btn_0".equals(tag)) {
                return new ItemCalculatorBtnBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_calculator_btn is invalid. Received: " + tag);
            }
            // Cases 40 to 43 cover four calculator layouts, each with its own tag and its own
            // binding class. A view tagged for one of them is rejected by the other three.
            case  41: {
              if ("layout/item_calculator_btn_cancel_0".equals(tag)) {
                return new ImageCardBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_calculator_btn_cancel is invalid. Received: " + tag);
            }
            case  42: {
              if ("layout/item_calculator_btn_double_0".equals(tag)) {
                return new ItemCardBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_calculator_btn_double is invalid. Received: " + tag);
            }
            case  43: {
              if ("layout/item_calculator_memory_0".equals(tag)) {
                return new TextBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_calculator_memory is invalid. Received: " + tag);
            }
            case  44: {
              if ("layout/item_image_selection_0".equals(tag)) {
                return new ReportItemBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_image_selection is invalid. Received: " + tag);
            }
            case  45: {
              if ("layout/item_switch_btn_0".equals(tag)) {
                return new ReportSwitchBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_switch_btn is invalid. Received: " + tag);
            }
            // The layout's own name starts with layout_, so its tag reads "layout/layout_..."; the
            // string is compared literally and no prefix is stripped.
            case  46: {
              if ("layout/layout_dropcall_bottomsheet_0".equals(tag)) {
                return new PhoneVerificationBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_dropcall_bottomsheet is invalid. Received: " + tag);
            }
            case  47: {
              if ("layout/layout_set_alarm_footer_0".equals(tag)) {
                return new CardButtonBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_set_alarm_footer is invalid. Received: " + tag);
            }
            case  48: {
              if ("layout/view_available_alarms_0".equals(tag)) {
                return new AlarmsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_available_alarms is invalid. Received: " + tag);
            }
            case  49: {
              if ("layout/view_connection_retry_0".equals(tag)) {
                return new SelectAllButtonBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_connection_retry is invalid. Received: " + tag);
            }
            case  50: {
              if ("layout/view_custom_login_toolbar_0".equals(tag)) {
                return new LanguageItemBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_custom_login_toolbar is invalid. Received: " + tag);
            }
          }
          // With the current table, every number from 1 to 50 has a case that either returns or
          // throws. This break is reached only by a number in the block that has no case, which
          // then ends in return null.
          break;
        // Block 1 holds local numbers 51 to 65, for example 65 gives (65 - 1) / 50 = 1. A new
        // layout numbered 66 to 100 would belong in this block, while 101 would give block 2,
        // which has no case and would return null.
        case 1:
          switch(localizedLayoutId) {
            // The same exact tag check as in block 0 applies. The tag string must match the layout
            // name character for character, as it is written in R.layout.
            case  51: {
              if ("layout/view_home_add_frist_alarm_overlay_0".equals(tag)) {
                return new AlarmSetupBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_home_add_frist_alarm_overlay is invalid. Received: " + tag);
            }
            case  52: {
              if ("layout/view_home_details_0".equals(tag)) {
                return new HomeFragmentBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_home_details is invalid. Received: " + tag);
            }
            case  53: {
              if ("layout/view_home_empty_list_0".equals(tag)) {
                return new ViewHomeEmptyListBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_home_empty_list is invalid. Received: " + tag);
            }
            case  54: {
              if ("layout/view_home_empty_list_overlay_0".equals(tag)) {
                return new OnboardingBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_home_empty_list_overlay is invalid. Received: " + tag);
            }
            case  55: {
              if ("layout/view_home_shimmer_0".equals(tag)) {
                return new ShimmerPlaceholderBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_home_shimmer is invalid. Received: " + tag);
            }
            case  56: {
              if ("layout/view_no_alarms_0".equals(tag)) {
                return new AlarmItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_no_alarms is invalid. Received: " + tag);
            }
            // The passbook view layouts, 57 to 63, each map to their own tag and class, so a view
            // inflated from one of them cannot be bound as another.
            case  57: {
              if ("layout/view_passbook_details_0".equals(tag)) {
                return new FragmentPassbookBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_passbook_details is invalid. Received: " + tag);
            }
            case  58: {
              if ("layout/view_passbook_empty_0".equals(tag)) {
                return new PassbookEmptyStateBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_passbook_empty is invalid. Received: " + tag);
            }
            case  59: {
              if ("layout/view_passbook_loading_0".equals(tag)) {
                return new PassbookItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_passbook_loading is invalid. Received: " + tag);
            }
            case  60: {
              if ("layout/view_passbook_main_0".equals(tag)) {
                return new PassbookFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_passbook_main is invalid. Received: " + tag);
            }
            case  61: {
              if ("layout/view_passbook_permission_0".equals(tag)) {
                return new PermissionSheetBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_passbook_permission is invalid. Received: " + tag);
            }
            case  62: {
              if ("layout/view_passbook_select_footer_0".equals(tag)) {
                return new PassbookHeaderBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_passbook_select_footer is invalid. Received: " + tag);
            }
            case  63: {
              if ("layout/view_passbook_shimmer_0".equals(tag)) {
                return new ShimmerLoadingBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_passbook_shimmer is invalid. Received: " + tag);
            }
            case  64: {
              if ("layout/view_report_shimmer_0".equals(tag)) {
                return new ShimmerBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_report_shimmer is invalid. Received: " + tag);
            }
            // Last case, paired with the last entries of layoutIds and tagToId. A layout added
            // after it needs number 66 and a new case in this block.
            case  65: {
              if ("layout/view_reports_details_0".equals(tag)) {
                return new ReportsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_reports_details is invalid. Received: " + tag);
            }
          }
          // As in block 0, this break is reached only by a number from 51 to 100 that has no case,
          // and it leads to return null.
          break;
      }
    }
    // Reached for layout ids outside layoutIds, or for a number without a case. Null tells the
    // caller that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Overload for a binding that spans several root views, identified by the first view's tag. A
   * null or empty array returns null before any lookup, and for one of the 65 known layouts the
   * first view must carry a tag or a RuntimeException is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The null and length checks come first, so the read of views[0] below is only made on an
    // array with at least one element.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other elements of the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to a layout. Returns the R.layout id registered for the tag in
   * LayoutTagMap, which is the kind of id getDataBinder expects. Example: "layout/fragment_home_0"
   * gives R.layout.fragment_home, while a null tag or a tag not in the map gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key in get, and no null key is stored, so the lookup would also end
    // in 0. The early return only skips that lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.tagToId.get(tag);
    // Unboxing a missing entry would throw a NullPointerException, so absence is mapped to 0
    // explicitly. This is the same value used for an unknown layout in layoutIds.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeping the table in a nested class gives it its own static initializer. That initializer runs
   * on the first use of LayoutTagMap, separately from the filling of layoutIds.
   */
  public static class LayoutTagMap {

    /**
     * With the default 0.75 load factor, HashMap rounds a capacity of 65 up to 128 buckets with a
     * resize threshold of 96, so the 65 entries below fit without rehashing.
     */
    public static final HashMap<String, Integer> tagToId = new HashMap<String, Integer>(65);

    static {
      // Each key is the same literal that the matching case in getDataBinder compares against, and
      // each value is the R.layout key used in layoutIds. The order mirrors layoutIds, local
      // numbers 1 to 65.
      tagToId.put("layout/activity_main_0", R.layout.activity_main);
      tagToId.put("layout/add_transaction_footer_0", R.layout.add_transaction_footer);
      tagToId.put("layout/cell_book_0", R.layout.cell_book);
      tagToId.put("layout/cell_details_attachment_0", R.layout.cell_details_attachment);
      tagToId.put("layout/cell_home_attachment_0", R.layout.cell_home_attachment);
      tagToId.put("layout/cell_home_transaction_0", R.layout.cell_home_transaction);
      tagToId.put("layout/cell_language_0", R.layout.cell_language);
      tagToId.put("layout/cell_language_small_0", R.layout.cell_language_small);
      tagToId.put("layout/cell_passbook_filter_0", R.layout.cell_passbook_filter);
      tagToId.put("layout/cell_passbook_transaction_0", R.layout.cell_passbook_transaction);
      tagToId.put("layout/cell_reports_0", R.layout.cell_reports);
      tagToId.put("layout/fragment_add_transaction_0", R.layout.fragment_add_transaction);
      tagToId.put("layout/fragment_alarm_fullscreen_0", R.layout.fragment_alarm_fullscreen);
      tagToId.put("layout/fragment_alarm_settings_0", R.layout.fragment_alarm_settings);
      tagToId.put("layout/fragment_alarm_time_picker_0", R.layout.fragment_alarm_time_picker);
      tagToId.put("layout/fragment_app_lock_0", R.layout.fragment_app_lock);
      tagToId.put("layout/fragment_book_change_0", R.layout.fragment_book_change);
      tagToId.put("layout/fragment_book_create_0", R.layout.fragment_book_create);
      tagToId.put("layout/fragment_book_name_edit_0", R.layout.fragment_book_name_edit);
      tagToId.put("layout/fragment_download_report_0", R.layout.fragment_download_report);
      tagToId.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      tagToId.put("layout/fragment_enter_cashbook_pin_0", R.layout.fragment_enter_cashbook_pin);
      tagToId.put("layout/fragment_home_0", R.layout.fragment_home);
      tagToId.put("layout/fragment_home_container_0", R.layout.fragment_home_container);
      tagToId.put("layout/fragment_image_selection_0", R.layout.fragment_image_selection);
      tagToId.put("layout/fragment_image_viewer_0", R.layout.fragment_image_viewer);
      tagToId.put("layout/fragment_language_selection_0", R.layout.fragment_language_selection);
      tagToId.put("layout/fragment_otp_0", R.layout.fragment_otp);
      tagToId.put("layout/fragment_passbook_0", R.layout.fragment_passbook);
      tagToId.put("layout/fragment_passbook_transaction_details_0", R.layout.fragment_passbook_transaction_details);
      tagToId.put("layout/fragment_phone_0", R.layout.fragment_phone);
      tagToId.put("layout/fragment_report_filter_0", R.layout.fragment_report_filter);
      tagToId.put("layout/fragment_reports_0", R.layout.fragment_reports);
      tagToId.put("layout/fragment_settings_0", R.layout.fragment_settings);
      tagToId.put("layout/fragment_transaction_details_0", R.layout.fragment_transaction_details);
      tagToId.put("layout/fragment_walk_through_0", R.layout.fragment_walk_through);
      tagToId.put("layout/fragment_walk_through_container_0", R.layout.fragment_walk_through_container);
      tagToId.put("layout/fragment_web_0", R.layout.fragment_web);
      tagToId.put("layout/item_alarm_0", R.layout.item_alarm);
      tagToId.put("layout/item_calculator_btn_0", R.layout.item_calculator_btn);
      tagToId.put("layout/item_calculator_btn_cancel_0", R.layout.item_calculator_btn_cancel);
      tagToId.put("layout/item_calculator_btn_double_0", R.layout.item_calculator_btn_double);
      tagToId.put("layout/item_calculator_memory_0", R.layout.item_calculator_memory);
      tagToId.put("layout/item_image_selection_0", R.layout.item_image_selection);
      tagToId.put("layout/item_switch_btn_0", R.layout.item_switch_btn);
      tagToId.put("layout/layout_dropcall_bottomsheet_0", R.layout.layout_dropcall_bottomsheet);
      tagToId.put("layout/layout_set_alarm_footer_0", R.layout.layout_set_alarm_footer);
      tagToId.put("layout/view_available_alarms_0", R.layout.view_available_alarms);
      tagToId.put("layout/view_connection_retry_0", R.layout.view_connection_retry);
      tagToId.put("layout/view_custom_login_toolbar_0", R.layout.view_custom_login_toolbar);
      tagToId.put("layout/view_home_add_frist_alarm_overlay_0", R.layout.view_home_add_frist_alarm_overlay);
      tagToId.put("layout/view_home_details_0", R.layout.view_home_details);
      tagToId.put("layout/view_home_empty_list_0", R.layout.view_home_empty_list);
      tagToId.put("layout/view_home_empty_list_overlay_0", R.layout.view_home_empty_list_overlay);
      tagToId.put("layout/view_home_shimmer_0", R.layout.view_home_shimmer);
      tagToId.put("layout/view_no_alarms_0", R.layout.view_no_alarms);
      tagToId.put("layout/view_passbook_details_0", R.layout.view_passbook_details);
      tagToId.put("layout/view_passbook_empty_0", R.layout.view_passbook_empty);
      tagToId.put("layout/view_passbook_loading_0", R.layout.view_passbook_loading);
      tagToId.put("layout/view_passbook_main_0", R.layout.view_passbook_main);
      tagToId.put("layout/view_passbook_permission_0", R.layout.view_passbook_permission);
      tagToId.put("layout/view_passbook_select_footer_0", R.layout.view_passbook_select_footer);
      tagToId.put("layout/view_passbook_shimmer_0", R.layout.view_passbook_shimmer);
      tagToId.put("layout/view_report_shimmer_0", R.layout.view_report_shimmer);
      // Last entry, matching local number 65 in layoutIds. A new layout needs an entry here too,
      // or getLayoutId returns 0 for its tag.
      tagToId.put("layout/view_reports_details_0", R.layout.view_reports_details);
    }
  }
}
