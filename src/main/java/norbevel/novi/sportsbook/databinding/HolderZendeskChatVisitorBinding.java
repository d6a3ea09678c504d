/*
 * Holds typed references to the avatar image and message text of a chat row. Unlike the agent row
 * above, the avatar here is typed as a plain ImageView. Both inflate methods end in bind, which
 * returns a binding only when both views are found and otherwise throws with the first missing ID.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderZendeskChatVisitorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView userImage;

    @NonNull
    public final TextView userMessage;

    /**
     * Private; bind checks both views before calling it.
     */
    private HolderZendeskChatVisitorBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ImageView userImage,
            @NonNull final TextView userMessage) {
        this.rootView = rootView;
        this.userImage = userImage;
        this.userMessage = userMessage;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderZendeskChatVisitorBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderZendeskChatVisitorBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so the returned root is the row itself. addView then attaches it
        // when asked, which requires a non-null parent.
        final View root = inflater.inflate(R.layout.holder_zendesk_chat_visitor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderZendeskChatVisitorBinding bind(@NonNull final View rootView) {
        // Each lookup records its ID first so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.userImage;
            final ImageView userImage = ViewBindings.findChildViewById(rootView, id);
            if (userImage == null) {
                break missingId;
            }

            // Runs only after userImage was found, so a row missing both views reports userImage.
            id = R.id.userMessage;
            final TextView userMessage = ViewBindings.findChildViewById(rootView, id);
            if (userMessage == null) {
                break missingId;
            }

            return new HolderZendeskChatVisitorBinding((ConstraintLayout) rootView, userImage, userMessage);
        }
        // id still holds the ID whose lookup returned null, and getResourceName turns it into a
        // readable name for the exception message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
