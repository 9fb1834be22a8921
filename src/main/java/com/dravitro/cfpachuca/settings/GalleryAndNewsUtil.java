/*
 * Shared helpers for news and gallery screens. The like helpers compare a news ID with the
 * liked-news list stored under "newsIds" in MyApplication, then load the outline or filled like
 * drawable into the given ImageView with Glide. Only the like methods report a toggle, through a
 * GalleryActionsInterface listener. colorHashTags turns each hashtag in a description into a
 * colored, clickable span that opens a hashtag media dialog.
 */
package com.dravitro.cfpachuca.settings;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.qualania.network.maindata.homepage.HighLightNews;
import com.qualania.network.maindata.news.HomeNews;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.loginmodule.network.userAdd.NewsIds;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.fragments.search.fullsearch.MediaByHashtagDialogFragment;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GalleryAndNewsUtil {

    /**
     * Inside the loop the black icon is loaded for each entry until a match is found, so the icon
     * can be reloaded several times, but the final icon always matches the returned flag. Example:
     * liked [A, B] and news B gives black at A, then red at B, and returns true. A null or empty
     * list gives black and false.
     */
    public static boolean checkNewsLikes(HomeNews newsdata, Context context, ImageView like) {
        boolean isLiked = false;
        ArrayList<NewsIds> likedNews = (ArrayList<NewsIds>) MyApplication.getInstance().get("newsIds");
        if (likedNews != null && likedNews.size() > 0) {
            for (int i = 0; i < likedNews.size(); i++) {
                if (likedNews.get(i).getNewsId().equals(newsdata.getNewsID())) {
                    changeLikeIconColorToRed(context, like);
                    isLiked = true;
                }
                if (!isLiked) {
                    changeLikeIconColorToBlack(context, like);
                }
            }

        } else {
            changeLikeIconColorToBlack(context, like);
        }
        return isLiked;
    }

    /**
     * Same steps as the HomeNews overload, applied to a HighLightNews item.
     */
    public static boolean checkNewsLikes(HighLightNews newsdata, Context context, ImageView like) {
        boolean isLiked = false;
        ArrayList<NewsIds> likedNews = (ArrayList<NewsIds>) MyApplication.getInstance().get("newsIds");
        if (likedNews != null && likedNews.size() > 0) {
            for (int i = 0; i < likedNews.size(); i++) {
                if (likedNews.get(i).getNewsId().equals(newsdata.getNewsID())) {
                    changeLikeIconColorToRed(context, like);
                    isLiked = true;
                }
                if (!isLiked) {
                    changeLikeIconColorToBlack(context, like);
                }
            }

        } else {
            changeLikeIconColorToBlack(context, like);
        }
        return isLiked;
    }

    /**
     * Toggles the like. If the ID is in the list, the icon turns black and the listener gets "0";
     * otherwise it turns red and gets "1". The list itself is not changed here. An ID listed twice
     * sends "0" twice.
     */
    public static void likeNews(HomeNews newsdata, ImageView like, Context context, GalleryActionsInterface listener, int page) {
        boolean isLiked = false;
        ArrayList<NewsIds> likedNews = (ArrayList<NewsIds>) MyApplication.getInstance().get("newsIds");
        if (likedNews != null && likedNews.size() > 0) {
            for (int i = 0; i < likedNews.size(); i++) {
                if (likedNews.get(i).getNewsId().equals(newsdata.getNewsID())) {
                    changeLikeIconColorToBlack(context, like);
                    listener.onLikeButtonClick(newsdata.getNewsType(), newsdata.getNewsID(), "0", page);
                    isLiked = true;
                }
            }
            if (!isLiked) {
                changeLikeIconColorToRed(context, like);
                listener.onLikeButtonClick(newsdata.getNewsType(), newsdata.getNewsID(), "1", page);
            }
        } else {
            changeLikeIconColorToRed(context, like);
            listener.onLikeButtonClick(newsdata.getNewsType(), newsdata.getNewsID(), "1", page);
        }
    }

    /**
     * Same toggle as the HomeNews overload, applied to a HighLightNews item.
     */
    public static void likeNews(HighLightNews newsdata, ImageView like, Context context, GalleryActionsInterface listener, int page) {
        boolean isLiked = false;
        ArrayList<NewsIds> likedNews = (ArrayList<NewsIds>) MyApplication.getInstance().get("newsIds");
        if (likedNews != null && likedNews.size() > 0) {
            for (int i = 0; i < likedNews.size(); i++) {
                if (likedNews.get(i).getNewsId().equals(newsdata.getNewsID())) {
                    changeLikeIconColorToBlack(context, like);
                    listener.onLikeButtonClick(newsdata.getNewsType(), newsdata.getNewsID(), "0", page);
                    isLiked = true;
                }
            }
            if (!isLiked) {
                changeLikeIconColorToRed(context, like);
                listener.onLikeButtonClick(newsdata.getNewsType(), newsdata.getNewsID(), "1", page);
            }
        } else {
            changeLikeIconColorToRed(context, like);
            listener.onLikeButtonClick(newsdata.getNewsType(), newsdata.getNewsID(), "1", page);
        }
    }

    /**
     * The drawable is looked up by its resource name at run time, not through an R constant.
     */
    private static void changeLikeIconColorToBlack(Context context, ImageView like) {
        Glide
                .with(context)
                .load(context.getResources().getIdentifier("icon_like", "drawable", context.getPackageName()))
                .into(like);
    }

    private static void changeLikeIconColorToRed(Context context, ImageView like) {
        Glide
                .with(context)
                .load(context.getResources().getIdentifier("icon_liked", "drawable", context.getPackageName()))
                .into(like);
    }

    /**
     * "#\w+" matches '#' followed by letters, digits or underscores. For "Gol #Tuzos hoy", the
     * span covers offsets 4 to 10, "#Tuzos". Text without a match is still set, with no spans.
     */
    public static void colorHashTags(String description, TextView gallery_description, Context context, FragmentManager fm) {
        Pattern pattern = Pattern.compile("#\\w+");
        Matcher matcher = pattern.matcher(description);

        SpannableString spannableString = new SpannableString(description);

        while (matcher.find()){
            // Captured on each loop pass, so each span's click handler keeps its own tag,
            // including the '#'.
            String hashtag = matcher.group();
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    MediaByHashtagDialogFragment fragment = new MediaByHashtagDialogFragment(context, hashtag,"0");
                    fragment.show(fm, null);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Drops the default link underline so only the color marks the tag.
                    ds.setUnderlineText(false);
                }

            };
            int start = matcher.start();
            int end = matcher.end();
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
            spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // You can also set the color or other spans here using ForegroundColorSpan, UnderlineSpan, etc.
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gallery_hashtag_blue)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        gallery_description.setText(spannableString);
        // Without a LinkMovementMethod, taps never reach the ClickableSpans.
        gallery_description.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
