/*
 * Shows the scans of one ScanCategory as a vertical RecyclerView list, serving as one page of the
 * scanner pager. newInstance stores the category and ScanInterface in fields. onCreateView
 * inflates the layout and, when a category is present, passes its scans to showData, which builds
 * or refreshes the ScanAdapter. Taps on rows open detail dialogs through the parent fragment
 * manager.
 */
package com.dravitro.cfpachuca.fragments.scanner;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravitro.cfpachuca.databinding.FragmentScanBinding;
import com.dravitro.cfpachuca.fragments.scanner.model.Scan;
import com.dravitro.cfpachuca.fragments.scanner.model.ScanCategory;

import java.util.List;

public class ScanFragment extends Fragment {

    private FragmentScanBinding binding;
    private Context context;
    private View view;
    /**
     * Set only through newInstance. When it is null, onCreateView sets no adapter and the list
     * stays blank.
     */
    private ScanCategory scanCategory;
    private ScanAdapter scanAdapter;
    private ScanInterface scanInterface;

    /**
     * The no-argument constructor leaves scanCategory and scanInterface null, so a fragment
     * created this way shows no scans.
     */
    public ScanFragment() {}

    private ScanFragment(ScanCategory scanCategory, ScanInterface scanInterface) {
        this.scanCategory = scanCategory;
        this.scanInterface = scanInterface;
    }

    public static ScanFragment newInstance(ScanCategory scanCategory, ScanInterface scanInterface) {
        return new ScanFragment(scanCategory, scanInterface);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentScanBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();

        if (scanCategory != null) {
            showData(scanCategory.getScans());
        }

        return view;
    }

    private void showData(List<Scan> scanList) {
        // The adapter is built only once; later calls just swap the list in place. Each new view's
        // list gets the adapter and a layout manager.
        if (scanAdapter == null) {
            // The parent fragment manager is the one that holds this page, so dialogs opened from
            // rows are added there and not to this fragment's child manager.
            scanAdapter = new ScanAdapter(context, scanList, getParentFragmentManager(), scanInterface);
        } else {
            scanAdapter.updateData(scanList);
        }
        binding.rvScans.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false));
        binding.rvScans.setAdapter(scanAdapter);
    }
}
