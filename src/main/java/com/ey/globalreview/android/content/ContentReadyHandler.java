package com.ey.globalreview.android.content;

import com.ey.globalreview.android.content.delegates.IContentLifecycle;
import com.ey.globalreview.android.content.overlays.IOverlayView;
import com.ey.globalreview.android.debug.log.DpsLog;
import com.ey.globalreview.android.debug.log.DpsLogCategory;
import com.ey.globalreview.android.signal.Signal;
import com.ey.globalreview.android.utils.concurrent.ThreadUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * For a list of content, ContentReadyHandler manages the holding of visibility of views if any content is not ready.
 * It holds a slower loading view from the client based on the readyState of the contents in a list.
 *
 * Only views of type IContent can be managed.
 */
public class ContentReadyHandler implements Signal.Handler<IContent> {

    // Content that is not yet ready to display, and content that is
    private final Set<IContent> _pendingContent = new HashSet<>();
    /**
     * While enabled, each tracked item sits in exactly one of the two sets. While disabled, both
     * are empty.
     */
    private final Set<IContent> _readyContent = new HashSet<>();
    private final List<IContent> _contentList;

    private final ThreadUtils _threadUtils;
    private final Object _key;
    private final ContentReadyHandler.ContentReadyListener _listener;
    private final IContentLifecycle.ReadyState _readyState;
    /**
     * Readiness compares enum ordinals, so later-declared ReadyState values count as more ready.
     * Reordering the enum changes which content passes the threshold.
     */
    private final int _readyStateOrdinal;
    private boolean _enabled = true;
    /**
     * Starting false means the constructor fires onShowContent only when nothing is pending. An
     * empty list counts as all ready and shows at once. Otherwise no callback fires until a
     * change.
     */
    private boolean _contentShown = false;  // by default, not ready state

    /**
     * Construct a ContentReadyHandler.
     *
     * @param key           An arbitrary key passed to the listener and used for logging.
     * @param contentList   The list of content views that we want to track.  This can be one content or multiple content views.
     * @param listener      The ContentReadyListener implementation that is the client for the callback semantics.
     * @param readyState    ReadyState when content is ready to be shown
     * @param threadUtils   thread utils wrapper
     */
    public ContentReadyHandler(final Object key, final List<IContent> contentList, final ContentReadyListener listener, IContentLifecycle.ReadyState readyState, ThreadUtils threadUtils) {
        _threadUtils = threadUtils;
        _key = key;
        _listener = listener;
        _contentList = contentList;
        _readyState = readyState;
        _readyStateOrdinal = readyState.ordinal();

        // Set up handlers for each screen view we observe and check initial readyState
        for (final IContent content : contentList) {
            if (content.getLifecycleDelegate().getReadyState().ordinal() >= _readyStateOrdinal) {
                _readyContent.add(content);
            } else {
                _pendingContent.add(content);
            }
            // The handler is registered after classification. The listener can also be called from
            // the constructor, before the caller holds the returned handler.
            content.getLifecycleDelegate().addReadyToDisplayHandler(this);
        }
        // since constructor call, map to current readyState
        updateContentShown();
    }

    /**
     * Enable/Disable behaviour of ContentReadyHandler.
     * When disabled (set to false), content handler will unregister listeners and pending content will be ignored.
     * When re-enabled (set to true), new state of pending content will be checked.
     */
    public void setEnabled(boolean enabled) {
        // Acting only on a change keeps repeated calls from registering this handler twice with a
        // delegate.
        if (_enabled != enabled) {
            _enabled = enabled;
            for (final IContent content : _contentList) {
                if (_enabled) {
                    // set to enabled
                    if (content.getLifecycleDelegate().getReadyState().ordinal() >= _readyStateOrdinal) {
                        // if readyState is greater than specified readyState threshold remove from pendingList
                        _readyContent.add(content);
                        _pendingContent.remove(content);
                    } else {
                        _pendingContent.add(content);
                        _readyContent.remove(content);
                    }
                    // add handler for readyState change
                    content.getLifecycleDelegate().addReadyToDisplayHandler(this);
                } else {
                    // set to disabled
                    // no longer need to listen for readyState change
                    content.getLifecycleDelegate().removeReadyToDisplayHandler(this);
                    // Disabling fires no listener callback and leaves _contentShown as it was. On
                    // re-enable, a callback fires only if the recomputed state differs from it.
                    _pendingContent.clear();
                    _readyContent.clear();
                }
            }
            if (_enabled) {
                // refresh shown state according to current status
                updateContentShown();
            }
        }
    }

    @Override
    public void onDispatch(final IContent data) {
        // Set changes and listener callbacks happen only on the main thread. A reposted dispatch
        // reads readyState when it runs, not when it was signalled.
        if (!_threadUtils.isMainThread()) {
            _threadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onDispatch(data);
                }
            });
        } else if (_enabled == false) {
            // if not enabled, ignore and do nothing
            return;
        } else {
            final IContentLifecycle.ReadyState readyState = data.getLifecycleDelegate().getReadyState();
            // Content can move back to pending if its state drops below the threshold, which can
            // re-hide shown content.
            if (readyState.ordinal() >= _readyStateOrdinal) {
                _readyContent.add(data);
                _pendingContent.remove(data);
            } else {
                _pendingContent.add(data);
                _readyContent.remove(data);
            }

            // The id is logged only for overlay views. Other content logs null there.
            DpsLog.v(DpsLogCategory.FOLIO_VIEW, "ContentReadyHandler.onDispatch(key=%s) readyState=%s/%s, pendingCount=%d, readyCount=%d, %s %s",
                    _key, readyState, _readyState, _pendingContent.size(), _readyContent.size(), data.getClass().getSimpleName(), data instanceof IOverlayView ? ((IOverlayView) data).getData().id : null);

            updateContentShown();
        }

    }

    /**
     * Check if there are any pending content
     * If the list is clear, check is content shown is set to true, if not, set to true and call onShowContent.
     * If the list contains an item and showContent is true, set to false and call onHideContent.
     */
    private void updateContentShown() {
        // Callbacks fire only on transitions. For example, with two pending items, the first
        // turning ready fires nothing. The second fires onShowContent once, and either dropping
        // back fires onHideContent once.
        if (_pendingContent.isEmpty()) {
            if (!_contentShown) {
                _contentShown = true;
                _listener.onShowContent(_key);
            }
        }
        else {
            if (_contentShown) {
                _contentShown = false;
                _listener.onHideContent(_key);
            }
        }
    }


    public interface ContentReadyListener {

        /**
         * Implement any functionality when a content view is ready to show
         */
        void onShowContent(final Object key);

        /**
         * Implement any functionality when one or more of the Content Views is not ready to show
         */
        void onHideContent(final Object key);
    }
}
