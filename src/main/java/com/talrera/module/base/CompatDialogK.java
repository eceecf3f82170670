package com.talrera.module.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.viewbinding.ViewBinding;

import com.chaojijia.shenzhen.R;
import com.talrera.module.app.App;
import com.talrera.net.DollService;

/**
 * Dialog whose view is the view binding VB. Subclasses fill it in onViewCreated; a choice made in
 * the dialog goes to the OnclickListener.
 *
 * @param <VB> the binding of the dialog's layout
 */
public abstract class CompatDialogK<VB extends ViewBinding> extends ExposedDialogFragment {

    public interface OnclickListener {
        void onClick(Object data, ChooseCode code);
    }

    public enum ChooseCode {
        OK
    }

    private VB viewBinding;
    private DollService api;
    private OnclickListener onclickListener;

    /**
     * The binding of the current (or last) view; null before onCreateView.
     */
    public VB getViewBinding() {
        return viewBinding;
    }

    /**
     * The REST service on App.retrofit; null while there is none.
     */
    public DollService getApi() {
        if (api == null && App.retrofit != null) {
            api = App.retrofit.create(DollService.class);
        }
        return api;
    }

    public OnclickListener getOnclickListener() {
        return onclickListener;
    }

    public void setOnclickListener(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    /**
     * Whether the back key and a touch outside close the dialog.
     */
    public void setMyCancelable(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Class<?> cls = ViewBindings.bindingClass(getClass(), CompatDialogK.class);
        if (cls == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        viewBinding = ViewBindings.inflate(cls, inflater, container);
        return viewBinding.getRoot();
    }

    /**
     * A bound view with id close dismisses the dialog, unless the subclass sets its own listener
     * after this.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View close = viewBinding == null ? null : view.findViewById(R.id.close);
        if (close != null) close.setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
