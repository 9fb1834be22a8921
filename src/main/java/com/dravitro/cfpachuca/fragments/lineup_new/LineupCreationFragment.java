/*
 * Dialog that lets the user pick a formation from the LineUp held in the application store. The
 * first formation is selected by default, and each click moves the selection flag and swaps the
 * field image by list position. Save opens the player-selection dialog and hands it the interface,
 * the selected formation and the two argument strings.
 */
package com.dravitro.cfpachuca.fragments.lineup_new;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.qualania.network.maindata.lineup.Formation;
import com.qualania.network.maindata.lineup.LineUp;
import com.qualania.network.onrequest.eventlineup.LineUpInterface;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.formation.formation_new.FormationAdapter;
import com.dravitro.cfpachuca.adapters.formation.formation_new.FormationClickListener;
import com.dravitro.cfpachuca.databinding.FragmentLineupCreationBinding;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class LineupCreationFragment extends DialogFragment {
    private FragmentLineupCreationBinding binding;
    private View view;
    private Context context;
    private String tempCurrentLineupGame = "";
    private String tempCurrentEvent = "";
    List<Formation> formationList;
    private FormationAdapter formationAdapter;
    private LineUp lineUp;
    Formation selectedFormation;
    /**
     * True only when the no-argument constructor ran, so that such an instance dismisses itself in
     * onAttach.
     */
    private boolean close;
    FormationClickListener onFormationItemClickListener;
    LineUpInterface lineUpInterface;


    public LineupCreationFragment(){
        close = true;
    }

    public LineupCreationFragment(LineUpInterface lineUpInterface){
        close = false;
        this.lineUpInterface = lineUpInterface;

        // Starts with an empty list so the click listener and onDestroy have a list to work on
        // even if setData finds no formations.
        formationList = new ArrayList<>();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if(close){
            dismiss();
        }
    }

    /**
     * Sets an empty Bundle; callers can replace it with setArguments, as the Save handler here
     * does for the next dialog.
     */
    public static LineupCreationFragment newInstance(LineUpInterface lineUpInterface){
        Bundle args = new Bundle();

        LineupCreationFragment fragment = new LineupCreationFragment(lineUpInterface);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLineupCreationBinding.inflate(inflater, container, false);
        view = binding.getRoot();

        context = view.getContext();

        setTerms();

        Bundle args = getArguments();

        // Bundle.getString returns null for a missing key, so with the empty Bundle from
        // newInstance both fields become null rather than "".
        if(args != null){
            tempCurrentLineupGame = args.getString("current_lineup_game");
            tempCurrentEvent = args.getString("current_event");
        }

        // Clears every selection flag and then sets only the clicked one, so exactly one formation
        // is flagged. The position indexes formationList, which is the list the adapter was given.
        onFormationItemClickListener = new FormationClickListener() {
            @Override
            public void onFormationClick(Formation formation, int position) {
                for (final Formation item : formationList){
                    item.setFormationSelected(false);
                }
                formationList.get(position).setFormationSelected(true);
                formationAdapter.setData(formationList);

                selectedFormation = formationList.get(position);

                //Change field image
                changeFieldImage(position);

            }
        };

        binding.buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Builds a fresh Bundle so the game and event strings read earlier are passed on
                // to the next dialog.
                Bundle args = new Bundle();
                args.putString("current_lineup_game",tempCurrentLineupGame);
                args.putString("current_event",tempCurrentEvent);

                // selectedFormation is the default from setData or the last clicked item, and
                // stays null if setData found no formations.
                LineupCreationSelectPlayersFragment fragment =  LineupCreationSelectPlayersFragment.newInstance(lineUpInterface, selectedFormation);
                fragment.setArguments(args);
                fragment.show(getParentFragmentManager(), "lineup_creation_select_players_fragment");
            }
        });

        binding.buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Runs after the listener is created, because the adapter is built with that listener and
        // would otherwise get null.
        setData();

        return view;
    }

    private void setTerms(){
        binding.tvTitle.setText(AppUtil.getTerm("lineup_title"));
        binding.tvChooseFormation.setText(AppUtil.getTerm("lineup_choose_formation_type_title"));
        binding.tvChooseField.setText(AppUtil.getTerm("lineup_pick_filed_color_title"));
        binding.buttonSave.setText(AppUtil.getTerm("lineup_next"));
        binding.buttonCancel.setText(AppUtil.getTerm("lineup_cancel"));
    }

    /**
     * Maps list position to a field drawable. For example, position 2 shows formation_3, and
     * positions 17 and above leave the current image as it is.
     */
    private void changeFieldImage(int position){
        List<Integer> fieldImageList = new ArrayList<>();

        fieldImageList.add(R.drawable.formation_1);
        fieldImageList.add(R.drawable.formation_2);
        fieldImageList.add(R.drawable.formation_3);
        fieldImageList.add(R.drawable.formation_4);
        fieldImageList.add(R.drawable.formation_5);
        fieldImageList.add(R.drawable.formation_6);
        fieldImageList.add(R.drawable.formation_7);
        fieldImageList.add(R.drawable.formation_8);
        fieldImageList.add(R.drawable.formation_9);
        fieldImageList.add(R.drawable.formation_10);
        fieldImageList.add(R.drawable.formation_11);
        fieldImageList.add(R.drawable.formation_12);
        fieldImageList.add(R.drawable.formation_13);
        fieldImageList.add(R.drawable.formation_14);
        fieldImageList.add(R.drawable.formation_15);
        fieldImageList.add(R.drawable.formation_16);
        fieldImageList.add(R.drawable.formation_17);


        if(position < fieldImageList.size()) {
            binding.ivField.setImageResource(fieldImageList.get(position));
        }

    }

    private void setData(){
        // Reads the LineUp stored app-wide under the key "lineUp". If it is missing or has no
        // formations, no adapter is attached.
        lineUp = (LineUp) MyApplication.getInstance().get("lineUp");

        if(lineUp != null){
            if(lineUp.getFormations().size() > 0) {
                formationList = lineUp.getFormations();

                //First for default selection
                formationList.get(0).setFormationSelected(true);
                // Storing the first item lets Save work without any click, although the field
                // image is not changed here.
                selectedFormation = formationList.get(0);


                formationAdapter = new FormationAdapter(getContext(), formationList, onFormationItemClickListener);
                binding.formationRecyclerView.setAdapter(formationAdapter);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //Reset all data selected
        if (formationList == null) {
            return;
        }
       // Clears the selection flags set on the formations this dialog was given, so they do not
       // carry over after it is destroyed.
       for (final Formation item : formationList){
            item.setFormationSelected(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if(dialog != null){
            // Set in onStart because the dialog and its window exist by then.
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run in onCreate, before the dialog is created, for the style to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }
}
