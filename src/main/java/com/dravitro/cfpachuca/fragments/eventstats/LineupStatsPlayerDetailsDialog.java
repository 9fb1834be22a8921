/*
 * Builds and shows a popup with one lineup player's details. showDialog creates the Dialog and its
 * view binding, styles the window, calls populateData to fill the view, and then shows the window
 * at 90% of the screen size. The binding and dialog fields are set only in showDialog, so
 * populateData depends on it having run first. The dialog is not cancelable, so it is closed
 * through the close icon that populateData wires to closeDialog.
 */
package com.dravitro.cfpachuca.fragments.eventstats;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qualania.network.eventstats.pojo.PlayerData;
import com.qualania.network.eventstats.pojo.PlayerInfo;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.DialogLineupStatsPlayerDetailsBinding;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.List;
import java.util.Objects;

public class LineupStatsPlayerDetailsDialog
{
	/**
	 * Set fresh on each showDialog call, so info rows added by populateData never pile up across
	 * showings.
	 */
	DialogLineupStatsPlayerDetailsBinding binding;
		private Context context;
	private Dialog dialog;
	private PlayerData playerData;

	public LineupStatsPlayerDetailsDialog(Context context, PlayerData playerData)
	{
		this.context = context;
		this.playerData = playerData;
	}

	public void showDialog()
	{
		dialog = new Dialog( context );
		// Back presses and touches outside do not dismiss the dialog.
		dialog.setCancelable( false );
		binding = DialogLineupStatsPlayerDetailsBinding.inflate( LayoutInflater.from( dialog.getContext() ) );
		dialog.setContentView( binding.getRoot() );
		Objects.requireNonNull( dialog.getWindow() ).setDimAmount( 0.8f );
		// Clears the default window background so only the inflated layout draws, over a dim of
		// 0.8 behind it.
		Objects.requireNonNull( dialog.getWindow() ).setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
		populateData();
		// Copies the current window attributes and then overrides animation, gravity and size, so
		// every other attribute keeps its value.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom( dialog.getWindow().getAttributes() );
		lp.windowAnimations = R.style.AnimationForUserLoginLogoutMenu;
		lp.gravity = Gravity.CENTER;
		// Takes 90% of the display height, for example 2400 px gives 2160 px, cast down to an int.
		lp.height = ( int ) ( context.getResources().getDisplayMetrics().heightPixels * 0.9f );
		lp.width = ( int ) ( context.getResources().getDisplayMetrics().widthPixels * 0.9f );
		dialog.show();
		// The prepared attributes are applied once the dialog is already showing.
		dialog.getWindow().setAttributes( lp );
	}

	//Fills the dialog with the player's picture, name and info rows
	private void populateData()
	{
		// getPicUrl must not be null. An empty URL shows the placeholder without starting a Glide
		// request.
		if ( playerData.getPicUrl().equals( "" ) )
		{
			binding.ivPlayerPic.setImageDrawable( ContextCompat.getDrawable( context, R.drawable.user_photo_placeholder ) );
		}
		else
		{
			// The ?ts= suffix with the picture timestamp makes the URL change when the picture
			// changes, and the disk cache is off. A failed load falls back to the same
			// placeholder.
			Glide.with( context )
					.load( playerData.getPicUrl() + "?ts=" + playerData.getPicTs() )
					.error( R.drawable.user_photo_placeholder )
					.placeholder( R.drawable.user_photo_placeholder )
					.diskCacheStrategy( DiskCacheStrategy.NONE )
					.circleCrop()
					.into( binding.ivPlayerPic );
		}
		// Prefers the jersey name and falls back to the full name when the jersey name is null or
		// empty.
		if ( playerData.getJerseyName() != null && !playerData.getJerseyName().equals( "" ) )
		{
			binding.tvPlayerName.setText( playerData.getJerseyName() );
		}
		else
		{
			binding.tvPlayerName.setText( playerData.getName() );
		}
		List<PlayerInfo> playerInfoList = playerData.getPlayerInfoList();
		for ( int i = 0; i < playerInfoList.size(); i++ )
		{
			// Inflated with no parent, then appended to linearHolder, one row per PlayerInfo in
			// list order.
			@SuppressLint( "InflateParams" ) RelativeLayout playerInfoTV = ( RelativeLayout ) ( LayoutInflater.from( context ).inflate( R.layout.lineup_stats_player_info_item, null ) );
			TextView statTV = playerInfoTV.findViewById( R.id.tv_stat );
			TextView valueTV = playerInfoTV.findViewById( R.id.tv_value );
			// The label is a term key built from the term id, for example termId 5 gives
			// "stomp_lineup_info_5".
			statTV.setText( AppUtil.getTerm( "stomp_lineup_info_" + playerInfoList.get( i ).getTermId() ) );
			valueTV.setText( playerInfoList.get( i ).getValue() );
			binding.linearHolder.addView( playerInfoTV );
		}
		binding.ivClose.setOnClickListener( view -> closeDialog() );
	}

	/**
	 * Does nothing before showDialog has created the dialog.
	 */
	public void closeDialog()
	{
		if ( dialog != null )
		{
			dialog.dismiss();
		}
	}
}
