/*
 * Holds the CPU, device, memory and tag views of holder_performance and the
 * PerformanceLoggingModel item the row shows. A subclass fills both: the views through the
 * constructor and the item through its setItem. Static overloads without a component fetch
 * DataBindingUtil's default one and forward. The forwarded versions pass
 * R.layout.holder_performance to ViewDataBinding.
 */
package com.velbetec.novilogger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velbetec.novilogger.R;
import com.velbetec.novilogger.io.models.PerformanceLoggingModel;

/**
 * Binding for the holder_performance layout.
 */
public abstract class HolderPerformanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtCpuUsage;

  @NonNull
  public final TextView txtDevice;

  @NonNull
  public final TextView txtMemoryUsage;

  @NonNull
  public final TextView txtTag;

  @Bindable
  protected PerformanceLoggingModel mItem;

  /**
   * The four views arrive already cast and stay final; _localFieldCount goes to ViewDataBinding.
   */
  protected HolderPerformanceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txtCpuUsage, TextView txtDevice, TextView txtMemoryUsage, TextView txtTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCpuUsage = txtCpuUsage;
    this.txtDevice = txtDevice;
    this.txtMemoryUsage = txtMemoryUsage;
    this.txtTag = txtTag;
  }

  public abstract void setItem(@Nullable PerformanceLoggingModel item);

  @Nullable
  public PerformanceLoggingModel getItem() {
    // Returns mItem as it stands, null before any item is stored.
    return mItem;
  }

  @NonNull
  public static HolderPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect.
    return ViewDataBinding.<HolderPerformanceBinding>inflateInternal(inflater, R.layout.holder_performance, root, attachToRoot, component);
  }

  @NonNull
  public static HolderPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; the caller adds the returned root.
    return ViewDataBinding.<HolderPerformanceBinding>inflateInternal(inflater, R.layout.holder_performance, null, false, component);
  }

  public static HolderPerformanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderPerformanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; the result is cast to this type.
    return (HolderPerformanceBinding)bind(component, view, R.layout.holder_performance);
  }
}
