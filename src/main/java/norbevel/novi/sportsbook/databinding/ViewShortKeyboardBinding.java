/*
 * Wraps an inflated keyboard layout so callers reach its keys as typed fields instead of looking
 * them up by id. inflate creates the view tree and hands it to bind. bind looks up eighteen
 * required children, stops at the first one it cannot find and reports that id, and otherwise
 * passes them all with the root to the private constructor. The root must be a ConstraintLayout,
 * and every field is set once, so a binding stays tied to one view tree. The key cards are
 * MaterialCardView instances, while keyboardSeparatorValue is a TextView.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

/**
 * A binding for the view_short_keyboard layout resource, providing a convenient
 * way to interact with the views in the layout.
 */
public final class ViewShortKeyboardBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.keyBoardNumberPlusFifty; this card and the three other plus cards use
   * camel-case ids, unlike the snake_case ids of the digit, delete, separator and submit keys, so
   * an id renamed in the layout must also be renamed in bind.
   */
  @NonNull
  public final MaterialCardView keyBoardNumberPlusFifty;

  @NonNull
  public final MaterialCardView keyBoardNumberPlusFive;

  @NonNull
  public final MaterialCardView keyBoardNumberPlusTen;

  @NonNull
  public final MaterialCardView keyBoardNumberPlusTwenty;

  @NonNull
  public final MaterialCardView keyboardDelete;

  @NonNull
  public final MaterialCardView keyboardNumberEight;

  @NonNull
  public final MaterialCardView keyboardNumberFive;

  @NonNull
  public final MaterialCardView keyboardNumberFour;

  @NonNull
  public final MaterialCardView keyboardNumberNine;

  @NonNull
  public final MaterialCardView keyboardNumberOne;

  @NonNull
  public final MaterialCardView keyboardNumberSeven;

  @NonNull
  public final MaterialCardView keyboardNumberSix;

  @NonNull
  public final MaterialCardView keyboardNumberThree;

  @NonNull
  public final MaterialCardView keyboardNumberTwo;

  @NonNull
  public final MaterialCardView keyboardNumberZero;

  @NonNull
  public final MaterialCardView keyboardSeparator;

  /**
   * The only key child held as a TextView rather than a MaterialCardView; bind's lookup is typed,
   * so a view of another type under this id fails the cast there.
   */
  @NonNull
  public final TextView keyboardSeparatorValue;

  @NonNull
  public final MaterialCardView keyboardSubmit;

  /**
   * Private, so instances come only from bind; it stores each view without further checks and
   * relies on bind to have rejected nulls.
   */
  private ViewShortKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView keyBoardNumberPlusFifty,
      @NonNull MaterialCardView keyBoardNumberPlusFive,
      @NonNull MaterialCardView keyBoardNumberPlusTen,
      @NonNull MaterialCardView keyBoardNumberPlusTwenty,
      @NonNull MaterialCardView keyboardDelete, @NonNull MaterialCardView keyboardNumberEight,
      @NonNull MaterialCardView keyboardNumberFive,
      @NonNull MaterialCardView keyboardNumberFour,
      @NonNull MaterialCardView keyboardNumberNine,
      @NonNull MaterialCardView keyboardNumberOne,
      @NonNull MaterialCardView keyboardNumberSeven,
      @NonNull MaterialCardView keyboardNumberSix,
      @NonNull MaterialCardView keyboardNumberThree,
      @NonNull MaterialCardView keyboardNumberTwo,
      @NonNull MaterialCardView keyboardNumberZero, @NonNull MaterialCardView keyboardSeparator,
      @NonNull TextView keyboardSeparatorValue, @NonNull MaterialCardView keyboardSubmit) {
    this.rootView = rootView;
    this.keyBoardNumberPlusFifty = keyBoardNumberPlusFifty;
    this.keyBoardNumberPlusFive = keyBoardNumberPlusFive;
    this.keyBoardNumberPlusTen = keyBoardNumberPlusTen;
    this.keyBoardNumberPlusTwenty = keyBoardNumberPlusTwenty;
    this.keyboardDelete = keyboardDelete;
    this.keyboardNumberEight = keyboardNumberEight;
    this.keyboardNumberFive = keyboardNumberFive;
    this.keyboardNumberFour = keyboardNumberFour;
    this.keyboardNumberNine = keyboardNumberNine;
    this.keyboardNumberOne = keyboardNumberOne;
    this.keyboardNumberSeven = keyboardNumberSeven;
    this.keyboardNumberSix = keyboardNumberSix;
    this.keyboardNumberThree = keyboardNumberThree;
    this.keyboardNumberTwo = keyboardNumberTwo;
    this.keyboardNumberZero = keyboardNumberZero;
    this.keyboardSeparator = keyboardSeparator;
    this.keyboardSeparatorValue = keyboardSeparatorValue;
    this.keyboardSubmit = keyboardSubmit;
  }

  /**
   * Returns the ConstraintLayout root; when inflate was called without attaching, the caller must
   * place this view in a container itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ViewShortKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView and a null parent throws NullPointerException.
   */
  @NonNull
  public static ViewShortKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the inflated root rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_short_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout missing any required id fails here rather than at
    // first use of a field.
    return bind(root);
  }

  /**
   * Works on a view tree built by any means. Lookups run in field order from the plus cards to
   * submit, and a binding is created only after all eighteen succeed.
   */
  @NonNull
  public static ViewShortKeyboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it holds the id whose lookup returned null;
    // e.g. if keyboard_delete is absent, the four plus-card lookups succeed and the fifth breaks
    // with id equal to R.id.keyboard_delete.
    missingId: {
      id = R.id.keyBoardNumberPlusFifty;
      MaterialCardView keyBoardNumberPlusFifty = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardNumberPlusFifty == null) {
        break missingId;
      }

      id = R.id.keyBoardNumberPlusFive;
      MaterialCardView keyBoardNumberPlusFive = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardNumberPlusFive == null) {
        break missingId;
      }

      id = R.id.keyBoardNumberPlusTen;
      MaterialCardView keyBoardNumberPlusTen = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardNumberPlusTen == null) {
        break missingId;
      }

      id = R.id.keyBoardNumberPlusTwenty;
      MaterialCardView keyBoardNumberPlusTwenty = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardNumberPlusTwenty == null) {
        break missingId;
      }

      id = R.id.keyboard_delete;
      MaterialCardView keyboardDelete = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDelete == null) {
        break missingId;
      }

      id = R.id.keyboard_number_eight;
      MaterialCardView keyboardNumberEight = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumberEight == null) {
        break missingId;
      }

      id = R.id.keyboard_number_five;
      MaterialCardView keyboardNumberFive = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumberFive == null) {
        break missingId;
      }

      id = R.id.keyboard_number_four;
      MaterialCardView keyboardNumberFour = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumberFour == null) {
        break missingId;
      }

      id = R.id.keyboard_number_nine;
      MaterialCardView keyboardNumberNine = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumberNine == null) {
        break missingId;
      }

      id = R.id.keyboard_number_one;
      MaterialCardView keyboardNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumberOne == null) {
        break missingId;
      }

      id = R.id.keyboard_number_seven;
      MaterialCardView keyboardNumberSeven = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumberSeven == null) {
        break missingId;
      }

      id = R.id.keyboard_number_six;
      MaterialCardView keyboardNumberSix = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumberSix == null) {
        break missingId;
      }

      id = R.id.keyboard_number_three;
      MaterialCardView keyboardNumberThree = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumberThree == null) {
        break missingId;
      }

      id = R.id.keyboard_number_two;
      MaterialCardView keyboardNumberTwo = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumberTwo == null) {
        break missingId;
      }

      id = R.id.keyboard_number_zero;
      MaterialCardView keyboardNumberZero = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumberZero == null) {
        break missingId;
      }

      id = R.id.keyboard_separator;
      MaterialCardView keyboardSeparator = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSeparator == null) {
        break missingId;
      }

      id = R.id.keyboard_separator_value;
      // The result is cast to TextView, so this child must be a TextView or a subclass of it in
      // the layout.
      TextView keyboardSeparatorValue = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSeparatorValue == null) {
        break missingId;
      }

      id = R.id.keyboard_submit;
      MaterialCardView keyboardSubmit = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSubmit == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast of rootView requires the layout's
      // root to be a ConstraintLayout.
      return new ViewShortKeyboardBinding((ConstraintLayout) rootView, keyBoardNumberPlusFifty,
          keyBoardNumberPlusFive, keyBoardNumberPlusTen, keyBoardNumberPlusTwenty, keyboardDelete,
          keyboardNumberEight, keyboardNumberFive, keyboardNumberFour, keyboardNumberNine,
          keyboardNumberOne, keyboardNumberSeven, keyboardNumberSix, keyboardNumberThree,
          keyboardNumberTwo, keyboardNumberZero, keyboardSeparator, keyboardSeparatorValue,
          keyboardSubmit);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so the message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding means every public field of a returned
    // binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
