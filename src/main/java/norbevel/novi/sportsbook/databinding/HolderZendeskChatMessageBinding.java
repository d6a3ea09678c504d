/*
 * Holds a typed reference to the single text view of a chat message row and to its
 * ConstraintLayout root. bind is the only way to build it, and both inflate methods call it after
 * inflating the row.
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

public final class HolderZendeskChatMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView chatMessage;

    private HolderZendeskChatMessageBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final TextView chatMessage) {
        this.rootView = rootView;
        this.chatMessage = chatMessage;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderZendeskChatMessageBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passes no parent and no attaching, so the row has no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderZendeskChatMessageBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent only supplies layout parameters; attaching is done separately so that bind
        // always receives the row root.
        final View root = inflater.inflate(R.layout.holder_zendesk_chat_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderZendeskChatMessageBinding bind(@NonNull final View rootView) {
        // Each lookup records its ID first so the first missing view can be reported.
        int id;
        // With only one required view, a break here always means chatMessage is missing, and the
        // error names that ID.
        missingId: {
            id = R.id.chatMessage;
            final TextView chatMessage = ViewBindings.findChildViewById(rootView, id);
            if (chatMessage == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a ConstraintLayout.
            return new HolderZendeskChatMessageBinding((ConstraintLayout) rootView, chatMessage);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
