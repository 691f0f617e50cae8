package com.example.volumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.volumebooster.R;
import com.example.volumebooster.modelClasses.ModsDataClass;

/**
 * A Data Binding Library wrapper class for the R.layout.item_mode_selection layout.<br>
 * Provides direct access to all Views that have IDs defined in that layout asset.<br>
 * <br>
 * Get an instance of this wrapper by calling {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * or {@link #bind(View)}.
 */
public abstract class ItemModeSelectionBinding extends ViewDataBinding {

  /**
   * The field types follow the view classes in the layout. clickToPro is a LinearLayout.
   */
  @NonNull
  public final LinearLayout clickToPro;

  /**
   * A ImageView that has id of #imageView2.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView modeTitle;

  /**
   * A TextView that has id of #textView10.
   */
  @NonNull
  public final TextView textView10;

  /**
   * This is the layout's single variable, and it stays null until setDataClass is called. The
   * Bindable annotation lets it take part in the data binding library's change tracking.
   */
  @Bindable
  protected ModsDataClass mDataClass;

  /**
   * This is called only from the generated subclass with the views already resolved.
   * _localFieldCount is how many observable fields that subclass tracks.
   */
  protected ItemModeSelectionBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull LinearLayout clickToPro, @NonNull ImageView imageView2,
      @NonNull TextView modeTitle, @NonNull TextView textView10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickToPro = clickToPro;
    this.imageView2 = imageView2;
    this.modeTitle = modeTitle;
    this.textView10 = textView10;
  }

  /**
   * The generated subclass implements this. The parameter is nullable, so the layout must tolerate
   * a missing data class.
   */
  public abstract void setDataClass(@Nullable ModsDataClass dataClass);

  @Nullable
  public ModsDataClass getDataClass() {
    return mDataClass;
  }

  /**
   * Inflates and binds the layout for ItemModeSelectionBinding using the default binding component.
   *
   * @param _inflater The LayoutInflater used to inflate the view.
   * @return The binding that is bound to view inflated in R.layout.item_mode_selection.
   */
  @NonNull
  public static ItemModeSelectionBinding inflate(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _root, boolean _attachToRoot) {
    // Delegates with the process-wide default component, which may be null if none was set.
    return inflate(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates and binds the layout for ItemModeSelectionBinding.
   *
   * @param _inflater The LayoutInflater used to inflate the view.
   * @param _bindingComponent The binding component instance used to resolve the binding adapter calls in the inflated view.
   * @return The binding that is bound to view inflated in R.layout.item_mode_selection.
   */
  @NonNull
  @Deprecated
  public static ItemModeSelectionBinding inflate(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _root, boolean _attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal creates the concrete binding registered for this layout ID. The cast relies
    // on that mapping.
    return (ItemModeSelectionBinding)inflateInternal(_inflater, R.layout.item_mode_selection, _root, _attachToRoot, _bindingComponent);
  }

  /**
   * Inflates the layout for ItemModeSelectionBinding without a parent and without attaching it.
   *
   * @param _inflater The LayoutInflater used to inflate the view.
   * @return The binding that is bound to view inflated in R.layout.item_mode_selection.
   */
  @NonNull
  public static ItemModeSelectionBinding inflate(@NonNull LayoutInflater _inflater) {
    // Inflates with no parent and does not attach, using the default component.
    return inflate(_inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout for ItemModeSelectionBinding without a parent and without attaching it.
   *
   * @param _inflater The LayoutInflater used to inflate the view.
   * @param _bindingComponent The binding component instance used to resolve the binding adapter calls in the inflated view.
   * @return The binding that is bound to view inflated in R.layout.item_mode_selection.
   */
  @NonNull
  @Deprecated
  public static ItemModeSelectionBinding inflate(@NonNull LayoutInflater _inflater,
      @Nullable Object _bindingComponent) {
    // Without a parent, the root's layout_* attributes are not applied. The caller attaches the
    // view.
    return (ItemModeSelectionBinding)inflateInternal(_inflater, R.layout.item_mode_selection, null, false, _bindingComponent);
  }

  /**
   * Binds the given root view to an instance of the layout for ItemModeSelectionBinding.
   *
   * @param root The root view of the inflated layout.
   * @return The binding that is bound to the root view for R.layout.item_mode_selection.
   */
  @NonNull
  public static ItemModeSelectionBinding bind(@NonNull View root) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the given root view to an instance of the layout for ItemModeSelectionBinding.
   *
   * @param root The root view of the inflated layout.
   * @param component The binding component instance used to resolve the binding adapter calls in the bound view.
   * @return The binding that is bound to the root view for R.layout.item_mode_selection.
   */
  @NonNull
  @Deprecated
  public static ItemModeSelectionBinding bind(@NonNull View root,
      @Nullable Object component) {
    // The layout ID picks the generated binding. root must come from item_mode_selection.
    return (ItemModeSelectionBinding)bind(component, root, R.layout.item_mode_selection);
  }
}
