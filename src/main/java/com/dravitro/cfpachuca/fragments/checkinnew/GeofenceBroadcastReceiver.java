/*
 * Reacts to geofence broadcasts by posting a check-in reminder notification for each geofence the
 * device entered. The intent carries three JSON arrays of check-in ids, already-checked-today
 * flags and titles, which are parsed into parallel lists. Each triggering geofence's request id is
 * then looked up in those lists to set the title and flag that sendNotification reads. The
 * notification opens MainActivity with the triggering location. It is posted only when the
 * check-in is not yet done today, check-in pushes are enabled in preferences, and
 * Util.isAppRunning reports false.
 */
package com.dravitro.cfpachuca.fragments.checkinnew;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.qualania.util.Util;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;

import java.lang.reflect.Type;
import java.util.List;

public class GeofenceBroadcastReceiver extends BroadcastReceiver {

    private String alreadyCheckedTodayStringList;
    private String titlesStringList;
    private String checkInIdsStringList;
    /**
     * Parallel lists: the same index in ids, flags and titles describes one check-in.
     */
    private List<Integer> checkinIdsList;
    private List<Integer> alreadyCheckedTodayList;
    private List<String> titlesList;
    /**
     * Set by getTriggeredGeofencedata for the geofence being handled and read by sendNotification;
     * they keep their previous values if the id is not found.
     */
    private Integer triggeredAlreadyCheckedToday;
    private Integer triggeredCheckinId;
    private String triggeredTitle;
    private SharedPreferences prefs;
    /**
     * Ensures the JSON extras are parsed only on the first matching broadcast this receiver
     * instance handles.
     */
    private boolean alreadyExtractedData = false;
    private static final int GEOFENCE_NOTIFICATION_ID = 100;
    private static final String GEOFENCE_CHANNEL_ID = "geofence_channel";


    @Override
    public void onReceive(Context context, Intent intent) {

        // Ignores every broadcast except the app's own geofence action.
        if (intent != null && intent.getAction().equals("com.dravitro.cfpachuca.ACTION_RECEIVE_GEOFENCE")) {

            if(!alreadyExtractedData){
                alreadyExtractedData = true;

                alreadyCheckedTodayStringList = intent.getStringExtra("already_checked_today");
                titlesStringList = intent.getStringExtra("check_in_title");
                checkInIdsStringList = intent.getStringExtra("check_in_ids");

                extractListsFromString();
            }


            GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
            // An event reported with an error produces no notification.
            if (geofencingEvent.hasError()) {
                return;
            }

            int transition = geofencingEvent.getGeofenceTransition();
            // Only entering a geofence triggers a reminder; other transitions are ignored.
            if (transition == Geofence.GEOFENCE_TRANSITION_ENTER) {


                List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
                double latitude;
                double longitude;
                for(int i = 0; i < triggeringGeofences.size(); i++){
                    // There is one triggering location per event, so every geofence in this batch
                    // gets the same coordinates.
                    latitude = geofencingEvent.getTriggeringLocation().getLatitude();
                    longitude = geofencingEvent.getTriggeringLocation().getLongitude();

                    // Request ids are parsed as integer check-in ids; the same id drives both the
                    // lookup and the notification id.
                    getTriggeredGeofencedata(Integer.parseInt(triggeringGeofences.get(i).getRequestId()));

                   sendNotification(context, latitude, longitude, triggeringGeofences.get(i).getRequestId());
                }
            }
        }
    }


    private void sendNotification(Context context, double latitude, double longitude, String checkInId) {


        NotificationCompat.Builder notificationBuilder;
        // Notification channels exist only from Android O; creating one with an existing id does
        // not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    GEOFENCE_CHANNEL_ID,
                    "Geofence",
                    NotificationManager.IMPORTANCE_HIGH
            );
            NotificationManager notificationManager =
                    context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        Intent i = new Intent(context, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        i.putExtra("check_in_flag",true);
        i.putExtra("latitude",latitude);
        i.putExtra("longitude",longitude);

        // Request code 0 and the same target make every reminder share one PendingIntent, and
        // FLAG_UPDATE_CURRENT overwrites its extras, so any tapped reminder delivers the latest
        // coordinates. FLAG_IMMUTABLE is mandatory from Android 12.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                0,
                i,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        Bitmap Bitmapicon =
                BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_pachuca);

        notificationBuilder = new NotificationCompat.Builder(
                context, GEOFENCE_CHANNEL_ID
        )
                .setContentTitle("Check-in disponible")
                .setContentText("Estás cerca: "+ triggeredTitle +". Haz check-in y gana puntos y monedas")
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.notif_silhouette_icon)
                .setColor(ContextCompat.getColor(context,R.color.main_blue_color))
                .setLargeIcon(Bitmapicon)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                .setAutoCancel(true);

        String mensajito = "Estás cerca: "+ triggeredTitle +". Haz check-in y gana puntos y monedas";

        // BigTextStyle lets the full message expand beyond the single collapsed line.
        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(mensajito));

        Notification notification = notificationBuilder.build();
        NotificationManagerCompat notificationManager =
                NotificationManagerCompat.from(context);

        // Example: with ids [12,15], flags [0,1] and titles ["A","B"], a trigger on request id
        // "15" finds flag 1, so nothing is posted; on "12" the flag is 0 and posting depends on
        // the other two checks. The preference defaults to true when it was never stored.
        if(triggeredAlreadyCheckedToday != 1
                && getFromSharedprefs(context,"was_check_in_push_messages_enabled", true)
                && !Util.isAppRunning(context)
        ){
            // Using the check-in id as the notification id keeps one reminder per check-in, and a
            // repeat entry replaces it.
            notificationManager.notify(Integer.parseInt(checkInId), notification);

        }

    }

    /**
     * Loads the SharedPreferences lazily on first use and caches them in the field.
     */
    private boolean getFromSharedprefs(Context context, String field, boolean defaultValue){

        if(prefs == null){
            prefs = context.getSharedPreferences("CheckInNewPrefs", Context.MODE_PRIVATE);
        }
        return prefs.getBoolean(field, defaultValue);
    }


    /**
     * Gson turns strings such as "[12,15]" into lists; a null extra yields a null list.
     */
    private void extractListsFromString(){
        Type listOfIntegers = new TypeToken<List<Integer>>(){}.getType();
        Type listOfStrings = new TypeToken<List<String>>(){}.getType();
        checkinIdsList = new Gson().fromJson(checkInIdsStringList, listOfIntegers);
        alreadyCheckedTodayList = new Gson().fromJson(alreadyCheckedTodayStringList, listOfIntegers);
        titlesList = new Gson().fromJson(titlesStringList, listOfStrings);
    }

    /**
     * Linear search for the first index whose id equals the triggered one, then copies that index
     * from each parallel list into the triggered fields.
     */
    private void getTriggeredGeofencedata(int triggeredId){
        for(int i = 0; i < checkinIdsList.size(); i++){
            if(checkinIdsList.get(i) == triggeredId){
                triggeredCheckinId = checkinIdsList.get(i);
                triggeredAlreadyCheckedToday = alreadyCheckedTodayList.get(i);
                triggeredTitle = titlesList.get(i);
                break;
            }
        }
    }


}
