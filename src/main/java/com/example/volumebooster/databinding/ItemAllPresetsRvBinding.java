package com.example.volumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.volumebooster.R;

/**
 * A Data Binding Library wrapper class for the R.layout.item_all_presets_rv layout.<br>
 * Provides direct access to all Views that have IDs defined in that layout asset.<br>
 * <br>
 * Get an instance of this wrapper by calling {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * or {@link #bind(View)}.
 */
public abstract class ItemAllPresetsRvBinding extends ViewDataBinding {

  /**
   * A ImageView that has id of #presets_img.
   */
  @NonNull
  public final ImageView presetsImg;

  /**
   * A TextView that has id of #presets_name.
   */
  @NonNull
  public final TextView presetsName;

  /**
   * A ImageView that has id of #pro_icon.
   */
  @NonNull
  public final ImageView proIcon;

  /**
   * This is only reached from the generated subclass, after mapBindings has resolved the three
   * views. _localFieldCount is the number of observable fields the binding tracks, and the
   * subclass passes 0.
   */
  protected ItemAllPresetsRvBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView presetsImg, @NonNull TextView presetsName,
      @NonNull ImageView proIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.presetsImg = presetsImg;
    this.presetsName = presetsName;
    this.proIcon = proIcon;
  }

  /**
   * Inflates and binds the layout for ItemAllPresetsRvBinding using the default binding component.
   *
   * @param _inflater The LayoutInflater used to inflate the view.
   * @return The binding that is bound to view inflated in R.layout.item_all_presets_rv.
   */
  @NonNull
  public static ItemAllPresetsRvBinding inflate(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _root, boolean _attachToRoot) {
    // This uses the process-wide default component from DataBindingUtil, which may be null if none
    // was set. It then delegates to the deprecated overload.
    return inflate(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates and binds the layout for ItemAllPresetsRvBinding.
   *
   * @param _inflater The LayoutInflater used to inflate the view.
   * @param _bindingComponent The binding component instance used to resolve the binding adapter calls in the inflated view.
   * @return The binding that is bound to view inflated in R.layout.item_all_presets_rv.
   */
  @NonNull
  @Deprecated
  public static ItemAllPresetsRvBinding inflate(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _root, boolean _attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal inflates the layout and creates the concrete binding for this layout ID. The
    // cast holds because that layout maps to the subclass of this type.
    return (ItemAllPresetsRvBinding)inflateInternal(_inflater, R.layout.item_all_presets_rv, _root, _attachToRoot, _bindingComponent);
  }

  /**
   * Inflates the layout for ItemAllPresetsRvBinding without a parent and without attaching it.
   *
   * @param _inflater The LayoutInflater used to inflate the view.
   * @return The binding that is bound to view inflated in R.layout.item_all_presets_rv.
   */
  @NonNull
  public static ItemAllPresetsRvBinding inflate(@NonNull LayoutInflater _inflater) {
    // Same as inflating with a null parent and attach set to false, but with the default
    // component.
    return inflate(_inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout for ItemAllPresetsRvBinding without a parent and without attaching it.
   *
   * @param _inflater The LayoutInflater used to inflate the view.
   * @param _bindingComponent The binding component instance used to resolve the binding adapter calls in the inflated view.
   * @return The binding that is bound to view inflated in R.layout.item_all_presets_rv.
   */
  @NonNull
  @Deprecated
  public static ItemAllPresetsRvBinding inflate(@NonNull LayoutInflater _inflater,
      @Nullable Object _bindingComponent) {
    // There is no parent, so the root's layout_* attributes are not resolved. The view is returned
    // detached.
    return (ItemAllPresetsRvBinding)inflateInternal(_inflater, R.layout.item_all_presets_rv, null, false, _bindingComponent);
  }

  /**
   * Binds the given root view to an instance of the layout for ItemAllPresetsRvBinding.
   *
   * @param root The root view of the inflated layout.
   * @return The binding that is bound to the root view for R.layout.item_all_presets_rv.
   */
  @NonNull
  public static ItemAllPresetsRvBinding bind(@NonNull View root) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the given root view to an instance of the layout for ItemAllPresetsRvBinding.
   *
   * @param root The root view of the inflated layout.
   * @param component The binding component instance used to resolve the binding adapter calls in the bound view.
   * @return The binding that is bound to the root view for R.layout.item_all_presets_rv.
   */
  @NonNull
  @Deprecated
  public static ItemAllPresetsRvBinding bind(@NonNull View root,
      @Nullable Object component) {
    // The layout ID selects which generated binding is created for root. Passing a view inflated
    // from a different layout leads to a wrong or failed binding.
    return (ItemAllPresetsRvBinding)bind(component, root, R.layout.item_all_presets_rv);
  }
}
