package com.talrera.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * A TabHost whose tabs are fragments shown in the container given to setup. A fragment is created
 * the first time its tab is chosen and is then only hidden and shown, so each tab keeps its state.
 * setOnTabChangedListener still hears every change, after the fragments are switched.
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    private final List<Tab> tabs = new ArrayList<>();
    private Context context;
    private FragmentManager manager;
    private int containerId;
    private OnTabChangeListener listener;
    private Tab current;

    private static final class Tab {
        final String tag;
        final Class<? extends Fragment> clss;
        final Bundle args;
        Fragment fragment;

        Tab(String tag, Class<? extends Fragment> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    public FragmentTabHost(Context context) {
        super(context, null);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fragments go into the view containerId; a layout without tab widget gets one at the bottom. */
    public void setup(Context context, FragmentManager manager, int containerId) {
        if (findViewById(android.R.id.tabs) == null) {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            FrameLayout content = new FrameLayout(context);
            content.setId(android.R.id.tabcontent);
            column.addView(content, new LinearLayout.LayoutParams(0, 0));
            TabWidget widget = new TabWidget(context);
            widget.setId(android.R.id.tabs);
            widget.setOrientation(LinearLayout.HORIZONTAL);
            column.addView(widget, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        super.setup();
        this.context = context;
        this.manager = manager;
        this.containerId = containerId;
        super.setOnTabChangedListener(this);
    }

    public void addTab(TabSpec spec, Class<? extends Fragment> clss, Bundle args) {
        // The tab's own content is an empty view; the fragment lives in the container.
        spec.setContent(tag -> new View(context));
        tabs.add(new Tab(spec.getTag(), clss, args));
        addTab(spec);
        // The first tab becomes current inside addTab without a change callback; show its fragment.
        if (current == null) switchTo(getCurrentTabTag());
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        listener = l;
    }

    @Override
    public void onTabChanged(String tabId) {
        switchTo(tabId);
        if (listener != null) listener.onTabChanged(tabId);
    }

    private void switchTo(String tabId) {
        Tab next = null;
        for (Tab t : tabs) if (t.tag.equals(tabId)) next = t;
        if (next != null && next != current && manager != null) {
            FragmentTransaction ft = manager.beginTransaction();
            // Every other tab's fragment is hidden, including ones the manager restored.
            for (Tab t : tabs) {
                if (t.fragment == null) t.fragment = manager.findFragmentByTag(t.tag);
                if (t != next && t.fragment != null && !t.fragment.isHidden()) ft.hide(t.fragment);
            }
            if (next.fragment == null) {
                next.fragment = manager.getFragmentFactory().instantiate(context.getClassLoader(), next.clss.getName());
                next.fragment.setArguments(next.args);
                ft.add(containerId, next.fragment, next.tag);
            } else {
                ft.show(next.fragment);
            }
            ft.commitAllowingStateLoss();
            current = next;
        }
    }
}
