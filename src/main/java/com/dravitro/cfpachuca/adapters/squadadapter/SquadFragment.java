/*
 * Shows one squad page: a two-column grid filled from a TeamCategories according to its key.
 * "kind1design1" and "kind1design2" list players grouped by position, as men and women rows
 * respectively, and "kind2design3" lists managers grouped by position; any other key leaves the
 * grid empty. The key and team come from the constructor or, after the system re-creates the page,
 * from the Gson-encoded arguments that onCreate reads back. Rows are appended to SquadAdapter
 * after it is attached to the RecyclerView.
 */
package com.dravitro.cfpachuca.adapters.squadadapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.qualania.network.maindata.clubteams.Manager;
import com.qualania.network.maindata.clubteams.Player;
import com.qualania.network.maindata.clubteams.Positions;
import com.qualania.network.maindata.clubteams.TeamCategories;
import com.dravitro.cfpachuca.adapters.general.Item;
import com.dravitro.cfpachuca.databinding.FragmentSquadBinding;

public class SquadFragment extends Fragment {

    private TeamCategories teamCategories;
    private String key;
    private View view;
    private Context context;
    private FragmentSquadBinding binding;
    private SquadAdapter squadAdapter;

    public SquadFragment(){}
    public SquadFragment(String key, TeamCategories teamCategories)
    {
        this.key = key;
        this.teamCategories = teamCategories;
    }

    /**
     * The key and the team also go into the arguments, so a page that the system re-creates
     * through the empty constructor lists them again.
     */
    public static SquadFragment newInstance(String key, TeamCategories teamCategories) {
        SquadFragment fragment = new SquadFragment(key, teamCategories);
        Bundle args = new Bundle();
        args.putString("key", key);
        // Gson turns the team into a JSON string so it fits in the Bundle; onCreate decodes it
        // under the same "teamCategories" key.
        args.putString("teamCategories", new Gson().toJson(teamCategories));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a page made through the empty constructor has a null team here; one built by
        // newInstance keeps its fields.
        if (teamCategories == null && getArguments() != null) {
            key = getArguments().getString("key");
            teamCategories = new Gson().fromJson(getArguments().getString("teamCategories"), TeamCategories.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSquadBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();


        // A span count of 2 matches the span of 2 that SquadAdapter gives headers, so each header
        // fills a whole row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        // With the child FragmentManager, the player dialogs opened from rows belong to this page.
        squadAdapter = new SquadAdapter(getChildFragmentManager(), gridLayoutManager);

        binding.recycler.setLayoutManager(gridLayoutManager);
        binding.recycler.setItemAnimator(new DefaultItemAnimator());
        binding.recycler.setAdapter(squadAdapter);

        // add item to the adapter
        if(teamCategories != null)
        {
            // The kind1 keys read the players tree and "kind2design3" reads the managers tree; a
            // key that matches no branch adds no rows.
            if(key.equals("kind1design1") || key.equals("kind1design2"))
            {
                for(Positions position : teamCategories.getPlayers().getPositions())
                {
                    // Each position adds a header with its term followed by its own rows, so the
                    // order in the data is the order on screen.
                    squadAdapter.addItem(new HeaderItem(position.getTerm()));

                    for(Player player : position.getPlayers()){
                        // "kind1design1" gives men rows, and "kind1design2", the only other key
                        // that reaches this loop, gives women rows.
                        if(key.equals("kind1design1"))
                        {
                            squadAdapter.addItem(new PlayerItem(player, Item.TYPE_MEN_PLAYER));
                        }
                        else {
                            squadAdapter.addItem(new PlayerItem(player, Item.TYPE_WOMEN_PLAYER));
                        }

                    }
                }
            }
            else if(key.equals("kind2design3"))
            {
                for(Positions position : teamCategories.getManagers().getPositions())
                {
                    squadAdapter.addItem(new HeaderItem(position.getTerm()));

                    for(Manager manager : position.getManagers()){
                      // Managers always use type MANAGER, the technical layout.
                      squadAdapter.addItem(new ManagerItem(manager, Item.MANAGER));
                    }
                }

            }
        }

        return view;
    }
}
