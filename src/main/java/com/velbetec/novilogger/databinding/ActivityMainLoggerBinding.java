/*
 * Offers only static ways to inflate activity_main_logger or bind a view from it, with no view
 * fields or variables. Overloads without a component take DataBindingUtil's default one and
 * forward. The component versions hand R.layout.activity_main_logger to inflateInternal or
 * ViewDataBinding.bind.
 */
package com.velbetec.novilogger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velbetec.novilogger.R;

/**
 * Binding for the activity_main_logger layout.
 */
public abstract class ActivityMainLoggerBinding extends ViewDataBinding {
  /**
   * No views are passed up, only the component, root and local field count.
   */
  protected ActivityMainLoggerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMainLoggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainLoggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot adds the inflated layout to root only when root is given.
    return ViewDataBinding.<ActivityMainLoggerBinding>inflateInternal(inflater, R.layout.activity_main_logger, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainLoggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainLoggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; the caller places the returned root.
    return ViewDataBinding.<ActivityMainLoggerBinding>inflateInternal(inflater, R.layout.activity_main_logger, null, false, component);
  }

  public static ActivityMainLoggerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainLoggerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; the result is cast to this type.
    return (ActivityMainLoggerBinding)bind(component, view, R.layout.activity_main_logger);
  }
}
