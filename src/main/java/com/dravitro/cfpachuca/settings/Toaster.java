/*
 * Shows a custom reward toast at the top right, kept on screen for a given time by calling show
 * again every two seconds from a CountDownTimer. A single Toaster instance holds the current toast
 * and timer, so each new call cancels the one before it. It also vibrates briefly when the ringer
 * is not silent and Do Not Disturb is off.
 */
package com.dravitro.cfpachuca.settings;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.qualania.network.onrequest.UserInfo;
import com.loginmodule.network.userAdd.DailyOpenApp;
import com.dravitro.cfpachuca.R;

public class Toaster {
    private Toast toast;
    private CountDownTimer countDownTimer;

    /**
     * Reward text comes from info when it is non-null; otherwise dailyR must be non-null.
     */
    public void makeLongToast(UserInfo info, DailyOpenApp dailyR, int toastDuration, Context context, ViewGroup parentLayout) {
        View toastView = LayoutInflater.from(context).inflate(R.layout.daily_relative, parentLayout, false);

        // Get references to the TextView and customize it if needed
        TextView toastText = toastView.findViewById(R.id.daily_win);
        TextView coins = toastView.findViewById(R.id.coins);
        TextView points = toastView.findViewById(R.id.points);

        if (info != null) {
            toastText.setText(AppUtil.getTerm(info.getRewardTermId()));
            points.setText("+" + info.getRewardPoints().getReward() + " ");
            coins.setText("+" + info.getRewardCoins().getReward() + " ");
        } else {
            toastText.setText(AppUtil.getTerm(dailyR.getUserInfoAddUser().getRewardTermId()));
            points.setText("+" + dailyR.getUserInfoAddUser().getRewardPoints() + " ");
            coins.setText("+" + dailyR.getUserInfoAddUser().getRewardCoins() + " ");
        }

        // Create a new toast
        try {
            // Cancelling the old toast and timer makes a repeated call replace the old toast
            // instead of stacking a second one.
            if (toast != null) {
                toast.cancel();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }

            toast = new Toast(context);
            toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
            // The y offset of 20 is in pixels from the top edge.
            toast.setGravity(Gravity.TOP | Gravity.RIGHT, 0, 20);
            toast.setView(toastView);

            //vibrate
            vibrate(context);

            // The first tick runs at start, then every 2000 ms, so a duration of 6000 shows at
            // about 0, 2000 and 4000 ms before onFinish cancels it.
            countDownTimer = new CountDownTimer(toastDuration, 2000) {
                public void onTick(long millisUntilFinished) {
                    toast.show();
                }

                public void onFinish() {
                    toast.cancel();
                }
            };

            countDownTimer.start();
        } catch (Exception e) {
            // Any failure while building or showing the toast is swallowed, leaving only this log
            // line.
            Log.d("TAG", "makeLongToast: ");
        }

    }

    private static void vibrate(Context con) {
        int state;
        AudioManager audio = (AudioManager) con.getSystemService(Context.AUDIO_SERVICE);
        try {
            // A zen_mode of 0 means Do Not Disturb is off; a missing setting becomes -1, which
            // blocks the vibration.
            state = android.provider.Settings.Global.getInt(con.getContentResolver(), "zen_mode");
        } catch (android.provider.Settings.SettingNotFoundException e) {
            e.printStackTrace();
            state = -1; // error
        }

        // vibrate only when not silenced and "do not disturb" is off
        if (audio.getRingerMode() != AudioManager.RINGER_MODE_SILENT && state == 0) {
            // Both branches vibrate for 300 ms, with the API 26 VibrationEffect used where it
            // exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ((Vibrator) con.getSystemService(Context.VIBRATOR_SERVICE))
                        .vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));

            } else {
                //deprecated in API 26
                ((Vibrator) con.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300);
            }
        }

    }
}
