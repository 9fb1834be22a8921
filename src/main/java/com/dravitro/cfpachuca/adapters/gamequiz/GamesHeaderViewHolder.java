/*
 * Binds a section header row: it sets the header text and picks the active icon when that text
 * equals the "game_active" term, and the completed icon otherwise.
 */
package com.dravitro.cfpachuca.adapters.gamequiz;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.GamesHeaderItemBinding;
import com.dravitro.cfpachuca.settings.AppUtil;

public class GamesHeaderViewHolder extends RecyclerView.ViewHolder {
    private GamesHeaderItemBinding binding;

    public GamesHeaderViewHolder(GamesHeaderItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void onBind(Context context, String headerTerm) {
        // The icon choice rests on comparing display text, so the header entry's name must match
        // the term exactly.
        if (headerTerm.equals(AppUtil.getTerm("game_active"))) {
            binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.games_active_icon));
        } else {
            binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.games_completed_icon));
        }
        binding.tvTerm.setText(headerTerm);
    }
}
