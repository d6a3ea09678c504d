/*
 * Maps layout resource ids and root view tags to this module's concrete binding classes. A layout
 * id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local constant. The root
 * view's tag then picks the exact implementation class, so a layout with a v21 variant can yield
 * two different classes. getLayoutId runs the other way, from tag string to layout id, and
 * convertBrIdToString turns a binding variable id into its name. collectDependencies returns the
 * base adapters mapper so that lookups can also cover that library.
 */
package com.velbetec.novilogger;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velbetec.novilogger.databinding.ActivityDetailsLoggerBindingImpl;
import com.velbetec.novilogger.databinding.ActivityMainLoggerBindingImpl;
import com.velbetec.novilogger.databinding.FragmentDetailsLoggerBindingImpl;
import com.velbetec.novilogger.databinding.FragmentDetailsLoggerBindingV21Impl;
import com.velbetec.novilogger.databinding.HolderDetailsBindingImpl;
import com.velbetec.novilogger.databinding.HolderNetworkBindingImpl;
import com.velbetec.novilogger.databinding.HolderPerformanceBindingImpl;
import com.velbetec.novilogger.databinding.LoggerToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 can
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYDETAILSLOGGER = 1;

  private static final int LAYOUT_ACTIVITYMAINLOGGER = 2;

  private static final int LAYOUT_FRAGMENTDETAILSLOGGER = 3;

  private static final int LAYOUT_HOLDERDETAILS = 4;

  private static final int LAYOUT_HOLDERNETWORK = 5;

  private static final int LAYOUT_HOLDERPERFORMANCE = 6;

  private static final int LAYOUT_LOGGERTOOLBAR = 7;

  /**
   * Sized for the seven layouts put below; each key is an R.layout id and each value one of the
   * local constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_details_logger, LAYOUT_ACTIVITYDETAILSLOGGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_logger, LAYOUT_ACTIVITYMAINLOGGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_details_logger, LAYOUT_FRAGMENTDETAILSLOGGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_details, LAYOUT_HOLDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_network, LAYOUT_HOLDERNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_performance, LAYOUT_HOLDERPERFORMANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logger_toolbar, LAYOUT_LOGGERTOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not registered here yields 0 and falls through to the null return, for example a
    // layout from another module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag tells which resource folder variant was inflated, so without a tag no
      // implementation class can be chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDETAILSLOGGER: {
          if ("layout/activity_details_logger_0".equals(tag)) {
            return new ActivityDetailsLoggerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_details_logger is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINLOGGER: {
          if ("layout/activity_main_logger_0".equals(tag)) {
            return new ActivityMainLoggerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_logger is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILSLOGGER: {
          if ("layout/fragment_details_logger_0".equals(tag)) {
            return new FragmentDetailsLoggerBindingImpl(component, view);
          }
          // fragment_details_logger is the only layout with two variants: the v21 folder's tag
          // selects the V21 class and the plain folder's tag selects the base class.
          if ("layout-v21/fragment_details_logger_0".equals(tag)) {
            return new FragmentDetailsLoggerBindingV21Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_details_logger is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERDETAILS: {
          if ("layout/holder_details_0".equals(tag)) {
            return new HolderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_details is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERNETWORK: {
          if ("layout/holder_network_0".equals(tag)) {
            return new HolderNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_network is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERPERFORMANCE: {
          if ("layout/holder_performance_0".equals(tag)) {
            return new HolderPerformanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_performance is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGGERTOOLBAR: {
          if ("layout/logger_toolbar_0".equals(tag)) {
            return new LoggerToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for logger_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // A null result tells the caller that this mapper does not own the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked, and every case that does not throw here returns
      // null.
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
    // Both the plain and v21 tags of fragment_details_logger resolve to the same layout id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys are binding variable ids and values their names; id 0, "_all", stands for every
     * variable at once.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "isJson");
      sKeys.put(3, "isString");
      sKeys.put(4, "item");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are root view tag strings and values R.layout ids; there are eight entries because one
     * layout has two tags.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_details_logger_0", com.velbetec.novilogger.R.layout.activity_details_logger);
      sKeys.put("layout/activity_main_logger_0", com.velbetec.novilogger.R.layout.activity_main_logger);
      sKeys.put("layout/fragment_details_logger_0", com.velbetec.novilogger.R.layout.fragment_details_logger);
      sKeys.put("layout-v21/fragment_details_logger_0", com.velbetec.novilogger.R.layout.fragment_details_logger);
      sKeys.put("layout/holder_details_0", com.velbetec.novilogger.R.layout.holder_details);
      sKeys.put("layout/holder_network_0", com.velbetec.novilogger.R.layout.holder_network);
      sKeys.put("layout/holder_performance_0", com.velbetec.novilogger.R.layout.holder_performance);
      sKeys.put("layout/logger_toolbar_0", com.velbetec.novilogger.R.layout.logger_toolbar);
    }
  }
}
