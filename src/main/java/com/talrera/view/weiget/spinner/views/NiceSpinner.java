/*
 * Shows one item of a list as the text of a TextView and lets the user pick another through a
 * modal ListPopupWindow anchored under it. attachDataSource fills the shared item list and the
 * popup's adapter. A tap opens the popup only when items exist, and a chosen row updates the index
 * and text, closes the popup, then calls the listener.
 */
package com.talrera.view.weiget.spinner.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner drawn as a TextView: it shows the chosen item, and a tap opens the list below it. The
 * item listener hears the index chosen.
 */
public class NiceSpinner extends AppCompatTextView {
    /**
     * The popup's ArrayAdapter is built on this same list, so both see the same items.
     */
    private final List<Object> items = new ArrayList<>();
    private final ListPopupWindow popup;
    private int selectedIndex;
    private AdapterView.OnItemClickListener itemListener;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        popup = new ListPopupWindow(context);
        popup.setAnchorView(this);
        // A modal popup takes all touch and key input while it is open.
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            setSelectedIndex(position);
            popup.dismiss();
            // The listener runs after the text has changed, so it can read getSelectedIndex.
            if (itemListener != null) itemListener.onItemClick(parent, view, position, id);
        });
        setOnClickListener(v -> {
            if (!items.isEmpty()) popup.show();
        });
    }

    /** Replaces the items and shows the first one. */
    public void attachDataSource(List<?> data) {
        items.clear();
        items.addAll(data);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        // An empty list still sets index 0, with blank text.
        setSelectedIndex(0);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // An index at or past items.size() is stored but shows empty text.
        setText(index < items.size() ? String.valueOf(items.get(index)) : "");
    }

    public void setOnSpinnerItemSelectedListener(AdapterView.OnItemClickListener listener) {
        itemListener = listener;
    }
}
