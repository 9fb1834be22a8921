/*
 * Holds the views of an inflated home_away_header layout: a LinearLayout root and one required
 * TextView. Both inflate overloads inflate the layout and pass its root to bind, which finds the
 * header by id and throws when it is absent, so a built binding never holds a missing header.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * The generated binding class for the home_away_header layout file.
 */
public final class HomeAwayHeaderBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	/**
	 * The header text view.
	 */
	@NonNull
	public final TextView header;

	private HomeAwayHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView header) {
		this.rootView = rootView;
		this.header = header;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static HomeAwayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HomeAwayHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflating with attach set to false returns the layout's own root rather than the parent,
		// which bind needs; the view is added by hand afterwards, so a null parent with
		// attachToParent true fails at addView.
		View root = inflater.inflate(R.layout.home_away_header, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static HomeAwayHeaderBinding bind(@NonNull View rootView) {
		int id = R.id.header;
		TextView header = ViewBindings.findChildViewById(rootView, id);
		if (header == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		return new HomeAwayHeaderBinding((LinearLayout) rootView, header);
	}
}
