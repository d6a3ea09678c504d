/*
 * Holds typed references to the message text and round avatar of a chat row. Inflating and binding
 * an existing root both pass through bind, which requires both child views and otherwise throws
 * naming the first missing ID.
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
import norbevel.novi.sportsbook.ui.views.CircleImageView;

public final class HolderZendeskChatAgentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView agentMessage;

    @NonNull
    public final CircleImageView userImage;

    /**
     * Private, so instances exist only after bind has found both views.
     */
    private HolderZendeskChatAgentBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final TextView agentMessage,
            @NonNull final CircleImageView userImage) {
        this.rootView = rootView;
        this.agentMessage = agentMessage;
        this.userImage = userImage;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderZendeskChatAgentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderZendeskChatAgentBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates without attaching so that bind gets the row root; the explicit addView needs a
        // non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.holder_zendesk_chat_agent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderZendeskChatAgentBinding bind(@NonNull final View rootView) {
        // Each lookup records its ID first so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.agentMessage;
            final TextView agentMessage = ViewBindings.findChildViewById(rootView, id);
            if (agentMessage == null) {
                break missingId;
            }

            // Reached only if agentMessage was found, so when both are missing only agentMessage
            // is reported.
            id = R.id.userImage;
            final CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
            if (userImage == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast fails with ClassCastException
            // after both lookups succeed.
            return new HolderZendeskChatAgentBinding((ConstraintLayout) rootView, agentMessage, userImage);
        }
        // getResourceName turns the numeric ID into its resource name, so the message names the
        // view rather than a bare integer.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
