/*
 * Declares the typed binding for the holder_details layout, exposing its views as final fields and
 * two nullable Boolean variables, isString and isJson, whose setters are left abstract. Every
 * static inflate and bind method ends in ViewDataBinding machinery with R.layout.holder_details.
 * The shorter overloads supply DataBindingUtil's default component.
 */
package com.velbetec.novilogger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velbetec.novilogger.R;
import com.yuyh.jsonviewer.library.JsonRecyclerView;

public abstract class HolderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final TextView infoContent;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final JsonRecyclerView jsonField;

  @NonNull
  public final ConstraintLayout jsonInfo;

  @NonNull
  public final TextView jsonTitle;

  @NonNull
  public final ConstraintLayout simpleInfo;

  /**
   * Nullable, so the binding code must handle null as well as true and false.
   */
  @Bindable
  protected Boolean mIsString;

  @Bindable
  protected Boolean mIsJson;

  /**
   * Stores the view references once; the fields are final and stay fixed for the life of the
   * binding.
   */
  protected HolderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView hsv, TextView infoContent, TextView infoTitle,
      JsonRecyclerView jsonField, ConstraintLayout jsonInfo, TextView jsonTitle,
      ConstraintLayout simpleInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hsv = hsv;
    this.infoContent = infoContent;
    this.infoTitle = infoTitle;
    this.jsonField = jsonField;
    this.jsonInfo = jsonInfo;
    this.jsonTitle = jsonTitle;
    this.simpleInfo = simpleInfo;
  }

  /**
   * Left abstract; the subclass marks the value dirty and schedules a rebind.
   */
  public abstract void setIsString(@Nullable Boolean isString);

  @Nullable
  public Boolean getIsString() {
    return mIsString;
  }

  @NonNull
  public static HolderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates holder_details and builds its binding; with attachToRoot true the
    // view is also added to root.
    return ViewDataBinding.<HolderDetailsBinding>inflateInternal(inflater, R.layout.holder_details, root, attachToRoot, component);
  }

  @NonNull
  public static HolderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<HolderDetailsBinding>inflateInternal(inflater, R.layout.holder_details, null, false, component);
  }

  public static HolderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through ViewDataBinding's static bind, which resolves the class by layout id and root
    // tag; the cast holds because that layout maps to a subclass of this type.
    return (HolderDetailsBinding)bind(component, view, R.layout.holder_details);
  }

  public @Nullable Boolean getIsJson() {
    return mIsJson;
  }

  public abstract void setIsJson(@Nullable Boolean isJson);
}
