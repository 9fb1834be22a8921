/*
 * Shows a dialog where the user builds a football lineup by dragging players from a list onto
 * position slots drawn over a field image. The selected formation string becomes rows of slot
 * views, and each slot gets a PlayerLayout entry in playersLayouts that records which player, if
 * any, occupies it. A long press on a list item starts an "add" drag, and a long press on an
 * occupied slot starts a "move" drag. The shared drag listener places or swaps players, then
 * rebuilds the list without the placed players and enables saving once eleven are on the field.
 * Saving captures the field as an image and hands its path, URI and the event id to
 * LineupPostImageFragment.
 */
package com.dravitro.cfpachuca.fragments.lineup_new;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.CameraUtils;
import com.qualania.network.maindata.homepage.widgetpojo.ClubEvent;
import com.qualania.network.maindata.homepage.widgetpojo.PlayerLineup;
import com.qualania.network.maindata.lineup.Formation;
import com.qualania.network.onrequest.eventlineup.LineUpInterface;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.util.ImageDataUtil;
import com.google.gson.Gson;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.formation.lineup_new.SelectPlayerPositionAdapter;
import com.dravitro.cfpachuca.databinding.FragmentLineupCreationSelectPlayersBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

/**
 * Shown as a dialog with no title and the WideDialog theme set in onCreate, plus an entry window
 * animation applied in onStart.
 */
public class LineupCreationSelectPlayersFragment extends DialogFragment {

    private FragmentLineupCreationSelectPlayersBinding binding;
    private View view;
    private Context context;
    /**
     * Parsed from the "current_event" argument and may stay null, in which case setData leaves the
     * match header unfilled.
     */
    private ScheduleEvents homeEvent;
    /**
     * Stays empty unless setData copies the id from homeEvent, and it is forwarded as is to the
     * post-image dialog.
     */
    private String sportEventId="";
    /**
     * Parsed from the "current_lineup_game" argument and supplies the sponsor logo and the full
     * roster.
     */
    private ClubEvent lineupGame;
    MainActivityViewModel mainActivityViewModel;
    SelectPlayerPositionAdapter selectPlayerPositionAdapter;
    /**
     * Built in onCreateView before setData runs, so the adapter created there receives a non-null
     * callback.
     */
    OnPlayerItemLongPressed onPlayerItemLongPressed;
    /**
     * Full roster, filled once in setData and never filtered itself; the adapter is given filtered
     * copies of it.
     */
    private List<PlayerLineup> playerList=new ArrayList<>();
    /**
     * One entry per slot, added in populateField in row order from forwards down to the
     * goalkeeper, each holding the slot view and its current player or null.
     */
    List<PlayerLayout> playersLayouts=new ArrayList<>();
    /**
     * Set when any drag starts and read by the drop handler for "add" drops; it is cleared after
     * every drop.
     */
    PlayerLineup playerToDrop;
    /**
     * Its lineup string, such as "4-4-2", decides the rows and slot counts built by populateField.
     */
    Formation selectedFormation;
    LineUpInterface lineUpInterface;
    /**
     * True only when the no-argument constructor ran, which is the constructor the framework uses
     * when it recreates a fragment.
     */
    private boolean close=false;



    /**
     * The interface and formation are kept only in fields and are not written to the arguments
     * bundle.
     */
    public LineupCreationSelectPlayersFragment( LineUpInterface lineUpInterface,Formation selectedFormation) {
        this.lineUpInterface=lineUpInterface;
        this.selectedFormation=selectedFormation;
    }

    public LineupCreationSelectPlayersFragment() {
        this.close=true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A recreated instance has neither the interface nor the formation, so it closes itself as
        // soon as it is attached.
        if(close){
            dismiss();
        }

    }

    // newInstance constructor for creating fragment with arguments
    public static LineupCreationSelectPlayersFragment newInstance( LineUpInterface lineUpInterface,Formation selectedFormation) {
        // The bundle starts empty; the "current_event" and "current_lineup_game" keys read in
        // onCreateView are not put into it here.
        Bundle args = new Bundle();
        LineupCreationSelectPlayersFragment fragment = new LineupCreationSelectPlayersFragment(lineUpInterface,selectedFormation);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentLineupCreationSelectPlayersBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        // Context is taken from the inflated view and is used later for Glide loads, inflation and
        // drawables.
        context = view.getContext();
        mainActivityViewModel=new ViewModelProvider(this).get(MainActivityViewModel.class);
        binding.fieldImage.setImageResource(R.drawable.green_field_big);

        // All visible labels come from AppUtil.getTerm lookups by key instead of string resources.
        binding.positionPlayersTV.setText(AppUtil.getTerm("lineup_choose_player_title"));
        binding.saveTV.setText(AppUtil.getTerm("lineup_save"));

        // The intro overlay covers the screen until buttonCreate hides it.
        binding.introView.setVisibility(View.VISIBLE);

        Bundle bundle = getArguments();
        if (bundle != null) {
            Gson gson = new Gson();
            String currentEventJson = bundle.getString("current_event");
            String currentLineupEventJson = bundle.getString("current_lineup_game");
            // A missing or empty JSON string leaves the matching field null instead of being
            // parsed.
            if (currentEventJson!= null && currentEventJson.length() > 0)
                homeEvent = gson.fromJson(currentEventJson, ScheduleEvents.class);
            // The parsed lineup game also provides the sponsor logo loaded just below, with its
            // timestamp used both as a URL query and as the Glide cache signature, so a changed
            // timestamp forces a fresh image.
            if (currentLineupEventJson != null && currentLineupEventJson.length() > 0)
                lineupGame = gson.fromJson(currentLineupEventJson, ClubEvent.class);

        }

        //load sponsor logo
        Glide.with(context)
                .load(lineupGame.getSponsorPic() + "?ts=" + lineupGame.getSponsorTs())
                .signature(new ObjectKey(lineupGame.getSponsorTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.ivSponsorImage);




       // Drag listener implementation
        onPlayerItemLongPressed=new OnPlayerItemLongPressed() {
            @Override
            public void onPlayerItemLongPressed(PlayerLineup player, View view) {

                // Stored so the drop handler knows which player to place, because the ClipData
                // carries only the player number and a tag.
                playerToDrop=player;

                // The "add" text tells the drop handler that the drag came from the player list
                // rather than from another slot.
                ClipData.Item item1 = new ClipData.Item("add");
                String[] clipDescription = { ClipDescription.MIMETYPE_TEXT_PLAIN };
                ClipData dragData = new ClipData(player.getNumber(), clipDescription, item1);
                CustomDragShadowBuilder customDragShadowBuilder = new CustomDragShadowBuilder(view);

                // The pressed list item view is passed as local state; for "add" drops the handler
                // ignores it and uses playerToDrop.
                view.startDrag(dragData, customDragShadowBuilder, view, 0);

            }
        };


        //set button create on click listener
        binding.buttonCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the overlay is the only effect; the field and list are already set up
                // behind it.
                binding.introView.setVisibility(View.GONE);
            }
        });

        // Save starts dimmed and disabled; updatePlayersToSelect enables it only when exactly
        // eleven slots are filled.
        binding.saveTV.setAlpha(0.5f);
        binding.saveTV.setEnabled(false);

        binding.saveTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

                // The captured bitmap of screenShotView is the lineup image that gets saved and
                // shared.
                Bitmap linueupBitmap= ImageDataUtil.takeScreenshotOfRootView(binding.screenShotView);

                //write image to filesystem

                String timeStamp=new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                // The "yyyyMMdd_HHmmss" stamp and this 1200-pixel width are passed with the bitmap
                // to the resize helper, which returns the stored file path.
                int photoWidth=1200;
                String imagePath=CameraUtils.getResizedImagePath(linueupBitmap,timeStamp,photoWidth,context);
                // A second reference to the same bitmap is produced as a URI, using the user's
                // nick from Settings.
                Uri imageUri = ImageDataUtil.getImageUri(linueupBitmap, context,Settings.getUserNick(context));


                // Both the file path and the URI are forwarded so the next dialog can use either
                // one.
                openLineupPostImageFragment(imagePath,imageUri);
            }
        });


        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing here discards any lineup built so far, because placements exist only in
                // playersLayouts and the slot views.
                dismiss();
            }
        });



        //wait for the field to be laid out so its height and width are known
        binding.fieldImage.post(new Runnable() {
            @Override
            public void run() {
               // playersLayouts is filled only here, so drops and the eleven-player check depend
               // on this having run after layout.
               populateField();
            }
        });


        binding.dragDropPlayersTV.setText(AppUtil.getTerm("linuep_tutorial"));
        binding.buttonCreate.setText(AppUtil.getTerm("lineup_create_lineup_btn"));


        //bind event data and players list
        setData();


        return view;
    }




    /**
     * Opens the post-image dialog with the same LineUpInterface and passes the image data under
     * the keys "imagePath", "sportEventId" and "uri".
     */
    private void openLineupPostImageFragment(String imagePath,Uri imageUri) {

        LineupPostImageFragment dialogFragment = LineupPostImageFragment.newInstance(lineUpInterface);
        Bundle bundle = new Bundle();
        bundle.putString("imagePath", imagePath);
        bundle.putString("sportEventId", sportEventId);
        bundle.putString("uri", imageUri.toString());
        dialogFragment.setArguments(bundle);
        // It is shown through the parent fragment manager, so it is a sibling of this dialog
        // rather than a child of it.
        dialogFragment.show(getParentFragmentManager(), "lineup_post_image_fragment");

        //remove selected players from global list
        MyApplication.getInstance().set("playerIds",null);
    }


    /**
     * Fills the match header only when homeEvent exists, then hands the full roster to the list
     * adapter.
     */
    private void setData(){
        if(homeEvent!=null){

            binding.leagueTitleTV.setText(homeEvent.getGroupName());
            binding.homeClubName.setText(homeEvent.getHomeAbbr());
            binding.awayClubName.setText(homeEvent.getAwayAbbr());
            sportEventId=homeEvent.getSportEventId();

            // Icons are loaded only under the clubIcons setting checked in bindIcons.
            bindIcons(homeEvent,binding.leagueIcon,binding.homeClubIcon,binding.awayClubIcon);

        }

        //instantiate the recyclerview adapters
        playerList.addAll(lineupGame.getPlayersList());
        // The adapter first shows the whole roster because no slot is filled yet; later lists come
        // from updatePlayersToSelect.
        selectPlayerPositionAdapter=new SelectPlayerPositionAdapter(context,playerList,onPlayerItemLongPressed,lineupGame);
        binding.playersRecyclerView.setAdapter(selectPlayerPositionAdapter);
    }

    /**
     * Rebuilds the selectable list as the roster minus every player whose id matches a player
     * placed in any slot, and toggles Save from the difference.
     */
    private void updatePlayersToSelect(){

        List<PlayerLineup> filteredList=new ArrayList<>();

        //iterate through the playerList and check each player id against the playersLayouts players, if the id is not present there then add it to filteredList
        for(int i=0;i<playerList.size();i++){

            // Reset for each roster entry, and the inner loop stops at the first slot holding the
            // same id.
            boolean isPlayerPickedAlready=false;

            for(PlayerLayout playerLayout : playersLayouts){
                if(playerLayout.getPlayer()!=null){
                    if(playerList.get(i).getId().equals(playerLayout.getPlayer().getId())){
                        isPlayerPickedAlready=true;
                        break;
                    }
                }
            }


            if(!isPlayerPickedAlready){
                filteredList.add(playerList.get(i));
            }

        }

        // Placed count is roster size minus remaining count; for example, a roster of 18 with 7
        // left gives 18 - 7 = 11 on the field.
        int totalInitialPlayers=playerList.size();
        int totalAddedPlayers=filteredList.size();
        int totalPlayersActiveOnField=totalInitialPlayers-totalAddedPlayers;

        // Save is enabled only at exactly eleven placed players, so it goes dim again if the count
        // changes.
        if(totalPlayersActiveOnField==11){
            binding.saveTV.setAlpha(1f);
            binding.saveTV.setEnabled(true);
        }
        else{
            binding.saveTV.setAlpha(0.5f);
            binding.saveTV.setEnabled(false);
        }


        // Only the adapter's data is replaced; playerList keeps the full roster for the next
        // recount.
        selectPlayerPositionAdapter.setData(filteredList);

    }


    /**
     * Turns the formation string into slot rows: "4-4-2" splits to [4,4,2], gets a goalkeeper row
     * "1" at the front giving [1,4,4,2], and is reversed to [2,4,4,1], so row 0 is the forwards
     * and the last row the goalkeeper.
     */
    private void populateField() {
        List<String> rows = new ArrayList<>(Arrays.asList(selectedFormation.getLineup().split("-")));
        rows.add(0,"1");
        Collections.reverse(rows);
        int totalRows=rows.size();
        int rowWithMaxColumns=Integer.parseInt(rows.get(0));

        //get row with max columns
        for (int i=0;i<rows.size();i++){
            if(Integer.parseInt(rows.get(i))>rowWithMaxColumns){
                rowWithMaxColumns=Integer.parseInt(rows.get(i));
            }
        }

        //main container
        LinearLayout parentLinearLayout =new LinearLayout(this.context);
        LinearLayout.LayoutParams parentLinearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The bottom margin is 12% of the measured field height, which keeps the rows off the
        // lower edge of the field image.
        int margin=(int)(binding.fieldImage.getHeight()*0.12);
        parentLinearLayoutParams.setMargins(0, 0,0,margin);
        parentLinearLayout.setLayoutParams(parentLinearLayoutParams);
        parentLinearLayout.setOrientation(LinearLayout.VERTICAL);

        //center content
        parentLinearLayout.setGravity(Gravity.CENTER);

        // Rows are collected first and added to the parent after all of them are built.
        List<LinearLayout> rowLayouts=new ArrayList<>();

        // create rows
        for(int r=0;r<totalRows;r++){

            // Each row only wraps its slots and is centred by the parent's CENTER gravity.
            LinearLayout columnsRow = new LinearLayout(this.context);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            columnsRow.setLayoutParams(linearLayoutParams);
            columnsRow.setOrientation(LinearLayout.HORIZONTAL);

            for (int i=0;i<Integer.parseInt(rows.get(r));i++){


                //setup relative layout from inflated xml
                LayoutInflater inflater;
                inflater = LayoutInflater.from(context);
                // Inflating against fieldLayout without attaching gives the root correct layout
                // params; the view is attached later to its row.
                final RelativeLayout playerView = (RelativeLayout) inflater.inflate(R.layout.player_on_field_layout, binding.fieldLayout, false);

                TextView playerNameTV=playerView.findViewById(R.id.playerFullnameTV);

                // Height is the field height split evenly across rows, with integer division
                // first, then scaled to 85%: a 1000 px field with 4 rows gives 1000/4 = 250, then
                // 212.
                int viewHeight=(int)((binding.fieldImage.getHeight()/totalRows)*0.85);
                // Width divides the field width by this row's slot count, so a 1080 px field with
                // a 4-slot row gives 270, and the slot gets 85% of that, 229 px.
                int viewWidth=binding.fieldImage.getWidth()/Integer.parseInt(rows.get(r));
                LinearLayout.LayoutParams playerViewParams = new LinearLayout.LayoutParams((int)(viewWidth*0.85), viewHeight);
                playerView.setLayoutParams(playerViewParams);

                //set player position
                if(r==0){
                    // Labels go by row index: with rows [2,4,4,1], row 0 is forwards, row 2 (size
                    // - 2) defenders, row 3 (size - 1) goalkeeper and row 1 midfielders; the
                    // checks run in that order, so forward wins if row 0 is also size - 2.
                    playerNameTV.setText(AppUtil.getTerm("lineup_pstn_forward"));
                }
                else if(r==rows.size()-2){
                    playerNameTV.setText(AppUtil.getTerm("lineup_pstn_defender"));
                }
                else if(r==rows.size()-1){
                    playerNameTV.setText(AppUtil.getTerm("lineup_pstn_goalkeeper"));
                }
                else{
                    playerNameTV.setText(AppUtil.getTerm("lineup_pstn_midfielder"));

                }



                //method to handle drop action
                playerView.setOnDragListener(dragListener);

                //add view to playersLayouts
                playersLayouts.add(new PlayerLayout(playerView,playerNameTV.getText().toString()));

                // Every slot is registered in playersLayouts just above with its position label,
                // which is later put back when a swap empties the slot.
                playerView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {

                        // The slot is matched by view identity among the PlayerLayout entries; an
                        // empty slot leaves player null and no drag starts.
                        PlayerLineup player=null;

                        //check if player layout already has a player and set that player to be moved.
                        for (PlayerLayout playerLayout :playersLayouts){
                            if(playerLayout.getLayout().equals(playerView)){
                                if(playerLayout.getPlayer()!=null){
                                    player=playerLayout.getPlayer();
                                }
                            }
                        }

                        if(player!=null){

                            playerToDrop=player;

                            // The "move" text routes the drop to the swap branch, and the slot
                            // view passed as local state identifies the source slot.
                            ClipData.Item item1 = new ClipData.Item("move");
                            String[] clipDescription = { ClipDescription.MIMETYPE_TEXT_PLAIN };
                            ClipData dragData = new ClipData(player.getNumber(), clipDescription, item1);
                            CustomDragShadowBuilder customDragShadowBuilder = new CustomDragShadowBuilder(view);

                            view.startDrag(dragData, customDragShadowBuilder, view, 0);

                        }

                        return false;
                    }
                });


                // Slots are added left to right in creation order, which matches their order in
                // playersLayouts.
                columnsRow.addView(playerView);
            }

            rowLayouts.add(columnsRow);

        }

        //add rows to the parent linear layout
        for (int i=0;i<rowLayouts.size();i++){
            parentLinearLayout.addView(rowLayouts.get(i));
        }

        //add parent linear layout to the field layout
        binding.fieldLayout.addView(parentLinearLayout);

    }


    /**
     * One listener is shared by all slots and tells them apart only through the view v it
     * receives.
     */
    private View.OnDragListener dragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            int action = event.getAction();

            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:

                    // Returning true for DRAG_STARTED is what lets each slot receive the later
                    // events of the same drag, including the drop.
                    return true;

                case DragEvent.ACTION_DRAG_LOCATION:

                    return true;

                case DragEvent.ACTION_DRAG_ENTERED:
                    // Entering and exiting both reset the background to transparent, so a slot
                    // shows no hover highlight.
                    v.setBackgroundColor(Color.TRANSPARENT);
                    v.invalidate();
                    return true;
                case DragEvent.ACTION_DRAG_EXITED:
                    v.setBackgroundColor(Color.TRANSPARENT);
                    v.invalidate();
                    return true;

                case DragEvent.ACTION_DROP:
                    v.setBackgroundColor(Color.TRANSPARENT);

                    // The first item's text is the "add" or "move" tag set when the drag began.
                    ClipData.Item item = event.getClipData().getItemAt(0);

                    String dragData = (String) item.getText();

                    // An "add" drop overwrites whatever the slot held; the replaced player is no
                    // longer in playersLayouts, so the recount returns them to the list.
                    if(dragData.equals("add")){

                        AppCompatImageView imageView=(AppCompatImageView) v.findViewById(R.id.imageView);
                        TextView playerNumberTV=v.findViewById(R.id.playerNumberTV);
                        TextView playerFullnameTV=v.findViewById(R.id.playerFullnameTV);


                        Glide.with(context)
                                .load(playerToDrop.getPlayerImage())
                                .error(R.drawable.shirt_placeholder)
                                .into(imageView);


                        // An empty colour string keeps the current number colour; otherwise the
                        // string is parsed with Color.parseColor.
                        if(!playerToDrop.getPlayerNumberColor().equals("")){
                            playerNumberTV.setTextColor(Color.parseColor(playerToDrop.getPlayerNumberColor()));
                        }
                        playerNumberTV.setText(playerToDrop.getNumber());
                        playerFullnameTV.setText(playerToDrop.getJerseyName());


                        // The matching entry is found by view equality, and its player is replaced
                        // with playerToDrop.
                        for (int s=0;s<playersLayouts.size();s++) {
                            if (playersLayouts.get(s).getLayout().equals(v)) {
                                playersLayouts.get(s).setPlayer(playerToDrop);
                            }
                        }

                        playerNumberTV.setVisibility(View.VISIBLE);
                        playerFullnameTV.setVisibility(View.VISIBLE);
                    }
                    else{

                        // The local state is the slot view whose long press started the drag,
                        // which is the source of the move.
                        View originalView=(View)event.getLocalState();

                        //copy player of source(original view)
                        PlayerLineup copicat_player=null;

                        // Both players are read before either slot is written, so a swap does not
                        // lose one of them.
                        for (int s=0;s<playersLayouts.size();s++) {
                            if (originalView.equals(playersLayouts.get(s).getLayout())) {
                                copicat_player = playersLayouts.get(s).getPlayer();
                            }
                        }

                        //copy player of target view
                        PlayerLineup copicat_player2=null;
                        for (int s=0;s<playersLayouts.size();s++) {
                            if (v.equals(playersLayouts.get(s).getLayout())) {
                                copicat_player2 = playersLayouts.get(s).getPlayer();
                            }
                        }


                        //move target player to source
                        for (int s=0;s<playersLayouts.size();s++) {
                            if (playersLayouts.get(s).getLayout().equals(originalView)) {
                                playersLayouts.get(s).setPlayer(copicat_player2);

                                AppCompatImageView imageViewResource=(AppCompatImageView) originalView.findViewById(R.id.imageView);
                                TextView playerNumberTVResource=originalView.findViewById(R.id.playerNumberTV);
                                TextView playerFullnameTVResource=originalView.findViewById(R.id.playerFullnameTV);

                                // An emptied slot gets the placeholder image, its stored position
                                // label back, and a hidden number.
                                if(copicat_player2==null){
                                    //set placeholder image and texts
                                    imageViewResource.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.player_placeholder));
                                    playerFullnameTVResource.setText(playersLayouts.get(s).playerPosition);
                                    playerNumberTVResource.setVisibility(View.INVISIBLE);
                                }
                                else{


                                    Glide.with(context)
                                            .load(copicat_player2.getPlayerImage())
                                            .error(R.drawable.shirt_placeholder)
                                            .into(imageViewResource);

                                    // Same colour rule as for "add" drops: an empty string leaves
                                    // the number colour unchanged.
                                    if(!copicat_player2.getPlayerNumberColor().equals("")){
                                        playerNumberTVResource.setTextColor(Color.parseColor(copicat_player2.getPlayerNumberColor()));
                                    }
                                    playerNumberTVResource.setText(copicat_player2.getNumber());
                                    playerFullnameTVResource.setText(copicat_player2.getJerseyName());

                                    playerNumberTVResource.setVisibility(View.VISIBLE);
                                    playerFullnameTVResource.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        //move source player to target
                        for (int s=0;s<playersLayouts.size();s++) {
                            if (playersLayouts.get(s).getLayout().equals(v)) {
                                playersLayouts.get(s).setPlayer(copicat_player);



                                AppCompatImageView imageViewTarget=(AppCompatImageView) v.findViewById(R.id.imageView);
                                TextView playerNumberTVTarget=v.findViewById(R.id.playerNumberTV);
                                TextView playerFullnameTVTarget=v.findViewById(R.id.playerFullnameTV);


                                // A null source player shows the placeholder in the target,
                                // mirroring the handling of the source slot above.
                                if(copicat_player==null){
                                    //set placeholder image and texts
                                    imageViewTarget.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.player_placeholder));
                                    playerFullnameTVTarget.setText(playersLayouts.get(s).playerPosition);
                                    playerNumberTVTarget.setVisibility(View.INVISIBLE);
                                }
                                else{

                                    Glide.with(context)
                                            .load(copicat_player.getPlayerImage())
                                            .error(R.drawable.shirt_placeholder)
                                            .into(imageViewTarget);

                                    if(!copicat_player.getPlayerNumberColor().equals("")){
                                        playerNumberTVTarget.setTextColor(Color.parseColor(copicat_player.getPlayerNumberColor()));
                                    }
                                    playerNumberTVTarget.setText(copicat_player.getNumber());
                                    playerFullnameTVTarget.setText(copicat_player.getJerseyName());

                                    playerNumberTVTarget.setVisibility(View.VISIBLE);
                                    playerFullnameTVTarget.setVisibility(View.VISIBLE);
                                }




                            }
                        }

                    }

                    // Every drop, add or move, clears the pending player and recounts, which
                    // refreshes the list and the Save state.
                    playerToDrop=null;
                    updatePlayersToSelect();

                    return true;

                default:
                    // Events not listed above, such as the end of a drag, return false.
                    return false;
            }
        }
    };



    /**
     * Loads the league, home and away icons only when the application-wide "clubIcons" value is
     * "2" or "3"; otherwise the image views keep whatever they already show.
     */
    private void bindIcons(ScheduleEvents event, ImageView league_icon, ImageView team1_icon, ImageView team2_icon) {

        String selectedClubIcon=(String) MyApplication.getInstance().get("clubIcons");

        if(selectedClubIcon.equals("2") || selectedClubIcon.equals("3")){

            // Each URL gets its timestamp appended and uses it as the cache signature, so Glide
            // reloads an icon once its timestamp changes.
            Glide.with(context).load(event.getTournamentIcon() + "?=" + event.getTournamentIconTs())
                    .transition(withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .apply(new RequestOptions().placeholder(R.drawable.league_placeholder))
                    .signature(new ObjectKey(event.getTournamentIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(league_icon);

            Glide.with(context).load(event.getHomeIcon() + "?=" + event.getHomeIconTs())
                    .transition(withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .apply(new RequestOptions().placeholder(R.drawable.club_placeholder))
                    .signature(new ObjectKey(event.getHomeIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(team1_icon);

            Glide.with(context).load(event.getAwayIcon() + "?=" + event.getAwayIconTs())
                    .transition(withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .apply(new RequestOptions().placeholder(R.drawable.club_placeholder))
                    .signature(new ObjectKey(event.getAwayIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(team2_icon);


        }


    }










    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // The entry animation is applied in onStart, when the dialog window exists.
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);

        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for the no-title
        // WideDialog look to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

}
