/*
 * Links two item layouts to their generated data binding classes. getDataBinder turns an R.layout
 * id into a small internal id through INTERNAL_LAYOUT_ID_LOOKUP, requires a tag on the root view
 * and builds the matching binding. getLayoutId maps a tag back to its R.layout id, and
 * convertBrIdToString maps a BR id to its name. collectDependencies returns the base adapters
 * mapper as the single dependency.
 */
package com.example.volumebooster;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.volumebooster.databinding.ItemAllPresetsRvBindingImpl;
import com.example.volumebooster.databinding.ItemModeSelectionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 marks a
   * layout this mapper does not handle.
   */
  private static final int LAYOUT_ITEMALLPRESETSRV = 1;

  private static final int LAYOUT_ITEMMODESELECTION = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_presets_rv, LAYOUT_ITEMALLPRESETSRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mode_selection, LAYOUT_ITEMMODESELECTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMALLPRESETSRV: {
          // Only the exact _0 tag string is accepted; a known layout with any other tag throws
          // rather than returning null.
          if ("layout/item_all_presets_rv_0".equals(tag)) {
            return new ItemAllPresetsRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_presets_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODESELECTION: {
          if ("layout/item_mode_selection_0".equals(tag)) {
            return new ItemModeSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mode_selection is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id not in the lookup; for example, an unrelated layout id maps to 0
    // and skips the block above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked. Neither layout builds a binding from a view array, so
    // a call that does not throw returns null.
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
    if (tag == null) {
      return 0;
    }
    // A tag missing from the map yields 0, the same not-found value used by the layout lookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "dataClass");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/item_all_presets_rv_0", R.layout.item_all_presets_rv);
      sKeys.put("layout/item_mode_selection_0", R.layout.item_mode_selection);
    }
  }
}
