/*
 * Exposes the detailsRecycler view of fragment_details_logger and static ways to inflate the
 * layout or bind a view from it. Calls without a component take DataBindingUtil's default one and
 * forward. The component versions pass R.layout.fragment_details_logger to inflateInternal or to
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
import androidx.recyclerview.widget.RecyclerView;

import com.velbetec.novilogger.R;

/**
 * Binding for the fragment_details_logger layout.
 */
public abstract class FragmentDetailsLoggerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView detailsRecycler;

  /**
   * The subclass supplies detailsRecycler already cast from its mapped array; it stays final
   * afterwards.
   */
  protected FragmentDetailsLoggerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView detailsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsRecycler = detailsRecycler;
  }

  @NonNull
  public static FragmentDetailsLoggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsLoggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; then attachToRoot has no effect and the view comes back unattached.
    return ViewDataBinding.<FragmentDetailsLoggerBinding>inflateInternal(inflater, R.layout.fragment_details_logger, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailsLoggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsLoggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no layout params are derived from one.
    return ViewDataBinding.<FragmentDetailsLoggerBinding>inflateInternal(inflater, R.layout.fragment_details_logger, null, false, component);
  }

  public static FragmentDetailsLoggerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailsLoggerBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper chooses the binding class from this layout id; the result is cast to this type.
    return (FragmentDetailsLoggerBinding)bind(component, view, R.layout.fragment_details_logger);
  }
}
