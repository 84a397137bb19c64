/*
 * Turns a layout resource id and its inflated root view into the matching binding object for three
 * layouts of this module, and converts between layout tag strings, layout ids and binding variable
 * ids. A SparseIntArray maps the resource id to a local number from 1 to 3, and the switch checks
 * the root view's tag before it constructs the binding. Ids, tags and variable ids that are not in
 * these tables give null or 0, so another mapper can be asked.
 */
package com.telnovia.multisig_wallet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnovia.multisig_wallet.databinding.ActivityOtherBindingImpl;
import com.telnovia.multisig_wallet.databinding.ActivityTestBindingImpl;
import com.telnovia.multisig_wallet.databinding.ItemStudentInfoBindingImpl;

import java.util.HashMap;

/**
 * The databinding compiler's mapper for this module's three data-binding layouts. Layouts it does
 * not know yield null or 0, leaving them to the other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not this module's layout".
   */
  private static final int LAYOUT_ACTIVITYOTHER = 1;

  private static final int LAYOUT_ACTIVITYTEST = 2;

  private static final int LAYOUT_ITEMSTUDENTINFO = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other, LAYOUT_ACTIVITYOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_student_info, LAYOUT_ITEMSTUDENTINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from another module gives 0 here, so the method returns null without reading the
    // view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Matching depends on the tag the root view got when it was inflated, so a view without a
      // tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYOTHER: {
          // The tag must name this exact layout variant; a view whose tag names any other layout
          // throws IllegalArgumentException.
          if ("layout/activity_other_0".equals(tag)) {
            return new ActivityOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDENTINFO: {
          if ("layout/item_student_info_0".equals(tag)) {
            return new ItemStudentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_student_info is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the three layouts has a multi-root binding here, so a known layout with a tag
      // still ends in null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Does the reverse of the tag checks above: "layout/activity_test_0" gives
    // R.layout.activity_test, and an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // setVariable uses these ids: 1 for item in ItemStudentInfoBindingImpl, and 3 for vm in both
      // activity bindings.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "transferDetail");
      sKeys.put(3, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_other_0", com.telnovia.multisig_wallet.R.layout.activity_other);
      sKeys.put("layout/activity_test_0", com.telnovia.multisig_wallet.R.layout.activity_test);
      sKeys.put("layout/item_student_info_0", com.telnovia.multisig_wallet.R.layout.item_student_info);
    }
  }
}
