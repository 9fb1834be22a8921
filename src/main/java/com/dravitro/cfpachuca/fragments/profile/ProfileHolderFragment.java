package com.dravitro.cfpachuca.fragments.profile;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.RetrofitUtil;
import com.qualania.network.maindata.homepage.MediaInfo;
import com.qualania.network.mediainfo.Media;
import com.qualania.network.mediainfo.MediaInfoRoot;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.galleriesbypageid.GalleryDetail;
import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.qualania.network.onrequest.usergallerypictures.UserGalleryPicturesXml;
import com.qualania.network.onrequest.usergalleryvideo.UserGalleryVideoXml;
import com.qualania.network.onrequest.usergalleryvideo.Video;
import com.qualania.network.profile.PollProfile;
import com.qualania.network.profile.QuizProfile;
import com.qualania.network.profile.UserRankList;
import com.qualania.network.profile.UserRankings;
import com.qualania.network.whatsnew.WhatsNewNotification;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.SharedSettings;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.home.MostLikedPhotosAdapter;
import com.dravitro.cfpachuca.adapters.home.TikTokHomeAdapter;
import com.dravitro.cfpachuca.databinding.FragmentProfileHolderBinding;
import com.dravitro.cfpachuca.dialogs.ImagePreviewDialogFragment;
import com.dravitro.cfpachuca.dialogs.ProgressBarDialog;
import com.dravitro.cfpachuca.fragments.avatars.AvatarFragment;
import com.dravitro.cfpachuca.fragments.poll.PollDialogFragment;
import com.dravitro.cfpachuca.fragments.ranking.FantasyRankingFragment;
import com.dravitro.cfpachuca.fragments.ranking.QuizRankingFragment;
import com.dravitro.cfpachuca.fragments.ranking.TopRankingFragment;
import com.dravitro.cfpachuca.fragments.search.fullsearch.MediaPreviewDialogFragment;
import com.dravitro.cfpachuca.fragments.tournaments.BetsFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own GalleryActionsInterface, so the photo adapter, the image and video previews
 * and the photo and video list screens all receive this instance. Among those callbacks only
 * onLikeSent does any work. The fragment must be hosted by a parent fragment that implements
 * OnDataPass, and the logout button and the header refresh cast the host activity to MainActivity.
 */
public class ProfileHolderFragment extends Fragment implements GalleryActionsInterface {

    /**
     * View binding created in onCreateView. Every method here reads it, including the Retrofit
     * callbacks that run later, when their request returns.
     */
    private FragmentProfileHolderBinding binding;

    /**
     * Taken from the inflated root view in onCreateView, so it stays null until that point; this
     * is why onResume and updateGlobalRankList check it before use.
     */
    private Context context;
    /**
     * Loading dialog created lazily on the first notification tap, media-link tap or logout tap
     * and reused afterwards; getMediaInfo's callbacks dismiss it when the media request ends or is
     * skipped.
     */
    private ProgressBarDialog progressBarDialog;
    /**
     * Parent fragment cast to OnDataPass in onAttach; the back button reports to it before popping
     * the back stack.
     */
    private OnDataPass dataPasser;
    /**
     * Name of the screen passed in the arguments.
     */
    private String screenName = "";

    /**
     * holds id for the selected user.
     */
    private String selectedUserId;

    /**
     * List that holds all quizzes list.
     */
    private List<QuizProfile> quizzesList;

    /**
     * List that holds all polls list.
     */
    private List<PollProfile> pollsList;

    /**
     * Nick of the viewed user, set from the ranking response in setSelectedUserInfo and passed to
     * both report dialogs; it stays empty on the own profile.
     */
    private String selectedUserNickname = "";

    /**
     * Gallery callbacks, set to this fragment.
     */
    private GalleryActionsInterface galleryActionsInterface;

    /**
     * Reads the arguments first, because the ranking request, the terms and the visibility switch
     * below all depend on selectedUserId; getArguments() must therefore not be null. The ranking
     * request is asynchronous, so the listener setup, term setup and header filling that follow
     * all run before its response arrives and overwrites the header values.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to its
        // container itself.
        binding = FragmentProfileHolderBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        context = view.getContext();

        // Kept in a field so the lambdas and Retrofit callbacks can hand this fragment to adapters
        // and preview screens as their gallery callback target.
        galleryActionsInterface = this;
        // Either key may be missing; a null selectedUserId means the screen shows the logged-in
        // user's own profile.
        screenName = getArguments().getString("screenName");
        selectedUserId = getArguments().getString("selected_user_id");

        // Passing null sends the method down its network path, because it reuses a supplied
        // UserRankings only when one is given and screenName is empty.
        downloadGlobalandFantasyRanking(null);
        setupClickLiseners();
        setTerms();

        // Viewing another user: hide logout, all bets, the camera badge, settings and the points
        // info link. The two "see all" ranking links are made INVISIBLE rather than GONE, so they
        // keep their space in the layout until updateRankLists decides what to show.
        if (selectedUserId != null) {
            binding.logoutRelative.setVisibility(View.GONE);
            binding.allBetsRelative.setVisibility(View.GONE);
            binding.ivCamera.setVisibility(View.GONE);
            binding.cameraBg.setVisibility(View.GONE);
            binding.imgSettings.setVisibility(View.GONE);
            binding.tvInfo.setVisibility(View.GONE);
            binding.tvGlobalRankingText.setVisibility(View.INVISIBLE);
            binding.tvFantasyRankingText.setVisibility(View.INVISIBLE);
        } else {
            // Own profile: draw the stored avatar URL with the disk cache off, so an avatar
            // changed at the same URL is downloaded again rather than read from disk.
            Glide.with(context)
                    .load(Settings.getUserAvatarImageUrl(context))
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .circleCrop()
                    .placeholder(R.drawable.avatar_placeholder)
                    .error(R.drawable.avatar_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(binding.ivUserAvatar);

            // Shows at once the wallet values that the last ranking response cached in the
            // application store; the new response overwrites both these labels and the cached
            // values in downloadGlobalandFantasyRanking.
            binding.tvPoints.setText((String) MyApplication.getInstance().get("virtualPoints"));
            binding.tvCoins.setText((String) MyApplication.getInstance().get("walletCoins"));
            binding.tvScore.setText((String) MyApplication.getInstance().get("walletScore"));
            binding.tvUserName.setText(Settings.getUserNick(context));
            binding.tvGlobalRankingText.setVisibility(View.VISIBLE);
            binding.tvFantasyRankingText.setVisibility(View.VISIBLE);

            // The notification history is read from local Settings only, and is shown only on the
            // own profile.
            showActivityNotifications();
        }

        // Registers this instance in the application-wide store under AppConstants.profileHolder
        // so other code can reach the live profile; onDestroy sets the entry back to null.
        MyApplication.getInstance().set(AppConstants.profileHolder, this);

        // Restores the scroll offset that onStop saved, so a return to the profile keeps its
        // earlier position; while the key is unset the view stays at the top.
        if (MyApplication.getInstance().get(AppConstants.profileYScroll) != null)
            binding.scrollView.scrollTo(0, (Integer) MyApplication.getInstance().get(AppConstants.profileYScroll));

        return view;
    }

    /**
     * onAttach casts the parent fragment to OnDataPass, so a parent that does not implement it
     * throws ClassCastException at attach time. With no parent fragment at all, dataPasser is left
     * null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        dataPasser = (OnDataPass) getParentFragment();
    }

    /**
     * Method that shows the latest activity notifications.
     */
    private void showActivityNotifications() {
        // Rebuilds the notification section from the JSON history stored by Settings.
        // removeAllViews runs before the rows are added, so a second call replaces the rows
        // instead of appending duplicates.
        binding.tvAllActivity.setText(AppUtil.getTerm("prof_notification_all"));
        binding.tvNotifTitle.setText(AppUtil.getTerm("prof_notification_title"));

        // The history is local data, so the loading indicator for this section is hidden
        // immediately.
        binding.progressNotif.setVisibility(View.GONE);
        binding.llNotificationHolder.removeAllViews();
        // An empty string means there is no history, and the else branch hides the whole section.
        String notificationHistory = Settings.getWhatsNewNotifications(context);

        // if notification history is not empty, show it.
        if (!notificationHistory.equals("")) {
            binding.llNotificationSection.setVisibility(View.VISIBLE);
            // The full activity list opens as a dialog that receives this fragment as its
            // constructor argument.
            binding.tvAllActivity.setOnClickListener(view -> {
                NotificationsProfileDialogFragment fragment = new NotificationsProfileDialogFragment(this);
                fragment.show(getParentFragmentManager(), null);
            });

            // The TypeToken keeps the generic element type, so Gson builds WhatsNewNotification
            // objects rather than generic maps.
            Gson gsonLast = new Gson();
            Type notificationList = new TypeToken<ArrayList<WhatsNewNotification>>() {
            }.getType();

            ArrayList<WhatsNewNotification> notificationsListLast = gsonLast.fromJson(notificationHistory, notificationList);
            // Filtering reads from this copy of the parsed list.
            ArrayList<WhatsNewNotification> notificationsList = new ArrayList<>(notificationsListLast);

            // keep only notifications that have a user
            ArrayList<WhatsNewNotification> filteredList;
            filteredList = new ArrayList<>();

            // Drops entries whose user id is empty. getUserId() must not return null, because
            // equals is called on it.
            for (int x = 0; x < notificationsList.size(); x++) {
                if (!notificationsList.get(x).getUserId().equals("")) {
                    filteredList.add(notificationsList.get(x));
                }
            }

            // Set first 3 notification to its views
            for (int x = 0; x < filteredList.size(); x++) {
                // Inflated with a null parent, so the layout_ attributes on the item's root are
                // ignored and the holder's default layout params apply when addView attaches it.
                View notificationView = LayoutInflater.from(context).inflate(R.layout.whats_new_notif_item, null);
                TextView notifMessage = notificationView.findViewById(R.id.tv_notif_message);
                TextView notifTime = notificationView.findViewById(R.id.tv_notif_time);
                ImageView notifAvatar = notificationView.findViewById(R.id.iv_notif_avatar);
                RelativeLayout notifImageHolder = notificationView.findViewById(R.id.user_holder);

                // Captured per row, so each row's tap handler and message span fetch the media of
                // their own notification.
                String mediaId = filteredList.get(x).getMediaId();

                // The user's nick inside the message becomes a bold link to that user's profile,
                // and the text after the nick becomes a link to the media. x is passed on only as
                // the preview's adapter position.
                notifMessage.setText(showMessageNotification(filteredList.get(x).getMessage(),
                        filteredList.get(x).getUserNick(),
                        filteredList.get(x).getUserId(),
                        mediaId, x));

                // LinkMovementMethod makes the ClickableSpans in the message react to taps;
                // without it the spans would only be styled.
                notifMessage.setMovementMethod(LinkMovementMethod.getInstance());
                notifTime.setText(AppUtil.calculateWhatsNewNotificationTime(filteredList.get(x).getDatetime()));
                // The lambdas need an effectively final copy of the loop index.
                final int position = x;
                // A tap on the avatar opens the notification user's profile.
                // Util.handleMultipleClicks receives the tapped view before anything else runs.
                notifAvatar.setOnClickListener(view -> {
                    Util.handleMultipleClicks(view);
                    AppUtil.showSelectedUserProfile(filteredList.get(position).getUserId(), getParentFragmentManager());
                });

                // A tap on the media area shows the loading dialog first; getMediaInfo closes it
                // when the request ends, or at once when the request is not made.
                notifImageHolder.setOnClickListener(view -> {
                    Util.handleMultipleClicks(view);

                    if (progressBarDialog == null) {
                        progressBarDialog = new ProgressBarDialog(context);
                        progressBarDialog.show();
                    } else {
                        progressBarDialog.show();
                    }

                    getMediaInfo(mediaId, position);
                });

                // The avatar timestamp is appended to the URL and also used as the Glide
                // signature, so a new timestamp bypasses the cached bitmap while an unchanged one
                // reuses it. override(150, 150) decodes the avatar at a fixed small size.
                Glide.with(context)
                        .load(filteredList.get(x).getAvatarUrl() + "?ts=" + filteredList.get(x).getAvatarTs())
                        .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                        .signature(new ObjectKey(filteredList.get(x).getAvatarTs()))
                        .circleCrop()
                        .placeholder(R.drawable.avatar_placeholder)
                        .error(R.drawable.avatar_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .override(150, 150)
                        .into(notifAvatar);

                // The row is added before the break check below, so the row with index 2 is still
                // shown.
                binding.llNotificationHolder.addView(notificationView);

                // Ends the loop after the row with index 2, so at most three notifications appear.
                // With five filtered entries, rows 0, 1 and 2 are added and the loop breaks; with
                // two entries, both are added and the loop ends normally.
                if (x == 2) {
                    break;
                }

            }
        } else {
            // No stored history: hide the whole notification section, title and "all" link
            // included.
            binding.llNotificationSection.setVisibility(View.GONE);
        }
    }

    /**
     * Method that fins and sets clickable user nick and linked text.
     *
     * @param baseString         Holds base string.
     * @param clickableWord      Word to be clickable.
     * @param notificationUserId Holds notification user id.
     * @param mediaId            Holds notification media id.
     * @param imagePosition      Holds position of the notification
     *
     * @return spanned string.
     */
    private SpannableString showMessageNotification(String baseString, String clickableWord, String notificationUserId, String mediaId, int imagePosition) {
        // Links only the first occurrence of the nick. Example: base "Ana liked your photo" with
        // word "Ana" gives a start of 0, so characters 0 to 3 are bold and open Ana's profile, and
        // characters 3 to 20 open the media. When the nick is not found, the method returns the
        // message as plain text with no links.
        SpannableString spannableString;
        ClickableSpan clickableSpan;
        int startIndexOfLink;

        // find position of the word
        startIndexOfLink = baseString.indexOf(clickableWord);

        // if word could be found. Create span.
        if (startIndexOfLink != -1) {
            // Opens the notification user's profile. updateDrawState is overridden without calling
            // super, so the default link colour and underline are not applied and the nick keeps
            // the TextView's colour, marked only by the bold span.
            clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    AppUtil.showSelectedUserProfile(notificationUserId, getParentFragmentManager());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };

            spannableString = new SpannableString(baseString);

            // set click event to the span
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndexOfLink, startIndexOfLink + clickableWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The text of a SpannableString cannot change, so the inclusive end flag has no effect
            // here. Both spans cover exactly the nick.
            spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + clickableWord.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            // Create span for photo/video
            ClickableSpan clickableSpanMedia;
            // Second link, covering the rest of the message after the nick. It shows the loading
            // dialog and loads the media by id, passing the row index on as the preview position.
            clickableSpanMedia = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Util.handleMultipleClicks(widget);

                    if (progressBarDialog == null) {
                        progressBarDialog = new ProgressBarDialog(context);
                        progressBarDialog.show();
                    } else {
                        progressBarDialog.show();
                    }

                    getMediaInfo(mediaId, imagePosition);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };

            // set click event to base string for media type
            int mediaAction = startIndexOfLink + clickableWord.length();
            // The media link is added only when text follows the nick. If the nick ends the
            // message, mediaAction equals the length and no span is set.
            if (mediaAction < baseString.length()) {
                spannableString.setSpan(clickableSpanMedia, mediaAction, baseString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        } else {
            // Nick not found: the message is wrapped without any span.
            spannableString = SpannableString.valueOf(baseString);
        }

        return spannableString;
    }

    /**
     * Method for downloading media info and opening its preview. Send request to the server
     * with params: p, app_id, user_id, key, media_id
     *
     * @param mediaId         Holds media id to download data for.
     * @param adapterPosition Holds position passed to the preview.
     */
    private void getMediaInfo(String mediaId, int adapterPosition) {
        // Media is fetched only when Settings.getUserR is not "0". Otherwise no request is made
        // and a progress dialog shown before this call is dismissed here.
        if (!Settings.getUserR(context).equals("0")) {
            // Query parameters for the media request: p names the get_media operation, and
            // media_id selects the item to load.
            HashMap<String, String> params = new HashMap<>();
            params.put("p", "get_media");
            params.put("app_id", "5");
            params.put("user_id", Settings.getUserR(context));
            params.put("key", "MEDIA_API_KEY_PLACEHOLDER");
            params.put("media_id", mediaId);

            // The current time in milliseconds goes in as the service call's second argument, so
            // each call passes a different value.
            Call<MediaInfoRoot> call = RetrofitUtil.getWhatsNewService().getMediaInfo(params, String.valueOf(System.currentTimeMillis()));
            call.enqueue(new Callback<MediaInfoRoot>() {
                @Override
                public void onResponse(Call<MediaInfoRoot> call, Response<MediaInfoRoot> response) {
                    // The dialog is dismissed before the isAdded check, so it closes even when the
                    // fragment has left the screen while the request was running.
                    if (progressBarDialog != null) {
                        progressBarDialog.dismiss();
                    }

                    // A preview opens only while the fragment is attached, because it needs
                    // getParentFragmentManager. Media type "1" opens the image preview and "2" the
                    // video preview. Any other type, or a missing body or media object, opens
                    // nothing.
                    if (isAdded() && response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getMedia() != null) {
                                // if media is photo
                                if (response.body().getMedia().getMediaType().equals("1")) {
                                    openImagePreviewScreen(response.body().getMedia(), adapterPosition);
                                } else if (response.body().getMedia().getMediaType().equals("2")) { // if media is video
                                    openVideoPreview(response.body().getMedia(), adapterPosition);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<MediaInfoRoot> call, Throwable t) {
                    // A network failure only logs the error and closes the dialog; no message is
                    // shown to the user.
                    t.printStackTrace();
                    if (progressBarDialog != null) {
                        progressBarDialog.dismiss();
                    }
                }
            });
        } else if (progressBarDialog != null) {
            progressBarDialog.dismiss();
        }
    }

    /**
     * Method for opening image preview screen.
     *
     * @param media Holds needed data for image preview screen.
     */
    private void openImagePreviewScreen(Media media, int adapterPosition) {

        // Copies the fetched Media into a Picture, because the image preview takes its picture as
        // a JSON string in the picJson argument. Gson serialises only the fields set here, so a
        // field left out here is missing in the preview.
        Picture picture = new Picture();
        picture.setApproved(media.getApproved());
        picture.setAvatarTs(media.getAvatarTs());
        picture.setAvatarUrl(media.getAvatarUrl());
        picture.setCountComments(media.getCountComments());
        picture.setCountLikes(media.getCountLikes());
        picture.setCountViews(media.getCountViews());
        picture.setDateTime(media.getDatetime());
        picture.setDescription(media.getDescription());
        picture.setId(media.getId());
        picture.setUserId(media.getUserId());
        picture.setUserLiked(media.getUserLiked());
        picture.setUserNick(media.getUserNick());
        picture.setUrl(media.getUrl());
        picture.setTs(media.getTs());

        // This fragment is handed to the preview as its gallery callback target.
        ImagePreviewDialogFragment imagePreviewDialogFragment = ImagePreviewDialogFragment.newInstance(galleryActionsInterface);
        Gson gson = new Gson();
        String picJsonString = gson.toJson(picture);

        Bundle bundle = new Bundle();
        bundle.putString("picJson", picJsonString);
        bundle.putInt("adapterPosition", adapterPosition);
        // galleryId, showComments and fullScreen are fixed values for every preview opened from
        // this screen; adapterPosition is the notification row index.
        bundle.putString("galleryId", "4");
        bundle.putBoolean("showComments", false);
        bundle.putString("fullScreen", "1");
        imagePreviewDialogFragment.setArguments(bundle);
        imagePreviewDialogFragment.show(getParentFragmentManager(), null);
    }

    /**
     * Method for opening video preview screen.
     *
     * @param media Holds needed data for video preview screen.
     */
    private void openVideoPreview(Media media, int adapterPosition) {
        // Builds a Video from the Media fields. Only the comment count is converted, with
        // Integer.parseInt, so it must be a decimal integer string or a NumberFormatException is
        // thrown while the preview is being opened.
        Video video = new Video();
        video.setThumb_ts(media.getThumbTs());
        video.setThumb_url(media.getThumbUrl());
        video.setVideo_ts(media.getTs());
        video.setVideo_url(media.getUrl());
        video.setCount_comments(Integer.parseInt(media.getCountComments()));
        video.setCount_views(media.getCountViews());
        video.setDescription(media.getDescription());
        video.setId(media.getId());
        video.setUser_id(media.getUserId());
        video.setUser_liked(media.getUserLiked());
        video.setAvatarTs(media.getAvatarTs());
        video.setAvatarUrl(media.getAvatarUrl());
        video.setDateTime(media.getDatetime());
        video.setUserNick(media.getUserNick());
        video.setApproved(media.getApproved());
        video.setGifUrl(media.getGifUrl());
        video.setGifTs(media.getGifTs());
        video.setCountLikes(media.getCountLikes());

        // The preview receives the video, this fragment as its callback target and the row index
        // as its position.
        MediaPreviewDialogFragment mediaPreviewDialogFragment = MediaPreviewDialogFragment.newInstance(video, null, this, adapterPosition, true);
        mediaPreviewDialogFragment.show(getParentFragmentManager(), null);
    }

    /**
     * Method for setting terms to view.
     */
    private void setTerms() {
        // Fills every static label with a term looked up by key through AppUtil.getTerm; the quiz
        // and poll "all" links share the prof_all term.
        binding.rankingTxt.setText(AppUtil.getTerm("prof_rank_title"));
        binding.tvGlobalRankingText.setText(AppUtil.getTerm("prof_rank_all"));
        binding.fantasyRankingTxt.setText(AppUtil.getTerm("profile_fantasy_title"));
        binding.tvFantasyRankingText.setText(AppUtil.getTerm("prof_fantasy_all"));

        binding.tvAllBets.setText(AppUtil.getTerm("profile_all_bets"));
        binding.tvOverallStatic.setText(AppUtil.getTerm("prof_overall_title"));

        binding.tvAllPhotos.setText(AppUtil.getTerm("profile_all_photos"));
        binding.tvAllVideos.setText(AppUtil.getTerm("profile_all_videos"));
        binding.tvAllQuizzes.setText(AppUtil.getTerm("prof_all"));
        binding.tvAllPolls.setText(AppUtil.getTerm("prof_all"));
        binding.tvQuizCompleted.setText(AppUtil.getTerm("prof_quiz_completed"));
        binding.tvQuizTitle.setText(AppUtil.getTerm("prof_quiz_title"));
        binding.tvPollTitle.setText(AppUtil.getTerm("prof_polls_title"));
        binding.tvScoreTerm.setText(AppUtil.getTerm("prof_quiz_score"));
        binding.tvPollsVoted.setText(AppUtil.getTerm("prof_polls_completed"));
        binding.tvScoreTerm.setText(AppUtil.getTerm("prof_quiz_score"));

        //LOGOUT
        binding.logoutTxt.setText(AppUtil.getTerm(AppConstants.profile_logout));

        //COMMENTS, LIKES, UPLOADS
        binding.tvLikesStatic.setText(AppUtil.getTerm("prof_like"));
        binding.tvUploadsStatic.setText(AppUtil.getTerm("prof_upload"));
        binding.tvCommentsStatic.setText(AppUtil.getTerm("prof_comment"));

        //static
        binding.tvInfo.setText(AppUtil.getTerm("profile_info"));
        binding.tvGeneralCoins.setText(AppUtil.getTerm("profile_coins"));
        binding.tvGeneralPoints.setText(AppUtil.getTerm("profile_points"));
        binding.tvGeneralScore.setText(AppUtil.getTerm("profile_score"));

        // my photos and videos
        if (selectedUserId != null) {
            // Another user's profile uses the plain photo and video titles, and the own profile
            // uses the "my" titles. This branch reads selectedUserId, so onCreateView must set it
            // before calling setTerms.
            binding.tvUserPhotosTerm.setText(AppUtil.getTerm("prof_photos_title"));
            binding.tvUserVideosTerm.setText(AppUtil.getTerm("prof_videos_title"));
        } else {
            binding.tvUserPhotosTerm.setText(AppUtil.getTerm("prof_my_photos_title"));
            binding.tvUserVideosTerm.setText(AppUtil.getTerm("prof_my_videos_title"));
        }
    }

    /**
     * Reports a stats event with code "550" through Util.collectUserStats each time the screen
     * resumes; the call is skipped while context is still null.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (context != null) {
            Util.collectUserStats(context, "550");
        }
    }

    /**
     * Saves the current scroll offset in the application store, so the next onCreateView can
     * scroll back to it.
     */
    @Override
    public void onStop() {
        super.onStop();
        MyApplication.getInstance().set(AppConstants.profileYScroll, binding.scrollView.getScrollY());
    }

    /**
     * Removes this instance from the application store, so later lookups do not reach a destroyed
     * profile.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().set(AppConstants.profileHolder, null);
    }

    /**
     * Method for refreshing icons.
     */
    public void refreshIcons(String nameString) {
        // Public entry point for reloading the own header. It stores the new screen name, redraws
        // the avatar without the disk cache, shows the cached points and coins with a trailing
        // space plus the stored nick, then requests the rankings again. The score label is left
        // for the ranking response to refresh.
        screenName = nameString;

        Glide.with(context)
                .load(Settings.getUserAvatarImageUrl(context))
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                .circleCrop()
                .placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivUserAvatar);
        binding.tvPoints.setText((String) MyApplication.getInstance().get("virtualPoints") + " ");
        binding.tvCoins.setText((String) MyApplication.getInstance().get("walletCoins") + " ");
        binding.tvUserName.setText(Settings.getUserNick(context));

        // Reloads all ranking, media, quiz, poll and activity sections through the network path.
        downloadGlobalandFantasyRanking(null);
    }

    /**
     * Method for setting click listeners.
     */
    private void setupClickLiseners() {
        // Back first reports to the parent through OnDataPass, then pops the back stack
        // synchronously with popBackStackImmediate.
        binding.imgBack.setOnClickListener(view -> {
            dataPasser.backClicked(true);
            getParentFragmentManager().popBackStackImmediate();
        });

        // Settings opens only on the own profile; for another user the icon is also hidden in
        // onCreateView. Like the other detail screens, it is added on top of this one in
        // R.id.fragment_profile rather than replacing it. commitAllowingStateLoss lets the commit
        // go through even after the state has been saved, in which case the transaction can be
        // lost if the state is restored.
        binding.imgSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.handleMultipleClicks(v);
                if (selectedUserId == null) {
                    SettingsFragment sf = new SettingsFragment();
                    getParentFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.fade_in_activity, R.anim.fade_out_activity, R.anim.fade_in_activity, R.anim.fade_out_activity)
                            .add(R.id.fragment_profile, sf)
                            .addToBackStack(null)
                            .commitAllowingStateLoss();
                }
            }
        });

        // Opens the points info screen above this one. The link is hidden on another user's
        // profile.
        binding.tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.handleMultipleClicks(v);
                PointsInfoFragment pointsInfoFragment = new PointsInfoFragment();
                getParentFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.fade_in_activity, R.anim.fade_out_activity, R.anim.fade_in_activity, R.anim.fade_out_activity)
                        .add(R.id.fragment_profile, pointsInfoFragment)
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
            }
        });

        // The avatar tap listener is set only when Settings.getUserR is not "0", and even then the
        // avatar screen opens only on the own profile.
        if (!Settings.getUserR(context).equals("0")) {
            binding.ivUserAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Util.handleMultipleClicks(v);
                    if (selectedUserId == null) {
                        AvatarFragment avatarFragment = new AvatarFragment();
                        avatarFragment.show(getParentFragmentManager(), "avatar_fragment");
                    }
                }
            });
        }

        // Shows the loading dialog, then hands over to MainActivity.logout. The host activity must
        // be a MainActivity, or the cast throws.
        binding.logoutRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.handleMultipleClicks(v);
                if (progressBarDialog == null) {
                    progressBarDialog = new ProgressBarDialog(context);
                    progressBarDialog.show();
                } else {
                    progressBarDialog.show();
                }

                ((MainActivity) getActivity()).logout();
            }
        });

        // setArguments replaces the argument bundle with one that holds only fromProfile = 1.
        binding.allBetsRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("fromProfile", 1);
                BetsFragment betsFragment = BetsFragment.newInstance(false);
                betsFragment.setArguments(bundle);
                getParentFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.fade_in_activity, R.anim.fade_out_activity, R.anim.fade_in_activity, R.anim.fade_out_activity)
                        .add(R.id.fragment_profile, betsFragment)
                        .addToBackStack(null)
                        .commitAllowingStateLoss();

            }
        });

        // Passes the cached quiz list on as JSON. quizzesList is filled by setUserQuizzes, so a
        // tap before the ranking response arrives makes Gson write the text "null". When the list
        // is empty, setUserQuizzes makes this link unclickable.
        binding.tvAllQuizzes.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            Gson gson = new Gson();
            String quizzesListJson = gson.toJson(quizzesList);
            Bundle bundle = new Bundle();
            bundle.putString("quizzesList", quizzesListJson);
            bundle.putString("selected_user_id", selectedUserId);
            ProfileQuizzesFragment profileQuizzesFragment = new ProfileQuizzesFragment();
            profileQuizzesFragment.setArguments(bundle);
            getParentFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.fade_in_activity, R.anim.fade_out_activity, R.anim.fade_in_activity, R.anim.fade_out_activity)
                    .add(R.id.fragment_profile, profileQuizzesFragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        });

        // Same flow as the quizzes link, using pollsList, which setUserPolls fills.
        binding.tvAllPolls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.handleMultipleClicks(v);
                Gson gson = new Gson();
                String pollsListJson = gson.toJson(pollsList);
                Bundle bundle = new Bundle();
                bundle.putString("pollsList", pollsListJson);
                bundle.putString("selected_user_id", selectedUserId);
                ProfilePollsFragment profilePollsFragment = new ProfilePollsFragment();
                profilePollsFragment.setArguments(bundle);
                getParentFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.fade_in_activity, R.anim.fade_out_activity, R.anim.fade_in_activity, R.anim.fade_out_activity)
                        .add(R.id.fragment_profile, profilePollsFragment)
                        .addToBackStack(null)
                        .commitAllowingStateLoss();

            }
        });

        // The photo and video links each fetch the full list when tapped, rather than reusing the
        // preview items from the ranking response.
        binding.tvAllPhotos.setOnClickListener(view -> downloadUserPictures());
        binding.tvAllVideos.setOnClickListener(view -> downloadUserVideos());

    }

    /**
     * Method to get user pictures.
     */
    private void downloadUserPictures() {
        // Sends the selected user's id as other_user, or "0" on the own profile, together with the
        // logged-in user's id.
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "PICTURES_API_KEY_PLACEHOLDER");
        params.put("app_id", "5");
        params.put("action", "8");
        params.put("user_id", Settings.getUserR(context));

        if (selectedUserId != null) {
            params.put("other_user", selectedUserId);
        } else {
            params.put("other_user", "0");
        }

        Call<UserGalleryPicturesXml> call = RetrofitUtil.getUserGalleryPictures().downloadUserPictures(params, String.valueOf(System.currentTimeMillis()));
        call.enqueue(new Callback<UserGalleryPicturesXml>() {

            @Override
            public void onResponse(Call<UserGalleryPicturesXml> call, Response<UserGalleryPicturesXml> response) {

                // On success the picture list goes into the application store under
                // Constants.userImages, and then PhotoAndVideoUserFragment opens with object
                // "photos". response.body() must be non-null for a successful status.
                if (response.isSuccessful()) {
                    MyApplication.getInstance().set(Constants.userImages, response.body().getPictures());

                    PhotoAndVideoUserFragment f = new PhotoAndVideoUserFragment(galleryActionsInterface);
                    Bundle bundle = new Bundle();
                    bundle.putString("object", "photos");
                    bundle.putString("selected_user_id", selectedUserId);
                    f.setArguments(bundle);

                    // The fragment may have been detached while the request was running, so the
                    // transaction is committed only while isAdded() holds.
                    if (isAdded()) {
                        getParentFragmentManager().beginTransaction()
                                .setCustomAnimations(R.anim.fade_in_activity, R.anim.fade_out_activity, R.anim.fade_in_activity, R.anim.fade_out_activity)
                                .add(R.id.fragment_profile, f)
                                .addToBackStack(null)
                                .commitAllowingStateLoss();
                    }

                } else {
                    // An unsuccessful HTTP status and a network failure both show the same basic
                    // error text in rlNotification.
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
                }
            }

            @Override
            public void onFailure(Call<UserGalleryPicturesXml> call, Throwable t) {
                t.printStackTrace();
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);

            }
        });

    }

    /**
     * Same flow as downloadUserPictures, but for videos: the list is stored under
     * Constants.userVideos and PhotoAndVideoUserFragment opens with object "videos".
     */
    private void downloadUserVideos() {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "VIDEOS_API_KEY_PLACEHOLDER");
        params.put("app_id", "5");
        params.put("action", "8");
        params.put("user_id", Settings.getUserR(context));

        if (selectedUserId != null) {
            params.put("other_user", selectedUserId);
        } else {
            params.put("other_user", "0");
        }

        Call<UserGalleryVideoXml> call = RetrofitUtil.getUserGalleryVideos().getVideoList(params, String.valueOf(System.currentTimeMillis()));
        call.enqueue(new Callback<UserGalleryVideoXml>() {

            @Override
            public void onResponse(Call<UserGalleryVideoXml> call, Response<UserGalleryVideoXml> response) {

                if (response.isSuccessful()) {
                    MyApplication.getInstance().set(Constants.userVideos, response.body().getVideos());

                    PhotoAndVideoUserFragment f = new PhotoAndVideoUserFragment(galleryActionsInterface);
                    Bundle bundle = new Bundle();
                    bundle.putString("object", "videos");
                    bundle.putString("selected_user_id", selectedUserId);
                    f.setArguments(bundle);

                    if (isAdded()) {
                        getParentFragmentManager().beginTransaction()
                                .setCustomAnimations(R.anim.fade_in_activity, R.anim.fade_out_activity, R.anim.fade_in_activity, R.anim.fade_out_activity)
                                .add(R.id.fragment_profile, f)
                                .addToBackStack(null)
                                .commitAllowingStateLoss();
                    }

                } else {
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
                }
            }

            @Override
            public void onFailure(Call<UserGalleryVideoXml> call, Throwable t) {
                t.printStackTrace();
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
            }
        });

    }

    /**
     * Method that downloads global and fantasy ranking together with the profile data.
     * The ranking lists display at most 5 users.
     */
    private void downloadGlobalandFantasyRanking(UserRankings userRankings) {

        // Shows both ranking spinners and holders up front; the response and failure handlers hide
        // the spinners, and hide the holders again when there is nothing to show.
        binding.progressGlobal.setVisibility(View.VISIBLE);
        binding.progressFantasy.setVisibility(View.VISIBLE);

        binding.globalFantasyHolder.setVisibility(View.VISIBLE);
        binding.globalRankingHolder.setVisibility(View.VISIBLE);

        // A supplied UserRankings is reused only when screenName is empty. In every other case,
        // including every call here that passes null, the rankings are fetched.
        if (userRankings != null && screenName.equals("")) {
            updateRankLists(userRankings);
        } else {
            // other_user is the selected user's id, or "0" on the own profile; the same response
            // also carries the profile data, media, quizzes and polls.
            HashMap<String, String> params = new HashMap<>();
            params.put("key", "RANKINGS_API_KEY_PLACEHOLDER");
            params.put("action", "2");
            params.put("app_id", "5");
            params.put("user_id", Settings.getUserR(context));
            if (selectedUserId != null) {
                params.put("other_user", selectedUserId);
            } else {
                params.put("other_user", "0");
            }
            Call<UserRankings> call = RetrofitUtil.getUserInfoService().getRankings(params, String.valueOf(System.currentTimeMillis()));

            call.enqueue(new Callback<UserRankings>() {
                @Override
                public void onResponse(Call<UserRankings> call, Response<UserRankings> response) {
                    // The spinners are hidden on any HTTP response, successful or not.
                    binding.progressGlobal.setVisibility(View.GONE);
                    binding.progressFantasy.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        // For another user, the header is filled by setSelectedUserInfo. For the
                        // own profile, the wallet values are also cached in the application store,
                        // so the next onCreateView and refreshIcons show them before their own
                        // request returns.
                        if (selectedUserId != null) {
                            setSelectedUserInfo(response.body());
                        } else {
                            MyApplication.getInstance().set("walletCoins", response.body().getUserInfo().getCoins());
                            MyApplication.getInstance().set("virtualPoints", response.body().getUserInfo().getPoints());
                            MyApplication.getInstance().set("walletScore", response.body().getUserInfo().getScore());
                            binding.tvPoints.setText(response.body().getUserInfo().getPoints());
                            binding.tvCoins.setText(response.body().getUserInfo().getCoins());
                            binding.tvScore.setText(response.body().getUserInfo().getScore());
                            binding.tvUserName.setText(response.body().getUserInfo().getUserNick());
                        }
                        // The section builders run only while an activity is attached;
                        // updateRankLists checks this again itself.
                        if (getActivity() != null) {
                            updateRankLists(response.body());
                            // display tiktok videos and pictures
                            setUserPhotos(response.body());
                            setUserVideos(response.body());

                            // display quizzes and polls
                            setUserQuizzes(response.body());
                            setUserPolls(response.body());

                            // display info
                            setUserActivity(response.body());
                        }

                        // The main progress bar is hidden and the info block revealed even when
                        // the activity check above failed.
                        binding.progressBar.setVisibility(View.GONE);
                        binding.llMainInfo.setVisibility(View.VISIBLE);

                        // Asks MainActivity to refresh its header, passing the string
                        // "update_header_data".
                        if (getActivity() != null) {
                            ((MainActivity) getActivity()).updateHeaderCoinsAndIconWithoutAvatarRewardDialog("update_header_data");
                        }

                    } else {

                        // A non-2xx response hides both ranking holders, and the main info block
                        // is not revealed.
                        binding.globalFantasyHolder.setVisibility(View.GONE);
                        binding.globalRankingHolder.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<UserRankings> call, Throwable t) {
                    // A network failure is logged, and both ranking spinners and holders are
                    // hidden.
                    t.printStackTrace();
                    binding.progressGlobal.setVisibility(View.GONE);
                    binding.progressFantasy.setVisibility(View.GONE);

                    binding.globalFantasyHolder.setVisibility(View.GONE);
                    binding.globalRankingHolder.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Method for displaying info for selected user.
     *
     * @param response Holds response for selected user
     */
    private void setSelectedUserInfo(UserRankings response) {
        // No disk cache plus a timestamp signature means a changed avatar is loaded fresh. The URL
        // also carries the timestamp.
        Glide.with(context)
                .load(response.getUserInfo().getAvatarUrl() + "?ts=" + response.getUserInfo().getAvatarTs())
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                .circleCrop()
                .placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .signature(new ObjectKey(response.getUserInfo().getAvatarTs()))
                .into(binding.ivUserAvatar);

        binding.tvPoints.setText(response.getUserInfo().getPoints());
        binding.tvCoins.setText(response.getUserInfo().getCoins());
        binding.tvScore.setText(response.getUserInfo().getScore());
        binding.tvUserName.setText(response.getUserInfo().getUserNick());
        // Stored for the report dialogs below.
        selectedUserNickname = response.getUserInfo().getUserNick();

        // The report action is attached to the header and the avatar only while the activity is
        // alive and not finishing, and only when the viewed id differs from the logged-in user's
        // id, so one's own profile gets no report action. The caller calls this only when
        // selectedUserId is non-null.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (!selectedUserId.equals(Settings.getUserR(context))) {
                AppUtil.openReportDialog(binding.rlProfileTop, getParentFragmentManager(), AppConstants.stAbuseUser, selectedUserId, selectedUserId, selectedUserNickname);
                AppUtil.openReportDialog(binding.ivUserAvatar, getParentFragmentManager(), AppConstants.stAbuseUser, selectedUserId, selectedUserId, selectedUserNickname);
            }
        }
    }

    /**
     * Method that displays video of selected user on the profile
     * screen.
     *
     * @param userRankings object
     */
    private void setUserVideos(UserRankings userRankings) {
        // getVideos() must not be null. A null or empty list hides the whole video section;
        // otherwise the videos fill a horizontal list through TikTokHomeAdapter with the string
        // "profileVideos".
        ArrayList<Video> videoArrayList = userRankings.getVideos().getVideoArrayList();

        if (videoArrayList != null) {
            if (videoArrayList.size() > 0) {
                TikTokHomeAdapter tikTokHomeAdapter = new TikTokHomeAdapter(videoArrayList, getParentFragmentManager(), "profileVideos");
                binding.rvUserVideos.setLayoutManager(new LinearLayoutManager(binding.rvUserVideos.getContext(), LinearLayoutManager.HORIZONTAL, false));
                binding.rvUserVideos.setAdapter(tikTokHomeAdapter);
            } else {
                binding.llUserVideos.setVisibility(View.GONE);
            }
        } else {
            binding.llUserVideos.setVisibility(View.GONE);

        }
    }

    /**
     * Method that displays the pictures of selected user on the profile
     * screen.
     *
     * @param userRankings object
     */
    private void setUserPhotos(UserRankings userRankings) {
        // Maps each Picture, in order, to the MediaInfo form that MostLikedPhotosAdapter takes. A
        // null or empty list hides the photo section. getPictures() must not be null.
        ArrayList<Picture> pictureArrayList = userRankings.getPictures().getPictureArrayList();
        ArrayList<MediaInfo> mediaInfoArrayList = new ArrayList<>();

        if (pictureArrayList != null) {
            if (pictureArrayList.size() > 0) {

                for (int i = 0; i < pictureArrayList.size(); i++) {
                    Picture picture = pictureArrayList.get(i);
                    MediaInfo mediaInfo = new MediaInfo();
                    mediaInfo.setMediaId(picture.getId());
                    mediaInfo.setPicUrl(picture.getUrl());
                    mediaInfo.setTs(picture.getTs());
                    mediaInfo.setCountComments(picture.getCountComments());
                    mediaInfo.setCountLikes(picture.getCountLikes());
                    mediaInfo.setUserLiked(picture.getUserLiked());
                    mediaInfo.setDesc(picture.getDescription());
                    mediaInfo.setCountLikes(picture.getCountLikes());
                    mediaInfo.setApproved(picture.getApproved());
                    mediaInfo.setAvatarUrl(picture.getAvatarUrl());
                    mediaInfo.setAvatarTs(picture.getAvatarTs());
                    mediaInfo.setUserNick(picture.getUserNick());
                    mediaInfo.setDateTime(picture.getDateTime());
                    mediaInfoArrayList.add(mediaInfo);
                }

                // The adapter receives this fragment as its gallery callback target and true as
                // its third argument.
                MostLikedPhotosAdapter mostLikedPhotosAdapter = new MostLikedPhotosAdapter(mediaInfoArrayList, getParentFragmentManager(), true, galleryActionsInterface);
                binding.rvUserPhotos.setLayoutManager(new LinearLayoutManager(binding.rvUserPhotos.getContext(), LinearLayoutManager.HORIZONTAL, false));
                binding.rvUserPhotos.setAdapter(mostLikedPhotosAdapter);
            } else {
                binding.llUserPhotos.setVisibility(View.GONE);
            }
        } else {
            binding.llUserPhotos.setVisibility(View.GONE);

        }
    }

    /**
     * Method that displays on screen first 3 polls for selected user , if can find.
     * If user didn't answer any poll, display that there is no polls by this user.
     *
     * @param userRankings object
     */
    private void setUserPolls(UserRankings userRankings) {

        // Clears the old rows first. This also keeps each row's child index equal to its index in
        // pollsList, which the click handler relies on.
        binding.llPollsHolder.removeAllViews();
        // Kept in a field so the "all polls" link can pass the full list to ProfilePollsFragment.
        pollsList = userRankings.getPolls().getPollsDetails();

        if (pollsList != null && pollsList.size() > 0) {

            // add first 3 polls If not empty
            for (int i = 0; i < pollsList.size(); i++) {
                // At most three polls are shown: i == 3 ends the loop, so a list of five shows
                // indices 0 to 2.
                if (i == 3) {
                    break;
                }

                View pollsItem = LayoutInflater.from(context).inflate(R.layout.profile_poll_item, null);
                TextView pollName = (TextView) pollsItem.findViewById(R.id.tvPollName);
                View pollLine = pollsItem.findViewById(R.id.pollLine);

                pollName.setText(pollsList.get(i).getTitle());

                // Rows alternate colours: even indices use main_white_color and odd ones
                // profile_light_gray.
                if (i % 2 == 0) {
                    pollsItem.setBackgroundColor(ContextCompat.getColor(context, R.color.main_white_color));
                } else {
                    pollsItem.setBackgroundColor(ContextCompat.getColor(context, R.color.profile_light_gray));
                }

                // indexOfChild(view) maps the tapped row back to its poll; this works because the
                // rows were added in list order to an emptied holder. The dialog opens with
                // isHistory "1" and pollAnswered true for the viewed user.
                pollsItem.setOnClickListener(view -> {
                    Util.handleMultipleClicks(pollsItem);
                    PollDialogFragment pollDialogFragment = PollDialogFragment.newInstance(null, 0);
                    Bundle bundle = new Bundle();
                    bundle.putString("pollIdProfile", pollsList.get(binding.llPollsHolder.indexOfChild(view)).getPoll_id());
                    bundle.putString("isHistory", "1");
                    bundle.putBoolean("pollAnswered", true);
                    bundle.putString("selected_user_id", selectedUserId);
                    pollDialogFragment.setArguments(bundle);
                    pollDialogFragment.show(getParentFragmentManager(), null);
                });
                binding.llPollsHolder.addView(pollsItem);
            }

        } else {
            // No polls: a single row shows the no-data term with its divider hidden, and the "all"
            // link is dimmed to 0.3 alpha and made unfocusable and unclickable.
            View pollsItem = LayoutInflater.from(context).inflate(R.layout.profile_poll_item, null);
            TextView pollName = (TextView) pollsItem.findViewById(R.id.tvPollName);
            View pollLine = pollsItem.findViewById(R.id.pollLine);

            pollName.setText(AppUtil.getTerm("profile_poll_nodata"));
            pollLine.setVisibility(View.GONE);
            binding.llPollsHolder.addView(pollsItem);
            binding.tvAllPolls.setAlpha(0.3f);
            binding.tvAllPolls.setFocusable(false);
            binding.tvAllPolls.setClickable(false);
        }
    }

    /**
     * Method that displays on screen first 3 quizzes for selected user , if can find.
     * If user didn't answer any quiz, display that there is no quizzes by this user.
     *
     * @param userRankings object
     */
    private void setUserQuizzes(UserRankings userRankings) {

        // Clears the old rows first, so each row's child index matches its index in quizzesList
        // for the click handler.
        binding.llQuizzesHolder.removeAllViews();
        // Kept in a field so the "all quizzes" link can pass the full list to
        // ProfileQuizzesFragment.
        quizzesList = userRankings.getQuizess().getQuizzesList();

        if (quizzesList != null && quizzesList.size() > 0) {

            // add first 3 quizzes If not empty
            for (int i = 0; i < quizzesList.size(); i++) {
                // At most three quizzes are shown, using the same cut-off as the poll rows.
                if (i == 3) {
                    break;
                }

                View quizItem = LayoutInflater.from(context).inflate(R.layout.profile_quiz_item, null);
                TextView quizName = (TextView) quizItem.findViewById(R.id.tvQuizName);
                TextView quizScore = (TextView) quizItem.findViewById(R.id.tvQuizScore);
                View quizLine = quizItem.findViewById(R.id.quizLine);

                quizName.setText(quizzesList.get(i).getName());
                quizScore.setText(quizzesList.get(i).getScore());

                // Rows alternate colours in the same way as the poll rows.
                if (i % 2 == 0) {
                    quizItem.setBackgroundColor(ContextCompat.getColor(context, R.color.main_white_color));
                } else {
                    quizItem.setBackgroundColor(ContextCompat.getColor(context, R.color.profile_light_gray));
                }

                // The tapped quiz is put in the application store under quizDetails before
                // QuizRankingFragment opens, and its id is also passed as quiz_id.
                quizItem.setOnClickListener(view -> {
                    Util.handleMultipleClicks(view);
                    MyApplication.getInstance().set("quizDetails", quizzesList.get(binding.llQuizzesHolder.indexOfChild(view)));
                    QuizRankingFragment quizRankingFragment = QuizRankingFragment.newInstance(null);
                    Bundle bundle = new Bundle();
                    bundle.putString("quiz_id", quizzesList.get(binding.llQuizzesHolder.indexOfChild(view)).getQuizId());
                    bundle.putString("selected_user_id", selectedUserId);
                    quizRankingFragment.setArguments(bundle);
                    quizRankingFragment.show(getParentFragmentManager(), "quiz_ranking_fragment");
                });

                binding.llQuizzesHolder.addView(quizItem);
            }

        } else {
            // No quizzes: a single row shows the no-data term with its divider hidden, and the
            // "all" link is dimmed and disabled in the same way as for polls.
            View quizItem = LayoutInflater.from(context).inflate(R.layout.profile_quiz_item, null);
            TextView quizName = (TextView) quizItem.findViewById(R.id.tvQuizName);
            View quizLine = quizItem.findViewById(R.id.quizLine);

            quizName.setText(AppUtil.getTerm("profile_quiz_nodata"));
            quizLine.setVisibility(View.GONE);
            binding.llQuizzesHolder.addView(quizItem);
            binding.tvAllQuizzes.setAlpha(0.3f);
            binding.tvAllQuizzes.setFocusable(false);
            binding.tvAllQuizzes.setClickable(false);
        }
    }

    /**
     * Method that displays on screen info about users activity.
     *
     * @param userRankings object
     */
    private void setUserActivity(UserRankings userRankings) {
        // getUserInfo() must be non-null. The counts arrive as strings and are shown unchanged.
        String likes = userRankings.getUserInfo().getLikesCount();
        String comments = userRankings.getUserInfo().getCommentsCount();
        String uploads = userRankings.getUserInfo().getUploadCount();

        binding.tvLikes.setText(likes);
        binding.tvComments.setText(comments);
        binding.tvUploads.setText(uploads);
    }

    /**
     * Method that determinates if ranking item for global ranking or for fantasy ranking
     * is needed to be displayed, based on result from server. If ranks table is not empty
     * display list, else hide it. If user response status is not OK, hide both lists.
     *
     * @param userRankings holds data for both ranks list.
     */
    private void updateRankLists(UserRankings userRankings) {

        // Does nothing when no activity is attached, so spinners and holders keep their current
        // state in that case.
        if (getActivity() != null) {
            if (userRankings != null) {
                // Requires the status "OK"; the whole response is then cached under
                // globalAndFantasyRanking in the application store.
                if (userRankings.getStatus().equals("OK")) {
                    MyApplication.getInstance().set("globalAndFantasyRanking", userRankings);

                    // display global ranking list.
                    if (userRankings.getUserGlobalRankList().getRankListUser().getRankUserArrayList().size() > 0) {
                        // A non-empty global list fills the preview and activates its "all" link,
                        // which opens TopRankingFragment as a dialog with the list as JSON.
                        updateGlobalRankList(userRankings.getUserGlobalRankList());
                        // Full opacity marks the link as active.
                        binding.tvGlobalRankingText.setAlpha(1f);
                        binding.tvGlobalRankingText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Gson gson = new Gson();
                                String rankData = gson.toJson(userRankings.getUserGlobalRankList());
                                Bundle bundle = new Bundle();
                                bundle.putString("object", rankData);
                                bundle.putString("screen", "global_rank");
                                bundle.putString("selected_user_id", selectedUserId);
                                TopRankingFragment f = new TopRankingFragment();
                                f.setArguments(bundle);
                                f.show(getParentFragmentManager(), "top_ranking_fragment");

                            }
                        });
                    } else {
                        // An empty global list hides only the global holder; the fantasy part is
                        // decided separately below.
                        binding.globalRankingHolder.setVisibility(View.GONE);
                    }

                    // display fantasy ranking list.
                    if (userRankings.getUserRankList().getRankListUser().getRankUserArrayList().size() > 0) {
                        // A non-empty fantasy list fills its preview; its "all" link adds
                        // FantasyRankingFragment to R.id.fragment_profile rather than showing it
                        // as a dialog.
                        updateFantasyRankList(userRankings.getUserRankList());
                        binding.tvFantasyRankingText.setAlpha(1f);
                        binding.tvFantasyRankingText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Gson gson = new Gson();
                                String rankData = gson.toJson(userRankings.getUserRankList());
                                Bundle bundle = new Bundle();
                                bundle.putString("object", rankData);
                                bundle.putString("screen", "fantasy_rank");
                                bundle.putString("selected_user_id", selectedUserId);
                                FantasyRankingFragment f = new FantasyRankingFragment();
                                f.setArguments(bundle);
                                getParentFragmentManager().beginTransaction()
                                        .setCustomAnimations(R.anim.fade_in_activity, R.anim.fade_out_activity, R.anim.fade_in_activity, R.anim.fade_out_activity)
                                        .add(R.id.fragment_profile, f)
                                        .addToBackStack(null)
                                        .commitAllowingStateLoss();

                            }
                        });
                    } else {
                        // An empty fantasy list hides globalFantasyHolder.
                        binding.globalFantasyHolder.setVisibility(View.GONE);
                    }

                } else {

                    // Any status other than "OK" clears both spinners and hides both holders.
                    binding.progressGlobal.setVisibility(View.GONE);
                    binding.progressFantasy.setVisibility(View.GONE);

                    binding.globalFantasyHolder.setVisibility(View.GONE);
                    binding.globalRankingHolder.setVisibility(View.GONE);
                }
            } else {
                // A null response is treated like a status other than "OK".
                binding.progressGlobal.setVisibility(View.GONE);
                binding.progressFantasy.setVisibility(View.GONE);

                binding.globalFantasyHolder.setVisibility(View.GONE);
                binding.globalRankingHolder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Method that update all views with information for the first 5
     * positions of fantasy ranking list.
     *
     * @param userRankList list for fantasy ranking.
     */
    private void updateFantasyRankList(UserRankList userRankList) {
        // The number of rows drawn is the list size capped at 5: a size of 3 gives 3, 5 gives 5
        // and 8 gives 5.
        int rankListSize = userRankList.getUserRankInList().getRankUserArrayList().size() < 6 ? userRankList.getUserRankInList().getRankUserArrayList().size() : 5;
        // Clears earlier rows, so a reload replaces the preview instead of adding to it.
        binding.rankingFantasyHolder.removeAllViews();
        // Becomes false when a drawn row has the same rank number as getRankUser(). If no row
        // matches, an extra row for that ranked user is appended after the list.
        boolean isNotRankListWithUser = true;

        for (int i = 0; i < rankListSize; i++) {
            View rankItem = LayoutInflater.from(context).inflate(R.layout.ranking_item, null);
            TextView rankTxt = rankItem.findViewById(R.id.number);
            ImageView avatarPlaceholder = rankItem.findViewById(R.id.avatar_placeholder);
            TextView changeAvatarTxt = rankItem.findViewById(R.id.change_avatar_txt);
            TextView pointsTxt = rankItem.findViewById(R.id.points);
            View decorationView = rankItem.findViewById(R.id.decorationView);
            View lineView = rankItem.findViewById(R.id.lineView);
            // The divider inside each row is hidden in this preview.
            lineView.setVisibility(View.GONE);
            rankTxt.setText(userRankList.getUserRankInList().getRankUserArrayList().get(i).getRn());
            changeAvatarTxt.setText(userRankList.getUserRankInList().getRankUserArrayList().get(i).getUserNick());
            pointsTxt.setText(userRankList.getUserRankInList().getRankUserArrayList().get(i).getPoints());
            String userIdRank = userRankList.getUserRankInList().getRankUserArrayList().get(i).getUserId();

            // Rank numbers are compared as strings; the matching row gets the highlight
            // background, the orange rank and white texts, and the decoration view.
            if (userRankList.getUserRankInList().getRankUserArrayList().get(i).getRn().equals(userRankList.getRankUser().getRn())) {
                rankItem.setBackgroundColor(Color.parseColor("#002577"));
                rankTxt.setTextColor(ContextCompat.getColor(context, R.color.main_orange_color));
                changeAvatarTxt.setTextColor(ContextCompat.getColor(context, R.color.main_white_color));
                pointsTxt.setTextColor(ContextCompat.getColor(context, R.color.main_white_color));
                isNotRankListWithUser = false;
                decorationView.setVisibility(View.VISIBLE);
            }

            // RESOURCE caches the decoded, transformed avatar on disk, and the timestamp signature
            // makes a new avatar replace that cached entry.
            Glide.with(context)
                    .load(userRankList.getUserRankInList().getRankUserArrayList().get(i).getAvatarUrl() + "?ts=" + userRankList.getUserRankInList().getRankUserArrayList().get(i).getAvatarTs())
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .signature(new ObjectKey(userRankList.getUserRankInList().getRankUserArrayList().get(i).getAvatarTs()))
                    .circleCrop()
                    .placeholder(R.drawable.avatar_placeholder)
                    .error(R.drawable.avatar_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(150, 150)
                    .into(avatarPlaceholder);

            // A tap on a row opens that user's profile unless the blocked check below removes the
            // listener.
            rankItem.setOnClickListener(view -> {
                Util.handleMultipleClicks(rankItem);
                AppUtil.showSelectedUserProfile(userIdRank, getParentFragmentManager());
            });

            // check if user is blocked
            HashMap<String, String> blockedUsersIds = SharedSettings.getBlockedUsersIds(context);
            // Users in the local blocked list have their nick replaced by the blocked_user term,
            // and their row is dimmed to 0.6 alpha with a placeholder avatar and no tap action, so
            // their profile cannot be opened from here.
            if (blockedUsersIds != null) {
                if (blockedUsersIds.size() > 0) {
                    if (AppUtil.checkInBlockedIds(blockedUsersIds, userRankList.getUserRankInList().getRankUserArrayList().get(i).getUserId())) {
                        changeAvatarTxt.setText(AppUtil.getTerm(AppConstants.blocked_user));
                        rankItem.setAlpha(0.6f);
                        // Clearing the Glide request first stops the pending avatar load from
                        // overwriting the placeholder that is set next.
                        Glide.with(context).clear(avatarPlaceholder);
                        avatarPlaceholder.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.avatar_placeholder));
                        rankItem.setOnClickListener(null);
                    }
                }
            }

            binding.rankingFantasyHolder.addView(rankItem);
        }

        // Extra row for the ranked user when none of the drawn rows matched: a rank of "0" is
        // shown as "-", points of "0" hide the row entirely, and the nick and avatar are read from
        // Settings for the logged-in user.
        if (isNotRankListWithUser) {
            View rankItem = LayoutInflater.from(context).inflate(R.layout.ranking_item, null);
            TextView rankTxt = rankItem.findViewById(R.id.number);
            ImageView avatarPlaceholder = rankItem.findViewById(R.id.avatar_placeholder);
            TextView changeAvatarTxt = rankItem.findViewById(R.id.change_avatar_txt);
            TextView pointsTxt = rankItem.findViewById(R.id.points);

            if (userRankList.getRankUser().getRn().equals("0"))
                rankTxt.setText("-");
            else
                rankTxt.setText(userRankList.getRankUser().getRn());

            if (userRankList.getRankUser().getPoints().equals("0"))
                rankItem.setVisibility(View.GONE);
            else
                pointsTxt.setText(userRankList.getRankUser().getPoints());

            changeAvatarTxt.setText(Settings.getUserNick(context));
            // The extra row uses its own background colour and white text, unlike the in-list
            // highlight.
            rankItem.setBackgroundColor(Color.parseColor("#156DBE"));
            rankTxt.setTextColor(ContextCompat.getColor(context, R.color.main_white_color));
            changeAvatarTxt.setTextColor(ContextCompat.getColor(context, R.color.main_white_color));
            pointsTxt.setTextColor(ContextCompat.getColor(context, R.color.main_white_color));

            Glide.with(context)
                    .load(Settings.getUserAvatarImageUrl(context))
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .circleCrop()
                    .placeholder(R.drawable.avatar_placeholder)
                    .error(R.drawable.avatar_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(150, 150)
                    .into(avatarPlaceholder);

            binding.rankingFantasyHolder.addView(rankItem);
        }
    }

    /**
     * Method that update all views with information for the first 5
     * positions of global ranking list.
     *
     * @param userRankList list for global ranking.
     */
    private void updateGlobalRankList(UserRankList userRankList) {
        // if context is not set yet
        if (context == null) {
            // Falls back to getContext() when called before onCreateView has set the field.
            context = getContext();
        }

        // Same cap as the fantasy list: at most 5 rows, fewer when the list is shorter.
        int rankListSize = userRankList.getUserRankInList().getRankUserArrayList().size() < 6 ? userRankList.getUserRankInList().getRankUserArrayList().size() : 5;
        // Clears earlier rows, so a reload replaces the preview.
        binding.rankingHolder.removeAllViews();
        boolean isNotRankListWithUser = true;

        for (int i = 0; i < rankListSize; i++) {
            View rankItem = LayoutInflater.from(context).inflate(R.layout.ranking_item, null);
            TextView rankTxt = rankItem.findViewById(R.id.number);
            ImageView avatarPlaceholder = rankItem.findViewById(R.id.avatar_placeholder);
            TextView changeAvatarTxt = rankItem.findViewById(R.id.change_avatar_txt);
            TextView pointsTxt = rankItem.findViewById(R.id.points);
            View decorationView = rankItem.findViewById(R.id.decorationView);
            View lineView = rankItem.findViewById(R.id.lineView);
            lineView.setVisibility(View.GONE);

            rankTxt.setText(userRankList.getUserRankInList().getRankUserArrayList().get(i).getRn());
            changeAvatarTxt.setText(userRankList.getUserRankInList().getRankUserArrayList().get(i).getUserNick());
            pointsTxt.setText(userRankList.getUserRankInList().getRankUserArrayList().get(i).getPoints());
            String userIdRank = userRankList.getUserRankInList().getRankUserArrayList().get(i).getUserId();

            // A row whose rank number equals getRankUser()'s is highlighted, and the extra row is
            // not needed.
            if (userRankList.getUserRankInList().getRankUserArrayList().get(i).getRn().equals(userRankList.getRankUser().getRn())) {
                rankItem.setBackgroundColor(Color.parseColor("#002577"));
                rankTxt.setTextColor(ContextCompat.getColor(context, R.color.main_orange_color));
                changeAvatarTxt.setTextColor(ContextCompat.getColor(context, R.color.main_white_color));
                pointsTxt.setTextColor(ContextCompat.getColor(context, R.color.main_white_color));
                isNotRankListWithUser = false;
                decorationView.setVisibility(View.VISIBLE);
            }

            // Glide.with(this) ties these loads to the fragment's lifecycle, and
            // DiskCacheStrategy.NONE skips the disk cache. The timestamp signature still keys the
            // in-memory cache, so a new timestamp forces a new load.
            Glide.with(this)
                    .load(userRankList.getUserRankInList().getRankUserArrayList().get(i).getAvatarUrl() + "?=" + userRankList.getUserRankInList().getRankUserArrayList().get(i).getAvatarTs())
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .signature(new ObjectKey(userRankList.getUserRankInList().getRankUserArrayList().get(i).getAvatarTs()))
                    .circleCrop()
                    .placeholder(R.drawable.avatar_placeholder)
                    .error(R.drawable.avatar_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(150, 150)
                    .into(avatarPlaceholder);

            // A tap on a row opens that user's profile; the blocked check below can remove the
            // listener again.
            rankItem.setOnClickListener(view -> {
                Util.handleMultipleClicks(rankItem);
                AppUtil.showSelectedUserProfile(userIdRank, getParentFragmentManager());
            });

            // check if user is blocked
            HashMap<String, String> blockedUsersIds = SharedSettings.getBlockedUsersIds(context);
            // Blocked users are shown in the same dimmed, non-clickable way as in the fantasy
            // list.
            if (blockedUsersIds != null) {
                if (blockedUsersIds.size() > 0) {
                    if (AppUtil.checkInBlockedIds(blockedUsersIds, userRankList.getUserRankInList().getRankUserArrayList().get(i).getUserId())) {
                        changeAvatarTxt.setText(AppUtil.getTerm(AppConstants.blocked_user));
                        rankItem.setAlpha(0.6f);
                        Glide.with(context).clear(avatarPlaceholder);
                        avatarPlaceholder.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.avatar_placeholder));
                        rankItem.setOnClickListener(null);
                    }
                }
            }

            binding.rankingHolder.addView(rankItem);
        }

        // Appends the ranked user's own row when no drawn row matched, with the same "-" and
        // hidden-row rules as the fantasy list.
        if (isNotRankListWithUser) {
            View rankItem = LayoutInflater.from(context).inflate(R.layout.ranking_item, null);
            TextView rankTxt = rankItem.findViewById(R.id.number);
            ImageView avatarPlaceholder = rankItem.findViewById(R.id.avatar_placeholder);
            TextView changeAvatarTxt = rankItem.findViewById(R.id.change_avatar_txt);
            TextView pointsTxt = rankItem.findViewById(R.id.points);

            if (userRankList.getRankUser().getRn().equals("0"))
                rankTxt.setText("-");
            else
                rankTxt.setText(userRankList.getRankUser().getRn());

            if (userRankList.getRankUser().getPoints().equals("0"))
                rankItem.setVisibility(View.GONE);
            else
                pointsTxt.setText(userRankList.getRankUser().getPoints());

            changeAvatarTxt.setText(Settings.getUserNick(context));
            rankItem.setBackgroundColor(Color.parseColor("#156DBE"));
            rankTxt.setTextColor(ContextCompat.getColor(context, R.color.main_white_color));
            changeAvatarTxt.setTextColor(ContextCompat.getColor(context, R.color.main_white_color));
            pointsTxt.setTextColor(ContextCompat.getColor(context, R.color.main_white_color));

            Glide.with(context)
                    .load(Settings.getUserAvatarImageUrl(context))
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .circleCrop()
                    .placeholder(R.drawable.avatar_placeholder)
                    .error(R.drawable.avatar_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(150, 150)
                    .into(avatarPlaceholder);

            binding.rankingHolder.addView(rankItem);
        }
    }

    /**
     * Implemented by the parent fragment; the back button calls backClicked(true) just before the
     * back stack is popped.
     */
    public interface OnDataPass {
        void backClicked(boolean isBackURl);
    }

    /**
     * Gallery callbacks with empty bodies: events reported through them cause no change on this
     * screen.
     */
    @Override
    public void onLikeAction(String userName, String userId, int galleryPosition) {

    }

    @Override
    public void onDownloadComplete(String jsonString, ArrayList<GalleryDetail> galleryDetailArrayList) {

    }

    @Override
    public void onGalleryClick(GalleryDetail galleryList) {

    }

    @Override
    public void onNextButtonClick(String jsonString, int adapterPosition, String galleryId) {

    }

    @Override
    public void onCommentButtonClick(String jsonString, int adapterPosition, String galleryId, String fromScreen) {

    }

    /**
     * A like sent from a preview reloads the rankings and every profile section through the
     * network path, so the counts on this screen refresh.
     */
    @Override
    public void onLikeSent(String jsonString, String galleryId, int adapterPosition) {
        downloadGlobalandFantasyRanking(null);
    }

    @Override
    public void onLikeButtonClick(String jsonString, String galleryId, String screen, int adapterPosition) {

    }

    @Override
    public void onImageUploadComplete(Picture picture, UserInfo userInfo) {

    }

    @Override
    public void onCoinAnimate() {

    }

    @Override
    public void onCommentSent(String jsonString, String galleryId, int adapterPosition) {

    }

    @Override
    public void onReceivedReward(UserInfo userInfo) {

    }

    @Override
    public void onEmptyCommentSend() {

    }

    @Override
    public void onLikeFailure() {

    }

    @Override
    public void onCommentPostFailed(String msg) {

    }

    @Override
    public void onMoreImagesDownloadComplete(ArrayList<Picture> pictureList, String jsonString) {

    }

    @Override
    public void onResumeVideo() {

    }

    @Override
    public void onItemShare(String galleryId, String url) {

    }
}
