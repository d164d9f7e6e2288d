package com.ey.globalreview.android.web;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.ey.globalreview.android.debug.log.DpsLog;
import com.ey.globalreview.android.debug.log.DpsLogCategory;

public class DpsWebChromeClient extends WebChromeClient {
    private boolean _jsAlertsEnabled = false;

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // write the data to our log file, at the log level matching the console message level.
        if(ConsoleMessage.MessageLevel.ERROR.equals(consoleMessage.messageLevel())){
            DpsLog.e(DpsLogCategory.WEBVIEW, "%s\n    at %s:%s", consoleMessage.message(), consoleMessage.sourceId(), consoleMessage.lineNumber());
        } else if (ConsoleMessage.MessageLevel.LOG.equals(consoleMessage.messageLevel())) {
            DpsLog.i(DpsLogCategory.WEBVIEW, "%s\n    at %s:%s", consoleMessage.message(), consoleMessage.sourceId(), consoleMessage.lineNumber());
        } else if(ConsoleMessage.MessageLevel.WARNING.equals(consoleMessage.messageLevel())){
            DpsLog.w(DpsLogCategory.WEBVIEW, "%s\n    at %s:%s", consoleMessage.message(), consoleMessage.sourceId(), consoleMessage.lineNumber());
        }else{
            DpsLog.d(DpsLogCategory.WEBVIEW, "%s\n    at %s:%s", consoleMessage.message(), consoleMessage.sourceId(), consoleMessage.lineNumber());
        }

        // return true since we handled the Message.
        return true;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // write the data to our log file.
        DpsLog.i(DpsLogCategory.JS_BRIDGE, "Message from JS: \"%s\"", message);

        // if they're not enabled, just confirm them and return true and we're done.
        if (!_jsAlertsEnabled) {
            result.confirm();
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // THIS VALUE IS THE AMOUNT IN BYTES!
        quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
    }

    /**
     * Sets whether JS Alerts are enabled. Javascript call to alert() -> alert box.
     *
     * @param enabled bool for if JS alerts are enabled.
     */
    public void setJsAlertsEnabled(boolean enabled) {
        _jsAlertsEnabled = enabled;
    }
}
