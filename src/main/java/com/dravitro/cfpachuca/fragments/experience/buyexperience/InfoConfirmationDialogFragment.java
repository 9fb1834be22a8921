/*
 * Loads the user's registration fields from the server, builds one input per active field, and on
 * confirm saves any edits before handing the experience list back through
 * ConfirmationInfoInterface. onCreateView wires the buttons and texts, then loadUserInfoData
 * fetches the fields. handleResponse passes them to showUserInfoFields, which fills
 * binding.linearHolder with a gender radio layout, plain EditTexts and one shared nickname
 * AutoCompleteTextView. Listeners on those views set isSomeFieldChanged, nicknameEntered, date and
 * the gender flags, which the confirm button reads. If something changed, a typed nickname is
 * first checked by checkNickname, whose OK result calls sendChangedData; that posts every value
 * and, on an OK reply, stores the nickname, calls onInfoConfirmed and dismisses.
 */
package com.dravitro.cfpachuca.fragments.experience.buyexperience;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import com.qualania.network.RetrofitUtil;
import com.qualania.network.avatars.AvatarMeritum;
import com.qualania.network.profile.UserInfoField;
import com.qualania.network.profile.UserSettings;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.loginmodule.network.register.CheckNicknameXml;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.DialogFragmentInfoConfirmationBinding;
import com.dravitro.cfpachuca.dialogs.ProgressBarDialog;
import com.dravitro.cfpachuca.fragments.experience.model.Experience;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All form state lives in instance fields shared by the view-building code, the view listeners and
 * the two network callbacks. None of it is written to a Bundle here.
 */
public class InfoConfirmationDialogFragment extends DialogFragment {
    /**
     * Taken from the inflated root in onCreateView, so it stays null until then.
     */
    private Context context;
    /**
     * A single nickname view, created in onCreateView before any field data arrives, so
     * checkNickname and sendChangedData can use it even when no nickname field was laid out.
     */
    AutoCompleteTextView nickAutoCompleteView = null;
    private DialogFragmentInfoConfirmationBinding binding;
    /**
     * Mandatory plain fields. Confirm refuses to proceed while any of them has empty or
     * whitespace-only text. The nickname view is never added here.
     */
    private ArrayList<EditText> listOfRequiredEditText = new ArrayList<>();
    /**
     * Gender flags are seeded from the server value ("1" male, "2" female) and then kept in step
     * by the radio listeners. sendChangedData turns them into reg_sex "1", "2" or "0".
     */
    private boolean maleCheked;
    private boolean femaleCheked = false;
    private View view;
    /**
     * Birth date as sent to the server. It holds the raw server value until the picker sets it to
     * year-month-day with unpadded month and day, for example "1998-3-5".
     */
    private String date = "";
    /**
     * Stays "" until the nickname text changes after the view is set up, so an untouched nickname
     * is never checked.
     */
    private String nicknameEntered = "";
    /**
     * Every plain EditText in server field order. sendChangedData uses each view's tag as the
     * request key.
     */
    private ArrayList<EditText> listForServer = new ArrayList<>();
    private EditText nickName;
    /**
     * Backing list for the nickname adapters. checkNickname clears it before each request and
     * refills it from a NOK reply.
     */
    ArrayList<String> nicknameSuggestions = new ArrayList<>();
    /**
     * Created on the first save that has changes, then reused for later saves.
     */
    private ProgressBarDialog progressBarDialog;
    /**
     * Handed back unchanged through onInfoConfirmed.
     */
    private ArrayList<Experience> experiences;
    private ConfirmationInfoInterface confirmationInfoInterface;
    /**
     * Holds the same views as listForServer. It is used only to remove their touch listeners after
     * the first nickname check.
     */
    ArrayList<EditText> editTextsList = new ArrayList<>();
    /**
     * Decides whether confirm saves first or confirms at once. Only user-driven listener events
     * set it, because initial values are written before any listener is attached.
     */
    private boolean isSomeFieldChanged = false;
    /**
     * Set only when an active gender field is marked mandatory.
     */
    private boolean isMaleFemaleMandatory = false;
    /**
     * Reassigned on each sendChangedData call to the field tagged reg_email, if one exists.
     */
    private EditText email;

    /**
     * The experience list and callback are kept as given. The callback may be null, and every call
     * site checks for that.
     */
    public InfoConfirmationDialogFragment(ArrayList<Experience> experienceArrayList, ConfirmationInfoInterface buyBasketInterface) {
        this.experiences = experienceArrayList;
        this.confirmationInfoInterface = buyBasketInterface;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment attaches the returned view itself.
        binding = DialogFragmentInfoConfirmationBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();
        // Built here so it exists before the asynchronous field load or any callback touches it.
        nickAutoCompleteView = new AutoCompleteTextView(context);
        clickListeners();
        setTerms();
        // Runs last and asynchronously; the form fields appear only when the response reaches
        // handleResponse.
        loadUserInfoData();
        return view;
    }

    private void clickListeners() {
        // Closing this way skips onInfoConfirmed, so the caller gets no confirmation.
        binding.ivClose.setOnClickListener(view -> dismiss());
        binding.btnConfirm.setOnClickListener(view -> {

            // Called first so repeated taps are handled before any validation or network work
            // starts.
            Util.handleMultipleClicks(view);
            boolean isAllTextFieldsFilled = true;

            //Check that every required field is filled
            for (int j = 0; j < listOfRequiredEditText.size(); j++) {
                // The loop checks every field without stopping early; one blank field is enough to
                // block the save.
                if (listOfRequiredEditText.get(j).getText().toString().trim().equals("")) {
                    isAllTextFieldsFilled = false;
                }
            }
            // Gender passes when either flag is set or the field is optional. For example, a
            // mandatory gender with neither button checked shows the xp_confirm_mandatory
            // notification even if all text fields are filled.
            if (isAllTextFieldsFilled && (femaleCheked || maleCheked || !isMaleFemaleMandatory)) {
                if (isSomeFieldChanged) {
                    // The progress dialog is created once and shown again on later attempts.
                    if (progressBarDialog == null) {
                        progressBarDialog = new ProgressBarDialog(context);
                        progressBarDialog.show();
                    } else {
                        progressBarDialog.show();
                    }
                    // The true flag makes an OK nickname result go on to save the data. The
                    // touch-triggered check passes false and only shows suggestions. As that check
                    // (and UserInfoFragment's save), only a typed nickname is checked: the untouched
                    // one is the user's own, kept in the view while nicknameEntered stays "".
                    if (nicknameEntered.equals(""))
                        sendChangedData();
                    else
                        checkNickname(nicknameEntered, true);
                } else {
                    // With nothing changed, no request is made: the dialog closes and the
                    // experiences go straight to the callback.
                    dismiss();
                    if (confirmationInfoInterface != null) {
                        confirmationInfoInterface.onInfoConfirmed(experiences);
                    }

                }

            } else {
                // Reached when a mandatory text field is blank or a mandatory gender is unset.
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.xp_confirm_mandatory), binding.rlNotification, 2000, 500);
            }
        });
    }

    /**
     * Every label comes from AppUtil.getTerm lookups, not from string resources.
     */
    private void setTerms() {
        binding.tvTitle.setText(AppUtil.getTerm(AppConstants.xp_confirm_title));
        binding.tvDesc.setText(AppUtil.getTerm(AppConstants.xp_confirm_desc1));
        binding.tvThanks.setText(AppUtil.getTerm(AppConstants.xp_confirm_desc2));
        binding.btnConfirm.setText(AppUtil.getTerm(AppConstants.xp_confirm_save_changes));
        binding.tvError.setText(AppUtil.getTerm(AppConstants.xp_confirm_mandatory_fields));
    }

    private void loadUserInfoData() {
        // The spinner stays visible until handleResponse or an error branch hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> userData = new HashMap<>();
        // Action "0" reads the user's fields. sendChangedData posts to the same service with
        // action "1" to write them.
        userData.put("action", "0");
        userData.put("key", "YOUR_USER_INFO_API_KEY");
        userData.put("app_id", "5");
        userData.put("user_id", Settings.getUserR(context));
        userData.put("token", Settings.getToken(context));
        // The current time in milliseconds is passed as a second argument, so each request carries
        // a different value.
        Call<UserSettings> call = RetrofitUtil.getUserInfoService().getData(userData, String.valueOf(System.currentTimeMillis()));

        call.enqueue(new Callback<UserSettings>() {
            @Override
            public void onResponse(Call<UserSettings> call, Response<UserSettings> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // handleResponse hides the spinner and decides whether to build the form.
                        handleResponse(response.body());
                    } else {
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
                    }
                } else {
                    binding.progressBar.setVisibility(View.GONE);
                    //Set Terms from Response
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(response.body() != null ? response.body().getTerm() : Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
                }
            }

            @Override
            public void onFailure(Call<UserSettings> call, Throwable t) {
                // Network or parsing failure: the spinner is hidden and a generic error is shown.
                t.printStackTrace();
                binding.progressBar.setVisibility(View.GONE);
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
            }
        });
    }

    /**
     * Builds the form from the server field list. The field's keyboard type picks the widget: "4"
     * gives the gender radio layout, "16" the shared nickname view, and anything else a styled
     * EditText.
     */
    private void showUserInfoFields(UserSettings userSettings) {
        // The confirm button and the mandatory-fields note appear only once a successful response
        // has arrived.
        binding.btnConfirm.setVisibility(View.VISIBLE);
        binding.tvError.setVisibility(View.VISIBLE);

        // A null settings object or an empty field list adds no inputs, but the confirm button
        // still shows.
        if (userSettings != null && userSettings.getRegFields().size() > 0) {
            for (int i = 0; i < userSettings.getRegFields().size(); i++) {
                // Fields whose active flag is not "1" get no view at all.
                if (userSettings.getRegFields().get(i).getActive().equals("1")) {

                    //For Radio Buttons Male or Female
                    if (userSettings.getRegFields().get(i).getKeyboardType().equals("4")) {
                        if (userSettings.getRegFields().get(i).getMandatory().equals("1")) {
                            isMaleFemaleMandatory = true;
                        }

                        // Inflated with a null parent, so layout params with a top margin are set
                        // explicitly before it is added.
                        View maleFemaleLayout = getLayoutInflater().inflate(R.layout.male_female_layout, null);
                        RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        p2.setMargins(0, (int) getResources().getDimension(R.dimen._5dp), 0, 0);

                        maleFemaleLayout.setLayoutParams(p2);

                        // Initializing MaleFemale Layout
                        TextView sex_txt = maleFemaleLayout.findViewById(R.id.headerTxt);
                        // A trailing "*" marks mandatory fields, here and in the EditText hints.
                        if (!isMaleFemaleMandatory) {
                            sex_txt.setText(AppUtil.getTerm(Constants.reg_sex));
                        } else {
                            sex_txt.setText(AppUtil.getTerm(Constants.reg_sex) + "*");
                        }

                        TextView male_txt = maleFemaleLayout.findViewById(R.id.male_txt);
                        TextView female_txt = maleFemaleLayout.findViewById(R.id.female_txt);
                        male_txt.setText(AppUtil.getTerm(Constants.maleTxt));
                        female_txt.setText(AppUtil.getTerm(Constants.femaleTxt));


                        RadioButton male_btn = maleFemaleLayout.findViewById(R.id.male_btn);
                        RadioButton female_btn = maleFemaleLayout.findViewById(R.id.female_btn);

                        // sets status of male female from the server response
                        if (userSettings.getRegFields().get(i).getValue().equals("1")) {
                            male_btn.setChecked(true);
                            maleCheked = true;
                        } else if (userSettings.getRegFields().get(i).getValue().equals("2")) {
                            femaleCheked = true;
                            female_btn.setChecked(true);
                        }

                        // The two listeners call each other through setChecked. For example, with
                        // male checked the user taps female: femaleCheked becomes true and
                        // male_btn.setChecked(false) runs. Male's listener then sets maleCheked
                        // false and calls female_btn.setChecked(true), which is already checked,
                        // so the chain stops with only female set.
                        male_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                isSomeFieldChanged = true;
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

                        female_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                isSomeFieldChanged = true;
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
                        // Added to linearHolder in server order, between the other fields.
                        binding.linearHolder.addView(maleFemaleLayout);

                    } else {
                        //initialize EditText with different parameters
                        EditText editText = new EditText(context);
                        // The view id is the field's index in the server list.
                        editText.setId(i);
                        // The tag holds the field's term id. sendChangedData sends it as the key,
                        // and tags such as reg_email, reg_nick and reg_birth_date pick out special
                        // handling.
                        editText.setTag(userSettings.getRegFields().get(i).getTermId());

                        if (userSettings.getRegFields().get(i).getMandatory().equals("1")) {
                            editText.setHint(AppUtil.getTerm(userSettings.getRegFields().get(i).getTerm()) + "*");
                        } else {
                            editText.setHint(AppUtil.getTerm(userSettings.getRegFields().get(i).getTerm()));
                        }

                        if (userSettings.getRegFields().get(i).getMandatory().equals("1")) {
                            listOfRequiredEditText.add(editText);
                        }


                        // The server value is yyyy-MM-dd and is shown as dd/MM/yyyy, while date
                        // keeps the raw value for sending back.
                        if (userSettings.getRegFields().get(i).getTermId().equals("reg_birth_date")) {
                            date = userSettings.getRegFields().get(i).getValue();
                            editText.setText(DateConvertUtil.uTCToLocal("yyyy-MM-dd", "dd/MM/yyyy", date));

                        } else {
                            // Text is set before the TextWatcher is added, so prefilled values do
                            // not count as a change.
                            editText.setText(userSettings.getRegFields().get(i).getValue());

                        }

                        editText.setBackgroundResource(R.drawable.rounded_corners_edit_text);
                        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._15sp));
                        editText.setTextColor(ContextCompat.getColor(context, R.color.white));
                        editText.setPadding((int) getResources().getDimension(R.dimen._20dp), 0, (int) getResources().getDimension(R.dimen._20dp), 0);
                        editText.setGravity(Gravity.CENTER_VERTICAL);
                        Typeface typeface = ResourcesCompat.getFont(context, R.font.oswald_regular);
                        editText.setTypeface(typeface);
                        //set Keyboard Type of EditText field
                        if (userSettings.getRegFields().get(i).getKeyboardType().equals("1")) {
                            // Keyboard type "1" is the email field. When getNeedConfirm is "0" it
                            // is made non-editable with TYPE_NULL and dimmed to 30% opacity.
                            if (Settings.getNeedConfirm(context).equals("0")) {
                                editText.setInputType(InputType.TYPE_NULL);
                                editText.setAlpha(0.3f);
                            } else {
                                editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                            }
                        } else if (userSettings.getRegFields().get(i).getKeyboardType().equals("2")) {
                            // Password input; setSelection puts the cursor after the prefilled
                            // text.
                            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            editText.setSelection(editText.getText().length());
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

                        // Sets the private cursor-drawable field of TextView through reflection.
                        // Any failure is printed and ignored, so the field keeps its default
                        // cursor.
                        try {
                            Field f = null;
                            f = TextView.class.getDeclaredField("mCursorDrawableRes");
                            f.setAccessible(true);
                            f.set(editText, R.drawable.cursor);
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                        editText.setHintTextColor(getResources().getColor(R.color.hint_gray_color));
                        // Plain fields are 55dp tall with 30dp side margins and a 10dp bottom
                        // margin.
                        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen._55dp));
                        p.setMargins((int) getResources().getDimension(R.dimen._30dp), 0, (int) getResources().getDimension(R.dimen._30dp), (int) getResources().getDimension(R.dimen._10dp));

                        // Keyboard type "3" fields open a date picker. They are made non-focusable
                        // with no soft keyboard, so a tap goes to the click listener instead.
                        if (userSettings.getRegFields().get(i).getKeyboardType().equals("3")) {
                            DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    isSomeFieldChanged = true;
                                    // The picker's month is zero-based, hence the +1. Picking 5
                                    // March 1998 gives year 1998, month 2, day 5, producing
                                    // "1998-3-5" in both date and the field text.
                                    InfoConfirmationDialogFragment.this.date = String.valueOf(year) + "-" + String.valueOf(monthOfYear + 1) + "-" + String.valueOf(dayOfMonth);
                                    editText.setText(String.valueOf(year) + "-" + String.valueOf(monthOfYear + 1) + "-" + String.valueOf(dayOfMonth));
                                }
                            };
                            editText.setFocusable(false);
                            editText.setShowSoftInputOnFocus(false);
                            editText.setOnClickListener(view -> {
                                // The picker always opens at 1 January 2000 (month 0), not at the
                                // field's current date, with the spinner style and no calendar
                                // view.
                                DatePickerDialog dialog = new DatePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog_MinWidth, date, 2000, 0, 1);
                                dialog.getDatePicker().setCalendarViewShown(false);
                                dialog.show();
                            });

                        }

                        // Keyboard type "16" is the nickname. It goes into the shared
                        // AutoCompleteTextView, and the EditText built above is not added to the
                        // layout or either list.
                        if (userSettings.getRegFields().get(i).getKeyboardType().equals("16")) {
                            if (userSettings.getRegFields().get(i).getMandatory().equals("1")){
                                addAutoCompleteNicknameField(AppUtil.getTerm(userSettings.getRegFields().get(i).getTerm()) + "*", userSettings.getRegFields().get(i).getTermId(), userSettings.getRegFields().get(i).getValue());
                            }else{
                                addAutoCompleteNicknameField(AppUtil.getTerm(userSettings.getRegFields().get(i).getTerm()), userSettings.getRegFields().get(i).getTermId(), userSettings.getRegFields().get(i).getValue());
                            }
                        } else {
                            // Only these plain fields are sent from listForServer; the nickname is
                            // added to the request separately.
                            binding.linearHolder.addView(editText, p);
                            //fields whose values are sent to the server on save
                            listForServer.add(editText);
                            editTextsList.add(editText);

                            // Copies the loop index into a local that the anonymous listener can
                            // capture.
                            int currentField = i;
                            editText.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View view, MotionEvent motionEvent) {
                                    // Touching any non-date field after the nickname was edited
                                    // starts one suggestions-only nickname check. All touch
                                    // listeners are then cleared, so it runs once per dialog.
                                    if (!userSettings.getRegFields().get(currentField).getKeyboardType().equals("3")) {
                                        if (!nicknameEntered.equals("")) {
                                            checkNickname(nicknameEntered, false);
                                            for (EditText editText : editTextsList) {
                                                editText.setOnTouchListener(null);
                                            }
                                        }
                                        view.performClick();
                                    }
                                    // The touch is passed on to the view's own handling, so focus
                                    // and editing work as usual.
                                    return view.onTouchEvent(motionEvent);
                                }
                            });
                            editText.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                                    // Any edit, including a date written by the picker, marks the
                                    // form as changed.
                                    isSomeFieldChanged = true;

                                }

                                @Override
                                public void afterTextChanged(Editable editable) {

                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks the register service whether a nickname is taken. On OK it proceeds to sendChangedData
     * only when called from the save button. On NOK it shows the returned suggestions in the
     * nickname drop-down along with the server's error term.
     */
    private void checkNickname(String nickname, boolean isClickedFromBtnSave) {
        LinkedHashMap<String, String> phoneNrMap = new LinkedHashMap<>();
        phoneNrMap.put("p", "check_nickname");
        phoneNrMap.put("app_id", "5");
        phoneNrMap.put("reg_nick", nickname);
        phoneNrMap.put("key", "YOUR_REGISTER_API_KEY");
        // Cleared before the request, so a new reply never mixes with the suggestions from an
        // earlier one.
        nicknameSuggestions.clear();

        Call<CheckNicknameXml> call = com.loginmodule.retrofit.RetrofitUtil.getRegisterUserXmlService().checkNickname(phoneNrMap, String.valueOf(System.currentTimeMillis()));
        call.enqueue(new Callback<CheckNicknameXml>() {
            @Override
            public void onResponse(Call<CheckNicknameXml> call, Response<CheckNicknameXml> response) {

                if (response.isSuccessful()) {
                    // A successful reply with an empty body is ignored with no message.
                    if (response.body() == null) {
                        return;
                    }
                    if (response.body().getStatus().equals("OK")) {
                        if (isClickedFromBtnSave) {
                            sendChangedData();
                        }

                    } else if (response.body().getStatus().equals("NOK")) {
                        // New adapter over the refilled list; showDropDown opens it without the
                        // user having to type.
                        if (response.body().getSuggestions().getSuggestions().size() > 0) {
                            nicknameSuggestions.addAll(response.body().getSuggestions().getSuggestions());
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.nickname_suggestions_layout, nicknameSuggestions);
                            nickAutoCompleteView.setAdapter(adapter);
                            nickAutoCompleteView.showDropDown();
                        }
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(response.body().getTerm()), binding.rlNotification, 2000, 500);
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckNicknameXml> call, Throwable t) {
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
            }
        });
    }

    /**
     * Builds the action "1" request from the form and posts it. On an OK reply it saves the
     * nickname locally, calls onInfoConfirmed and dismisses; on any other outcome it shows an
     * error and leaves the dialog open.
     */
    private void sendChangedData() {

        LinkedHashMap<String, String> userData = new LinkedHashMap<>();
        userData.put("key", "YOUR_USER_INFO_API_KEY");
        userData.put("app_id", "5");
        userData.put("user_id", Settings.getUserR(context));
        userData.put("action", "1");
        userData.put("token", Settings.getToken(context));

        // The loop keeps the last views tagged reg_email and reg_nick from the server field list.
        this.email = new EditText(context);
        for (EditText editText : listForServer) {
            if (editText.getTag().equals("reg_email")) {
                this.email = editText;
            }
            if (editText.getTag().equals("reg_nick")) {
                nickName = editText;
            }
        }
        EditText email = new EditText(context);

        // The save goes ahead only when the email text passes Util.checkRegex and the nickname
        // view holds at least one character. Otherwise the else branch picks the error message to
        // show.
        if (Util.checkRegex(this.email != null ? this.email.getText().toString() : email.getText().toString()) && (nickAutoCompleteView != null ? nickAutoCompleteView.length() : email.length()) != 0) {

            binding.progressBar.setVisibility(View.VISIBLE);
            for (int i = 0; i < listForServer.size(); i++) {
                // Fields with empty text are left out of the request entirely, not sent as blank
                // values.
                if (listForServer.get(i).getText().toString().length() > 0) {
                    if (listForServer.get(i).getTag().equals("reg_birth_date")) {
                        // The birth date is sent from date, in its raw server form or the picker
                        // form, rather than from the dd/MM/yyyy text shown.
                        if (date != null && !date.equals("")) {
                            userData.put((String) listForServer.get(i).getTag(), date);
                            Log.d("TAG", "sendChangedData: ");
                        }
                    } else if (listForServer.get(i).getTag().equals("reg_email")) {
                        // The email is sent only when neither getNeedConfirm nor getNeedEmail is
                        // "0", which matches the read-only state set when the form was built.
                        if (!Settings.getNeedConfirm(context).equals("0")) {
                            if (!Settings.getNeedEmail(context).equals("0")) {
                                userData.put((String) listForServer.get(i).getTag(), listForServer.get(i).getText().toString());
                            }
                        }
                    } else {
                        userData.put((String) listForServer.get(i).getTag(), listForServer.get(i).getText().toString());
                    }
                }
            }
            // The nickname is sent under whatever tag addAutoCompleteNicknameField gave the view.
            userData.put((String) nickAutoCompleteView.getTag(), nickAutoCompleteView.getText().toString());

            // If male is set it is sent first, so "1" takes precedence; no selection sends "0".
            if (maleCheked) {
                userData.put(Constants.reg_sex, "1");
            } else if (femaleCheked) {
                userData.put(Constants.reg_sex, "2");
            } else {
                userData.put(Constants.reg_sex, "0");
            }

            Call<AvatarMeritum> call = RetrofitUtil.getUserInfoService().sendData(userData, String.valueOf(System.currentTimeMillis()));
            call.enqueue(new Callback<AvatarMeritum>() {
                @Override
                public void onResponse(Call<AvatarMeritum> call, Response<AvatarMeritum> response) {
                    // Both the inline spinner and the progress dialog are closed before the reply
                    // is inspected.
                    binding.progressBar.setVisibility(View.GONE);
                    if (progressBarDialog != null) {
                        progressBarDialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equals("OK")) {

                                // Reads the value stored under the key reg_nick, so this depends
                                // on the nickname field's term id being reg_nick.
                                Settings.setUserNick(context, userData.get("reg_nick"));
                                if (confirmationInfoInterface != null) {
                                    confirmationInfoInterface.onInfoConfirmed(experiences);
                                }
                                dismiss();

                            } else if (response.body().getStatus().equals("NOK")) {
                                // The NOK message comes from the reply's getTermId rather than
                                // getTerm.
                                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(response.body().getTermId()), binding.rlNotification, 2000, 500);
                            } else {
                                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
                            }
                        } else {
                            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
                        }
                    } else {
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
                    }
                }

                @Override
                public void onFailure(Call<AvatarMeritum> call, Throwable t) {
                    t.printStackTrace();
                    binding.progressBar.setVisibility(View.GONE);
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
                }
            });
        } else {
            // An email that fails the check shows err_wrong_email. Otherwise the nickname was
            // empty: the progress dialog is closed and field_empty_nickname is shown.
            if (!Util.checkRegex(this.email != null ? this.email.getText().toString() : email.getText().toString())) {
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.err_wrong_email), binding.rlNotification, 2000, 500);
            } else {
                if (progressBarDialog != null) {
                    progressBarDialog.dismiss();
                }
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.field_empty_nickname), binding.rlNotification, 2000, 500);
            }
        }
    }

    /**
     * Styles the shared nickname view and adds it to linearHolder in the nickname field's
     * position. The label becomes its hint, the term id its tag and the server value its text.
     */
    private void addAutoCompleteNicknameField(String nickname, String termId, String nicknameValue) {
        // The adapter wraps nicknameSuggestions directly, so it shows whatever that list holds.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.nickname_suggestions_layout, nicknameSuggestions);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen._50dp));
        p.setMargins((int) getResources().getDimension(R.dimen._30dp), 0, (int) getResources().getDimension(R.dimen._30dp), (int) getResources().getDimension(R.dimen._10dp));
        nickAutoCompleteView.setLayoutParams(p);
        nickAutoCompleteView.setBackgroundResource(R.drawable.rounded_corners_edit_text);
        nickAutoCompleteView.setPadding((int) getResources().getDimension(R.dimen._20dp), 0, (int) getResources().getDimension(R.dimen._20dp), 0);
        nickAutoCompleteView.setTextColor(ContextCompat.getColor(context, R.color.white));
        Typeface typeface = ResourcesCompat.getFont(context, R.font.oswald_regular);
        nickAutoCompleteView.setTypeface(typeface);
        nickAutoCompleteView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._15sp));
        nickAutoCompleteView.setHint(nickname);
        nickAutoCompleteView.setHintTextColor(getResources().getColor(R.color.hint_gray_color));
        nickAutoCompleteView.setDropDownBackgroundResource(R.drawable.suggestions_dropdown);
        nickAutoCompleteView.setAdapter(adapter);
        // Tag and text are set before the watcher is attached, so the server's nickname leaves
        // nicknameEntered as "".
        nickAutoCompleteView.setTag(termId);
        nickAutoCompleteView.setText(nicknameValue);
        nickAutoCompleteView.setGravity(Gravity.CENTER_VERTICAL);
        nickAutoCompleteView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                isSomeFieldChanged = true;
                // Keeps the latest typed text so the confirm button and the touch listeners can
                // send it to checkNickname.
                nicknameEntered = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Added with the 50dp-high params, slightly shorter than the 55dp plain fields.
        binding.linearHolder.addView(nickAutoCompleteView, p);
    }

    /**
     * Hides the spinner and, on an "OK" status, builds the form. Any other status shows the
     * server's term as an error.
     */
    private void handleResponse(UserSettings userSettings) {
        binding.progressBar.setVisibility(View.GONE);
        if (userSettings.getStatus().equals("OK")) {
            // The reply can arrive after the fragment is detached. Building views calls
            // getResources and getLayoutInflater, which need an attached fragment.
            if (isAdded()) {
                showUserInfoFields(userSettings);
            }
        } else {
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(userSettings.getTerm()), binding.rlNotification, 2000, 500);
        }
    }

    /**
     * setStyle is applied in onCreate because it has to run before the dialog is created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    /**
     * The dialog's window exists by onStart, so the entry animation is set here; the null check
     * covers fragments shown without a dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.EntryAnimation);
        }
    }
}
