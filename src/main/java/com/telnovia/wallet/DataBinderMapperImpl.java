/*
 * Turns this module's Android layout resource ids into data binding objects for inflated views,
 * and answers the reverse lookups the data binding library asks of a mapper. At class load, a
 * static table maps each R.layout id to a small local code from 1 to 39. getDataBinder reads that
 * code, checks the root view's tag string, and constructs the matching binding class. getLayoutId
 * goes the other way, from a tag string back to an R.layout id, through a separate string-keyed
 * table. convertBrIdToString names numeric binding-variable ids, and collectDependencies supplies
 * four further mappers for layouts this one does not know.
 */
package com.telnovia.wallet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnovia.wallet.databinding.ActivityAddManagerWalletBindingImpl;
import com.telnovia.wallet.databinding.ActivityBoxDetailBindingImpl;
import com.telnovia.wallet.databinding.ActivityBoxMainBindingImpl;
import com.telnovia.wallet.databinding.ActivityBoxWalletBindingImpl;
import com.telnovia.wallet.databinding.ActivityChangeSignPersonsBindingImpl;
import com.telnovia.wallet.databinding.ActivityCreateBoxBindingImpl;
import com.telnovia.wallet.databinding.ActivityMultiSigTaskDetailBindingImpl;
import com.telnovia.wallet.databinding.ActivityMultiSignatureTransConfirmBindingImpl;
import com.telnovia.wallet.databinding.ActivityQueueBindingImpl;
import com.telnovia.wallet.databinding.ActivityRemoveManagerWalletBindingImpl;
import com.telnovia.wallet.databinding.ActivityReplaceSignTaskBindingImpl;
import com.telnovia.wallet.databinding.ActivitySafeManagementBindingImpl;
import com.telnovia.wallet.databinding.ActivityShareTaskQrBindingImpl;
import com.telnovia.wallet.databinding.DialogAddOwnerWalletBindingImpl;
import com.telnovia.wallet.databinding.FragmentChoseBoxNetBindingImpl;
import com.telnovia.wallet.databinding.FragmentCreateBoxMainBindingImpl;
import com.telnovia.wallet.databinding.FragmentCreateBoxResultBindingImpl;
import com.telnovia.wallet.databinding.FragmentCreateGuideBindingImpl;
import com.telnovia.wallet.databinding.FragmentHistoryRecordBindingImpl;
import com.telnovia.wallet.databinding.FragmentImportBoxMainBindingImpl;
import com.telnovia.wallet.databinding.FragmentTaskQueueBindingImpl;
import com.telnovia.wallet.databinding.ItemAddressAdapterBindingImpl;
import com.telnovia.wallet.databinding.ItemBoxInfoBindingImpl;
import com.telnovia.wallet.databinding.ItemHistoryTaskBindingImpl;
import com.telnovia.wallet.databinding.ItemSubTaskQueueBindingImpl;
import com.telnovia.wallet.databinding.ItemTaskQueueAdapterBindingImpl;
import com.telnovia.wallet.databinding.ItemWalletListAdapterBindingImpl;
import com.telnovia.wallet.databinding.LayoutBoxCreateBindingImpl;
import com.telnovia.wallet.databinding.LayoutMultiSetingBindingImpl;
import com.telnovia.wallet.databinding.LayoutReplaceBindingImpl;
import com.telnovia.wallet.databinding.LayoutTaskReceiveBindingImpl;
import com.telnovia.wallet.databinding.LayoutTransferComfirmBindingImpl;
import com.telnovia.wallet.databinding.PopChangeOwnerTaskDetailBindingImpl;
import com.telnovia.wallet.databinding.PopNotNetBindingImpl;
import com.telnovia.wallet.databinding.PopRejectTaskDetailBindingImpl;
import com.telnovia.wallet.databinding.PopSignChoiceWalletBindingImpl;
import com.telnovia.wallet.databinding.PopTaskDetailBindingImpl;
import com.telnovia.wallet.databinding.PopTaskSuccessBindingImpl;
import com.telnovia.wallet.databinding.PopWalletListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for the layouts of this package only. An unknown layout id makes getDataBinder return
 * null instead of throwing, so a caller can pass the same id to other mappers. To add a layout,
 * four places must agree: a new code constant, a put in the static block, a switch case in
 * getDataBinder, and an entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder relies on that, treating a code of 0 as "not one of ours", so no layout may be
   * given code 0.
   */
  private static final int LAYOUT_ACTIVITYADDMANAGERWALLET = 1;

  private static final int LAYOUT_ACTIVITYBOXDETAIL = 2;

  private static final int LAYOUT_ACTIVITYBOXMAIN = 3;

  private static final int LAYOUT_ACTIVITYBOXWALLET = 4;

  private static final int LAYOUT_ACTIVITYCHANGESIGNPERSONS = 5;

  private static final int LAYOUT_ACTIVITYCREATEBOX = 6;

  private static final int LAYOUT_ACTIVITYMULTISIGTASKDETAIL = 7;

  private static final int LAYOUT_ACTIVITYMULTISIGNATURETRANSCONFIRM = 8;

  private static final int LAYOUT_ACTIVITYQUEUE = 9;

  private static final int LAYOUT_ACTIVITYREMOVEMANAGERWALLET = 10;

  private static final int LAYOUT_ACTIVITYREPLACESIGNTASK = 11;

  private static final int LAYOUT_ACTIVITYSAFEMANAGEMENT = 12;

  private static final int LAYOUT_ACTIVITYSHARETASKQR = 13;

  private static final int LAYOUT_DIALOGADDOWNERWALLET = 14;

  private static final int LAYOUT_FRAGMENTCHOSEBOXNET = 15;

  private static final int LAYOUT_FRAGMENTCREATEBOXMAIN = 16;

  private static final int LAYOUT_FRAGMENTCREATEBOXRESULT = 17;

  private static final int LAYOUT_FRAGMENTCREATEGUIDE = 18;

  private static final int LAYOUT_FRAGMENTHISTORYRECORD = 19;

  private static final int LAYOUT_FRAGMENTIMPORTBOXMAIN = 20;

  private static final int LAYOUT_FRAGMENTTASKQUEUE = 21;

  /**
   * Codes run without gaps in the order of the imports and the switch cases, so each code from 1
   * to 39 has exactly one case in getDataBinder.
   */
  private static final int LAYOUT_ITEMADDRESSADAPTER = 22;

  private static final int LAYOUT_ITEMBOXINFO = 23;

  private static final int LAYOUT_ITEMHISTORYTASK = 24;

  private static final int LAYOUT_ITEMSUBTASKQUEUE = 25;

  private static final int LAYOUT_ITEMTASKQUEUEADAPTER = 26;

  private static final int LAYOUT_ITEMWALLETLISTADAPTER = 27;

  private static final int LAYOUT_LAYOUTBOXCREATE = 28;

  private static final int LAYOUT_LAYOUTMULTISETING = 29;

  private static final int LAYOUT_LAYOUTREPLACE = 30;

  private static final int LAYOUT_LAYOUTTASKRECEIVE = 31;

  private static final int LAYOUT_LAYOUTTRANSFERCOMFIRM = 32;

  private static final int LAYOUT_POPCHANGEOWNERTASKDETAIL = 33;

  private static final int LAYOUT_POPNOTNET = 34;

  private static final int LAYOUT_POPREJECTTASKDETAIL = 35;

  private static final int LAYOUT_POPSIGNCHOICEWALLET = 36;

  private static final int LAYOUT_POPTASKDETAIL = 37;

  private static final int LAYOUT_POPTASKSUCCESS = 38;

  /**
   * Highest code, 39, equals the number of layouts, which is also the capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_POPWALLETLIST = 39;

  /**
   * Keys are R.layout resource ids and values are the local codes above. The 39 sets only the
   * initial capacity, not a limit. The field is public, static and mutable, so any code that
   * writes to it changes what getDataBinder recognises.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // The static block runs once, at class initialisation, so the table is full before any
    // instance method can read it. A second put for the same resource id would replace the earlier
    // code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_manager_wallet, LAYOUT_ACTIVITYADDMANAGERWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_box_detail, LAYOUT_ACTIVITYBOXDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_box_main, LAYOUT_ACTIVITYBOXMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_box_wallet, LAYOUT_ACTIVITYBOXWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_sign_persons, LAYOUT_ACTIVITYCHANGESIGNPERSONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_box, LAYOUT_ACTIVITYCREATEBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_sig_task_detail, LAYOUT_ACTIVITYMULTISIGTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_signature_trans_confirm, LAYOUT_ACTIVITYMULTISIGNATURETRANSCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_queue, LAYOUT_ACTIVITYQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remove_manager_wallet, LAYOUT_ACTIVITYREMOVEMANAGERWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_replace_sign_task, LAYOUT_ACTIVITYREPLACESIGNTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_safe_management, LAYOUT_ACTIVITYSAFEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_task_qr, LAYOUT_ACTIVITYSHARETASKQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_owner_wallet, LAYOUT_DIALOGADDOWNERWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chose_box_net, LAYOUT_FRAGMENTCHOSEBOXNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_box_main, LAYOUT_FRAGMENTCREATEBOXMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_box_result, LAYOUT_FRAGMENTCREATEBOXRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_guide, LAYOUT_FRAGMENTCREATEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_record, LAYOUT_FRAGMENTHISTORYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_import_box_main, LAYOUT_FRAGMENTIMPORTBOXMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_queue, LAYOUT_FRAGMENTTASKQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_adapter, LAYOUT_ITEMADDRESSADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_box_info, LAYOUT_ITEMBOXINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_task, LAYOUT_ITEMHISTORYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_task_queue, LAYOUT_ITEMSUBTASKQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_queue_adapter, LAYOUT_ITEMTASKQUEUEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_list_adapter, LAYOUT_ITEMWALLETLISTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_box_create, LAYOUT_LAYOUTBOXCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_multi_seting, LAYOUT_LAYOUTMULTISETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_replace, LAYOUT_LAYOUTREPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_task_receive, LAYOUT_LAYOUTTASKRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transfer_comfirm, LAYOUT_LAYOUTTRANSFERCOMFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_change_owner_task_detail, LAYOUT_POPCHANGEOWNERTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_not_net, LAYOUT_POPNOTNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_reject_task_detail, LAYOUT_POPREJECTTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_sign_choice_wallet, LAYOUT_POPSIGNCHOICEWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_task_detail, LAYOUT_POPTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_task_success, LAYOUT_POPTASKSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_wallet_list, LAYOUT_POPWALLETLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Turns the resource id into a local code. A layout from another module, or any id never put
    // in the table, yields 0 and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. A view from a foreign
      // layout therefore returns null even when it has no tag, instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // Fails before the switch, so every case below compares a tag that is known to be
        // non-null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string of the form "layout/<layout name>_0". For
      // example, R.layout.activity_box_main gives code 3, whose case requires the tag
      // "layout/activity_box_main_0" and then builds ActivityBoxMainBindingImpl from the component
      // and the view. Any other tag throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDMANAGERWALLET: {
          // equals is called on the string literal, not on the tag. A tag of another type, such as
          // an Integer, fails the comparison and reaches the IllegalArgumentException instead of
          // causing a ClassCastException or NullPointerException.
          if ("layout/activity_add_manager_wallet_0".equals(tag)) {
            return new ActivityAddManagerWalletBindingImpl(component, view);
          }
          // The message carries both the layout name and the tag actually found, so a mismatch
          // between a layout and the view it was inflated for can be traced from the exception
          // alone.
          throw new IllegalArgumentException("The tag for activity_add_manager_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOXDETAIL: {
          if ("layout/activity_box_detail_0".equals(tag)) {
            return new ActivityBoxDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_box_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOXMAIN: {
          if ("layout/activity_box_main_0".equals(tag)) {
            return new ActivityBoxMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_box_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOXWALLET: {
          if ("layout/activity_box_wallet_0".equals(tag)) {
            return new ActivityBoxWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_box_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGESIGNPERSONS: {
          if ("layout/activity_change_sign_persons_0".equals(tag)) {
            return new ActivityChangeSignPersonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_sign_persons is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEBOX: {
          if ("layout/activity_create_box_0".equals(tag)) {
            return new ActivityCreateBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTISIGTASKDETAIL: {
          if ("layout/activity_multi_sig_task_detail_0".equals(tag)) {
            return new ActivityMultiSigTaskDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_sig_task_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTISIGNATURETRANSCONFIRM: {
          if ("layout/activity_multi_signature_trans_confirm_0".equals(tag)) {
            return new ActivityMultiSignatureTransConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_signature_trans_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUEUE: {
          if ("layout/activity_queue_0".equals(tag)) {
            return new ActivityQueueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_queue is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMOVEMANAGERWALLET: {
          if ("layout/activity_remove_manager_wallet_0".equals(tag)) {
            return new ActivityRemoveManagerWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remove_manager_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPLACESIGNTASK: {
          if ("layout/activity_replace_sign_task_0".equals(tag)) {
            return new ActivityReplaceSignTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_replace_sign_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAFEMANAGEMENT: {
          if ("layout/activity_safe_management_0".equals(tag)) {
            return new ActivitySafeManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARETASKQR: {
          if ("layout/activity_share_task_qr_0".equals(tag)) {
            return new ActivityShareTaskQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_task_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDOWNERWALLET: {
          if ("layout/dialog_add_owner_wallet_0".equals(tag)) {
            return new DialogAddOwnerWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_owner_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOSEBOXNET: {
          if ("layout/fragment_chose_box_net_0".equals(tag)) {
            return new FragmentChoseBoxNetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chose_box_net is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEBOXMAIN: {
          if ("layout/fragment_create_box_main_0".equals(tag)) {
            return new FragmentCreateBoxMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_box_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEBOXRESULT: {
          if ("layout/fragment_create_box_result_0".equals(tag)) {
            return new FragmentCreateBoxResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_box_result is invalid. Received: " + tag);
        }
        // Same pattern as every other case: a tag match constructs the binding with the caller's
        // component, and a mismatch throws naming fragment_create_guide.
        case  LAYOUT_FRAGMENTCREATEGUIDE: {
          if ("layout/fragment_create_guide_0".equals(tag)) {
            return new FragmentCreateGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORYRECORD: {
          if ("layout/fragment_history_record_0".equals(tag)) {
            return new FragmentHistoryRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMPORTBOXMAIN: {
          if ("layout/fragment_import_box_main_0".equals(tag)) {
            return new FragmentImportBoxMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_import_box_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKQUEUE: {
          if ("layout/fragment_task_queue_0".equals(tag)) {
            return new FragmentTaskQueueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_queue is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSADAPTER: {
          if ("layout/item_address_adapter_0".equals(tag)) {
            return new ItemAddressAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOXINFO: {
          if ("layout/item_box_info_0".equals(tag)) {
            return new ItemBoxInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_box_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYTASK: {
          if ("layout/item_history_task_0".equals(tag)) {
            return new ItemHistoryTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBTASKQUEUE: {
          if ("layout/item_sub_task_queue_0".equals(tag)) {
            return new ItemSubTaskQueueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sub_task_queue is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKQUEUEADAPTER: {
          if ("layout/item_task_queue_adapter_0".equals(tag)) {
            return new ItemTaskQueueAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_queue_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLETLISTADAPTER: {
          if ("layout/item_wallet_list_adapter_0".equals(tag)) {
            return new ItemWalletListAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet_list_adapter is invalid. Received: " + tag);
        }
        // The names from here on begin with "layout_", so their tags read "layout/layout_..._0".
        // The repeated word is part of the resource name and must be kept exactly in the compared
        // string.
        case  LAYOUT_LAYOUTBOXCREATE: {
          if ("layout/layout_box_create_0".equals(tag)) {
            return new LayoutBoxCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_box_create is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMULTISETING: {
          if ("layout/layout_multi_seting_0".equals(tag)) {
            return new LayoutMultiSetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_multi_seting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREPLACE: {
          if ("layout/layout_replace_0".equals(tag)) {
            return new LayoutReplaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_replace is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTASKRECEIVE: {
          if ("layout/layout_task_receive_0".equals(tag)) {
            return new LayoutTaskReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_task_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRANSFERCOMFIRM: {
          if ("layout/layout_transfer_comfirm_0".equals(tag)) {
            return new LayoutTransferComfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_transfer_comfirm is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCHANGEOWNERTASKDETAIL: {
          if ("layout/pop_change_owner_task_detail_0".equals(tag)) {
            return new PopChangeOwnerTaskDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_change_owner_task_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_POPNOTNET: {
          if ("layout/pop_not_net_0".equals(tag)) {
            return new PopNotNetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_not_net is invalid. Received: " + tag);
        }
        case  LAYOUT_POPREJECTTASKDETAIL: {
          if ("layout/pop_reject_task_detail_0".equals(tag)) {
            return new PopRejectTaskDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_reject_task_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSIGNCHOICEWALLET: {
          if ("layout/pop_sign_choice_wallet_0".equals(tag)) {
            return new PopSignChoiceWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_sign_choice_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_POPTASKDETAIL: {
          if ("layout/pop_task_detail_0".equals(tag)) {
            return new PopTaskDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_task_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_POPTASKSUCCESS: {
          if ("layout/pop_task_success_0".equals(tag)) {
            return new PopTaskSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_task_success is invalid. Received: " + tag);
        }
        // Last of the 39 cases. Every value stored in INTERNAL_LAYOUT_ID_LOOKUP has a case, so for
        // a known layout a positive code never falls out of the switch. It either returns a
        // binding or throws.
        case  LAYOUT_POPWALLETLIST: {
          if ("layout/pop_wallet_list_0".equals(tag)) {
            return new PopWalletListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_wallet_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, meaning the layout
    // belongs to some other mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always a valid
    // index.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id-to-code table as the single-view overload, with the same rule that
    // 0 means the layout is unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The remaining array elements are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout whose first view has no tag throws rather
        // than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For any known layout whose first view has a non-null tag, control
      // falls through to return null, so none of these 39 layouts is built from an array of root
      // views here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag, so callers cannot tell the
    // two apart.
    if (tag == null) {
      return 0;
    }
    // Looks up the exact tag string, including the "layout/" prefix and "_0" suffix. For example,
    // "layout/pop_not_net_0" yields R.layout.pop_not_net, while "pop_not_net" yields null and
    // therefore 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a missing key cannot raise a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold. Ids 0 to 3 give "_all", "item",
    // "transferDetail" and "vm", and any other id, such as 4, gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 4 matches the four mappers added. Each call builds new mapper instances
    // rather than reusing earlier ones, so callers that want to avoid repeated construction must
    // keep the returned list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The list holds other modules' mappers, so layouts and ids unknown to this class can be
    // resolved by them. The order of these adds is the order the list presents them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.telnovia.multisig_wallet.DataBinderMapperImpl());
    result.add(new com.telnovia.wallet.mvi.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps numeric binding-variable ids to their names for convertBrIdToString. The entries are
   * filled once in the static block, and id 0 is "_all".
   */
  public static class InnerBrLookup {
    /**
     * Capacity 4 matches the four entries put below. Since the array is public and mutable, a
     * later put would change what convertBrIdToString returns.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "transferDetail");
      sKeys.put(3, "vm");
    }
  }

  /**
   * Reverse table for getLayoutId, from tag strings to R.layout ids. It is held in its own nested
   * class, so its static block runs on first use of the class rather than when the outer class
   * loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 39 up to a 64-bucket table. With the default 0.75 load factor
     * that allows 48 entries, so the 39 puts below fit without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Each key must be character-for-character the string compared in the matching switch case.
      // Each value is the same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP, so
      // getLayoutId(tag) followed by getDataBinder with the result reaches the case that accepts
      // that same tag.
      sKeys.put("layout/activity_add_manager_wallet_0", com.telnovia.wallet.R.layout.activity_add_manager_wallet);
      sKeys.put("layout/activity_box_detail_0", com.telnovia.wallet.R.layout.activity_box_detail);
      sKeys.put("layout/activity_box_main_0", com.telnovia.wallet.R.layout.activity_box_main);
      sKeys.put("layout/activity_box_wallet_0", com.telnovia.wallet.R.layout.activity_box_wallet);
      sKeys.put("layout/activity_change_sign_persons_0", com.telnovia.wallet.R.layout.activity_change_sign_persons);
      sKeys.put("layout/activity_create_box_0", com.telnovia.wallet.R.layout.activity_create_box);
      sKeys.put("layout/activity_multi_sig_task_detail_0", com.telnovia.wallet.R.layout.activity_multi_sig_task_detail);
      sKeys.put("layout/activity_multi_signature_trans_confirm_0", com.telnovia.wallet.R.layout.activity_multi_signature_trans_confirm);
      sKeys.put("layout/activity_queue_0", com.telnovia.wallet.R.layout.activity_queue);
      sKeys.put("layout/activity_remove_manager_wallet_0", com.telnovia.wallet.R.layout.activity_remove_manager_wallet);
      sKeys.put("layout/activity_replace_sign_task_0", com.telnovia.wallet.R.layout.activity_replace_sign_task);
      sKeys.put("layout/activity_safe_management_0", com.telnovia.wallet.R.layout.activity_safe_management);
      sKeys.put("layout/activity_share_task_qr_0", com.telnovia.wallet.R.layout.activity_share_task_qr);
      sKeys.put("layout/dialog_add_owner_wallet_0", com.telnovia.wallet.R.layout.dialog_add_owner_wallet);
      sKeys.put("layout/fragment_chose_box_net_0", com.telnovia.wallet.R.layout.fragment_chose_box_net);
      sKeys.put("layout/fragment_create_box_main_0", com.telnovia.wallet.R.layout.fragment_create_box_main);
      sKeys.put("layout/fragment_create_box_result_0", com.telnovia.wallet.R.layout.fragment_create_box_result);
      sKeys.put("layout/fragment_create_guide_0", com.telnovia.wallet.R.layout.fragment_create_guide);
      sKeys.put("layout/fragment_history_record_0", com.telnovia.wallet.R.layout.fragment_history_record);
      sKeys.put("layout/fragment_import_box_main_0", com.telnovia.wallet.R.layout.fragment_import_box_main);
      sKeys.put("layout/fragment_task_queue_0", com.telnovia.wallet.R.layout.fragment_task_queue);
      sKeys.put("layout/item_address_adapter_0", com.telnovia.wallet.R.layout.item_address_adapter);
      sKeys.put("layout/item_box_info_0", com.telnovia.wallet.R.layout.item_box_info);
      sKeys.put("layout/item_history_task_0", com.telnovia.wallet.R.layout.item_history_task);
      sKeys.put("layout/item_sub_task_queue_0", com.telnovia.wallet.R.layout.item_sub_task_queue);
      sKeys.put("layout/item_task_queue_adapter_0", com.telnovia.wallet.R.layout.item_task_queue_adapter);
      sKeys.put("layout/item_wallet_list_adapter_0", com.telnovia.wallet.R.layout.item_wallet_list_adapter);
      sKeys.put("layout/layout_box_create_0", com.telnovia.wallet.R.layout.layout_box_create);
      sKeys.put("layout/layout_multi_seting_0", com.telnovia.wallet.R.layout.layout_multi_seting);
      sKeys.put("layout/layout_replace_0", com.telnovia.wallet.R.layout.layout_replace);
      sKeys.put("layout/layout_task_receive_0", com.telnovia.wallet.R.layout.layout_task_receive);
      sKeys.put("layout/layout_transfer_comfirm_0", com.telnovia.wallet.R.layout.layout_transfer_comfirm);
      sKeys.put("layout/pop_change_owner_task_detail_0", com.telnovia.wallet.R.layout.pop_change_owner_task_detail);
      sKeys.put("layout/pop_not_net_0", com.telnovia.wallet.R.layout.pop_not_net);
      sKeys.put("layout/pop_reject_task_detail_0", com.telnovia.wallet.R.layout.pop_reject_task_detail);
      sKeys.put("layout/pop_sign_choice_wallet_0", com.telnovia.wallet.R.layout.pop_sign_choice_wallet);
      sKeys.put("layout/pop_task_detail_0", com.telnovia.wallet.R.layout.pop_task_detail);
      sKeys.put("layout/pop_task_success_0", com.telnovia.wallet.R.layout.pop_task_success);
      // Last of 39 entries, one per layout code. A layout present in the switch but missing here
      // would still bind, but getLayoutId would report 0 for its tag.
      sKeys.put("layout/pop_wallet_list_0", com.telnovia.wallet.R.layout.pop_wallet_list);
    }
  }
}
