/*
 * Gives logger_toolbar a binding with no view fields or variables, only inflate and bind helpers.
 * Overloads lacking a component take DataBindingUtil's default one and forward. The component
 * versions pass R.layout.logger_toolbar to inflateInternal or ViewDataBinding.bind.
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
 * Binding for the logger_toolbar layout.
 */
public abstract class LoggerToolbarBinding extends ViewDataBinding {
  /**
   * Only the component, root and local field count are passed up.
   */
  protected LoggerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LoggerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoggerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot adds the toolbar to root only when root is non-null.
    return ViewDataBinding.<LoggerToolbarBinding>inflateInternal(inflater, R.layout.logger_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static LoggerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoggerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the toolbar's root unattached, with no parent layout params.
    return ViewDataBinding.<LoggerToolbarBinding>inflateInternal(inflater, R.layout.logger_toolbar, null, false, component);
  }

  public static LoggerToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoggerToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper picks the binding class by this layout id; the cast fixes the return type.
    return (LoggerToolbarBinding)bind(component, view, R.layout.logger_toolbar);
  }
}
