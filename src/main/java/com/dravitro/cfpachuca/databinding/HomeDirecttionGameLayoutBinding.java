/*
 * Binds the home_directtion_game_layout layout, whose root is a CardView holding an image, a
 * new-label layout, a new-label text view and a header text view. bind looks the four children up
 * in a fixed order and stops at the first one missing; only when all are present does it build the
 * binding, and getRoot then hands the CardView back to the caller for placement.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * The generated binding class for the home_directtion_game_layout layout file.
 */
public final class HomeDirecttionGameLayoutBinding implements ViewBinding {
	/**
	 * The root element.
	 */
	@NonNull
	private final CardView rootView;

	/**
	 * The game's image.
	 */
	@NonNull
	public final ImageView image;

	/**
	 * The new label layout.
	 */
	@NonNull
	public final LinearLayout llNewLayout;

	/**
	 * The new label text view.
	 */
	@NonNull
	public final TextView newTxt;

	/**
	 * The header text view.
	 */
	@NonNull
	public final TextView tvHeader;

	/**
	 * Private so instances come only from bind, which has already checked every argument for null.
	 */
	private HomeDirecttionGameLayoutBinding(@NonNull CardView rootView,
			@NonNull ImageView image,
			@NonNull LinearLayout llNewLayout,
			@NonNull TextView newTxt,
			@NonNull TextView tvHeader) {
		this.rootView = rootView;
		this.image = image;
		this.llNewLayout = llNewLayout;
		this.newTxt = newTxt;
		this.tvHeader = tvHeader;
	}

	@Override
	@NonNull
	public CardView getRoot() {
		return rootView;
	}

	@NonNull
	public static HomeDirecttionGameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HomeDirecttionGameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.home_directtion_game_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static HomeDirecttionGameLayoutBinding bind(@NonNull View rootView) {
		// Each lookup records its id so the error can name the first missing view.
		int id;
		// Any break leaves this labeled block and skips the return, landing on the throw with id
		// still set to the view that failed; for example, if image is found but ll_new_layout is
		// not, the message names ll_new_layout.
		missingId:
		{
			id = R.id.image;
			ImageView image = ViewBindings.findChildViewById(rootView, id);
			if (image == null) {
				break missingId;
			}

			id = R.id.ll_new_layout;
			LinearLayout llNewLayout = ViewBindings.findChildViewById(rootView, id);
			if (llNewLayout == null) {
				break missingId;
			}

			id = R.id.new_txt;
			TextView newTxt = ViewBindings.findChildViewById(rootView, id);
			if (newTxt == null) {
				break missingId;
			}

			id = R.id.tvHeader;
			TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
			if (tvHeader == null) {
				break missingId;
			}

			// Reaching here means all four lookups succeeded; the cast requires rootView to be a
			// CardView.
			return new HomeDirecttionGameLayoutBinding((CardView) rootView, image, llNewLayout, newTxt, tvHeader);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
