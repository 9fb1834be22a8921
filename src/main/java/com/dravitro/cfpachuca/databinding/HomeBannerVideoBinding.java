/*
 * Binds the home_banner_video layout, a RelativeLayout root wrapping one required VideoSponsorView
 * from the app's custom views. The two inflate overloads differ only in whether a parent is given;
 * both end in bind, which fails with the missing view's resource name instead of returning a
 * partial binding.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.customviews.VideoSponsorView;

/**
 * The generated binding class for the home_banner_video layout file.
 */
public final class HomeBannerVideoBinding implements ViewBinding {
	/**
	 * The root element.
	 */
	@NonNull
	private final RelativeLayout rootView;

	/**
	 * The video view object.
	 */
	@NonNull
	public final VideoSponsorView videoView;

	private HomeBannerVideoBinding(@NonNull RelativeLayout rootView, @NonNull VideoSponsorView videoView) {
		this.rootView = rootView;
		this.videoView = videoView;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static HomeBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the layout_ attributes on the XML root are not turned into layout
		// parameters; callers that need them should use the three-argument form with a parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HomeBannerVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.home_banner_video, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static HomeBannerVideoBinding bind(@NonNull View rootView) {
		int id = R.id.videoView;
		VideoSponsorView videoView = ViewBindings.findChildViewById(rootView, id);
		if (videoView == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		// Only reached after videoView is found, so the constructor never receives a null view.
		return new HomeBannerVideoBinding((RelativeLayout) rootView, videoView);
	}
}
