package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * DialogFragment base of the app's dialogs. It lives in the fragment package so that subclasses can
 * override setupDialog, and adds a state-loss tolerant show, a chainable dismiss listener and the
 * touch-outside flag that is applied once the dialog exists.
 */
public class ExposedDialogFragment extends DialogFragment {

    /**
     * Whether a touch outside the window cancels the dialog.
     */
    protected boolean mCancel = false;

    private DialogInterface.OnDismissListener onDismissListening;

    /**
     * Shows the dialog even after the host saved its state. A null manager shows nothing.
     */
    public void showAllowingLoss(@Nullable FragmentManager manager, @Nullable String tag) {
        if (manager == null) return;
        if (!manager.isStateSaved()) {
            show(manager, tag);
            return;
        }
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    /**
     * One listener is kept; null removes it. Returns this so the call chains into showAllowingLoss.
     */
    public ExposedDialogFragment setOnDismissListening(@Nullable DialogInterface.OnDismissListener listener) {
        this.onDismissListening = listener;
        return this;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mCancel = cancel;
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    public void showView(View... views) {
        for (View v : views) {
            if (v != null) v.setVisibility(View.VISIBLE);
        }
    }

    public void hideView(View... views) {
        for (View v : views) {
            if (v != null) v.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        dialog.setCanceledOnTouchOutside(mCancel);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListening != null) {
            onDismissListening.onDismiss(dialog);
        }
    }
}
