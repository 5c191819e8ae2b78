package com.pelvinex.checkout;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fingerprint dialog fragment.
 */
public final class FingerprintDialogFragment extends DialogFragment implements View.OnClickListener, Runnable {
    public ImageView iconView;
    public TextView statusView;
    public TextView descriptionView;
    public String description;
    public DismissListener listener;

    /**
     * Dismiss listener interface.
     */
    public interface DismissListener {
        void onDismiss();
    }

    /**
     * The fingerprint presenter.
     */
    public FingerprintAuthenticator presenter;

    public Runnable resetRunnable = this;

    /**
     * Show an error, then go back to the hint after a delay.
     *
     * @param message The error message.
     */
    public final void showErrorDelayed(CharSequence message) {
        showError(message);
        statusView.postDelayed(resetRunnable, 1600);
    }

    /**
     * Show an error and cancel any pending return to the hint.
     *
     * @param message The error message.
     */
    public final void showErrorImmediately(CharSequence message) {
        showError(message);
        statusView.removeCallbacks(resetRunnable);
    }

    /**
     * Show error message.
     *
     * @param message Error message.
     */
    public final void showError(CharSequence message) {
        iconView.setImageResource(DrawableIds.ic_fingerprint_error);
        statusView.setText(message);
        statusView.setTextColor(statusView.getResources().getColor(ColorResources.warning_color, null));
    }

    /**
     * Show success view to user.
     */
    public final void showSuccess() {
        statusView.removeCallbacks(resetRunnable);
        iconView.setImageResource(DrawableIds.ic_fingerprint_success);
        statusView.setTextColor(statusView.getResources().getColor(ColorResources.success_color, null));
        statusView.setText(statusView.getResources().getString(StringIds.vco_fingerprint_success));
    }

    public final void showHint() {
        statusView.setTextColor(statusView.getResources().getColor(ColorResources.hint_color, null));
        statusView.setText(statusView.getResources().getString(StringIds.vco_fingerprint_hint));
        iconView.setImageResource(DrawableIds.ic_fp_40px);
    }

    /**
     * Set the dialog description.
     *
     * @param description The fingerprint description
     */
    public final void setDescription(String description) {
        this.description = description;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        int theme = android.R.style.Theme_Material_Light_Dialog;
        setStyle(STYLE_NORMAL, theme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(telrirel.com.beautycard.R.layout.fingerprint_dialog_container, container);
        getDialog().setTitle(getString(StringIds.vco_fingerprint_sign_in));
        Button cancelButton = v.findViewById(ViewIds.cancel_button);
        iconView = v.findViewById(ViewIds.fingerprint_icon);
        descriptionView = v.findViewById(ViewIds.fingerprint_description);
        descriptionView.setText(description);
        statusView = v.findViewById(ViewIds.fingerprint_status);
        cancelButton.setOnClickListener(this);
        return v;
    }

    /**
     * Call cancel to shutdown fingerprint reader.
     */
    @Override
    public final void onPause() {
        super.onPause();
        presenter.cancelListening();
    }

    /**
     * Start listening on the fingerprint reader.
     */
    @Override
    public final void onResume() {
        super.onResume();
        presenter.startListening();
    }

    /**
     * set presenter.
     *
     * @param presenter type of {@link FingerprintAuthenticator}
     */
    public final void setPresenter(FingerprintAuthenticator presenter) {
        this.presenter = presenter;
    }

    /**
     * Set dismiss Listener.
     *
     * @param listener The dismiss listener.
     */
    public final void setListener(DismissListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        showHint();
    }

    @Override
    public final void onClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
