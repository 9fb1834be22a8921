/*
 * Wraps the check-in entry dialog layout so that its child views can be reached through typed
 * final fields instead of repeated lookups. Callers either inflate the layout, which then binds
 * it, or bind a root they already have; both paths end in bind. bind finds each required child,
 * wraps the two nested sections in their own binding types and passes everything to the private
 * constructor. A missing child stops binding with a NullPointerException naming the first absent
 * id, so a built instance has every field set. The root must be a RelativeLayout, and it is held
 * both as the root and as rlRoot.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * FILE: DialogFragmentCheckInEntryBinding
 * <p>
 * The class file contains the implementation of the dialog_fragment_check_in_entry.
 * <p/>
 **/
public final class DialogFragmentCheckInEntryBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object is also exposed as rlRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btCheckIn;

    /**
     * Binding of the included header section, built from the child with id header, not the raw
     * view.
     */
    @NonNull
    public final UserInfoLayoutBinding header;

    @NonNull
    public final LinearLayout llCoinsPoints;

    @NonNull
    public final LinearLayout llNextGame;

    @NonNull
    public final RelativeLayout rlNotification;

    /**
     * Not looked up by id: bind casts the root itself into this field, so it is the same view as
     * rootView.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final TextView tvCheckInCoinsDesc;

    @NonNull
    public final TextView tvCheckInPointsDesc;

    @NonNull
    public final TextView tvCheckInWinDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * Binding of the child with id widgetLayout, made by WidgetGamePregameRowBinding.bind during
     * bind.
     */
    @NonNull
    public final WidgetGamePregameRowBinding widgetLayout;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found.
     */
    private DialogFragmentCheckInEntryBinding(@NonNull RelativeLayout rootView, @NonNull Button btCheckIn,
            @NonNull UserInfoLayoutBinding header, @NonNull LinearLayout llCoinsPoints,
            @NonNull LinearLayout llNextGame, @NonNull RelativeLayout rlNotification,
            @NonNull RelativeLayout rlRoot, @NonNull TextView tvCheckInCoinsDesc,
            @NonNull TextView tvCheckInPointsDesc, @NonNull TextView tvCheckInWinDesc,
            @NonNull TextView tvTitle, @NonNull WidgetGamePregameRowBinding widgetLayout) {
        this.rootView = rootView;
        this.btCheckIn = btCheckIn;
        this.header = header;
        this.llCoinsPoints = llCoinsPoints;
        this.llNextGame = llNextGame;
        this.rlNotification = rlNotification;
        this.rlRoot = rlRoot;
        this.tvCheckInCoinsDesc = tvCheckInCoinsDesc;
        this.tvCheckInPointsDesc = tvCheckInPointsDesc;
        this.tvCheckInWinDesc = tvCheckInWinDesc;
        this.tvTitle = tvTitle;
        this.widgetLayout = widgetLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentCheckInEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentCheckInEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // while leaving the adding to the next step. If attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.dialog_fragment_check_in_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentCheckInEntryBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing id is reported below.
        int id;
        // Labeled block: each step stores its id in id before the lookup, so a break leaves id
        // holding the one that failed and falls through to the throw after the block. Lookups run
        // in this order, so if llNextGame and tv_title were both absent, the message would name
        // llNextGame.
        missingId: {
            id = R.id.btCheckIn;
            Button btCheckIn = ViewBindings.findChildViewById(rootView, id);
            if (btCheckIn == null) {
                break missingId;
            }

            id = R.id.header;
            // findChildViewById searches the root's descendants but not the root itself, and
            // returns null when no view matches.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The nested bind runs at once, so a child missing inside the header fails here
            // through that binding's own checks, before any later id in this method is looked at.
            UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

            id = R.id.llCoinsPoints;
            LinearLayout llCoinsPoints = ViewBindings.findChildViewById(rootView, id);
            if (llCoinsPoints == null) {
                break missingId;
            }

            id = R.id.llNextGame;
            LinearLayout llNextGame = ViewBindings.findChildViewById(rootView, id);
            if (llNextGame == null) {
                break missingId;
            }

            id = R.id.rlNotification;
            RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
            if (rlNotification == null) {
                break missingId;
            }

            // This is a cast, not a lookup, so no id is set for it. A root that is not a
            // RelativeLayout throws ClassCastException here, not the missing-id error.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.tvCheckInCoinsDesc;
            TextView tvCheckInCoinsDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckInCoinsDesc == null) {
                break missingId;
            }

            id = R.id.tvCheckInPointsDesc;
            TextView tvCheckInPointsDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckInPointsDesc == null) {
                break missingId;
            }

            id = R.id.tvCheckInWinDesc;
            TextView tvCheckInWinDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckInWinDesc == null) {
                break missingId;
            }

            // The id resource is tv_title while the field is tvTitle.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.widgetLayout;
            View widgetLayout = ViewBindings.findChildViewById(rootView, id);
            if (widgetLayout == null) {
                break missingId;
            }
            WidgetGamePregameRowBinding binding_widgetLayout = WidgetGamePregameRowBinding.bind(widgetLayout);

            return new DialogFragmentCheckInEntryBinding((RelativeLayout) rootView, btCheckIn, binding_header,
                    llCoinsPoints, llNextGame, rlNotification, rlRoot, tvCheckInCoinsDesc, tvCheckInPointsDesc,
                    tvCheckInWinDesc, tvTitle, binding_widgetLayout);
        }
        // getResourceName turns the integer id into its full resource name for a readable message.
        // This line is reached only through a break, so id is the first missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
