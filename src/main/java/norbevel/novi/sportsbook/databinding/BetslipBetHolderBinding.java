/*
 * Maps an inflated betslip_bet_holder layout onto thirty-seven public view fields, one of which,
 * itemViewContainer, is the ConstraintLayout root itself. Either inflate overload creates the view
 * without attaching it, optionally adds it to a parent and passes it to bind(). bind() can also be
 * called directly on a root inflated elsewhere. bind() resolves every child id in one fixed order
 * and stops at the first absent one with a NullPointerException naming that resource. Otherwise it
 * builds the instance through the private constructor. All fields are final and set once.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.PriceEditText;
import norbevel.novi.sportsbook.ui.views.keyboard.VelbetecShortKeyboard;

/**
 * View binding for the betslip_bet_holder layout. It holds barriers, text, image and container
 * views plus the custom PriceEditText and VelbetecShortKeyboard. Every field is non-null, as bind()
 * checks each one.
 */
public final class BetslipBetHolderBinding implements ViewBinding {
    /**
     * Same instance as itemViewContainer; getRoot() returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Barrier is a layout helper that places itself at the outermost edge of
     * the views it references and draws nothing. It is still a View, so bind() finds it by id like
     * any other child.
     */
    @NonNull
    public final Barrier barierPrice;

    @NonNull
    public final Barrier barierSelection;

    @NonNull
    public final Barrier barierSelectionBetType;

    @NonNull
    public final Barrier barrierReturnsOddChange;

    @NonNull
    public final TextView betGame;

    /**
     * Typed as the app's PriceEditText, so the view with id betSlipBetPrice must be that class or
     * a subclass. A plain EditText there would fail the implicit cast in bind() with
     * ClassCastException.
     */
    @NonNull
    public final PriceEditText betSlipBetPrice;

    @NonNull
    public final TextView betSlipOddPrice;

    @NonNull
    public final TextView betSlipProfit;

    @NonNull
    public final TextView betSlipProfitLabel;

    /**
     * Typed as the app's VelbetecShortKeyboard, and the same cast rule applies. The field name
     * matches the layout id betSlipSortKeyBoard exactly, spelling included.
     */
    @NonNull
    public final VelbetecShortKeyboard betSlipSortKeyBoard;

    @NonNull
    public final TextView betType;

    /**
     * A nested ConstraintLayout below the root, distinct from itemViewContainer. freeBetLayout is
     * bound the same way.
     */
    @NonNull
    public final ConstraintLayout deleteAction;

    @NonNull
    public final ImageView deleteOption;

    @NonNull
    public final TextView deleteText;

    /**
     * Typed only as View, so any view class under the dividerView id satisfies bind().
     * nonCombinedView is bound the same way.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView freeBetAmount;

    @NonNull
    public final ConstraintLayout freeBetLayout;

    /**
     * Despite the img prefix, this is bound as a LinearLayout. imgBankerText is bound as its own
     * TextView field.
     */
    @NonNull
    public final LinearLayout imgBanker;

    @NonNull
    public final TextView imgBankerText;

    /**
     * Bound as ImageButton, unlike the other img fields, which are ImageView or LinearLayout.
     */
    @NonNull
    public final ImageButton imgDelete;

    @NonNull
    public final ImageView imgDisabled;

    @NonNull
    public final ImageView imgFreeBet;

    @NonNull
    public final ImageView imgGameLive;

    @NonNull
    public final ImageView imgGameType;

    /**
     * Not looked up by id: bind() casts the root to ConstraintLayout and stores it here, so this
     * field and getRoot() are the same view.
     */
    @NonNull
    public final ConstraintLayout itemViewContainer;

    /**
     * Comes from the snake_case layout id keyboard_cnt; the field uses its camel-case form.
     * Renaming the id in the layout changes the R.id.keyboard_cnt constant that bind() reads.
     */
    @NonNull
    public final FrameLayout keyboardCnt;

    @NonNull
    public final LinearLayout layoutOddChange;

    @NonNull
    public final LinearLayout layoutReturns;

    @NonNull
    public final TextView messageOddChange;

    @NonNull
    public final FrameLayout nonCombinedLayout;

    @NonNull
    public final View nonCombinedView;

    @NonNull
    public final ImageView oddImgState;

    /**
     * Also a Barrier despite its name, making it the fifth barrier bound here.
     */
    @NonNull
    public final Barrier rightLineConstraint;

    /**
     * Bound as CheckBox, so callers get CompoundButton checked-state methods without casting.
     */
    @NonNull
    public final CheckBox selectionCheckBox;

    @NonNull
    public final FrameLayout selectionLayout;

    @NonNull
    public final ImageView taxIcon;

    @NonNull
    public final TextView titleBet;

    /**
     * Only bind() calls this, with every argument already checked non-null. Many parameters share
     * a type, for example ten TextViews and seven ImageViews. The argument order in bind()'s call
     * must therefore match this list exactly: swapping two same-typed arguments still compiles but
     * binds the wrong views.
     */
    private BetslipBetHolderBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull Barrier barierPrice, @NonNull Barrier barierSelection,
                                    @NonNull Barrier barierSelectionBetType,
                                    @NonNull Barrier barrierReturnsOddChange, @NonNull TextView betGame,
                                    @NonNull PriceEditText betSlipBetPrice, @NonNull TextView betSlipOddPrice,
                                    @NonNull TextView betSlipProfit, @NonNull TextView betSlipProfitLabel,
                                    @NonNull VelbetecShortKeyboard betSlipSortKeyBoard,
                                    @NonNull TextView betType, @NonNull ConstraintLayout deleteAction,
                                    @NonNull ImageView deleteOption, @NonNull TextView deleteText,
                                    @NonNull View dividerView, @NonNull TextView freeBetAmount,
                                    @NonNull ConstraintLayout freeBetLayout, @NonNull LinearLayout imgBanker,
                                    @NonNull TextView imgBankerText, @NonNull ImageButton imgDelete,
                                    @NonNull ImageView imgDisabled, @NonNull ImageView imgFreeBet,
                                    @NonNull ImageView imgGameLive, @NonNull ImageView imgGameType,
                                    @NonNull ConstraintLayout itemViewContainer,
                                    @NonNull FrameLayout keyboardCnt, @NonNull LinearLayout layoutOddChange,
                                    @NonNull LinearLayout layoutReturns, @NonNull TextView messageOddChange,
                                    @NonNull FrameLayout nonCombinedLayout, @NonNull View nonCombinedView,
                                    @NonNull ImageView oddImgState, @NonNull Barrier rightLineConstraint,
                                    @NonNull CheckBox selectionCheckBox,
                                    @NonNull FrameLayout selectionLayout, @NonNull ImageView taxIcon,
                                    @NonNull TextView titleBet) {
        this.rootView = rootView;
        this.barierPrice = barierPrice;
        this.barierSelection = barierSelection;
        this.barierSelectionBetType = barierSelectionBetType;
        this.barrierReturnsOddChange = barrierReturnsOddChange;
        this.betGame = betGame;
        this.betSlipBetPrice = betSlipBetPrice;
        this.betSlipOddPrice = betSlipOddPrice;
        this.betSlipProfit = betSlipProfit;
        this.betSlipProfitLabel = betSlipProfitLabel;
        this.betSlipSortKeyBoard = betSlipSortKeyBoard;
        this.betType = betType;
        this.deleteAction = deleteAction;
        this.deleteOption = deleteOption;
        this.deleteText = deleteText;
        this.dividerView = dividerView;
        this.freeBetAmount = freeBetAmount;
        this.freeBetLayout = freeBetLayout;
        this.imgBanker = imgBanker;
        this.imgBankerText = imgBankerText;
        this.imgDelete = imgDelete;
        this.imgDisabled = imgDisabled;
        this.imgFreeBet = imgFreeBet;
        this.imgGameLive = imgGameLive;
        this.imgGameType = imgGameType;
        this.itemViewContainer = itemViewContainer;
        this.keyboardCnt = keyboardCnt;
        this.layoutOddChange = layoutOddChange;
        this.layoutReturns = layoutReturns;
        this.messageOddChange = messageOddChange;
        this.nonCombinedLayout = nonCombinedLayout;
        this.nonCombinedView = nonCombinedView;
        this.oddImgState = oddImgState;
        this.rightLineConstraint = rightLineConstraint;
        this.selectionCheckBox = selectionCheckBox;
        this.selectionLayout = selectionLayout;
        this.taxIcon = taxIcon;
        this.titleBet = titleBet;
    }

    /**
     * Declared to return ConstraintLayout rather than View, so callers can use the root as a
     * ConstraintLayout without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attach, so the XML root's layout_width and layout_height get
     * no parent LayoutParams from this call.
     */
    @NonNull
    public static BetslipBetHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a parent, the inflater can build LayoutParams of the parent's type for the root even
     * though the root is not attached during inflation.
     */
    @NonNull
    public static BetslipBetHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false. A true value would make inflate() return the
        // parent, which bind() cannot use as this layout's root.
        View root = inflater.inflate(R.layout.betslip_bet_holder, parent, false);
        // attachToParent true requires a non-null parent; with null, addView throws
        // NullPointerException before bind() runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BetslipBetHolderBinding bind(@NonNull View rootView) {
        // Each lookup that fails leaves the block with the id of the missing view.
        int id;
        // Lookups follow this fixed order, and the order decides which id is reported. If both
        // barierPrice and titleBet were absent, the first lookup breaks out with id set to
        // R.id.barierPrice, and titleBet is never checked.
        missingId: {
            id = R.id.barierPrice;
            // findChildViewById searches the root's descendants, not the root itself. Its generic
            // result is cast to the declared local type, so a view with the right id but the wrong
            // class throws ClassCastException instead of reaching the missing-view message.
            Barrier barierPrice = ViewBindings.findChildViewById(rootView, id);
            if (barierPrice == null) {
                break missingId;
            }

            id = R.id.barierSelection;
            Barrier barierSelection = ViewBindings.findChildViewById(rootView, id);
            if (barierSelection == null) {
                break missingId;
            }

            id = R.id.barierSelectionBetType;
            Barrier barierSelectionBetType = ViewBindings.findChildViewById(rootView, id);
            if (barierSelectionBetType == null) {
                break missingId;
            }

            id = R.id.barrierReturnsOddChange;
            Barrier barrierReturnsOddChange = ViewBindings.findChildViewById(rootView, id);
            if (barrierReturnsOddChange == null) {
                break missingId;
            }

            id = R.id.betGame;
            TextView betGame = ViewBindings.findChildViewById(rootView, id);
            if (betGame == null) {
                break missingId;
            }

            id = R.id.betSlipBetPrice;
            PriceEditText betSlipBetPrice = ViewBindings.findChildViewById(rootView, id);
            if (betSlipBetPrice == null) {
                break missingId;
            }

            id = R.id.betSlipOddPrice;
            TextView betSlipOddPrice = ViewBindings.findChildViewById(rootView, id);
            if (betSlipOddPrice == null) {
                break missingId;
            }

            id = R.id.betSlipProfit;
            TextView betSlipProfit = ViewBindings.findChildViewById(rootView, id);
            if (betSlipProfit == null) {
                break missingId;
            }

            id = R.id.betSlipProfitLabel;
            TextView betSlipProfitLabel = ViewBindings.findChildViewById(rootView, id);
            if (betSlipProfitLabel == null) {
                break missingId;
            }

            id = R.id.betSlipSortKeyBoard;
            VelbetecShortKeyboard betSlipSortKeyBoard = ViewBindings.findChildViewById(rootView, id);
            if (betSlipSortKeyBoard == null) {
                break missingId;
            }

            id = R.id.betType;
            TextView betType = ViewBindings.findChildViewById(rootView, id);
            if (betType == null) {
                break missingId;
            }

            id = R.id.deleteAction;
            ConstraintLayout deleteAction = ViewBindings.findChildViewById(rootView, id);
            if (deleteAction == null) {
                break missingId;
            }

            id = R.id.deleteOption;
            ImageView deleteOption = ViewBindings.findChildViewById(rootView, id);
            if (deleteOption == null) {
                break missingId;
            }

            id = R.id.deleteText;
            TextView deleteText = ViewBindings.findChildViewById(rootView, id);
            if (deleteText == null) {
                break missingId;
            }

            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.freeBetAmount;
            TextView freeBetAmount = ViewBindings.findChildViewById(rootView, id);
            if (freeBetAmount == null) {
                break missingId;
            }

            id = R.id.freeBetLayout;
            ConstraintLayout freeBetLayout = ViewBindings.findChildViewById(rootView, id);
            if (freeBetLayout == null) {
                break missingId;
            }

            id = R.id.imgBanker;
            LinearLayout imgBanker = ViewBindings.findChildViewById(rootView, id);
            if (imgBanker == null) {
                break missingId;
            }

            id = R.id.imgBankerText;
            TextView imgBankerText = ViewBindings.findChildViewById(rootView, id);
            if (imgBankerText == null) {
                break missingId;
            }

            id = R.id.imgDelete;
            ImageButton imgDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgDelete == null) {
                break missingId;
            }

            id = R.id.imgDisabled;
            ImageView imgDisabled = ViewBindings.findChildViewById(rootView, id);
            if (imgDisabled == null) {
                break missingId;
            }

            id = R.id.imgFreeBet;
            ImageView imgFreeBet = ViewBindings.findChildViewById(rootView, id);
            if (imgFreeBet == null) {
                break missingId;
            }

            id = R.id.imgGameLive;
            ImageView imgGameLive = ViewBindings.findChildViewById(rootView, id);
            if (imgGameLive == null) {
                break missingId;
            }

            id = R.id.imgGameType;
            ImageView imgGameType = ViewBindings.findChildViewById(rootView, id);
            if (imgGameType == null) {
                break missingId;
            }

            // The root is taken by cast because findChildViewById only searches descendants. id
            // still holds R.id.imgGameType here, but a root that is not a ConstraintLayout fails
            // with ClassCastException, not through the missing-id path.
            ConstraintLayout itemViewContainer = (ConstraintLayout) rootView;

            // This is the only lookup that uses a snake_case id; the ids around it are camel case.
            id = R.id.keyboard_cnt;
            FrameLayout keyboardCnt = ViewBindings.findChildViewById(rootView, id);
            if (keyboardCnt == null) {
                break missingId;
            }

            id = R.id.layoutOddChange;
            LinearLayout layoutOddChange = ViewBindings.findChildViewById(rootView, id);
            if (layoutOddChange == null) {
                break missingId;
            }

            id = R.id.layoutReturns;
            LinearLayout layoutReturns = ViewBindings.findChildViewById(rootView, id);
            if (layoutReturns == null) {
                break missingId;
            }

            id = R.id.messageOddChange;
            TextView messageOddChange = ViewBindings.findChildViewById(rootView, id);
            if (messageOddChange == null) {
                break missingId;
            }

            id = R.id.nonCombinedLayout;
            FrameLayout nonCombinedLayout = ViewBindings.findChildViewById(rootView, id);
            if (nonCombinedLayout == null) {
                break missingId;
            }

            id = R.id.nonCombinedView;
            View nonCombinedView = ViewBindings.findChildViewById(rootView, id);
            if (nonCombinedView == null) {
                break missingId;
            }

            id = R.id.oddImgState;
            ImageView oddImgState = ViewBindings.findChildViewById(rootView, id);
            if (oddImgState == null) {
                break missingId;
            }

            id = R.id.rightLineConstraint;
            Barrier rightLineConstraint = ViewBindings.findChildViewById(rootView, id);
            if (rightLineConstraint == null) {
                break missingId;
            }

            id = R.id.selectionCheckBox;
            CheckBox selectionCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (selectionCheckBox == null) {
                break missingId;
            }

            id = R.id.selectionLayout;
            FrameLayout selectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectionLayout == null) {
                break missingId;
            }

            id = R.id.taxIcon;
            ImageView taxIcon = ViewBindings.findChildViewById(rootView, id);
            if (taxIcon == null) {
                break missingId;
            }

            id = R.id.titleBet;
            TextView titleBet = ViewBindings.findChildViewById(rootView, id);
            if (titleBet == null) {
                break missingId;
            }

            // Reached only when all thirty-six id lookups succeeded. The root is cast again for
            // the rootView argument, so rootView and itemViewContainer receive the same object.
            return new BetslipBetHolderBinding((ConstraintLayout) rootView, barierPrice,
                    barierSelection, barierSelectionBetType, barrierReturnsOddChange, betGame,
                    betSlipBetPrice, betSlipOddPrice, betSlipProfit, betSlipProfitLabel,
                    betSlipSortKeyBoard, betType, deleteAction, deleteOption, deleteText,
                    dividerView, freeBetAmount, freeBetLayout, imgBanker, imgBankerText,
                    imgDelete, imgDisabled, imgFreeBet, imgGameLive, imgGameType, itemViewContainer,
                    keyboardCnt, layoutOddChange, layoutReturns, messageOddChange,
                    nonCombinedLayout, nonCombinedView, oddImgState, rightLineConstraint,
                    selectionCheckBox, selectionLayout, taxIcon, titleBet);
        }
        // getResourceName returns the full resource name. For example, when taxIcon is the first
        // absent view, it yields a name of the form package:id/taxIcon, and the exception message
        // ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
