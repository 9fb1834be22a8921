/*
 * Shows a user's poll history as a list of rows. onCreateView decodes a JSON poll list and a user
 * id from the arguments, sets the title, and then setUserPolls inflates one row per poll. Tapping
 * a row opens PollDialogFragment for that poll and user. Each row's position among the holder's
 * children is used as its index into pollsList, so the rows and the list entries must stay in the
 * same order.
 */
package com.dravitro.cfpachuca.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.qualania.network.profile.PollProfile;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.FragmentProfilePollsBinding;
import com.dravitro.cfpachuca.fragments.poll.PollDialogFragment;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.List;

public class ProfilePollsFragment extends Fragment {

    private Context context;
    private List<PollProfile> pollsList;
    private String selectedUserId;

    private FragmentProfilePollsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfilePollsBinding.inflate(inflater, container, false);

        context = getContext();
        Bundle bundle = getArguments();
        // Without arguments, pollsList stays null, so no rows are built and only the title is set.
        if (bundle != null) {
            Gson gson = new Gson();
            String jsonPolls = bundle.getString("pollsList");
            // The TypeToken keeps the generic List<PollProfile> type, so Gson builds PollProfile
            // elements rather than untyped maps.
            pollsList = gson.fromJson(jsonPolls, new TypeToken<List<PollProfile>>() {
            }.getType());

            selectedUserId = bundle.getString("selected_user_id");
        }

        binding.tvPollsTitle.setText(AppUtil.getTerm("prof_polls_title"));

        setUserPolls();

        return binding.getRoot();
    }

    private void setUserPolls() {
        // Clearing the holder first keeps each child index equal to its list index, which the
        // click handler depends on.
        binding.llPollsHolder.removeAllViews();

        if (pollsList != null && pollsList.size() > 0) {
            for (int i = 0; i < pollsList.size(); i++) {
                View pollView = LayoutInflater.from(getContext()).inflate(R.layout.profile_poll_item, null);
                TextView tvPollName = pollView.findViewById(R.id.tvPollName);
                View pollLine = pollView.findViewById(R.id.pollLine);
                tvPollName.setText(pollsList.get(i).getTitle());
                // The last row hides its divider; with three polls, only the row at i == 2 has no
                // line.
                if (i == pollsList.size() - 1)
                    pollLine.setVisibility(View.GONE);

                // Rows alternate colours: even indexes 0, 2 and 4 are white, and odd indexes are
                // light gray.
                if (i % 2 == 0) {
                    pollView.setBackgroundColor(ContextCompat.getColor(context, R.color.main_white_color));
                } else {
                    pollView.setBackgroundColor(ContextCompat.getColor(context, R.color.profile_light_gray));
                }
                pollView.setOnClickListener(v -> {
                    Util.handleMultipleClicks(v);
                    PollDialogFragment pollDialogFragment = PollDialogFragment.newInstance(null, 0);
                    Bundle bundle = new Bundle();
                    // The poll is found from the clicked view's place in the holder, not from a
                    // captured loop variable; isHistory "1" and pollAnswered true are the same for
                    // every row.
                    bundle.putString("pollIdProfile", pollsList.get(binding.llPollsHolder.indexOfChild(v)).getPoll_id());
                    bundle.putString("isHistory", "1");
                    bundle.putBoolean("pollAnswered", true);
                    bundle.putString("selected_user_id", selectedUserId);
                    pollDialogFragment.setArguments(bundle);
                    pollDialogFragment.show(getParentFragmentManager(), null);
                });
                binding.llPollsHolder.addView(pollView);
            }
        }
    }

}
