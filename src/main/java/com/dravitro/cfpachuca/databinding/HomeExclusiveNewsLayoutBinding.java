/*
 * Binds the home_exclusive_news_layout layout: a CardView root with an exclusive label, a main
 * image, a title and an included user interaction layout that gets its own binding. bind resolves
 * the three plain views and the included root in order, then hands the included root to
 * UserInteractionLayoutBinding.bind, so one call yields the whole nested set of bindings or
 * throws.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * The generated binding class for the home_exclusive_news_layout layout file.
 */
public final class HomeExclusiveNewsLayoutBinding implements ViewBinding {
	/**
	 * The root element.
	 */
	@NonNull
	private final CardView rootView;

	/**
	 * The exclusive label text view.
	 */
	@NonNull
	public final TextView exclusiveTxt;

	/**
	 * The main image view.
	 */
	@NonNull
	public final ImageView mainImage;

	/**
	 * The title text view.
	 */
	@NonNull
	public final TextView title;

	/**
	 * The binding of the included user interaction layout.
	 */
	@NonNull
	public final UserInteractionLayoutBinding userInteraction;

	/**
	 * Stores the nested binding rather than the included view, so callers reach the included
	 * layout's views through userInteraction's own fields.
	 */
	private HomeExclusiveNewsLayoutBinding(@NonNull CardView rootView,
			@NonNull TextView exclusiveTxt,
			@NonNull ImageView mainImage,
			@NonNull TextView title,
			@NonNull UserInteractionLayoutBinding userInteraction) {
		this.rootView = rootView;
		this.exclusiveTxt = exclusiveTxt;
		this.mainImage = mainImage;
		this.title = title;
		this.userInteraction = userInteraction;
	}

	@Override
	@NonNull
	public CardView getRoot() {
		return rootView;
	}

	@NonNull
	public static HomeExclusiveNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HomeExclusiveNewsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.home_exclusive_news_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static HomeExclusiveNewsLayoutBinding bind(@NonNull View rootView) {
		// Each lookup records its id so the error can name the first missing view.
		int id;
		missingId:
		{
			id = R.id.exclusive_txt;
			TextView exclusiveTxt = ViewBindings.findChildViewById(rootView, id);
			if (exclusiveTxt == null) {
				break missingId;
			}

			id = R.id.main_image;
			ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
			if (mainImage == null) {
				break missingId;
			}

			id = R.id.title;
			TextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			// The included layout is first found as a plain View by its include id, so a missing
			// include is reported with this layout's id before any nested binding is attempted.
			id = R.id.userInteraction;
			View userInteraction = ViewBindings.findChildViewById(rootView, id);
			if (userInteraction == null) {
				break missingId;
			}
			// This nested bind sits outside the missing-id check and has no try around it, so any
			// exception it throws propagates out of this method unchanged.
			UserInteractionLayoutBinding binding_userInteraction = UserInteractionLayoutBinding.bind(userInteraction);

			return new HomeExclusiveNewsLayoutBinding((CardView) rootView, exclusiveTxt, mainImage, title,
					binding_userInteraction);
		}
		// getResourceName turns the numeric id into the readable package:type/name form used in
		// the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
