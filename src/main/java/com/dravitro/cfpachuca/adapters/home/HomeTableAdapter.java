/*
 * Binds one team per row of a standings table: rank, name, games played, won, lost and drawn,
 * points, and a club logo loaded with Glide. The row whose team id equals selectedClubId gets a
 * light grey background. Every other row is set transparent, which also clears the highlight when
 * a recycled holder is bound to another team. Whether a logo URL is built at all depends on the
 * clubIcons setting, read from the application store at construction.
 */
package com.dravitro.cfpachuca.adapters.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.menu.Header;
import com.qualania.network.maindata.tournaments.GroupStandings;
import com.qualania.network.maindata.tournaments.Standing;
import com.qualania.network.maindata.tournaments.Tournament;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.general.Holder;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;

public class HomeTableAdapter extends RecyclerView.Adapter<Holder> {

    /**
     * Held by reference; changes to the caller's list appear only after the adapter is notified.
     */
    private ArrayList<Standing> standings;
    private Context context;
    /**
     * Team id to highlight; an empty string matches no row unless a standing's own id is empty.
     */
    private String selectedClubId;
    private String clubIcons = "";
    private Header header;
    private FragmentManager fragmentManager;
    private Tournament tournament;
    private ArrayList<GroupStandings> groupStandings;

    public HomeTableAdapter(ArrayList<Standing> standings, String selectedClubId, Context context, FragmentManager fragmentManager) {
        this.standings = standings;
        this.context = context;
        this.selectedClubId = selectedClubId;
        // Read once here; it must be present in the store, since onBindViewHolder calls equals on
        // it for every row.
        clubIcons = (String) MyApplication.getInstance().get("clubIcons");
        this.header = (Header) MyApplication.getInstance().get("mainHeader");
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.standing_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        final View view = holder.itemView;
        String iconUrl = "";
        final TextView tvPoints = (TextView) view.findViewById(R.id.tvPoints);
        final TextView tvPosition = (TextView) view.findViewById(R.id.tvPosition);
        final TextView tvClubName = (TextView) view.findViewById(R.id.tvClubName);
        final TextView tvGamesPlayed = (TextView) view.findViewById(R.id.tvGamesPlayed);
        final TextView tvGamesWon = (TextView) view.findViewById(R.id.tvGamesWon);
        final TextView tvGamesLost = (TextView) view.findViewById(R.id.tvGamesLost);
        final TextView tvGamesDraw = (TextView) view.findViewById(R.id.tvGamesDraw);
        final ImageView ivClubLogo = view.findViewById(R.id.ivClubLogo);
        final RelativeLayout rlItems = (RelativeLayout) view.findViewById(R.id.rlItems);
        tvPoints.setText(standings.get(position).getPoints());
        tvPosition.setText(standings.get(position).getRank());

        // Falls back to the full term when the short name is empty; for example, short "" with
        // term "Club" shows "Club".
        tvClubName.setText(!standings.get(position).getTeamShort().equals("") ?
                standings.get(position).getTeamShort() : standings.get(position).getTeamTerm());

        tvGamesPlayed.setText(standings.get(position).getPlayed());
        tvGamesWon.setText(standings.get(position).getWin());
        tvGamesLost.setText(standings.get(position).getLoss());
        tvGamesDraw.setText(standings.get(position).getDraw());
        // Both branches set a color so a reused holder never keeps an earlier row's highlight.
        if (standings.get(position).getTeamID().equals(selectedClubId)) {
            rlItems.setBackgroundColor(context.getResources().getColor(R.color.light_grey));
        } else {
            rlItems.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }
        // Only clubIcons "2" or "3" builds a URL from icon and timestamp; any other value leaves
        // iconUrl empty. The timestamp is also the Glide signature, so a changed logo is fetched
        // again rather than served from cache.
        if (clubIcons.equals("3") || clubIcons.equals("2")) {
            iconUrl = standings.get(position).getTeamIcon() + "?=" + standings.get(position).getTeamIconTs();
        }
        //LOGO
        Glide.with(context)
                .load(iconUrl)
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                .apply(new RequestOptions().placeholder(R.drawable.club_placeholder))
                .signature(new ObjectKey(standings.get(position).getTeamIconTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(ivClubLogo);
    }

    @Override
    public int getItemCount() {
        return standings.size();
    }
}
