/*
 * Shows one player's full details in a wide dialog with no title: photo, name, number, position,
 * country flag and country name, then one row for each extra data entry. The player and a key come
 * from the constructor or, after the system re-creates the dialog, from the Gson-encoded arguments
 * that onCreate reads back. The key sets the header background colour and, through getImage, the
 * placeholder drawable. onCreateView fills the views from fixed indices of the player's data list
 * and wires the header buttons to the hosting MainActivity or to dismiss.
 */
package com.dravitro.cfpachuca.adapters.squadadapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.google.gson.Gson;
import com.qualania.network.maindata.clubteams.Player;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.FragmentPlayerInfoDialogBinding;

public class PlayerInfoDialogFragment extends DialogFragment {

    /**
     * Null after re-creation until onCreate restores it from the arguments; while it stays null,
     * onCreateView only wires the buttons and fills nothing.
     */
    private Player player;
    private View view;
    private FragmentPlayerInfoDialogBinding binding;
    private Context context;
    /**
     * Compared with "men" and "women" to choose the colour and the placeholder; SquadAdapter
     * passes one of those two.
     */
    private String key;

    public PlayerInfoDialogFragment() {}

    public PlayerInfoDialogFragment(Player player, String key) {
        this.player = player;
        this.key = key;
    }

    /**
     * The player and the key also go into the arguments, so a dialog that the system re-creates
     * through the empty constructor shows them again.
     */
    public static PlayerInfoDialogFragment newInstance(Player player, String key) {
        PlayerInfoDialogFragment fragment = new PlayerInfoDialogFragment(player, key);
        Bundle args = new Bundle();
        args.putString("key", key);
        // Gson turns the whole Player into a JSON string so it fits in the Bundle; onCreate
        // decodes it under the same "player" key.
        args.putString("player", new Gson().toJson(player));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window animation is applied in onStart, once the dialog exists; if getDialog
            // returns null, no animation is set.
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which is why it is called in onCreate
        // and not later.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
        // Only a dialog made through the empty constructor reaches here with a null player; one
        // built by newInstance keeps its fields and ignores the arguments.
        if (player == null && getArguments() != null) {
            key = getArguments().getString("key");
            player = new Gson().fromJson(getArguments().getString("player"), Player.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPlayerInfoDialogBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();

        // Each header button passes its view to Util.handleMultipleClicks before it acts.
        binding.header.vAvatar.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            ((MainActivity) getActivity()).userProfileClick();
        });

        binding.header.vBack.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            dismiss();
        });

        binding.header.vSponsor.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).userAddSponsorClick();
            }
        });

        if(player != null){
            // The timestamp is appended to the URL and also used as the cache signature, so a new
            // ts loads a fresh photo instead of the cached one; the placeholder from getImage
            // shows while loading and on error.
            Glide.with(view.getContext())
                    .load(player.getPicture()+"?="+player.getTs())
                    .signature(new ObjectKey(player.getTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(getImage())
                    .error(getImage())
                    .into(binding.image);


            if(key.equals("men"))
            {
                binding.playerHolder.setBackgroundColor(Color.parseColor("#002577"));
            }
            else {
                binding.playerHolder.setBackgroundColor(Color.parseColor("#40254E"));
            }

            // The header needs entries 3 to 7: 3 is the name, 4 the number, 5 the position, 6 the
            // flag image URL and 7 the country name. With fewer than 8 entries these views stay
            // unfilled, and any empty value shows as "-".
            if(player.getPlayerData().size() >= 8)
            {
                binding.playerName.setText(!player.getPlayerData().get(3).getValue().equals("") ? player.getPlayerData().get(3).getValue() : "-");
                binding.number.setText(!player.getPlayerData().get(4).getValue().equals("") ? player.getPlayerData().get(4).getValue() : "-");
                binding.position.setText(!player.getPlayerData().get(5).getValue().equals("") ? player.getPlayerData().get(5).getValue() : "-");
                binding.countryName.setText(!player.getPlayerData().get(7).getValue().equals("") ? player.getPlayerData().get(7).getValue() : "-");

                // The flag URL is its own cache signature, so each different URL gets a separate
                // cache entry.
                Glide.with(view.getContext())
                        .load(player.getPlayerData().get(6).getValue())
                        .signature(new ObjectKey(player.getPlayerData().get(6).getValue()))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(getImage())
                        .error(getImage())
                        .into(binding.countryIcon);
            }

            // 8 is the first position where we start getting details for the player
            if(player.getPlayerData().size() > 8){
                for (int i = 8; i < player.getPlayerData().size(); i++) {
                    // Each extra entry inflates a player_details_row that shows its term and
                    // value, and rows are added to detailsHolder in list order.
                    View divider = LayoutInflater.from(context).inflate(R.layout.player_details_row, container, false);
                    TextView description = divider.findViewById(R.id.description);
                    TextView desc_value = divider.findViewById(R.id.desc_value);
                    View line = divider.findViewById(R.id.line);
                    description.setText(!player.getPlayerData().get(i).getTerm().equals("") ? player.getPlayerData().get(i).getTerm() : "-");
                    desc_value.setText(!player.getPlayerData().get(i).getValue().equals("") ? player.getPlayerData().get(i).getValue() : "-");

                    // Only the last row hides its divider line: with 11 entries, rows come from
                    // indices 8, 9 and 10, and only the row for 10 gets an invisible line.
                    if(i == player.getPlayerData().size()-1){
                        line.setVisibility(View.INVISIBLE);
                    }
                    else {
                        line.setVisibility(View.VISIBLE);
                    }
                    binding.detailsHolder.addView(divider);
                }
            }

        }
        return view;
    }

    /**
     * Returns woman_placeholder only for "women"; "men" and any other key get men_placeholder.
     */
    private int getImage(){
        if(key.equals("men"))
        {
            return R.drawable.men_placeholder;
        }
        else if(key.equals("women"))
        {
            return R.drawable.woman_placeholder;
        }
        else
        {
            return R.drawable.men_placeholder;
        }
    }
}
