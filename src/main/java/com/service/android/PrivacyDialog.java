package com.service.android;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.android.box.ctsystem.shaxiang.R;

import dialog.DialogHost;

/** The privacy consent of the first start: the policy text, Agree and Disagree. */
public class PrivacyDialog extends DialogFragment implements DialogHost {
    private DialogCallback callback;

    @Override
    public void mShow(FragmentManager fragmentManager, String tag, DialogCallback callback) {
        this.callback = callback;
        setCancelable(false);
        show(fragmentManager, tag);
    }

    @Override
    public void diss() {
        dismissAllowingStateLoss();
    }

    @Override
    public void destory() {
        callback = null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_policy)
                .setPositiveButton(R.string.privacy_agree, (d, which) -> {
                    if (callback != null) callback.onConfirm();
                })
                .setNegativeButton(R.string.privacy_disagree, (d, which) -> {
                    if (callback != null) callback.onCancel();
                })
                .create();
    }
}
