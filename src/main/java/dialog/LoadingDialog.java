package dialog;

import android.content.Context;
import android.view.View;

/**
 * A progress dialog with a spinning circle, shown while something loads.
 */
public class LoadingDialog extends ProgressDialog {

    private LoadingDialog(Context context, boolean showProgress) {
        super(context, 0);
        progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
    }

    public static class Builder {
        private final Context context;
        private String message;
        private boolean showProgress;
        private int progress;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setShowProgress(boolean showProgress, int progress) {
            this.showProgress = showProgress;
            this.progress = progress;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Builds the dialog, shows it and returns it.
         */
        public LoadingDialog show() {
            LoadingDialog dialog = new LoadingDialog(context, showProgress);
            dialog.setCancelable(cancelable);
            dialog.setProgress(progress, message);
            return dialog;
        }
    }
}
