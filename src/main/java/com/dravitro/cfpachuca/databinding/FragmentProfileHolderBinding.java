/*
 * Collects typed references to the views of the profile-holder layout, so callers read fields
 * instead of searching the view tree themselves. Both inflate overloads inflate
 * R.layout.fragment_profile_holder and pass its root to bind. bind looks up every required ID in a
 * fixed sequence and calls the private constructor only after all of them are found. One missing
 * view stops binding with a NullPointerException that names that view's resource. Every field is
 * final and set once, so an instance stays tied to the single view tree it was bound to; to bind a
 * new tree, call bind or inflate again.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dravitro.cfpachuca.R;

/**
 * Final, with a private constructor, so the static inflate and bind factories are the only way to
 * get an instance, and each of them either returns a binding with every field filled or throws.
 */
public final class FragmentProfileHolderBinding implements ViewBinding {
  /**
   * The view handed to bind, kept under its RelativeLayout type after the cast in bind. It is the
   * one field not looked up by an ID, and getRoot returns it as is.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.all_bets_img, the first ID bind checks. If the view passed to bind lacks this
   * one and others too, the exception names this ID, because the sequence stops at the first gap.
   */
  @NonNull
  public final ImageView allBetsImg;

  @NonNull
  public final RelativeLayout allBetsRelative;

  /**
   * Declared as plain View, so any View subclass carrying R.id.cameraBg in the layout satisfies
   * bind; only its presence is checked, not a narrower type.
   */
  @NonNull
  public final View cameraBg;

  /**
   * Material-free CardView from androidx.cardview, bound from R.id.cvPolls; the binding holds the
   * reference only and sets no listener or content on it.
   */
  @NonNull
  public final CardView cvPolls;

  @NonNull
  public final CardView cvQuizzes;

  @NonNull
  public final TextView fantasyRankingTxt;

  /**
   * A ConstraintLayout Guideline, bound from R.id.first_guideline. It draws nothing, but bind
   * still requires it, so removing it from the layout makes every bind of this layout throw.
   */
  @NonNull
  public final Guideline firstGuideline;

  /**
   * Plain View bound from R.id.first_line; like cameraBg, secondLine and verticalLine, bind checks
   * that it exists but does not require a narrower type.
   */
  @NonNull
  public final View firstLine;

  @NonNull
  public final LinearLayout globalFantasyHolder;

  @NonNull
  public final LinearLayout globalRankingHolder;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout headerFantasy;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCoins;

  @NonNull
  public final ImageView imgPoints;

  @NonNull
  public final ImageView imgScore;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final ImageView ivCamera;

  /**
   * Bound as Material's ShapeableImageView, so the layout entry with R.id.ivUserAvatar must be
   * that class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llCoins;

  @NonNull
  public final LinearLayout llCoinsValues;

  @NonNull
  public final LinearLayout llCommentsLayout;

  @NonNull
  public final LinearLayout llLikesLayout;

  @NonNull
  public final LinearLayout llMainInfo;

  @NonNull
  public final LinearLayout llMiddleLayout;

  @NonNull
  public final LinearLayout llNotificationHolder;

  @NonNull
  public final LinearLayout llNotificationSection;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final LinearLayout llPointsValues;

  @NonNull
  public final LinearLayout llPollsHolder;

  @NonNull
  public final LinearLayout llQuizzesHolder;

  @NonNull
  public final LinearLayout llScores;

  @NonNull
  public final LinearLayout llScoresValues;

  @NonNull
  public final LinearLayout llUserPhotos;

  @NonNull
  public final LinearLayout llUserVideos;

  @NonNull
  public final ImageView logoutPlaceholder;

  @NonNull
  public final RelativeLayout logoutRelative;

  @NonNull
  public final TextView logoutTxt;

  /**
   * Bound from R.id.progressBar, the camel-case ID.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound from R.id.progress_bar, which is a separate ID from R.id.progressBar. The numeric suffix
   * only keeps this field name apart from progressBar, so each field points at a different view.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressFantasy;

  @NonNull
  public final ProgressBar progressGlobal;

  @NonNull
  public final ProgressBar progressNotif;

  @NonNull
  public final LinearLayout rankingFantasyHolder;

  @NonNull
  public final LinearLayout rankingHolder;

  @NonNull
  public final TextView rankingTxt;

  /**
   * Typed LinearLayout although the name begins with rl. The layout entry with
   * R.id.rl_like_uploads_comments_layout has to be a LinearLayout for the assignment in bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout rlLikeUploadsCommentsLayout;

  @NonNull
  public final RelativeLayout rlNotifHeader;

  @NonNull
  public final RelativeLayout rlNotification;

  /**
   * Typed ConstraintLayout and bound from R.id.rl_points_score_coins_holder; the two Guideline
   * fields are ConstraintLayout helpers as well.
   */
  @NonNull
  public final ConstraintLayout rlPointsScoreCoinsHolder;

  @NonNull
  public final RelativeLayout rlProfileImage;

  @NonNull
  public final RelativeLayout rlProfileTop;

  @NonNull
  public final RelativeLayout rlTextLayout;

  /**
   * RecyclerView bound from R.id.rvUserPhotos. The binding stores only the reference and
   * configures nothing on it.
   */
  @NonNull
  public final RecyclerView rvUserPhotos;

  @NonNull
  public final RecyclerView rvUserVideos;

  /**
   * ScrollView bound from R.id.scrollView; it is found under rootView rather than being the root,
   * since the root is a RelativeLayout.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final View secondLine;

  @NonNull
  public final TextView tvAllActivity;

  @NonNull
  public final TextView tvAllBets;

  @NonNull
  public final TextView tvAllPhotos;

  @NonNull
  public final TextView tvAllPolls;

  @NonNull
  public final TextView tvAllQuizzes;

  @NonNull
  public final TextView tvAllVideos;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvCommentsStatic;

  @NonNull
  public final TextView tvFantasyRankingText;

  @NonNull
  public final TextView tvGeneralCoins;

  @NonNull
  public final TextView tvGeneralPoints;

  @NonNull
  public final TextView tvGeneralScore;

  @NonNull
  public final TextView tvGlobalRankingText;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvLikesStatic;

  @NonNull
  public final TextView tvNotifTitle;

  @NonNull
  public final TextView tvOverallStatic;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPollTitle;

  @NonNull
  public final TextView tvPollsVoted;

  @NonNull
  public final TextView tvQuizCompleted;

  @NonNull
  public final TextView tvQuizTitle;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreTerm;

  @NonNull
  public final TextView tvUploads;

  @NonNull
  public final TextView tvUploadsStatic;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhotosTerm;

  @NonNull
  public final TextView tvUserVideosTerm;

  /**
   * Plain View from R.id.vertical_line, the last ID bind checks, so this field is read only after
   * every other lookup has already succeeded.
   */
  @NonNull
  public final View verticalLine;

  /**
   * Called only from bind, after every lookup returned non-null, so no argument is null here.
   * Parameters follow the field declaration order. Several share a type, for example dozens of
   * TextViews. If two of them are swapped in the call in bind, the code still compiles but binds
   * the wrong views to those fields.
   */
  private FragmentProfileHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView allBetsImg, @NonNull RelativeLayout allBetsRelative,
      @NonNull View cameraBg, @NonNull CardView cvPolls, @NonNull CardView cvQuizzes,
      @NonNull TextView fantasyRankingTxt, @NonNull Guideline firstGuideline,
      @NonNull View firstLine, @NonNull LinearLayout globalFantasyHolder,
      @NonNull LinearLayout globalRankingHolder, @NonNull RelativeLayout header,
      @NonNull RelativeLayout headerFantasy, @NonNull ImageView imgBack,
      @NonNull ImageView imgCoins, @NonNull ImageView imgPoints, @NonNull ImageView imgScore,
      @NonNull ImageView imgSettings, @NonNull ImageView ivCamera,
      @NonNull ShapeableImageView ivUserAvatar, @NonNull LinearLayout llCoins,
      @NonNull LinearLayout llCoinsValues, @NonNull LinearLayout llCommentsLayout,
      @NonNull LinearLayout llLikesLayout, @NonNull LinearLayout llMainInfo,
      @NonNull LinearLayout llMiddleLayout, @NonNull LinearLayout llNotificationHolder,
      @NonNull LinearLayout llNotificationSection, @NonNull LinearLayout llPoints,
      @NonNull LinearLayout llPointsValues, @NonNull LinearLayout llPollsHolder,
      @NonNull LinearLayout llQuizzesHolder, @NonNull LinearLayout llScores,
      @NonNull LinearLayout llScoresValues, @NonNull LinearLayout llUserPhotos,
      @NonNull LinearLayout llUserVideos, @NonNull ImageView logoutPlaceholder,
      @NonNull RelativeLayout logoutRelative, @NonNull TextView logoutTxt,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressFantasy, @NonNull ProgressBar progressGlobal,
      @NonNull ProgressBar progressNotif, @NonNull LinearLayout rankingFantasyHolder,
      @NonNull LinearLayout rankingHolder, @NonNull TextView rankingTxt,
      @NonNull LinearLayout rlLikeUploadsCommentsLayout, @NonNull RelativeLayout rlNotifHeader,
      @NonNull RelativeLayout rlNotification, @NonNull ConstraintLayout rlPointsScoreCoinsHolder,
      @NonNull RelativeLayout rlProfileImage, @NonNull RelativeLayout rlProfileTop,
      @NonNull RelativeLayout rlTextLayout, @NonNull RecyclerView rvUserPhotos,
      @NonNull RecyclerView rvUserVideos, @NonNull ScrollView scrollView,
      @NonNull Guideline secondGuideline, @NonNull View secondLine,
      @NonNull TextView tvAllActivity, @NonNull TextView tvAllBets, @NonNull TextView tvAllPhotos,
      @NonNull TextView tvAllPolls, @NonNull TextView tvAllQuizzes, @NonNull TextView tvAllVideos,
      @NonNull TextView tvCoins, @NonNull TextView tvComments, @NonNull TextView tvCommentsStatic,
      @NonNull TextView tvFantasyRankingText, @NonNull TextView tvGeneralCoins,
      @NonNull TextView tvGeneralPoints, @NonNull TextView tvGeneralScore,
      @NonNull TextView tvGlobalRankingText, @NonNull TextView tvInfo, @NonNull TextView tvLikes,
      @NonNull TextView tvLikesStatic, @NonNull TextView tvNotifTitle,
      @NonNull TextView tvOverallStatic, @NonNull TextView tvPoints,
      @NonNull TextView tvPollTitle, @NonNull TextView tvPollsVoted,
      @NonNull TextView tvQuizCompleted, @NonNull TextView tvQuizTitle, @NonNull TextView tvScore,
      @NonNull TextView tvScoreTerm, @NonNull TextView tvUploads,
      @NonNull TextView tvUploadsStatic, @NonNull TextView tvUserName,
      @NonNull TextView tvUserPhotosTerm, @NonNull TextView tvUserVideosTerm,
      @NonNull View verticalLine) {
    // The cast in bind already made the root a RelativeLayout, so storing it needs no further
    // check.
    this.rootView = rootView;
    this.allBetsImg = allBetsImg;
    this.allBetsRelative = allBetsRelative;
    this.cameraBg = cameraBg;
    this.cvPolls = cvPolls;
    this.cvQuizzes = cvQuizzes;
    this.fantasyRankingTxt = fantasyRankingTxt;
    this.firstGuideline = firstGuideline;
    this.firstLine = firstLine;
    this.globalFantasyHolder = globalFantasyHolder;
    this.globalRankingHolder = globalRankingHolder;
    this.header = header;
    this.headerFantasy = headerFantasy;
    this.imgBack = imgBack;
    this.imgCoins = imgCoins;
    this.imgPoints = imgPoints;
    this.imgScore = imgScore;
    this.imgSettings = imgSettings;
    this.ivCamera = ivCamera;
    this.ivUserAvatar = ivUserAvatar;
    this.llCoins = llCoins;
    this.llCoinsValues = llCoinsValues;
    this.llCommentsLayout = llCommentsLayout;
    this.llLikesLayout = llLikesLayout;
    this.llMainInfo = llMainInfo;
    this.llMiddleLayout = llMiddleLayout;
    this.llNotificationHolder = llNotificationHolder;
    this.llNotificationSection = llNotificationSection;
    this.llPoints = llPoints;
    this.llPointsValues = llPointsValues;
    this.llPollsHolder = llPollsHolder;
    this.llQuizzesHolder = llQuizzesHolder;
    this.llScores = llScores;
    this.llScoresValues = llScoresValues;
    this.llUserPhotos = llUserPhotos;
    this.llUserVideos = llUserVideos;
    this.logoutPlaceholder = logoutPlaceholder;
    this.logoutRelative = logoutRelative;
    this.logoutTxt = logoutTxt;
    // progressBar and progressBar1 receive views from two different IDs; keep each assignment
    // paired with its own parameter when editing.
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.progressFantasy = progressFantasy;
    this.progressGlobal = progressGlobal;
    this.progressNotif = progressNotif;
    this.rankingFantasyHolder = rankingFantasyHolder;
    this.rankingHolder = rankingHolder;
    this.rankingTxt = rankingTxt;
    this.rlLikeUploadsCommentsLayout = rlLikeUploadsCommentsLayout;
    this.rlNotifHeader = rlNotifHeader;
    this.rlNotification = rlNotification;
    this.rlPointsScoreCoinsHolder = rlPointsScoreCoinsHolder;
    this.rlProfileImage = rlProfileImage;
    this.rlProfileTop = rlProfileTop;
    this.rlTextLayout = rlTextLayout;
    this.rvUserPhotos = rvUserPhotos;
    this.rvUserVideos = rvUserVideos;
    this.scrollView = scrollView;
    this.secondGuideline = secondGuideline;
    this.secondLine = secondLine;
    this.tvAllActivity = tvAllActivity;
    this.tvAllBets = tvAllBets;
    this.tvAllPhotos = tvAllPhotos;
    this.tvAllPolls = tvAllPolls;
    this.tvAllQuizzes = tvAllQuizzes;
    this.tvAllVideos = tvAllVideos;
    this.tvCoins = tvCoins;
    this.tvComments = tvComments;
    this.tvCommentsStatic = tvCommentsStatic;
    this.tvFantasyRankingText = tvFantasyRankingText;
    this.tvGeneralCoins = tvGeneralCoins;
    this.tvGeneralPoints = tvGeneralPoints;
    this.tvGeneralScore = tvGeneralScore;
    this.tvGlobalRankingText = tvGlobalRankingText;
    this.tvInfo = tvInfo;
    this.tvLikes = tvLikes;
    this.tvLikesStatic = tvLikesStatic;
    this.tvNotifTitle = tvNotifTitle;
    this.tvOverallStatic = tvOverallStatic;
    this.tvPoints = tvPoints;
    this.tvPollTitle = tvPollTitle;
    this.tvPollsVoted = tvPollsVoted;
    this.tvQuizCompleted = tvQuizCompleted;
    this.tvQuizTitle = tvQuizTitle;
    this.tvScore = tvScore;
    this.tvScoreTerm = tvScoreTerm;
    this.tvUploads = tvUploads;
    this.tvUploadsStatic = tvUploadsStatic;
    this.tvUserName = tvUserName;
    this.tvUserPhotosTerm = tvUserPhotosTerm;
    this.tvUserVideosTerm = tvUserVideosTerm;
    // Last assignment, matching the final parameter; once it runs, every field refers to a view
    // inside the tree rooted at rootView.
    this.verticalLine = verticalLine;
  }

  /**
   * Satisfies ViewBinding.getRoot and narrows the return type from View to RelativeLayout, which
   * Java allows as a covariant override, so callers get the concrete layout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object on every call; the binding never replaces its root.
    return rootView;
  }

  /**
   * Convenience overload for cases with no parent, for example when the result is later given to a
   * fragment or dialog that attaches it itself.
   */
  @NonNull
  public static FragmentProfileHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater has no container from which to build layout
    // params. The root's layout_width, layout_height and other layout_* attributes are then not
    // applied until something adds the view to a parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and parent
   * null, the addView call below throws NullPointerException.
   */
  @NonNull
  public static FragmentProfileHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. LayoutInflater
    // with attach true returns the parent instead of the inflated root, and bind needs the root
    // itself. Passing parent here still lets the inflater build the root's layout params from that
    // container.
    View root = inflater.inflate(R.layout.fragment_profile_holder, parent, false);
    // Attachment is done by hand after inflation, which has the same visible effect as inflating
    // with attach true but keeps root pointing at the layout's top view.
    if (attachToParent) {
      // Adds root as the last child of parent, using the layout params set up during inflation.
      parent.addView(root);
    }
    // Any missing required view is reported from bind. In that case the attached root stays in
    // parent even though no binding is returned.
    return bind(root);
  }

  /**
   * rootView must be the top view of fragment_profile_holder or an equivalent RelativeLayout tree.
   * Passing a view that merely contains the layout, or a non-RelativeLayout root, makes bind
   * throw.
   */
  @NonNull
  public static FragmentProfileHolderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the ID that failed remains readable after a break
    // leaves the block.
    int id;
    // Labeled block used as a jump target: each failed lookup breaks out of it, which skips the
    // return at its end and falls through to the throw below.
    missingId: {
      // The order of these lookups decides which ID is reported. If both all_bets_img and
      // vertical_line are missing, the message names all_bets_img, because the sequence stops at
      // the first gap.
      id = R.id.all_bets_img;
      // findChildViewById is generic, so the assignment to an ImageView variable inserts a cast. A
      // view with this ID that is not an ImageView throws ClassCastException here, not the
      // NullPointerException used for missing views.
      ImageView allBetsImg = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under rootView carries this ID; the break records nothing new,
      // because id already holds the value just searched for.
      if (allBetsImg == null) {
        break missingId;
      }

      id = R.id.all_bets_relative;
      RelativeLayout allBetsRelative = ViewBindings.findChildViewById(rootView, id);
      if (allBetsRelative == null) {
        break missingId;
      }

      id = R.id.cameraBg;
      // Assigned to a plain View, so no narrowing cast can fail here; only absence stops binding.
      View cameraBg = ViewBindings.findChildViewById(rootView, id);
      if (cameraBg == null) {
        break missingId;
      }

      id = R.id.cvPolls;
      CardView cvPolls = ViewBindings.findChildViewById(rootView, id);
      if (cvPolls == null) {
        break missingId;
      }

      id = R.id.cvQuizzes;
      CardView cvQuizzes = ViewBindings.findChildViewById(rootView, id);
      if (cvQuizzes == null) {
        break missingId;
      }

      id = R.id.fantasy_ranking_txt;
      TextView fantasyRankingTxt = ViewBindings.findChildViewById(rootView, id);
      if (fantasyRankingTxt == null) {
        break missingId;
      }

      id = R.id.first_guideline;
      // Guideline lookups follow the same rule as visible views: if it is not found, binding
      // fails.
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.first_line;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.global_fantasy_holder;
      LinearLayout globalFantasyHolder = ViewBindings.findChildViewById(rootView, id);
      if (globalFantasyHolder == null) {
        break missingId;
      }

      id = R.id.global_ranking_holder;
      LinearLayout globalRankingHolder = ViewBindings.findChildViewById(rootView, id);
      if (globalRankingHolder == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_fantasy;
      RelativeLayout headerFantasy = ViewBindings.findChildViewById(rootView, id);
      if (headerFantasy == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_coins;
      ImageView imgCoins = ViewBindings.findChildViewById(rootView, id);
      if (imgCoins == null) {
        break missingId;
      }

      id = R.id.img_points;
      ImageView imgPoints = ViewBindings.findChildViewById(rootView, id);
      if (imgPoints == null) {
        break missingId;
      }

      id = R.id.img_score;
      ImageView imgScore = ViewBindings.findChildViewById(rootView, id);
      if (imgScore == null) {
        break missingId;
      }

      id = R.id.img_settings;
      ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      // Typed lookup: the view must be a ShapeableImageView, or the assignment throws
      // ClassCastException.
      ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_coins;
      LinearLayout llCoins = ViewBindings.findChildViewById(rootView, id);
      if (llCoins == null) {
        break missingId;
      }

      id = R.id.ll_coins_values;
      LinearLayout llCoinsValues = ViewBindings.findChildViewById(rootView, id);
      if (llCoinsValues == null) {
        break missingId;
      }

      id = R.id.ll_comments_layout;
      LinearLayout llCommentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCommentsLayout == null) {
        break missingId;
      }

      id = R.id.ll_likes_layout;
      LinearLayout llLikesLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLikesLayout == null) {
        break missingId;
      }

      id = R.id.llMainInfo;
      LinearLayout llMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMainInfo == null) {
        break missingId;
      }

      id = R.id.ll_middle_layout;
      LinearLayout llMiddleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMiddleLayout == null) {
        break missingId;
      }

      id = R.id.ll_notification_holder;
      LinearLayout llNotificationHolder = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationHolder == null) {
        break missingId;
      }

      id = R.id.ll_notification_section;
      LinearLayout llNotificationSection = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationSection == null) {
        break missingId;
      }

      id = R.id.ll_points;
      LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.ll_points_values;
      LinearLayout llPointsValues = ViewBindings.findChildViewById(rootView, id);
      if (llPointsValues == null) {
        break missingId;
      }

      id = R.id.llPollsHolder;
      LinearLayout llPollsHolder = ViewBindings.findChildViewById(rootView, id);
      if (llPollsHolder == null) {
        break missingId;
      }

      id = R.id.llQuizzesHolder;
      LinearLayout llQuizzesHolder = ViewBindings.findChildViewById(rootView, id);
      if (llQuizzesHolder == null) {
        break missingId;
      }

      id = R.id.ll_scores;
      LinearLayout llScores = ViewBindings.findChildViewById(rootView, id);
      if (llScores == null) {
        break missingId;
      }

      id = R.id.ll_scores_values;
      LinearLayout llScoresValues = ViewBindings.findChildViewById(rootView, id);
      if (llScoresValues == null) {
        break missingId;
      }

      id = R.id.llUserPhotos;
      LinearLayout llUserPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llUserPhotos == null) {
        break missingId;
      }

      id = R.id.llUserVideos;
      LinearLayout llUserVideos = ViewBindings.findChildViewById(rootView, id);
      if (llUserVideos == null) {
        break missingId;
      }

      id = R.id.logout_placeholder;
      ImageView logoutPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (logoutPlaceholder == null) {
        break missingId;
      }

      id = R.id.logout_relative;
      RelativeLayout logoutRelative = ViewBindings.findChildViewById(rootView, id);
      if (logoutRelative == null) {
        break missingId;
      }

      id = R.id.logout_txt;
      TextView logoutTxt = ViewBindings.findChildViewById(rootView, id);
      if (logoutTxt == null) {
        break missingId;
      }

      // Looks up the camel-case ID that feeds progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Looks up the separate snake-case ID and stores it as progressBar1. Swapping these two IDs
      // would swap which indicator each field controls, without any error at bind time.
      id = R.id.progress_bar;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progress_fantasy;
      ProgressBar progressFantasy = ViewBindings.findChildViewById(rootView, id);
      if (progressFantasy == null) {
        break missingId;
      }

      id = R.id.progress_global;
      ProgressBar progressGlobal = ViewBindings.findChildViewById(rootView, id);
      if (progressGlobal == null) {
        break missingId;
      }

      id = R.id.progress_notif;
      ProgressBar progressNotif = ViewBindings.findChildViewById(rootView, id);
      if (progressNotif == null) {
        break missingId;
      }

      id = R.id.ranking_fantasy_holder;
      LinearLayout rankingFantasyHolder = ViewBindings.findChildViewById(rootView, id);
      if (rankingFantasyHolder == null) {
        break missingId;
      }

      id = R.id.ranking_holder;
      LinearLayout rankingHolder = ViewBindings.findChildViewById(rootView, id);
      if (rankingHolder == null) {
        break missingId;
      }

      id = R.id.ranking_txt;
      TextView rankingTxt = ViewBindings.findChildViewById(rootView, id);
      if (rankingTxt == null) {
        break missingId;
      }

      id = R.id.rl_like_uploads_comments_layout;
      // The variable is LinearLayout, so the view under this ID must be a LinearLayout or
      // subclass, whatever its name prefix suggests.
      LinearLayout rlLikeUploadsCommentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLikeUploadsCommentsLayout == null) {
        break missingId;
      }

      id = R.id.rl_notif_header;
      RelativeLayout rlNotifHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlNotifHeader == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rl_points_score_coins_holder;
      // Requires a ConstraintLayout or subclass under this ID; a plain RelativeLayout here would
      // throw ClassCastException.
      ConstraintLayout rlPointsScoreCoinsHolder = ViewBindings.findChildViewById(rootView, id);
      if (rlPointsScoreCoinsHolder == null) {
        break missingId;
      }

      id = R.id.rlProfileImage;
      RelativeLayout rlProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileImage == null) {
        break missingId;
      }

      id = R.id.rlProfileTop;
      RelativeLayout rlProfileTop = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileTop == null) {
        break missingId;
      }

      id = R.id.rl_text_layout;
      RelativeLayout rlTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTextLayout == null) {
        break missingId;
      }

      id = R.id.rvUserPhotos;
      RecyclerView rvUserPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvUserPhotos == null) {
        break missingId;
      }

      id = R.id.rvUserVideos;
      RecyclerView rvUserVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvUserVideos == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The ScrollView is a descendant, not the root, so the search must find it inside rootView's
      // tree.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.second_guideline;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.tv_all_activity;
      TextView tvAllActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvAllActivity == null) {
        break missingId;
      }

      id = R.id.tvAllBets;
      TextView tvAllBets = ViewBindings.findChildViewById(rootView, id);
      if (tvAllBets == null) {
        break missingId;
      }

      id = R.id.tvAllPhotos;
      TextView tvAllPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPhotos == null) {
        break missingId;
      }

      id = R.id.tvAllPolls;
      TextView tvAllPolls = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPolls == null) {
        break missingId;
      }

      id = R.id.tvAllQuizzes;
      TextView tvAllQuizzes = ViewBindings.findChildViewById(rootView, id);
      if (tvAllQuizzes == null) {
        break missingId;
      }

      id = R.id.tvAllVideos;
      TextView tvAllVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvAllVideos == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_comments_static;
      TextView tvCommentsStatic = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsStatic == null) {
        break missingId;
      }

      id = R.id.tvFantasyRankingText;
      TextView tvFantasyRankingText = ViewBindings.findChildViewById(rootView, id);
      if (tvFantasyRankingText == null) {
        break missingId;
      }

      id = R.id.tv_general_coins;
      TextView tvGeneralCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralCoins == null) {
        break missingId;
      }

      id = R.id.tv_general_points;
      TextView tvGeneralPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralPoints == null) {
        break missingId;
      }

      id = R.id.tv_general_score;
      TextView tvGeneralScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralScore == null) {
        break missingId;
      }

      id = R.id.tvGlobalRankingText;
      TextView tvGlobalRankingText = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalRankingText == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tv_likes_static;
      TextView tvLikesStatic = ViewBindings.findChildViewById(rootView, id);
      if (tvLikesStatic == null) {
        break missingId;
      }

      id = R.id.tv_notif_title;
      TextView tvNotifTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifTitle == null) {
        break missingId;
      }

      id = R.id.tv_overall_static;
      TextView tvOverallStatic = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallStatic == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvPollTitle;
      TextView tvPollTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPollTitle == null) {
        break missingId;
      }

      id = R.id.tvPollsVoted;
      TextView tvPollsVoted = ViewBindings.findChildViewById(rootView, id);
      if (tvPollsVoted == null) {
        break missingId;
      }

      id = R.id.tvQuizCompleted;
      TextView tvQuizCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizCompleted == null) {
        break missingId;
      }

      id = R.id.tvQuizTitle;
      TextView tvQuizTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizTitle == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvScoreTerm;
      TextView tvScoreTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTerm == null) {
        break missingId;
      }

      id = R.id.tv_uploads;
      TextView tvUploads = ViewBindings.findChildViewById(rootView, id);
      if (tvUploads == null) {
        break missingId;
      }

      id = R.id.tv_uploads_static;
      TextView tvUploadsStatic = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadsStatic == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserPhotosTerm;
      TextView tvUserPhotosTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhotosTerm == null) {
        break missingId;
      }

      id = R.id.tvUserVideosTerm;
      TextView tvUserVideosTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvUserVideosTerm == null) {
        break missingId;
      }

      // Last check. Reaching the line after it means all required views were found and the return
      // below will run.
      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to RelativeLayout happens only now, so
      // a root of another type passes all ID checks first and then throws ClassCastException here.
      // The argument order must match the constructor's parameter list exactly.
      return new FragmentProfileHolderBinding((RelativeLayout) rootView, allBetsImg,
          allBetsRelative, cameraBg, cvPolls, cvQuizzes, fantasyRankingTxt, firstGuideline,
          firstLine, globalFantasyHolder, globalRankingHolder, header, headerFantasy, imgBack,
          imgCoins, imgPoints, imgScore, imgSettings, ivCamera, ivUserAvatar, llCoins, llCoinsValues,
          llCommentsLayout, llLikesLayout, llMainInfo, llMiddleLayout, llNotificationHolder,
          llNotificationSection, llPoints, llPointsValues, llPollsHolder, llQuizzesHolder,
          llScores, llScoresValues, llUserPhotos, llUserVideos, logoutPlaceholder, logoutRelative,
          logoutTxt, progressBar, progressBar1, progressFantasy, progressGlobal, progressNotif,
          rankingFantasyHolder, rankingHolder, rankingTxt, rlLikeUploadsCommentsLayout,
          rlNotifHeader, rlNotification, rlPointsScoreCoinsHolder, rlProfileImage, rlProfileTop,
          rlTextLayout, rvUserPhotos, rvUserVideos, scrollView, secondGuideline, secondLine,
          tvAllActivity, tvAllBets, tvAllPhotos, tvAllPolls, tvAllQuizzes, tvAllVideos, tvCoins,
          tvComments, tvCommentsStatic, tvFantasyRankingText, tvGeneralCoins, tvGeneralPoints,
          tvGeneralScore, tvGlobalRankingText, tvInfo, tvLikes, tvLikesStatic, tvNotifTitle,
          tvOverallStatic, tvPoints, tvPollTitle, tvPollsVoted, tvQuizCompleted, tvQuizTitle,
          tvScore, tvScoreTerm, tvUploads, tvUploadsStatic, tvUserName, tvUserPhotosTerm,
          tvUserVideosTerm, verticalLine);
    }
    // Reached only through a break, so id is the first required ID not found. getResourceName
    // returns the full name in the form "package:id/entry", for example
    // "com.dravitro.cfpachuca:id/all_bets_img".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException whose message ends with the resource name of the first missing
    // ID, for example "Missing required view with ID: " followed by that name. No dereference
    // failed; this exception type is simply the one bind uses to report a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
