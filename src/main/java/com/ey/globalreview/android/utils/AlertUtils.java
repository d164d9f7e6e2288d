/*
 * Singleton helper for alert dialogs: createAlertBuilder ties a dialog builder to the current
 * activity, and warnUserIfMeteredConnectionBeforeDownload uses it to ask the user before a
 * download over a metered connection. Its three collaborators are field-injected, so they are null
 * until the Dagger adapter's injectMembers runs.
 */
package com.ey.globalreview.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ey.globalreview.android.MainApplication;
import com.ey.globalreview.android.R;
import com.ey.globalreview.android.debug.log.DpsLog;
import com.ey.globalreview.android.debug.log.DpsLogCategory;
import com.ey.globalreview.android.utils.concurrent.ThreadUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AlertUtils {
    @Inject PreferencesService _preferencesService;
    @Inject NetworkUtils _networkUtils;
    @Inject ThreadUtils _threadUtils;
    
    /**
     * Dagger calls this and then injects the fields; an instance made with plain new keeps them
     * null.
     */
    @Inject
    public AlertUtils() {
    }
    
    /**
     * Returns null after logging an error when no activity is current, so each caller must check
     * the result before building a dialog.
     */
    public AlertDialog.Builder createAlertBuilder() {
        AlertDialog.Builder returnBuilder = null;
        
        Activity activity = MainApplication.getCurrentActivity();
        
        if(activity != null) {
            returnBuilder = new AlertDialog.Builder(activity);
        }
        else {
            DpsLog.e(DpsLogCategory.ACTIVITY, "Cannot create dialog because the currentActivity is null");
        }
        
        return returnBuilder;
    }
    
    /**
     * positiveRunnable is run without a null check, so it must not be null; negativeRunnable may
     * be null.
     */
    public void warnUserIfMeteredConnectionBeforeDownload(final Runnable positiveRunnable, final Runnable negativeRunnable) {
        // When no warning is needed, positiveRunnable runs at once on the calling thread. The
        // warning is skipped only when the user opted out or the connection is not metered.
        if(!(_preferencesService.getBoolean(R.string.DO_NOT_SHOW_MOBILE_DATA_WARNING_AGAIN, false)) &&
                _networkUtils.isNetworkMetered())
        {
            // The dialog is built and shown on the UI thread, so the runnables run there when the
            // user answers, while this method returns before any choice is made.
            _threadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = createAlertBuilder();
                    if(builder == null) {
                        // With no activity to ask in, the download is cancelled as if the user had
                        // pressed Cancel.
                        if(negativeRunnable != null) {
                            negativeRunnable.run();
                        }
                        return;
                    }
                    
                    builder.setTitle(R.string.WARNING_DIALOG);
                    builder.setMessage(R.string.METERED_CONNECTION_WARNING);
                    // Non-cancelable, so back presses and outside taps cannot close it; the user
                    // must press one of the three buttons, and each runs its callback, except
                    // Cancel when negativeRunnable is null.
                    builder.setCancelable(false);
                    
                    builder.setPositiveButton(R.string.OK_STRING, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            positiveRunnable.run();
                            dialog.dismiss();
                        }
                    });
                    
                    builder.setNeutralButton(R.string.DO_NOT_SHOW_AGAIN, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Stores the opt-out before going ahead, so later calls skip the
                            // dialog and run positiveRunnable at once.
                            _preferencesService.setBoolean(R.string.DO_NOT_SHOW_MOBILE_DATA_WARNING_AGAIN, true);
                            positiveRunnable.run();
                            dialog.dismiss();
                        }
                    });
                    
                    builder.setNegativeButton(R.string.CANCEL, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(negativeRunnable != null) {
                                negativeRunnable.run();
                            }
                            dialog.dismiss();
                        }
                    });
                    
                    builder.show();
                }
            });
        }
        else {
            positiveRunnable.run();
        }
    }
}
