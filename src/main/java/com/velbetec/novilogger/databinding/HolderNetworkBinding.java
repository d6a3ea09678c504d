/*
 * Holds the code, duration and timestamp views of holder_network plus the NetworkLoggingModel item
 * the row shows. setItem is left to the subclass, which stores mItem and schedules the rebind;
 * getItem only reads it back. The static inflate and bind overloads fill in DataBindingUtil's
 * default component when none is given and pass R.layout.holder_network on to ViewDataBinding.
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
import com.velbetec.novilogger.io.models.NetworkLoggingModel;

/**
 * Binding for the holder_network layout.
 */
public abstract class HolderNetworkBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtTimestamp;

  @Bindable
  protected NetworkLoggingModel mItem;

  protected HolderNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txtCode, TextView txtDuration, TextView txtTimestamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCode = txtCode;
    this.txtDuration = txtDuration;
    this.txtTimestamp = txtTimestamp;
  }

  /**
   * Null is accepted and leaves the row's bound text empty.
   */
  public abstract void setItem(@Nullable NetworkLoggingModel item);

  @Nullable
  public NetworkLoggingModel getItem() {
    return mItem;
  }

  @NonNull
  public static HolderNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot is ignored and the layout is returned unattached.
    return ViewDataBinding.<HolderNetworkBinding>inflateInternal(inflater, R.layout.holder_network, root, attachToRoot, component);
  }

  @NonNull
  public static HolderNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderNetworkBinding>inflateInternal(inflater, R.layout.holder_network, null, false, component);
  }

  public static HolderNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper resolves the binding class from this layout id; the result is cast to this type.
    return (HolderNetworkBinding)bind(component, view, R.layout.holder_network);
  }
}
