/*
 * Wraps the app's XML backend calls for likes, comments, game and quiz results, polls and surveys,
 * news, search, sharing, lineups, galleries, experiences, check-ins and scans. Each request method
 * first calls setRetrofit to get the shared client and creates its service interface on first use.
 * It then stamps the call with the current time in milliseconds, picks an endpoint from the keys
 * or action value in its parameter map, and enqueues the call asynchronously. Results go back
 * through the listener interface passed in. Many methods also write parts of the response into the
 * MyApplication key-value store under fixed string keys, so other screens can read them later.
 * Errors come from three places: a server status of "NOK" in the body, a non-2xx HTTP response,
 * and transport failure. Depending on the method, these reach the listener or reach showErrorMsg,
 * which only displays anything when the given Context is a MainActivity.
 */
package com.dravitro.cfpachuca.download;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.qualania.network.DownloadQuizPoints;
import com.qualania.network.RetrofitClient;
import com.qualania.network.maindata.menu.Header;
import com.qualania.network.maindata.pollresults.PollResultsXml;
import com.qualania.network.maindata.pollresults.PollResultsXmlService;
import com.qualania.network.maindata.polls.PollResultsInterface;
import com.qualania.network.maindata.quizranklist.QuizResultsXml;
import com.qualania.network.maindata.quizranklist.QuizResultsXmlService;
import com.qualania.network.onrequest.applicationshare.Application;
import com.qualania.network.onrequest.applicationshare.SharedAppService;
import com.qualania.network.onrequest.commentuserimage.OnPostComment;
import com.qualania.network.onrequest.downloadcomments.DownloadCommentsService;
import com.qualania.network.onrequest.downloadcomments.DownloadCommentsXml;
import com.qualania.network.onrequest.eventlineup.LineUpInterface;
import com.qualania.network.onrequest.eventlineup.LineUpService;
import com.qualania.network.onrequest.eventlineup.LineUpXml;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.galleriesbypageid.UserGalleriesByPageIdXmlService;
import com.qualania.network.onrequest.galleriesbypageid.UserGalleryByPageIdXml;
import com.qualania.network.onrequest.games.GameResultsInterface;
import com.qualania.network.onrequest.games.GamesResultsXml;
import com.qualania.network.onrequest.games.GamesResultsXmlService;
import com.qualania.network.onrequest.news.NewsXml;
import com.qualania.network.onrequest.news.NewsXmlService;
import com.qualania.network.onrequest.postcomments.CommentService;
import com.qualania.network.onrequest.postcomments.PostCommentXml;
import com.qualania.network.onrequest.survey.SurveyInterface;
import com.qualania.network.onrequest.usercountlikes.UserCountLikesXml;
import com.qualania.network.onrequest.usercountlikes.UserLikeService;
import com.qualania.network.onrequest.userimagecomments.DownloadUserImageCommentsInterface;
import com.qualania.util.Constants;
import com.qualania.util.ImageDataUtil;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.fragments.checkinnew.CheckInNewInsertInterface;
import com.dravitro.cfpachuca.fragments.checkinnew.CheckInNewInterface;
import com.dravitro.cfpachuca.fragments.checkinnew.CheckInService;
import com.dravitro.cfpachuca.fragments.checkinnew.model.CheckInInsertRoot;
import com.dravitro.cfpachuca.fragments.checkinnew.model.CheckInRoot;
import com.dravitro.cfpachuca.fragments.experience.ExperienceInterface;
import com.dravitro.cfpachuca.fragments.experience.ExperienceService;
import com.dravitro.cfpachuca.fragments.experience.buyexperience.BuyExperienceInterface;
import com.dravitro.cfpachuca.fragments.experience.model.ExperienceRoot;
import com.dravitro.cfpachuca.fragments.experience.model.PurchaseHistoryRoot;
import com.dravitro.cfpachuca.fragments.experience.purchasehistory.PurchaseHistoryInterface;
import com.dravitro.cfpachuca.fragments.news.NewsActionsInterface;
import com.dravitro.cfpachuca.fragments.scanner.ScanInsertInterface;
import com.dravitro.cfpachuca.fragments.scanner.ScanInterface;
import com.dravitro.cfpachuca.fragments.scanner.ScanService;
import com.dravitro.cfpachuca.fragments.scanner.model.ScanRoot;
import com.dravitro.cfpachuca.fragments.search.SearchInterface;
import com.dravitro.cfpachuca.fragments.search.SearchService;
import com.dravitro.cfpachuca.fragments.search.models.Search;
import com.dravitro.cfpachuca.interfaces.DownloadUserGalleryPicturesInterface;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MainActivityViewModel extends ViewModel {
    /**
     * Shared XML Retrofit client, null until the first request method runs; every service field
     * below is created from this one instance.
     */
    private Retrofit retrofit;
    /**
     * Each service field starts null and is filled by retrofit.create the first time a method that
     * needs it runs, then reused for the ViewModel's lifetime. newsXmlService, checkInService and
     * scanService are each shared by two methods, and experienceService by three.
     */
    private UserLikeService userLikeService;
    private CommentService commentService;
    private DownloadCommentsService downloadCommentsService;
    private GamesResultsXmlService gamesResultsXmlService;
    private QuizResultsXmlService quizResultsXmlService;
    private PollResultsXmlService pollResultsXmlService;
    private NewsXmlService newsXmlService;
    private SearchService searchService;
    private SharedAppService sharedAppService;
    private LineUpService lineUpService;
    private UserGalleriesByPageIdXmlService userGalleriesByPageIdXmlService;
    private CheckInService checkInService;
    private ExperienceService experienceService;
    private ScanService scanService;

    /**
     * Nothing else sets retrofit, so every request method must call this before retrofit.create;
     * the null check makes repeated calls reuse the first client.
     */
    private void setRetrofit(){
        if(retrofit==null){
            retrofit= RetrofitClient.getXmlClient();
        }
    }

    /**
     * Likes a video, gallery picture or news item, chosen by which id key the map holds. On
     * success it stores the user's points and coins plus the liked item's id and liked flag in
     * MyApplication. It then reports the new like count and flag with adapterPos, so the caller
     * can update that list row, followed by the reward info.
     */
    public void likeAction(HashMap<String, String> data, GalleryActionsInterface galleryActionsInterface, NewsActionsInterface newsActionsInterface, int adapterPos){
        setRetrofit();
        if(userLikeService==null){
            userLikeService=retrofit.create(UserLikeService.class);
        }
        // Millisecond timestamp sent as a decimal string alongside the params, the same way every
        // request method in this class does.
        String time= String.valueOf(System.currentTimeMillis());
        Call<UserCountLikesXml> call=null;
        // The checks run in a fixed order, so a map holding both video_id and news_id is sent to
        // likeVideo, never likeNews.
        if(data.containsKey("video_id")){
            call= userLikeService.likeVideo(data, time);
        }else if(data.containsKey("gallery_picture_id")){
            call= userLikeService.likeImage(data, time);
        }else if(data.containsKey("news_id")){
            call= userLikeService.likeNews(data, time);
        }

        call.enqueue(new Callback<UserCountLikesXml>() {
            @Override
            public void onResponse(Call<UserCountLikesXml> call, Response<UserCountLikesXml> response) {
                // isSuccessful only covers the HTTP layer (2xx); the server's own verdict is the
                // status string inside the parsed body, so both layers are checked.
                if(response.isSuccessful()){
                    String status=response.body().getStatus();
                    if(status.equals("OK")){
                        // Balances in the app-wide store are overwritten on every successful like,
                        // so later readers see the values from the most recent response.
                        MyApplication.getInstance().set("virtualPoints", response.body().getUserInfo().getVirtualPoints().getVirtualPoints());
                        MyApplication.getInstance().set("walletCoins", response.body().getUserInfo().getWalletCoins().getWalletCoins());

                        // Repeats the request's key order so the stored id and liked keys always
                        // match the endpoint that was called.
                        if(data.containsKey("video_id")){
                            MyApplication.getInstance().set("videoId", response.body().getVideo_id());
                            MyApplication.getInstance().set("videoLiked", response.body().getLiked());
                            galleryActionsInterface.onLikeSent(response.body().getLikesCount(), response.body().getLiked(),
                                    adapterPos);
                            //send reward
                            galleryActionsInterface.onReceivedReward(response.body().getUserInfo());
                        }else if(data.containsKey("gallery_picture_id")){
                            MyApplication.getInstance().set("imageId", response.body().getGallery_picture_id());
                            MyApplication.getInstance().set("imageLiked", response.body().getLiked());
                            galleryActionsInterface.onLikeSent(response.body().getLikesCount(), response.body().getLiked(),
                                    adapterPos);
                            //send reward
                            galleryActionsInterface.onReceivedReward(response.body().getUserInfo());
                        }else if(data.containsKey("news_id")){
                            MyApplication.getInstance().set("newsId", response.body().getNews_id());
                            MyApplication.getInstance().set("newsLiked", response.body().getLiked());
                            // News likes prefer the news listener and fall back to the gallery
                            // listener when no news listener was passed, so the gallery listener
                            // must be non-null in that case.
                            if(newsActionsInterface!=null){
                                newsActionsInterface.onLikeSent(response.body().getLikesCount(), response.body().getLiked(),
                                        adapterPos);
                                //send reward
                                newsActionsInterface.onReceivedReward(response.body().getUserInfo());
                            }else {
                                galleryActionsInterface.onLikeSent(response.body().getLikesCount(), response.body().getLiked(),
                                        adapterPos);
                                //send reward
                                galleryActionsInterface.onReceivedReward(response.body().getUserInfo());
                            }

                        }
                    }else if(status.equals("NOK")){
                        // Failure routing is the reverse of the news success path: the gallery
                        // listener wins whenever it is non-null, and the news listener is used
                        // only when it is null.
                        if(galleryActionsInterface!=null){
                            galleryActionsInterface.onLikeFailure();
                        }else {
                            newsActionsInterface.onLikeFailure();
                        }

                    }
                }else {
                    if(galleryActionsInterface!=null){
                        galleryActionsInterface.onLikeFailure();
                    }else {
                        newsActionsInterface.onLikeFailure();
                    }

                }


            }

            // Retrofit calls onFailure for transport errors and for exceptions while building the
            // request or converting the XML body, so no response status is available here.
            @Override
            public void onFailure(Call<UserCountLikesXml> call, Throwable t) {
                if(galleryActionsInterface!=null){
                    galleryActionsInterface.onLikeFailure();
                }else {
                    newsActionsInterface.onLikeFailure();
                }
            }
        });
    }

    /**
     * Posts a comment on a picture, video, news item or the item keyed "p", checked in that order.
     * It reports the created comment, the news id and the new comment count, then the reward,
     * through onPostComment. Server-side rejections come back as the server's term text.
     */
    public void postComment(HashMap<String, String> data, OnPostComment onPostComment, Context context){
        setRetrofit();
        if(commentService==null){
            commentService=retrofit.create(CommentService.class);
        }
        String time=String.valueOf(System.currentTimeMillis());
        Call<PostCommentXml> call=null;
        if(data.containsKey("gallery_picture_id")){
            call= commentService.addImageComment(data, time);
        }else if(data.containsKey("video_id")){
            call=commentService.addVideoComment(data, time);
        }else if(data.containsKey("news_id")){
            call=commentService.addNewsComment(data, time);
        }else if(data.containsKey("p")){
            call=commentService.addPodcastComment(data, time);
        }

        call.enqueue(new Callback<PostCommentXml>() {
            @Override
            public void onResponse(Call<PostCommentXml> call, Response<PostCommentXml> response) {
                if(response.isSuccessful()){
                    String status=response.body().getStatus();
                    if(status.equals("OK")){
                        //at this point the comment has been posted successfully
                        if(response.body().getComment().getApproved().equals("0")){
                            onPostComment.onSuccess(response.body().getComment(),
                                    response.body().getNewsId(), response.body().getCommentsCount());
                            //send reward
                            onPostComment.onReceivedReward(response.body().getUserInfo());
                        }else {
                            // A comment sent with the "p" key matches none of these branches, so
                            // nothing is stored for it, though the listener is still notified.
                            if(data.containsKey("gallery_picture_id")){
                                MyApplication.getInstance().set("commentImageId", response.body().getGalleryCommentPictureId());
                            }else if(data.containsKey("video_id")){
                                MyApplication.getInstance().set("commentVideoId", response.body().getVideoId());
                            }else if(data.containsKey("news_id")){
                                MyApplication.getInstance().set("commentsNewsId", response.body().getNewsId());
                            }
                            onPostComment.onSuccess(response.body().getComment(),
                                    response.body().getNewsId(), response.body().getCommentsCount());
                            //send reward
                            onPostComment.onReceivedReward(response.body().getUserInfo());
                        }


                    }else if(status.equals("NOK")){
                        // The NOK branch passes the server's term text. The HTTP and transport
                        // failure branches below pass Constants.basicErrorTxt directly rather than
                        // through AppUtil.getTerm.
                        onPostComment.onCommentPostFailed(response.body().getTerm());
                    }
                }else {
                    onPostComment.onCommentPostFailed(Constants.basicErrorTxt);
                }


            }

            @Override
            public void onFailure(Call<PostCommentXml> call, Throwable t) {
                onPostComment.onCommentPostFailed(Constants.basicErrorTxt);
            }
        });

    }

    /**
     * Downloads one page of comments for a picture, video, news item or "p" item, using the same
     * key order as postComment. lastCommentDate separates the first page from later pages and must
     * be non-null because equals is called on it. Errors are shown through showErrorMsg, not the
     * listener.
     */
    public void downloadGalleryNewsComments(HashMap<String, String> params, DownloadUserImageCommentsInterface downloadUserImageComments, String lastCommentDate, Context context){
        setRetrofit();
        if(downloadCommentsService==null){
            downloadCommentsService=retrofit.create(DownloadCommentsService.class);
        }
        String time=String.valueOf(System.currentTimeMillis());
        Call<DownloadCommentsXml> call=null;
        if(params.containsKey("gallery_picture_id")){
            call=downloadCommentsService.downloadUserImageComments(params, time);
        }else if(params.containsKey("video_id")){
            call=downloadCommentsService.downloadVideoComments(params, time);
        }else if(params.containsKey("news_id")){
            call=downloadCommentsService.downloadNewsComments(params, time);
        }else if(params.containsKey("p")){
            call=downloadCommentsService.downloadPodcastComments(params, time);
        }

        call.enqueue(new Callback<DownloadCommentsXml>() {
            @Override
            public void onResponse(Call<DownloadCommentsXml> call, Response<DownloadCommentsXml> response) {
                if(response.isSuccessful()){
                    String status=response.body().getStatus();
                    if(status.equals("OK")){
                        // The list is stored before either callback runs. The first-page callback
                        // receives only the more-pages flag, so that listener has to read the list
                        // back from "commentsList".
                        MyApplication.getInstance().set("commentsList", response.body().getComments().getCommentArrayList());
                        // An empty lastCommentDate, as in "", means a first load and calls
                        // onDownloadComplete. Any other value, such as the date of the last shown
                        // comment, calls onMoreCommentsDownloadComplete with the list passed in
                        // directly.
                        if(lastCommentDate.equals("")){
                            downloadUserImageComments.onDownloadComplete(response.body().getComments().getMorePages());
                        }else {
                            downloadUserImageComments.onMoreCommentsDownloadComplete(
                                    response.body().getComments().getMorePages(), response.body().getComments().getCommentArrayList());
                        }
                    }else if(status.equals("NOK")){
                        showErrorMsg(response.body().getTerm(), context);
                    }
                }else {
                    showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt), context);
                }

            }

            @Override
            public void onFailure(Call<DownloadCommentsXml> call, Throwable t) {
                showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt), context);
            }
        });
    }

    /**
     * Sends quiz results when params holds quiz_id, otherwise game results. On OK it stores the
     * game id and virtual points in MyApplication. The method's own action argument decides
     * between the share callback and the results callback.
     */
    public void sendGamesResults(HashMap<String, String> params, GameResultsInterface gameResultsInterface, Context context,
                                 String action){
        setRetrofit();
        if(gamesResultsXmlService==null){
            gamesResultsXmlService=retrofit.create(GamesResultsXmlService.class);
        }
        String time=String.valueOf(System.currentTimeMillis());
        Call<GamesResultsXml> call=null;
        if(params.containsKey("quiz_id")){
            call=gamesResultsXmlService.sendQuizResults(params, time);
        }else {
            call=gamesResultsXmlService.sendGamesResults(params, time);
        }

        call.enqueue(new Callback<GamesResultsXml>() {
            @Override
            public void onResponse(Call<GamesResultsXml> call, Response<GamesResultsXml> response) {
                if(response.isSuccessful()){
                    String status=response.body().getStatus();
                    // Read before the status check so the NOK branch can show the server's text.
                    String statusTxt=response.body().getTerm();
                    if(status.equals("OK")){
                        MyApplication.getInstance().set("gameId", response.body().getGameId());

                        MyApplication.getInstance().set("virtualPoints", response.body().getUserInfo().getVirtualPoints().getVirtualPoints());

                        // This is the action argument, not params.get("action"). With "share" the
                        // listener is called without a null check, so share callers must pass one.
                        // Every other value uses the null-guarded onResultsSent, which receives
                        // the params' own action string.
                        if(action.equals("share")){
                            gameResultsInterface.onResultShared(response.body());
                        }else {
                            //results sent
                            if(gameResultsInterface!=null){
                                gameResultsInterface.onResultsSent(response.body(), params.get("action"));
                            }

                        }

                    }else if(status.equals("NOK")){
                        showErrorMsg(statusTxt, context);
                    }
                }else {
                    showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt), context);
                }


            }

            @Override
            public void onFailure(Call<GamesResultsXml> call, Throwable t) {
                showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt), context);
            }
        });
    }

    /**
     * Posts to the single quiz endpoint. The params' action value picks how an OK response is
     * delivered. Whenever a listener is given, the reward from the response is reported after
     * that.
     */
    public void quizInteraction(HashMap<String, String> params, Context context, DownloadQuizPoints downloadQuizPoints){
        setRetrofit();
        if(quizResultsXmlService==null){
            quizResultsXmlService=retrofit.create(QuizResultsXmlService.class);
        }
        String time=String.valueOf(System.currentTimeMillis());
        Call<QuizResultsXml> call=null;
       call=quizResultsXmlService.sendQuizResults(params, time);

        call.enqueue(new Callback<QuizResultsXml>() {
            @Override
            public void onResponse(Call<QuizResultsXml> call, Response<QuizResultsXml> response) {
                if(response.isSuccessful()){
                    String status=response.body().getStatus();
                    if(status.equals("OK")){
                        // params must contain "action": a missing key makes get return null and
                        // equals throw. With "1" the whole response is stored under
                        // "quizRankingLists" before the null-guarded onDownloadCompleted. With "0"
                        // onRankingDownloaded is called directly, so "0" callers must pass a
                        // listener.
                        if(params.get("action").equals("1")){
                            //download quiz ranking
                            QuizResultsXml quizResultsXml=response.body();
                            MyApplication.getInstance().set("quizRankingLists", quizResultsXml);
                            if (downloadQuizPoints!=null){
                                downloadQuizPoints.onDownloadCompleted(response.body());
                            }
                        }else if(params.get("action").equals("0")){
                            downloadQuizPoints.onRankingDownloaded(response.body());
                        }

                        // Runs for every OK response, after whichever action branch was taken,
                        // including action values that matched neither branch.
                        if (downloadQuizPoints!=null){
                            //send reward
                            downloadQuizPoints.onReceivedReward(response.body().getUserInfo());
                        }

                    }else if(status.equals("NOK")){
                        showErrorMsg(response.body().getTerm(), context);
                    }
                }else {
                    showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt), context);
                }

            }

            @Override
            public void onFailure(Call<QuizResultsXml> call, Throwable t) {
                showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt), context);
            }
        });


    }

    /**
     * Sends poll or survey answers to one endpoint. The survey listener takes precedence whenever
     * it is non-null, and the poll listener is used only when it is null. When both are null, each
     * outcome is silently dropped.
     */
    public void pollAndSurveyActions(HashMap<String, String> params, SurveyInterface surveyInterface,
                                     PollResultsInterface pollResultsInterface, Context context){
        setRetrofit();
        if(pollResultsXmlService==null){
            pollResultsXmlService=retrofit.create(PollResultsXmlService.class);
        }
        String time=String.valueOf(System.currentTimeMillis());
        Call<PollResultsXml> call=null;
        call=pollResultsXmlService.sendResults(params, time);

        call.enqueue(new Callback<PollResultsXml>() {
            @Override
            public void onResponse(Call<PollResultsXml> call, Response<PollResultsXml> response) {
                if(response.isSuccessful()){
                    String status=response.body().getStatus();
                    // Read up front because the survey error path uses it; the poll error path
                    // reads the same term again from the body.
                    String statusTxt=response.body().getTerm();
                    if(status.equals("OK")){
                        // Only the survey path stores the response under "pollResults" and reports
                        // a reward; the poll path just forwards the body with the params' action
                        // value.
                        if(surveyInterface!=null){
                            MyApplication.getInstance().set("pollResults", response.body());
                            surveyInterface.onResultSent(response.body());
                            //send reward
                            surveyInterface.onReceivedReward(response.body().getUserInfo());
                        }else if(pollResultsInterface!=null){
                            pollResultsInterface.onResultsSent(response.body(), params.get("action"));
                        }

                    }else if(status.equals("NOK")){
                        if(surveyInterface!=null){
                            surveyInterface.onResultError(statusTxt);
                        }else if(pollResultsInterface!=null){
                            pollResultsInterface.onFailure(response.body().getTerm());
                        }

                    }
                }else {
                    if(surveyInterface!=null){
                        surveyInterface.onResultError(AppUtil.getTerm(Constants.basicErrorTxt));
                    }else if(pollResultsInterface!=null){
                        pollResultsInterface.onFailure(AppUtil.getTerm(Constants.basicErrorTxt));
                    }
                }


            }

            @Override
            public void onFailure(Call<PollResultsXml> call, Throwable t) {
                if(surveyInterface!=null){
                    surveyInterface.onResultError(AppUtil.getTerm(Constants.basicErrorTxt));
                }else if(pollResultsInterface!=null){
                    pollResultsInterface.onFailure(AppUtil.getTerm(Constants.basicErrorTxt));
                }
            }
        });

    }

    /**
     * Calls the news list endpoint. Only an OK response whose params action equals "5" reaches the
     * listener, which receives the home-page news list and its more-pages flag. params must
     * therefore contain "action", and the listener must be non-null for that value.
     */
    public void newsInteraction(HashMap<String, String> params, NewsActionsInterface newsActionsInterface, Context context){
        setRetrofit();
        if(newsXmlService==null){
            newsXmlService=retrofit.create(NewsXmlService.class);
        }
        String time=String.valueOf(System.currentTimeMillis());
        Call<NewsXml> call=null;
        call=newsXmlService.fetchMoreNews(params, time);

        call.enqueue(new Callback<NewsXml>() {
            @Override
            public void onResponse(Call<NewsXml> call, Response<NewsXml> response) {
                if(response.isSuccessful()){
                    String status=response.body().getStatus();

                    if(status.equals("OK")){
                        if(params.get("action").equals("5")){
                            //download more news
                            newsActionsInterface.moreNewsDownloaded(response.body().getHomePage().getHomeNews(),
                                    response.body().getHomePage().getMore_pages());
                        }

                    }else if(status.equals("NOK")){
                        //error
                        showErrorMsg(response.body().getTerm(), context);
                    }
                }else {
                    showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt), context);
                }




            }

            @Override
            public void onFailure(Call<NewsXml> call, Throwable t) {
                showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt), context);
            }
        });

    }

    /**
     * Searches users or hashtags. There is no status string check here: any parsed body goes to
     * onResultsReceived. Retrofit leaves body null for non-2xx responses, so those reach neither
     * listener method, and onError is used only from onFailure.
     */
    public void search(HashMap<String, String> params, SearchInterface searchInterface){
        setRetrofit();
        if(searchService==null){
            searchService=retrofit.create(SearchService.class);
        }
        String time=String.valueOf(System.currentTimeMillis());
        searchService.searchUsersOrHashtags(params, time).enqueue(new Callback<Search>() {
            @Override
            public void onResponse(Call<Search> call, Response<Search> response) {
                if(response.body()!=null){
                    if(searchInterface!=null){
                        searchInterface.onResultsReceived(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<Search> call, Throwable t) {
                if(searchInterface!=null){
                    searchInterface.onError();
                }
            }
        });

    }

    /**
     * Reports a news share to the server without a listener. An OK response changes nothing on the
     * client, and NOK, HTTP and transport errors are shown through showErrorMsg.
     */
    public void shareNews(HashMap<String, String> params, Context context){
        setRetrofit();
        if(sharedAppService==null){
            sharedAppService=retrofit.create(SharedAppService.class);
        }
        String time=String.valueOf(System.currentTimeMillis());
        sharedAppService.shareNews(params, time).enqueue(new Callback<Application>() {
            @Override
            public void onResponse(Call<Application> call, Response<Application> response) {
                if(response.isSuccessful()){
                    String status=response.body().getStatus();
                    if(status.equals("OK")){

                    }else if(status.equals("NOK")){
                        showErrorMsg(response.body().getTerm(), context);
                    }

                }else {
                    showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt), context);
                }

            }

            @Override
            public void onFailure(Call<Application> call, Throwable t) {
                showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt), context);
            }
        });
    }

    /**
     * Marks a news item as read through the same news service as newsInteraction and parses the
     * result as Application. On OK the listener receives the view count with fixed extra arguments
     * null and 0, then the reward from getAppUserInfo, so newsActionsInterface must be non-null.
     */
    public void readNews(HashMap<String, String> params, NewsActionsInterface newsActionsInterface, Context context){
        setRetrofit();
        if(newsXmlService==null){
            newsXmlService=retrofit.create(NewsXmlService.class);
        }
        String time=String.valueOf(System.currentTimeMillis());
        Call<Application> call=null;
        call=newsXmlService.readNews(params, time);

        call.enqueue(new Callback<Application>() {
            @Override
            public void onResponse(Call<Application> call, Response<Application> response) {
                if(response.isSuccessful()){
                    String status=response.body().getStatus();

                    if(status.equals("OK")){
                        newsActionsInterface.onNewsReadSuccess(response.body().getViewCounts(), null, 0);
                        //send reward
                        newsActionsInterface.onReceivedReward(response.body().getAppUserInfo());
                    }else if(status.equals("NOK")){
                        //error
                        showErrorMsg(response.body().getTerm(), context);
                    }
                }else {
                    showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt), context);
                }


            }

            @Override
            public void onFailure(Call<Application> call, Throwable t) {
                showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt), context);
            }
        });

    }

    /**
     * Handles the event lineup in two modes chosen by the params' action value. "0" uploads the
     * lineup image as a multipart request, and any other value shares it with a plain form call.
     * NOK responses go to lineUpAlreadySent with the server text, while HTTP and transport errors
     * use showErrorMsg.
     */
    public void sendEventLineUp(HashMap<String, String> params, LineUpInterface lineUpInterface, String imagePath,
                                Context context){
        setRetrofit();
        if(lineUpService==null){
            lineUpService=retrofit.create(LineUpService.class);
        }
        String time=String.valueOf(System.currentTimeMillis());
        Call<LineUpXml> call=null;
        // params must contain "action", since get followed by equals throws on a missing key. The
        // same check is repeated in onResponse to pick the matching success callback.
        if(params.get("action").equals("0")){
            //send the lineup image to the server
            Header header=(Header)MyApplication.getInstance().get("mainHeader");
            String mediaUrl=header.getMediaUploadUrl();
            // The image file at imagePath becomes a part named "image", and the remaining params
            // are converted into a part map so they travel in the same multipart body.
            call=lineUpService.sendLineup(mediaUrl, ImageDataUtil.getPhotoFileMultiPart(imagePath, "image"),
                    ImageDataUtil.getPartMapFromFieldMap(params), time);
        }else {
            //sharing lineup
            call=lineUpService.shareEventUpload(params, time);
        }

        call.enqueue(new Callback<LineUpXml>() {
            @Override
            public void onResponse(Call<LineUpXml> call, Response<LineUpXml> response) {
                if(response.isSuccessful()){
                    String status=response.body().getStatus();

                    if(status.equals("OK")){
                        if(params.get("action").equals("0")){
                            lineUpInterface.onLineUpSendSuccess(response.body());
                        } else {
                            lineUpInterface.onLineupShared(response.body());
                        }

                    }else if(status.equals("NOK")){
                        //error
                        lineUpInterface.lineUpAlreadySent(response.body().getTerm());
                    }
                }else {
                    showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt), context);
                }

            }

            @Override
            public void onFailure(Call<LineUpXml> call, Throwable t) {
                showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt), context);
            }
        });

    }

    /**
     * Downloads one page of galleries by page id and stores the result under "userGalleries"
     * before notifying the listener. params must contain "datetime": an empty value marks the
     * first page and picks onDownloadComplete, while any other value picks
     * onMorePagesDownloadComplete.
     */
    public void downloadGalleriesByPageId(HashMap<String, String> params, DownloadUserGalleryPicturesInterface downloadUserGalleryPicturesInterface,
                                          Context context){
        setRetrofit();
        if(userGalleriesByPageIdXmlService==null){
            userGalleriesByPageIdXmlService=retrofit.create(UserGalleriesByPageIdXmlService.class);
        }
        String time=String.valueOf(System.currentTimeMillis());
        Call<UserGalleryByPageIdXml> call=null;

        call=userGalleriesByPageIdXmlService.downloadUserGalleriesByPageId(params, time);

        call.enqueue(new Callback<UserGalleryByPageIdXml>() {
            boolean isValidXml=false;
            @Override
            public void onResponse(Call<UserGalleryByPageIdXml> call, Response<UserGalleryByPageIdXml> response) {
                if(response.isSuccessful()){
                    String status=response.body().getStatus();
                    // Read before the status check so the first-page NOK branch can show the
                    // server's text.
                    String drawerTerm=response.body().getTerm();
                    if(status.equals("OK")){
                        MyApplication.getInstance().set("userGalleries", response.body().getUserGalleries());
                        if(params.get("datetime").equals("")){
                            downloadUserGalleryPicturesInterface.onDownloadComplete(response.body().getUserGalleries().getMore_pages(),
                                    response.body().getUserGalleries().getGalleryDetailArrayList());
                        }else {
                            downloadUserGalleryPicturesInterface.onMorePagesDownloadComplete(
                                    response.body().getUserGalleries().getMore_pages(),
                                    response.body().getUserGalleries().getGalleryDetailArrayList());
                        }

                        isValidXml=true;


                    }else if(status.equals("NOK")){
                        // A NOK reply shows an error only for the first page, so a later page that
                        // fails leaves the already shown list untouched with no message.
                        if(params.get("datetime").equals("")){
                            showErrorMsg(drawerTerm, context);
                        }


                    }

                } else {
                    showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt), context);
                }

            }

            @Override
            public void onFailure(Call<UserGalleryByPageIdXml> call, Throwable t) {
                showErrorMsg(AppUtil.getTerm(Constants.basicErrorTxt), context);
            }
        });


    }

    /**
     * The single error sink for methods that take a Context. The message is shown only when the
     * context is a MainActivity; a null context or any other kind of context drops it without a
     * trace.
     */
    public void showErrorMsg(String msg, Context context){
        if(context!=null){
            if(context instanceof MainActivity){
                ((MainActivity)context).showErrorMessage(msg);
            }
        }
    }

    /**
     * Fetches experience categories from an absolute endpoint passed as the first argument of the
     * service call. Like the other experience, check-in and scan methods, it checks for a non-null
     * body instead of isSuccessful. OK passes the categories, NOK passes the server term, and an
     * unknown status, missing body or transport failure passes Constants.basicErrorTxt. Every
     * listener call is null-guarded.
     */
    public void getExperiences(HashMap<String, String> params, ExperienceInterface experienceInterface){
        setRetrofit();
        if(experienceService==null){
            experienceService=retrofit.create(ExperienceService.class);
        }
        String time=String.valueOf(System.currentTimeMillis());
        String url="https://backend.example/esports2/admin/experiences/api/experience_mobile";
        experienceService.getExperienceData(url, params, time).enqueue(new Callback<ExperienceRoot>() {
            @Override
            public void onResponse(Call<ExperienceRoot> call, Response<ExperienceRoot> response) {
                if(response.body()!=null){
                    if(response.body().getStatus().equals("OK")){
                        if(experienceInterface!=null){
                            experienceInterface.onResultsReceived(response.body().getExperienceCategories());
                        }

                    }else if(response.body().getStatus().equals("NOK")){
                        if (experienceInterface!=null){
                            experienceInterface.onError(response.body().getTerm());
                        }
                    }else {
                        if (experienceInterface!=null){
                            experienceInterface.onError(Constants.basicErrorTxt);
                        }
                    }
                }else {
                    if (experienceInterface!=null){
                        experienceInterface.onError(Constants.basicErrorTxt);
                    }
                }
            }

            @Override
            public void onFailure(Call<ExperienceRoot> call, Throwable t) {
                if (experienceInterface!=null){
                    experienceInterface.onError(Constants.basicErrorTxt);
                }
            }
        });
    }

    /**
     * Buys experiences through the shared experience service using the purchase insert endpoint.
     * The reply is parsed as ExperienceRoot, and its categories are handed to
     * onExperiencesPurchased. Errors follow the same three-way status mapping as getExperiences.
     */
    public void buyExperiences(HashMap<String, String> params, BuyExperienceInterface buyExperienceInterface){
        setRetrofit();
        if(experienceService==null){
            experienceService=retrofit.create(ExperienceService.class);
        }
        String time=String.valueOf(System.currentTimeMillis());
        String purchaseUrl="https://backend.example/esports2/admin/experiences/api/user_purchase_mobile/insert";
        experienceService.buyExperiences(purchaseUrl, params, time).enqueue(new Callback<ExperienceRoot>() {
            @Override
            public void onResponse(Call<ExperienceRoot> call, Response<ExperienceRoot> response) {
                if(response.body()!=null){
                    if(response.body().getStatus().equals("OK")){
                        if(buyExperienceInterface!=null){
                            buyExperienceInterface.onExperiencesPurchased(response.body().getExperienceCategories());
                        }

                    }else if(response.body().getStatus().equals("NOK")){
                        if (buyExperienceInterface!=null){
                            buyExperienceInterface.onPurchaseError(response.body().getTerm());
                        }
                    }else {
                        if (buyExperienceInterface!=null){
                            buyExperienceInterface.onPurchaseError(Constants.basicErrorTxt);
                        }
                    }
                }else {
                    if (buyExperienceInterface!=null){
                        buyExperienceInterface.onPurchaseError(Constants.basicErrorTxt);
                    }
                }
            }

            @Override
            public void onFailure(Call<ExperienceRoot> call, Throwable t) {
                if (buyExperienceInterface!=null){
                    buyExperienceInterface.onPurchaseError(Constants.basicErrorTxt);
                }
            }
        });
    }

    /**
     * Loads the user's purchase history with the third experience endpoint and passes the parsed
     * purchase items to the listener. NOK carries the server term; an unknown status, missing body
     * or transport failure carries Constants.basicErrorTxt.
     */
    public void getPurchaseHistory(HashMap<String, String> params, PurchaseHistoryInterface purchaseHistoryInterface){
        setRetrofit();
        if(experienceService==null){
            experienceService=retrofit.create(ExperienceService.class);
        }
        String time=String.valueOf(System.currentTimeMillis());
        String purchaseHistoryUrl="https://backend.example/esports2/admin/experiences/api/user_purchase_mobile";
        experienceService.getPurchaseHistory(purchaseHistoryUrl, params, time).enqueue(new Callback<PurchaseHistoryRoot>() {
            @Override
            public void onResponse(Call<PurchaseHistoryRoot> call, Response<PurchaseHistoryRoot> response) {
                if(response.body()!=null){
                    if(response.body().getStatus().equals("OK")){
                        if(purchaseHistoryInterface!=null){
                            purchaseHistoryInterface.onPurchaseHistoryReceived(response.body().getPurchaseItems());
                        }

                    }else if(response.body().getStatus().equals("NOK")){
                        if (purchaseHistoryInterface!=null){
                            purchaseHistoryInterface.onPurchaseHistoryError(response.body().getTerm());
                        }
                    }else {
                        if (purchaseHistoryInterface!=null){
                            purchaseHistoryInterface.onPurchaseHistoryError(Constants.basicErrorTxt);
                        }
                    }
                }else {
                    if (purchaseHistoryInterface!=null){
                        purchaseHistoryInterface.onPurchaseHistoryError(Constants.basicErrorTxt);
                    }
                }
            }

            @Override
            public void onFailure(Call<PurchaseHistoryRoot> call, Throwable t) {
                if (purchaseHistoryInterface!=null){
                    purchaseHistoryInterface.onPurchaseHistoryError(Constants.basicErrorTxt);
                }
            }
        });
    }

    /**
     * Loads check-in categories. Every non-OK status goes to onError with the status string
     * itself, so a "NOK" reply delivers the text "NOK" rather than the server's term. A missing
     * body or transport failure delivers Constants.basicErrorTxt.
     */
    public void getCheckIn(HashMap<String, String> params, Context context, CheckInNewInterface checkInNewInterface){
        setRetrofit();
        if(checkInService==null){
            checkInService=retrofit.create(CheckInService.class);
        }
        String time=String.valueOf(System.currentTimeMillis());
        String url="https://backend.example/esports2/admin/experiences/api/check_in_mobile";
        checkInService.getCheckInData(url, params, time).enqueue(new Callback<CheckInRoot>() {
            @Override
            public void onResponse(Call<CheckInRoot> call, Response<CheckInRoot> response) {
                if(response.body()!=null){
                    if(response.body().getStatus().equals("OK")){
                        if(checkInNewInterface!=null){
                            checkInNewInterface.onResultsReceived(response.body().getCheckInCategories());
                        }
                    }else {
                        if(checkInNewInterface!=null){
                            checkInNewInterface.onError(response.body().getStatus());
                        }
                    }
                }else {
                    if(checkInNewInterface!=null){
                        checkInNewInterface.onError(Constants.basicErrorTxt);
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckInRoot> call, Throwable t) {
                if(checkInNewInterface!=null){
                    checkInNewInterface.onError(Constants.basicErrorTxt);
                }
            }
        });
    }

    /**
     * Records a check-in action and passes the returned experience info to the listener. Unlike
     * getCheckIn, any non-OK status reports the server's term text.
     */
    public void insertCheckIn(HashMap<String, String> params, Context context, CheckInNewInsertInterface checkInNewInsertInterface){
        setRetrofit();
        if(checkInService==null){
            checkInService=retrofit.create(CheckInService.class);
        }
        String time=String.valueOf(System.currentTimeMillis());
        // The same insert endpoint is used by insertScan, and both parse the reply as
        // CheckInInsertRoot.
        String url="https://backend.example/esports2/admin/experiences/api/user_actions_mobile/insert";
        checkInService.insertCheckInData(url, params, time).enqueue(new Callback<CheckInInsertRoot>() {
            @Override
            public void onResponse(Call<CheckInInsertRoot> call, Response<CheckInInsertRoot> response) {
                if(response.body()!=null){
                    if(response.body().getStatus().equals("OK")){
                        if(checkInNewInsertInterface!=null){
                            checkInNewInsertInterface.onResultsReceived(response.body().getExperienceInfo());
                        }
                    }else {
                        if(checkInNewInsertInterface!=null){
                            checkInNewInsertInterface.onError(response.body().getTerm());
                        }
                    }
                }else {
                    if(checkInNewInsertInterface!=null){
                        checkInNewInsertInterface.onError(Constants.basicErrorTxt);
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckInInsertRoot> call, Throwable t) {
                if(checkInNewInsertInterface!=null){
                    checkInNewInsertInterface.onError(Constants.basicErrorTxt);
                }
            }
        });
    }

    /**
     * Loads scan categories through the scan service, with the same OK, NOK and fallback error
     * mapping as getExperiences, and null-guarded listener calls.
     */
    public void getScans(HashMap<String, String> params, ScanInterface scanInterface){
        setRetrofit();
        if(scanService==null){
            scanService=retrofit.create(ScanService.class);
        }
        String time=String.valueOf(System.currentTimeMillis());
        String scansUrl="https://backend.example/esports2/admin/experiences/api/scan_mobile";
        scanService.getScanListData(scansUrl, params, time).enqueue(new Callback<ScanRoot>() {
            @Override
            public void onResponse(Call<ScanRoot> call, Response<ScanRoot> response) {
                if(response.body()!=null){
                    if(response.body().getStatus().equals("OK")){
                        if(scanInterface!=null){
                            scanInterface.onResultsReceived(response.body().getScanCategories());
                        }

                    }else if(response.body().getStatus().equals("NOK")){
                        if (scanInterface!=null){
                            scanInterface.onError(response.body().getTerm());
                        }
                    }else {
                        if (scanInterface!=null){
                            scanInterface.onError(Constants.basicErrorTxt);
                        }
                    }
                }else{
                    if (scanInterface!=null){
                        scanInterface.onError(Constants.basicErrorTxt);
                    }
                }
            }

            @Override
            public void onFailure(Call<ScanRoot> call, Throwable t) {
                if (scanInterface!=null){
                    scanInterface.onError(Constants.basicErrorTxt);
                }
            }
        });
    }

    /**
     * Records a scanned item through the shared user-actions insert endpoint. Any non-OK status
     * reports the server's term, and a missing body or transport failure reports
     * Constants.basicErrorTxt.
     */
    public void insertScan(HashMap<String, String> params, Context context, ScanInsertInterface scanInsertInterface){
        setRetrofit();
        if(scanService==null){
            scanService=retrofit.create(ScanService.class);
        }
        String time=String.valueOf(System.currentTimeMillis());
        String scanInsertUrl="https://backend.example/esports2/admin/experiences/api/user_actions_mobile/insert";
        scanService.insertScannedData(scanInsertUrl, params, time).enqueue(new Callback<CheckInInsertRoot>() {
            @Override
            public void onResponse(Call<CheckInInsertRoot> call, Response<CheckInInsertRoot> response) {
                if(response.body()!=null){
                    if(response.body().getStatus().equals("OK")){
                        if(scanInsertInterface!=null){
                            scanInsertInterface.onResultsReceived(response.body().getExperienceInfo());
                        }
                    }else {
                        if(scanInsertInterface!=null){
                            scanInsertInterface.onError(response.body().getTerm());
                        }
                    }
                }else {
                    if(scanInsertInterface!=null){
                        scanInsertInterface.onError(Constants.basicErrorTxt);
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckInInsertRoot> call, Throwable t) {
                if(scanInsertInterface!=null){
                    scanInsertInterface.onError(Constants.basicErrorTxt);
                }
            }
        });
    }
}
