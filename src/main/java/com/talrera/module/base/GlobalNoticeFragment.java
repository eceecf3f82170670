package com.talrera.module.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.chaojijia.shenzhen.R;
import com.talrera.module.app.App;

/**
 * The global catch notice: the oldest entry of App.app.floatQueue is shown over the screen's
 * content for a few seconds.
 */
public class GlobalNoticeFragment extends Fragment {

    private static final String TAG = "GlobalNotice";
    private static final long SHOW_TIME = 3000;

    /**
     * Shows nothing while a notice is up, when none is queued or after the state was saved.
     */
    public static void showView(Activity activity) {
        if (!(activity instanceof FragmentActivity) || App.app == null || App.app.floatQueue.isEmpty()) return;
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        if (fm.isStateSaved() || fm.findFragmentByTag(TAG) != null) return;
        App.app.floatQueue.poll();
        fm.beginTransaction().add(android.R.id.content, new GlobalNoticeFragment(), TAG).commit();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fr_global_notice, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.postDelayed(this::close, SHOW_TIME);
    }

    private void close() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
