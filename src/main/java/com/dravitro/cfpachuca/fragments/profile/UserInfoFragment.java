/*
 * Builds an editable profile form from a UserSettings object passed as JSON in the arguments, then
 * posts the edited values back to the server. onCreateView turns each active registration field
 * into a sex radio pair, a nickname autocomplete view, or a styled EditText kept in listForServer,
 * whose tag becomes the request key. A nickname the user types is held in nicknameEntered and
 * checked by checkNickname when another field is touched or save is tapped. A rejected nickname
 * fills the suggestion dropdown, while an accepted one from save goes on to sendChangedData.
 * sendChangedData validates the input, gathers field values, birth date and sex code, posts them
 * and refreshes the profile holder on success.
 */
package com.dravitro.cfpachuca.fragments.profile;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.qualania.network.avatars.AvatarMeritum;
import com.qualania.network.profile.UserSettings;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.loginmodule.network.register.CheckNicknameXml;
import com.loginmodule.retrofit.RetrofitUtil;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoFragment extends Fragment {

    private Context context;
    private View view;
    private TextView headerTxt;
    private RelativeLayout rlNotification;
    private Button saveBtn;
    private LinearLayout linearHolder;
    /**
     * Text fields whose tag and text sendChangedData sends; the nickname view and the sex pair are
     * not in it and are added to the request separately.
     */
    private ArrayList <EditText> listForServer = new ArrayList<>();
    /**
     * Mirror the two sex radio buttons: set from the stored value and by the listeners, and read
     * by sendChangedData to pick the sex code.
     */
    private boolean maleCheked;
    private boolean femaleCheked = false;
    /**
     * Raw birth date sent to the server: the stored "yyyy-MM-dd" value at first, replaced once a
     * date is picked by the picker's unpadded "year-month-day" string, e.g. "2001-3-5".
     */
    private String date = "";
    private ProgressBar progressBar;
    /**
     * Stays empty until the user edits the nickname, so an unchanged nickname is not checked
     * remotely; any non-empty value triggers checkNickname.
     */
    private String nicknameEntered = "";
    /**
     * Inflated in onCreateView whatever the fields are, but only styled, tagged and attached when
     * a nickname field exists; sendChangedData treats a non-null tag as meaning the field is
     * shown.
     */
    AutoCompleteTextView nickAutoCompleteView = null;
    private EditText email;
    /**
     * Backing list shared with the dropdown adapters; checkNickname clears it before each request,
     * so suggestions do not pile up across checks.
     */
    ArrayList <String> nicknameSuggestions = new ArrayList<>();
    /**
     * Holds the same text fields as listForServer and is used to strip their touch listeners once
     * a typed nickname has been checked.
     */
    ArrayList<EditText> editTextsList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_user_info, container, false);
        context = view.getContext();
        nickAutoCompleteView = (AutoCompleteTextView) getLayoutInflater().inflate(R.layout.autocomplete_text_view_layout, null);
        rlNotification = (RelativeLayout) view.findViewById(R.id.rlNotification);
        headerTxt = (TextView) view.findViewById(R.id.tvTitle);
        headerTxt.setText(AppUtil.getTerm("settings_user_info"));
        linearHolder = (LinearLayout) view.findViewById(R.id.linear_holder);
        saveBtn = (Button) view.findViewById(R.id.save);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        saveBtn.setText(AppUtil.getTerm("profile_save_changes"));
        // The caller must supply the UserSettings JSON under "object"; if it parses to null or has
        // no registration fields, the form shows only the header and the save button.
        String objectString = getArguments().getString("object");
        Gson gson = new Gson();
        UserSettings userSettings = gson.fromJson(objectString, UserSettings.class);
        if(userSettings != null && userSettings.getRegFields().size() > 0){
            for (int i = 0; i < userSettings.getRegFields().size(); i++) {
                // Fields whose active flag is not "1" get no view and are not sent.
                if(userSettings.getRegFields().get(i).getActive().equals("1")) {
                    // Keyboard type "4" is the sex field: a stored value of "1" checks male, "2"
                    // checks female, and anything else leaves both clear.
                    if (userSettings.getRegFields().get(i).getKeyboardType().equals("4")) {
                        View malefemalelayout = getLayoutInflater().inflate(R.layout.male_female_layout, null);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT
                        );
                        params.setMargins(20, 20, 20, 0);
                        malefemalelayout.setLayoutParams(params);
                        TextView header = (TextView) malefemalelayout.findViewById(R.id.headerTxt);
                        header.setText(AppUtil.getTerm(Constants.reg_sex));
                        TextView maleTxt = (TextView) malefemalelayout.findViewById(R.id.male_txt);
                        TextView femaleTxt = (TextView) malefemalelayout.findViewById(R.id.female_txt);
                        maleTxt.setText(AppUtil.getTerm(Constants.maleTxt));
                        femaleTxt.setText(AppUtil.getTerm(Constants.femaleTxt));
                        RadioButton male_btn = (RadioButton) malefemalelayout.findViewById(R.id.male_btn);
                        RadioButton female_btn = (RadioButton) malefemalelayout.findViewById(R.id.female_btn);
                        if (userSettings.getRegFields().get(i).getValue().equals("1")) {
                            male_btn.setChecked(true);
                            maleCheked = true;
                        } else if (userSettings.getRegFields().get(i).getValue().equals("2")) {
                            female_btn.setChecked(true);
                            femaleCheked = true;
                        }
                        // Keeps the pair exclusive by hand. Example: female is checked and the
                        // user taps male, so b is true, maleCheked becomes true and female is
                        // unchecked; the female listener then sees b false, clears femaleCheked
                        // and re-checks male, which is already checked, so nothing fires again.
                        male_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b) {
                                    maleCheked = true;
                                } else {
                                    maleCheked = false;
                                }
                                if (femaleCheked) {
                                    if (b) {
                                        female_btn.setChecked(false);
                                    } else {
                                        female_btn.setChecked(true);
                                    }
                                }
                            }
                        });
                        // Same logic as the male listener, with the roles swapped.
                        female_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b) {
                                    femaleCheked = true;
                                } else {
                                    femaleCheked = false;
                                }
                                if (maleCheked) {
                                    if (b) {
                                        male_btn.setChecked(false);
                                    } else {
                                        male_btn.setChecked(true);
                                    }
                                }
                            }
                        });

                        linearHolder.addView(malefemalelayout);
                    } else {
                        EditText editText = (EditText) getLayoutInflater().inflate(R.layout.edit_text_layout, null);
                        // The view id is the field's index in the registration list.
                        editText.setId(i);
                        // The term id tag is the key under which sendChangedData sends this
                        // field's text, and the value it matches to spot the birth date and email
                        // fields.
                        editText.setTag(userSettings.getRegFields().get(i).getTermId());
                        editText.setHint(AppUtil.getTerm(userSettings.getRegFields().get(i).getTerm()));
                        // Keeps the raw stored date in date for sending, while the field shows it
                        // converted from "yyyy-MM-dd" to "dd.MM.yyyy." form.
                        if (userSettings.getRegFields().get(i).getTermId().equals("reg_birth_date")) {
                            date = userSettings.getRegFields().get(i).getValue();
                            editText.setText(DateConvertUtil.uTCToLocal("yyyy-MM-dd", "dd.MM.yyyy.", date));

                        } else{
                            editText.setText(userSettings.getRegFields().get(i).getValue());
                        }

                        editText.setBackgroundResource(R.drawable.rounded_corners_edit_text);
                        editText.setTextColor(ContextCompat.getColor(context, R.color.main_white_color));
                        editText.setPadding(50, 40, 20, 40);
                        editText.setGravity(Gravity.CENTER_VERTICAL);
                        if (userSettings.getRegFields().get(i).getKeyboardType().equals("1")) {
                            // When the confirm setting is "0", the email field takes no input and
                            // is dimmed; sendChangedData then also leaves the email out of the
                            // request.
                            if(Settings.getNeedConfirm(context).equals("0")) {
                                editText.setInputType(InputType.TYPE_NULL);
                                editText.setAlpha(0.3f);
                            } else
                                editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        } else if (userSettings.getRegFields().get(i).
                                getKeyboardType().equals("2")) {
                            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        } else if (userSettings.getRegFields().get(i).getKeyboardType().equals("3")) {
                            editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                        } else if (userSettings.getRegFields().get(i).getKeyboardType().equals("4")) {
                            editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                        } else if (userSettings.getRegFields().get(i).getKeyboardType().equals("5")) {
                            editText.setInputType(InputType.TYPE_CLASS_PHONE);
                        } else if (userSettings.getRegFields().get(i).getKeyboardType().equals("6")) {
                        } else if (userSettings.getRegFields().get(i).getKeyboardType().equals("7")) {
                            editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                        }

                        if (Build.VERSION.SDK_INT >= 29) {
                            // custom cursor drawable is only settable from Android 10
                            editText.setTextCursorDrawable(R.drawable.edit_text_cursor);
                        }

                        Typeface typeface = ResourcesCompat.getFont(context, R.font.oswald_regular);
                        editText.setTypeface(typeface);
                        editText.setHintTextColor(getResources().getColor(R.color.hint_gray_color));
                        editText.setTextSize(15f);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT
                        );
                        params.setMargins(30, 30, 30, 0);
                        // Keyboard type "3" turns the field into a trigger for a date picker.
                        if (userSettings.getRegFields().get(i).getKeyboardType().equals("3")) {
                            DatePickerDialog.OnDateSetListener date1 = new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                                    // DatePicker months are zero-based, hence month + 1; picking 5
                                    // March 2001 gives month 2 and stores "2001-3-5" in both date
                                    // and the visible text.
                                    date = String.valueOf(year) + "-"
                                            +  String.valueOf(month + 1) + "-" +
                                            String.valueOf(dayOfMonth);
                                    editText.setText(String.valueOf(year) + "-"
                                            +  String.valueOf(month + 1) + "-" +
                                            String.valueOf(dayOfMonth));
                                }
                            };

                            // With no focus and no soft keyboard, a tap goes to the click listener
                            // and opens the picker instead of starting text entry.
                            editText.setFocusable(false);
                            editText.setShowSoftInputOnFocus(false);
                            editText.setOnClickListener(view -> {
                                // The dialog opens on 1 January 2000 every time, not on the
                                // field's current value.
                                DatePickerDialog dialog = new DatePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                                        date1, 2000,
                                        0,
                                        1);
                                dialog.getDatePicker().setCalendarViewShown(false);
                                dialog.show();
                            });

                        }
                         // Type "16" is the nickname: the configured EditText is dropped, and the
                         // shared autocomplete view is added in its place with this field's hint,
                         // term id and value.
                         if(userSettings.getRegFields().get(i).getKeyboardType().equals("16")){ //reg_nick
                            addAutoCompleteNicknameField(AppUtil.getTerm(userSettings.getRegFields().get(i).getTerm()), userSettings.getRegFields().get(i).getTermId(), userSettings.getRegFields().get(i).getValue());
                        }else{

                             linearHolder.addView(editText, params);
                             listForServer.add(editText);

                             editTextsList.add(editText);
                             // Copied into a final local so the anonymous listener can read this
                             // field's entry.
                             int currentField = i;
                             // The first touch on a non-date field after a nickname was typed
                             // checks that nickname without saving, then removes the listener from
                             // every text field so the check runs once; save still checks the
                             // nickname again.
                             editText.setOnTouchListener(new View.OnTouchListener() {
                                 @Override
                                 public boolean onTouch(View v, MotionEvent event) {

                                     if(!userSettings.getRegFields().get(currentField).getKeyboardType().equals("3")) {
                                         if (!nicknameEntered.equals("")) {
                                             checkNickname(nicknameEntered, false);

                                             for (EditText et : editTextsList) {
                                                 et.setOnTouchListener(null);
                                             }
                                         }
                                         // Passing the event on to performClick and onTouchEvent
                                         // keeps the field's usual click, focus and cursor
                                         // behaviour after the check.
                                         v.performClick();
                                     }

                                     return v.onTouchEvent(event);
                                 }
                             });
                         }
                     }
                }

            }
        }
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As on touching another field, only a nickname typed here is checked first (only
                // an "OK" reply goes on to sendChangedData); an untouched one is the user's own.
                if (nicknameEntered.equals(""))
                    sendChangedData();
                else
                    checkNickname(nicknameEntered, true);
            }
        });
        return view;
    }

    /**
     * Styles the autocomplete view to match the text fields, tags it with the field's term id and
     * fills in the stored value.
     */
    private void addAutoCompleteNicknameField(String hint, String tag, String value) {

        // The adapter wraps nicknameSuggestions, which stays empty until a rejected check fills
        // it.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.nickname_suggestions_layout, nicknameSuggestions);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(30, 30, 30, 0);
        nickAutoCompleteView.setLayoutParams(params);
        nickAutoCompleteView.setBackgroundResource(R.drawable.rounded_corners_edit_text);
        nickAutoCompleteView.setPadding(50, 40, 20, 40);
        nickAutoCompleteView.setTextColor(ContextCompat.getColor(context, R.color.main_white_color));

        Typeface typeface = ResourcesCompat.getFont(context, R.font.oswald_regular);
        nickAutoCompleteView.setTypeface(typeface);
        nickAutoCompleteView.setTextSize(15f);
        nickAutoCompleteView.setHint(hint);
        nickAutoCompleteView.setHintTextColor(getResources().getColor(R.color.hint_gray_color));
        nickAutoCompleteView.setDropDownBackgroundResource(R.drawable.suggestions_dropdown);
        nickAutoCompleteView.setAdapter(adapter);
        nickAutoCompleteView.setTag(tag);
        // The text is set before the watcher is attached, so loading the stored nickname leaves
        // nicknameEntered empty; only a user edit marks it for checking.
        nickAutoCompleteView.setText(value);
        nickAutoCompleteView.setGravity(Gravity.CENTER_VERTICAL);

        if (Build.VERSION.SDK_INT >= 29) {
            // custom cursor drawable is only settable from Android 10
            nickAutoCompleteView.setTextCursorDrawable(R.drawable.edit_text_cursor);
        }
        nickAutoCompleteView.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Every edit replaces nicknameEntered, including clearing the field; after
                // clearing it is empty again and save skips the check.
                nicknameEntered = s.toString();
            }
        });
        linearHolder.addView(nickAutoCompleteView, params);
    }

    /**
     * Asks the server whether nick is acceptable. Only an "OK" reply with isClickedFromBtnSave set
     * goes on to sendChangedData. "NOK" shows the server's error term and, when suggestions come
     * back, offers them in the dropdown. Other statuses and unsuccessful responses show nothing.
     */
    private void checkNickname(String nick, boolean isClickedFromBtnSave) {

        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        data.put("p", "check_nickname");
        data.put("app_id", "YOUR_APP_ID");
        data.put("reg_nick", nick);
        data.put("key", "YOUR_CHECK_NICKNAME_KEY");
        nicknameSuggestions.clear();
        Call<CheckNicknameXml> call = RetrofitUtil.getRegisterUserXmlService().checkNickname(data, String.valueOf(System.currentTimeMillis()));
        call.enqueue(new Callback<CheckNicknameXml>() {
            @Override
            public void onResponse(@NonNull Call<CheckNicknameXml> call, @NonNull Response<CheckNicknameXml> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatus().equals("OK")) {
                            if(isClickedFromBtnSave)
                                sendChangedData();
                        } else if (response.body().getStatus().equals("NOK")) {
                            if (response.body().getSuggestions().getSuggestions().size() > 0) {

                                nicknameSuggestions.addAll(response.body().getSuggestions().getSuggestions());
                                // A new adapter is set so the dropdown reflects the freshly filled
                                // list before showDropDown opens it.
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.nickname_suggestions_layout, nicknameSuggestions);

                                nickAutoCompleteView.setAdapter(adapter);
                                nickAutoCompleteView.showDropDown();
                            }
                            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(response.body().getTerm()), rlNotification, 2000, 500);

                        }
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<CheckNicknameXml> call, @NonNull Throwable t) {
                  // A network failure shows the generic error and does not save.
                  Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), rlNotification, 2000, 500);
            }
        });
    }

    /**
     * Builds and posts the profile update: the email must pass Util.checkRegex and a shown nickname
     * must not be empty, otherwise only an error is shown.
     */
    private void sendChangedData() {
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        data.put("key", "YOUR_USER_INFO_KEY");
        data.put("app_id", "YOUR_APP_ID");
        data.put("user_id", Settings.getUserR(context));
        data.put("action", "1");
        data.put("token", Settings.getToken(context));
        // Both start as blank EditTexts, and the loop swaps in the field tagged "reg_email" if one
        // exists. So email is non-null at the regex check, and with no email field its text is
        // empty.
        EditText companyName = new EditText(context);
        email = new EditText(context);
        for (EditText editText : listForServer) {
            if (editText.getTag().equals("reg_email")) {
                email = editText;
            } else if (editText.getTag().equals("reg_nick")) {
            }
        }

        if (Util.checkRegex((email != null ? email.getText() : companyName.getText()).toString())) {
            // A tagged but empty nickname view blocks the save with an error.
            if (nickAutoCompleteView != null && nickAutoCompleteView.getTag() != null && nickAutoCompleteView.length() == 0) {
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.field_empty_nickname), rlNotification, 2000, 500);

            } else {
                // The progress bar stays visible until one of the two callbacks hides it.
                progressBar.setVisibility(View.VISIBLE);
                // Only fields with text are sent. Birth date sends date instead of the displayed
                // "dd.MM.yyyy." text. Email is sent only when neither the confirm setting nor the
                // email setting is "0", so a locked email field is left out. Every other field
                // goes under its tag.
                for (int i = 0; i < listForServer.size(); i++) {
                    if (listForServer.get(i).getText().toString().length() > 0) {
                        if (listForServer.get(i).getTag().equals("reg_birth_date")) {
                            if (date != null && !date.equals("")) {
                                data.put((String) listForServer.get(i).getTag(), date);
                                Log.d("TAG", "sendChangedData: ");
                            }
                        } else if (listForServer.get(i).getTag().equals("reg_email")){
                                if(!Settings.getNeedConfirm(context).equals("0") && !Settings.getNeedEmail(context).equals("0"))
                                    data.put((String) listForServer.get(i).getTag(), listForServer.get(i).getText().toString());
                        }else {
                            data.put((String) listForServer.get(i).getTag(), listForServer.get(i).getText().toString());
                        }
                    }
                }

                // When a nickname field is shown, the nickname is sent under its tag.
                if (nickAutoCompleteView.getTag() != null)
                    data.put((String) nickAutoCompleteView.getTag(), nickAutoCompleteView.getText().toString());

                // The sex code is "1" for male, "2" for female and "0" when neither flag is set;
                // male is tested first.
                if(maleCheked){
                    data.put(Constants.reg_sex, "1");
                }
                 else if (femaleCheked){
                    data.put(Constants.reg_sex, "2");
                }
                 else
                     data.put(Constants.reg_sex, "0");



                Call<AvatarMeritum> call = com.qualania.network.RetrofitUtil.getUserInfoService().sendData(data, String.valueOf(System.currentTimeMillis()));
                call.enqueue(new Callback<AvatarMeritum>() {
                    @Override
                    public void onResponse(@NonNull Call<AvatarMeritum> call, @NonNull Response<AvatarMeritum> response) {
                        progressBar.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            if (response.body().getStatus().equals("OK")) {
                                // On "OK", the profile holder looked up in the application's
                                // registry refreshes its icons, and the local nickname is updated
                                // only if one was sent under "reg_nick".
                                ProfileHolderFragment fragmentw = (ProfileHolderFragment)MyApplication.getInstance().get(AppConstants.profileHolder);
                                if( fragmentw != null){
                                    fragmentw.refreshIcons("user_info_fragment");
                                }
                                if (data.get("reg_nick") != null)
                                    Settings.setUserNick(context, data.get("reg_nick"));

                                    // The success notice is shown whether or not a nickname was
                                    // stored.
                                    Util.makeNotification(GFMinimalNotificationStyle.SUCCESS, context, AppUtil.getTerm(Constants.profile_update_user_data), rlNotification, 2000, 500);
                            } else {
                                // A non-OK status reports the server's own term id.
                                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(response.body().getTermId()), rlNotification, 2000, 500);
                            }
                        } else {
                            // an unsuccessful response carries no parsed body
                            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), rlNotification, 2000, 500);
                        }
                    }
                    @Override
                    public void onFailure(@NonNull Call<AvatarMeritum> call, @NonNull Throwable t) {
                        t.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), rlNotification, 2000, 500);
                    }
                });
            }
        }
        else {
            // This branch is reached only after the same check failed, so the wrong-email error is
            // shown.
            if (!Util.checkRegex((email != null ? email.getText() : companyName.getText()).toString()))
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.err_wrong_email), rlNotification, 2000, 500);
        }
    }
}
