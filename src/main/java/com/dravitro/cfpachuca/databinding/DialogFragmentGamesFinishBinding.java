/*
 * Gives typed access to the views of the dialog_fragment_games_finish layout through a ViewBinding
 * whose root must be a RelativeLayout. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up every required child by id in a fixed order and stops at the first one that
 * is absent, throwing with that view's resource name. When every lookup succeeds, bind passes all
 * the views to the private constructor. As a result, any binding that exists holds a non-null
 * reference for each public field, and the fields are never reassigned afterwards.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * Holds one final reference per required view, plus the root. Instances come only from bind, so
 * callers can read any field without a null check. The binding holds views and no other state, so
 * it should not outlive the view tree it was built from.
 */
public final class DialogFragmentGamesFinishBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; it is the same object that rootLayout refers
     * to.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Public view fields are filled once in the constructor and never change, so each always
     * points at the view found by bind in this tree.
     */
    @NonNull
    public final AppCompatButton btnDone;

    @NonNull
    public final ImageView img3Stars;

    @NonNull
    public final ImageView imgAvatar;

    @NonNull
    public final ImageView imgCoins;

    @NonNull
    public final ImageView imgCoinsIcon;

    @NonNull
    public final ImageView imgGift;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final ImageView imgPoints;

    @NonNull
    public final ImageView imgPointsIcon;

    @NonNull
    public final ImageView imgPrize;

    @NonNull
    public final ImageView imgRibbonBackground;

    @NonNull
    public final ImageView imgSeeRankingIcon;

    @NonNull
    public final ImageView imgShare;

    @NonNull
    public final ImageView imgYellowRibbon;

    @NonNull
    public final ImageView ivScreenshot;

    @NonNull
    public final LinearLayout llCorrectAnswers;

    @NonNull
    public final LinearLayout llPrizeLayout;

    @NonNull
    public final LinearLayout llshareApp;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout rlCoins;

    @NonNull
    public final RelativeLayout rlCoinsLayout;

    @NonNull
    public final RelativeLayout rlCorrectQuestionsLayout;

    @NonNull
    public final RelativeLayout rlLayout;

    @NonNull
    public final RelativeLayout rlPoints;

    @NonNull
    public final RelativeLayout rlPointsCoinsLayout;

    @NonNull
    public final RelativeLayout rlPointsLayout;

    @NonNull
    public final RelativeLayout rlProfileLayout;

    @NonNull
    public final RelativeLayout rlRankingLayout;

    @NonNull
    public final RelativeLayout rlScoreLayout;

    @NonNull
    public final RelativeLayout rlShareLayout;

    /**
     * Not looked up by id: bind fills it by casting the root itself, so rootLayout == rootView
     * holds for every instance.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView tvAnswersCorrect;

    @NonNull
    public final TextView tvCoins;

    @NonNull
    public final TextView tvCoinsShare;

    @NonNull
    public final TextView tvCoinsStatic;

    @NonNull
    public final TextView tvCorrectStatic;

    @NonNull
    public final TextView tvGameCompleted;

    @NonNull
    public final TextView tvNumberOfQuestions;

    @NonNull
    public final TextView tvPachucaOfficialApp;

    @NonNull
    public final TextView tvPoints;

    @NonNull
    public final TextView tvPointsShare;

    @NonNull
    public final TextView tvPointsStatic;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvScoreStatic;

    @NonNull
    public final TextView tvSeeRankingStatic;

    @NonNull
    public final TextView tvShareStatic;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeStatic;

    /**
     * Private so that bind is the only path to an instance, which keeps the rule that no field is
     * null; the long parameter list must stay in the same order as the argument list in bind.
     */
    private DialogFragmentGamesFinishBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnDone,
            @NonNull ImageView img3Stars,
            @NonNull ImageView imgAvatar,
            @NonNull ImageView imgCoins,
            @NonNull ImageView imgCoinsIcon,
            @NonNull ImageView imgGift,
            @NonNull ImageView imgLogo,
            @NonNull ImageView imgPoints,
            @NonNull ImageView imgPointsIcon,
            @NonNull ImageView imgPrize,
            @NonNull ImageView imgRibbonBackground,
            @NonNull ImageView imgSeeRankingIcon,
            @NonNull ImageView imgShare,
            @NonNull ImageView imgYellowRibbon,
            @NonNull ImageView ivScreenshot,
            @NonNull LinearLayout llCorrectAnswers,
            @NonNull LinearLayout llPrizeLayout,
            @NonNull LinearLayout llshareApp,
            @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout rlCoins,
            @NonNull RelativeLayout rlCoinsLayout,
            @NonNull RelativeLayout rlCorrectQuestionsLayout,
            @NonNull RelativeLayout rlLayout,
            @NonNull RelativeLayout rlPoints,
            @NonNull RelativeLayout rlPointsCoinsLayout,
            @NonNull RelativeLayout rlPointsLayout,
            @NonNull RelativeLayout rlProfileLayout,
            @NonNull RelativeLayout rlRankingLayout,
            @NonNull RelativeLayout rlScoreLayout,
            @NonNull RelativeLayout rlShareLayout,
            @NonNull RelativeLayout rootLayout,
            @NonNull TextView tvAnswersCorrect,
            @NonNull TextView tvCoins,
            @NonNull TextView tvCoinsShare,
            @NonNull TextView tvCoinsStatic,
            @NonNull TextView tvCorrectStatic,
            @NonNull TextView tvGameCompleted,
            @NonNull TextView tvNumberOfQuestions,
            @NonNull TextView tvPachucaOfficialApp,
            @NonNull TextView tvPoints,
            @NonNull TextView tvPointsShare,
            @NonNull TextView tvPointsStatic,
            @NonNull TextView tvScore,
            @NonNull TextView tvScoreStatic,
            @NonNull TextView tvSeeRankingStatic,
            @NonNull TextView tvShareStatic,
            @NonNull TextView tvTime,
            @NonNull TextView tvTimeStatic) {
        // Plain field copies with no checks of their own, because bind has already rejected any
        // missing view before calling here.
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.img3Stars = img3Stars;
        this.imgAvatar = imgAvatar;
        this.imgCoins = imgCoins;
        this.imgCoinsIcon = imgCoinsIcon;
        this.imgGift = imgGift;
        this.imgLogo = imgLogo;
        this.imgPoints = imgPoints;
        this.imgPointsIcon = imgPointsIcon;
        this.imgPrize = imgPrize;
        this.imgRibbonBackground = imgRibbonBackground;
        this.imgSeeRankingIcon = imgSeeRankingIcon;
        this.imgShare = imgShare;
        this.imgYellowRibbon = imgYellowRibbon;
        this.ivScreenshot = ivScreenshot;
        this.llCorrectAnswers = llCorrectAnswers;
        this.llPrizeLayout = llPrizeLayout;
        this.llshareApp = llshareApp;
        this.progressBar = progressBar;
        this.rlCoins = rlCoins;
        this.rlCoinsLayout = rlCoinsLayout;
        this.rlCorrectQuestionsLayout = rlCorrectQuestionsLayout;
        this.rlLayout = rlLayout;
        this.rlPoints = rlPoints;
        this.rlPointsCoinsLayout = rlPointsCoinsLayout;
        this.rlPointsLayout = rlPointsLayout;
        this.rlProfileLayout = rlProfileLayout;
        this.rlRankingLayout = rlRankingLayout;
        this.rlScoreLayout = rlScoreLayout;
        this.rlShareLayout = rlShareLayout;
        this.rootLayout = rootLayout;
        this.tvAnswersCorrect = tvAnswersCorrect;
        this.tvCoins = tvCoins;
        this.tvCoinsShare = tvCoinsShare;
        this.tvCoinsStatic = tvCoinsStatic;
        this.tvCorrectStatic = tvCorrectStatic;
        this.tvGameCompleted = tvGameCompleted;
        this.tvNumberOfQuestions = tvNumberOfQuestions;
        this.tvPachucaOfficialApp = tvPachucaOfficialApp;
        this.tvPoints = tvPoints;
        this.tvPointsShare = tvPointsShare;
        this.tvPointsStatic = tvPointsStatic;
        this.tvScore = tvScore;
        this.tvScoreStatic = tvScoreStatic;
        this.tvSeeRankingStatic = tvSeeRankingStatic;
        this.tvShareStatic = tvShareStatic;
        this.tvTime = tvTime;
        this.tvTimeStatic = tvTimeStatic;
    }

    /**
     * Satisfies ViewBinding; the return type is narrowed to RelativeLayout so callers need no
     * cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for a root that has no parent yet, such as a dialog's content view; layout
     * params from a parent are not applied here.
     */
    @NonNull
    public static DialogFragmentGamesFinishBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent together with false for attachment keeps the three-argument path
        // from calling addView on null.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one call; attachToParent set to true requires a non-null parent, since
     * that parent receives the addView call.
     */
    @NonNull
    public static DialogFragmentGamesFinishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachment off, even when the caller asked for it, so that the
        // returned root is the layout's own root and not the parent. Passing the parent still lets
        // the inflater give the root layout params of the parent's type.
        View root = inflater.inflate(R.layout.dialog_fragment_games_finish, parent, false);
        // Attaching by hand afterwards gives the same tree as inflater attachment while keeping
        // root pointing at the inflated RelativeLayout that bind must cast.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind may throw here if the layout lacks a required id, after the root has already been
        // added to the parent.
        return bind(root);
    }

    /**
     * Works on a view tree built elsewhere, such as one inflated by a fragment; it throws
     * NullPointerException for the first required child that is absent and ClassCastException if
     * the root is not a RelativeLayout.
     */
    @NonNull
    public static DialogFragmentGamesFinishBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // The labeled block stands in for a chain of nested ifs: any failed lookup jumps past the
        // return to the error code below, and the success path leaves only through the return.
        missingId: {
            // A new lookup should set id before its find call; otherwise a miss would be reported
            // under the previous view's name.
            id = R.id.btn_done;
            // ViewBindings.findChildViewById searches the descendants of rootView and returns null
            // on no match, and each null is handled by the check that follows.
            AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
            // Lookup stops at the first miss, so the message names only that view even when
            // several are absent.
            if (btnDone == null) {
                break missingId;
            }

            // Lookups run in field order; for example, if only img_avatar were missing, btn_done
            // and img_3_stars would be found first and the error would name img_avatar.
            id = R.id.img_3_stars;
            ImageView img3Stars = ViewBindings.findChildViewById(rootView, id);
            if (img3Stars == null) {
                break missingId;
            }

            id = R.id.img_avatar;
            ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.img_coins;
            ImageView imgCoins = ViewBindings.findChildViewById(rootView, id);
            if (imgCoins == null) {
                break missingId;
            }

            id = R.id.img_coins_icon;
            ImageView imgCoinsIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgCoinsIcon == null) {
                break missingId;
            }

            id = R.id.img_gift;
            ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
            if (imgGift == null) {
                break missingId;
            }

            id = R.id.img_logo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.img_points;
            ImageView imgPoints = ViewBindings.findChildViewById(rootView, id);
            if (imgPoints == null) {
                break missingId;
            }

            id = R.id.img_points_icon;
            ImageView imgPointsIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgPointsIcon == null) {
                break missingId;
            }

            id = R.id.img_prize;
            ImageView imgPrize = ViewBindings.findChildViewById(rootView, id);
            if (imgPrize == null) {
                break missingId;
            }

            id = R.id.img_ribbon_background;
            ImageView imgRibbonBackground = ViewBindings.findChildViewById(rootView, id);
            if (imgRibbonBackground == null) {
                break missingId;
            }

            id = R.id.img_see_ranking_icon;
            ImageView imgSeeRankingIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgSeeRankingIcon == null) {
                break missingId;
            }

            id = R.id.img_share;
            ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.img_yellow_ribbon;
            ImageView imgYellowRibbon = ViewBindings.findChildViewById(rootView, id);
            if (imgYellowRibbon == null) {
                break missingId;
            }

            // Ids here mix snake_case and camelCase forms, and each must match the layout's id
            // exactly, since R.id constants are generated from those names.
            id = R.id.ivScreenshot;
            ImageView ivScreenshot = ViewBindings.findChildViewById(rootView, id);
            if (ivScreenshot == null) {
                break missingId;
            }

            id = R.id.llCorrectAnswers;
            LinearLayout llCorrectAnswers = ViewBindings.findChildViewById(rootView, id);
            if (llCorrectAnswers == null) {
                break missingId;
            }

            id = R.id.ll_prize_layout;
            LinearLayout llPrizeLayout = ViewBindings.findChildViewById(rootView, id);
            if (llPrizeLayout == null) {
                break missingId;
            }

            id = R.id.llshareApp;
            LinearLayout llshareApp = ViewBindings.findChildViewById(rootView, id);
            if (llshareApp == null) {
                break missingId;
            }

            // The id is the same as the field name here, unlike most lookups, which convert an
            // underscored id to a camelCase field.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rl_coins;
            RelativeLayout rlCoins = ViewBindings.findChildViewById(rootView, id);
            if (rlCoins == null) {
                break missingId;
            }

            id = R.id.rl_coins_layout;
            RelativeLayout rlCoinsLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlCoinsLayout == null) {
                break missingId;
            }

            id = R.id.rl_correct_questions_layout;
            RelativeLayout rlCorrectQuestionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlCorrectQuestionsLayout == null) {
                break missingId;
            }

            id = R.id.rl_layout;
            RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlLayout == null) {
                break missingId;
            }

            id = R.id.rl_points;
            RelativeLayout rlPoints = ViewBindings.findChildViewById(rootView, id);
            if (rlPoints == null) {
                break missingId;
            }

            id = R.id.rl_points_coins_layout;
            RelativeLayout rlPointsCoinsLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlPointsCoinsLayout == null) {
                break missingId;
            }

            id = R.id.rl_points_layout;
            RelativeLayout rlPointsLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlPointsLayout == null) {
                break missingId;
            }

            id = R.id.rl_profile_layout;
            RelativeLayout rlProfileLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlProfileLayout == null) {
                break missingId;
            }

            id = R.id.rl_ranking_layout;
            RelativeLayout rlRankingLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlRankingLayout == null) {
                break missingId;
            }

            id = R.id.rl_score_layout;
            RelativeLayout rlScoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlScoreLayout == null) {
                break missingId;
            }

            id = R.id.rl_share_layout;
            RelativeLayout rlShareLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlShareLayout == null) {
                break missingId;
            }

            // The root needs no lookup because it is the view passed in; this cast fails with
            // ClassCastException only when every earlier lookup has succeeded, since a missing
            // view breaks out first.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            // The text views are looked up last, so a layout that misses both a RelativeLayout
            // section and a text view reports the section first.
            id = R.id.tv_answers_correct;
            TextView tvAnswersCorrect = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswersCorrect == null) {
                break missingId;
            }

            id = R.id.tv_coins;
            TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
            if (tvCoins == null) {
                break missingId;
            }

            id = R.id.tv_coins_share;
            TextView tvCoinsShare = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinsShare == null) {
                break missingId;
            }

            id = R.id.tv_coins_static;
            TextView tvCoinsStatic = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinsStatic == null) {
                break missingId;
            }

            id = R.id.tv_correct_static;
            TextView tvCorrectStatic = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrectStatic == null) {
                break missingId;
            }

            id = R.id.tv_game_completed;
            TextView tvGameCompleted = ViewBindings.findChildViewById(rootView, id);
            if (tvGameCompleted == null) {
                break missingId;
            }

            id = R.id.tv_number_of_questions;
            TextView tvNumberOfQuestions = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberOfQuestions == null) {
                break missingId;
            }

            id = R.id.tvPachucaOfficialApp;
            TextView tvPachucaOfficialApp = ViewBindings.findChildViewById(rootView, id);
            if (tvPachucaOfficialApp == null) {
                break missingId;
            }

            id = R.id.tv_points;
            TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvPoints == null) {
                break missingId;
            }

            id = R.id.tv_points_share;
            TextView tvPointsShare = ViewBindings.findChildViewById(rootView, id);
            if (tvPointsShare == null) {
                break missingId;
            }

            id = R.id.tv_points_static;
            TextView tvPointsStatic = ViewBindings.findChildViewById(rootView, id);
            if (tvPointsStatic == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_score_static;
            TextView tvScoreStatic = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreStatic == null) {
                break missingId;
            }

            id = R.id.tv_see_ranking_static;
            TextView tvSeeRankingStatic = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeRankingStatic == null) {
                break missingId;
            }

            id = R.id.tv_share_static;
            TextView tvShareStatic = ViewBindings.findChildViewById(rootView, id);
            if (tvShareStatic == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Last required lookup; passing it means all 48 child views resolved.
            id = R.id.tv_time_static;
            TextView tvTimeStatic = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeStatic == null) {
                break missingId;
            }

            // rootView is cast again for the root parameter, so rootView and rootLayout end up as
            // the same object; argument order mirrors the constructor's parameters one for one.
            return new DialogFragmentGamesFinishBinding((RelativeLayout) rootView, btnDone, img3Stars,
                    imgAvatar, imgCoins, imgCoinsIcon, imgGift, imgLogo, imgPoints, imgPointsIcon,
                    imgPrize, imgRibbonBackground, imgSeeRankingIcon, imgShare, imgYellowRibbon,
                    ivScreenshot, llCorrectAnswers, llPrizeLayout, llshareApp, progressBar, rlCoins,
                    rlCoinsLayout, rlCorrectQuestionsLayout, rlLayout, rlPoints, rlPointsCoinsLayout,
                    rlPointsLayout, rlProfileLayout, rlRankingLayout, rlScoreLayout, rlShareLayout,
                    rootLayout, tvAnswersCorrect, tvCoins, tvCoinsShare, tvCoinsStatic,
                    tvCorrectStatic, tvGameCompleted, tvNumberOfQuestions, tvPachucaOfficialApp,
                    tvPoints, tvPointsShare, tvPointsStatic, tvScore, tvScoreStatic,
                    tvSeeRankingStatic, tvShareStatic, tvTime, tvTimeStatic);
        }
        // Reached only through a break, and id then holds the id that failed. getResourceName
        // turns it into a package:type/entry string; for example, a missing tv_score yields a name
        // ending in id/tv_score.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException to keep bind's contract of never returning a partially
        // filled binding; the caller sees which id the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
