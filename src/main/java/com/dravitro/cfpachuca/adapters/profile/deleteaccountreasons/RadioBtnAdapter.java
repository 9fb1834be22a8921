/*
 * Shows delete-account reasons as a list of radio buttons and reports the choice through
 * ItemClickListener. Items arrive one at a time through addItem, and each addition redraws the
 * whole list. Checking a button unchecks the one held in selectedRb, so a single reason stays
 * checked, and the listener receives that item's term id and option type. Rows whose option type
 * is "1" also show a one-line text box, and every edit to it is passed to updateReasonTxt.
 */
package com.dravitro.cfpachuca.adapters.profile.deleteaccountreasons;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.DeleteAccountReasonTerm;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.general.Holder;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.ArrayList;

public class RadioBtnAdapter extends RecyclerView.Adapter<Holder> {

    private ArrayList<DeleteAccountReasonTerm> items = new ArrayList<>();
    private ItemClickListener itemClickListener;
    int selectedPosition = -1;
    /**
     * The button checked most recently, or null before the first check; it is unchecked when
     * another row is checked.
     */
    private RadioButton selectedRb = null;

    /**
     * Only the listener is stored; the context argument is not used.
     */
    public RadioBtnAdapter(Context context, ItemClickListener onClick) {
        itemClickListener = onClick;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.radio_btn_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        View itemView = holder.itemView;
        final DeleteAccountReasonTerm item = items.get(position);
        final RadioButton radioButton = itemView.findViewById(R.id.radio_btn);
        EditText editext = itemView.findViewById(R.id.editext);
        radioButton.setText(item.getReason());
        // Option type "1" marks a reason that takes free text; getOptionType must not return null
        // here, or equals throws.
        if (item.getOptionType().equals("1")) {
            editext.setVisibility(View.VISIBLE);
            editext.setLines(1);
            editext.setHint(AppUtil.getTerm(AppConstants.delete_acc_msg_holder));
            editext.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // The full current text is sent on every change, so the listener always holds
                    // the complete reason rather than a fragment.
                    itemClickListener.updateReasonTxt(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } else {
            editext.setVisibility(View.GONE);
        }
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Events with isChecked false do nothing, so when the old button is unchecked
                // below and this listener fires for it, no second callback happens.
                if (isChecked) {
                    // Only one reason may stay checked across the list
                    if (selectedRb != null) {
                        selectedRb.setChecked(false);
                    }
                    selectedRb = radioButton;
                    itemClickListener.onClick(item.getTermsId(), item.getOptionType());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * notifyDataSetChanged rebinds every row, so adding n items one by one redraws the list n
     * times.
     */
    public void addItem(DeleteAccountReasonTerm item) {
        items.add(item);
        notifyDataSetChanged();
    }
}
