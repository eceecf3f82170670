package com.talrera.module.wwj;

import androidx.fragment.app.DialogFragment;

/**
 * Two-button result dialogs report which button was pressed, with their dialog type.
 */
public interface ITwoBtnClick2Listener {
    void onClickLeftBtn(int dialogType, DialogFragment dialog);

    void onClickRightBtn(int dialogType, DialogFragment dialog);
}
