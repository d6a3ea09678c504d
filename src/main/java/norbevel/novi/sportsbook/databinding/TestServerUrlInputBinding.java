/*
 * Wraps the test_server_url_input layout, exposing its button and text field; inflate inflates the
 * layout and delegates to bind, which checks okBtn before serverUrlEditext and throws on the first
 * one not found.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class TestServerUrlInputBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button okBtn;

  public final EditText serverUrlEditext;

  private TestServerUrlInputBinding(ConstraintLayout rootView, Button okBtn,
      EditText serverUrlEditext) {
    this.rootView = rootView;
    this.okBtn = okBtn;
    this.serverUrlEditext = serverUrlEditext;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TestServerUrlInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The single-argument overload calls this with no parent and no attaching, so the root then
   * carries no parent-derived layout params.
   */
  public static TestServerUrlInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_server_url_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TestServerUrlInputBinding bind(View rootView) {
    int id;
    missingId: {
      Button okBtn = ViewBindings.findChildViewById(rootView, R.id.okBtn);
      if (okBtn == null) {
        id = R.id.okBtn;
        break missingId;
      }
      EditText serverUrlEditext = ViewBindings.findChildViewById(rootView, R.id.serverUrlEditext);
      if (serverUrlEditext == null) {
        id = R.id.serverUrlEditext;
        break missingId;
      }
      return new TestServerUrlInputBinding((ConstraintLayout) rootView, okBtn, serverUrlEditext);
    }
    // Reached only via break, with id holding the missing view; a layout that has okBtn but lacks
    // serverUrlEditext yields that entry's full resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
