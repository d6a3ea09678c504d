/*
 * Holds the three views of activity_details_logger that have ids, and offers static ways to
 * inflate the layout or bind a view from it. Overloads without a component fetch DataBindingUtil's
 * default component and forward to the component versions. Those pass the layout id to
 * inflateInternal or to ViewDataBinding.bind. The views are final and set once by the constructor
 * a subclass calls.
 */
package com.velbetec.novilogger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velbetec.novilogger.R;

/**
 * Binding for the activity_details_logger layout.
 */
public abstract class ActivityDetailsLoggerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout detailsTabs;

  @NonNull
  public final ViewPager detailsViewPager;

  @NonNull
  public final TextView responseCode;

  /**
   * A subclass passes the views already cast from its mapped array; _localFieldCount goes straight
   * to ViewDataBinding.
   */
  protected ActivityDetailsLoggerBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout detailsTabs, ViewPager detailsViewPager, TextView responseCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsTabs = detailsTabs;
    this.detailsViewPager = detailsViewPager;
    this.responseCode = responseCode;
  }

  @NonNull
  public static ActivityDetailsLoggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailsLoggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null nothing is attached and no layout params come from a parent.
    return ViewDataBinding.<ActivityDetailsLoggerBinding>inflateInternal(inflater, R.layout.activity_details_logger, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailsLoggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailsLoggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the caller gets the root view unattached.
    return ViewDataBinding.<ActivityDetailsLoggerBinding>inflateInternal(inflater, R.layout.activity_details_logger, null, false, component);
  }

  public static ActivityDetailsLoggerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailsLoggerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper pick the binding class for this view; the result is cast to
    // this type.
    return (ActivityDetailsLoggerBinding)bind(component, view, R.layout.activity_details_logger);
  }
}
