/*
 * Binds the home_banner_picture layout, a RelativeLayout root holding one required sponsor
 * ImageView. Inflation and binding follow one path: inflate builds the view tree, optionally adds
 * it to the parent, then bind resolves the image by id and wraps both views.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * The generated binding class for the home_banner_picture layout file.
 */
public final class HomeBannerPictureBinding implements ViewBinding {
	/**
	 * The root element.
	 */
	@NonNull
	private final RelativeLayout rootView;

	/**
	 * The sponsor image view.
	 */
	@NonNull
	public final ImageView sponsorImage;

	private HomeBannerPictureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView sponsorImage) {
		this.rootView = rootView;
		this.sponsorImage = sponsorImage;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static HomeBannerPictureBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HomeBannerPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.home_banner_picture, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static HomeBannerPictureBinding bind(@NonNull View rootView) {
		// findChildViewById searches the views under rootView, not rootView itself; a null result
		// means the layout has no sponsor_image view, and the error reports it by resource name.
		int id = R.id.sponsor_image;
		ImageView sponsorImage = ViewBindings.findChildViewById(rootView, id);
		if (sponsorImage == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		// The cast holds only when bind is given a RelativeLayout root; any other view type throws
		// ClassCastException here.
		return new HomeBannerPictureBinding((RelativeLayout) rootView, sponsorImage);
	}
}
