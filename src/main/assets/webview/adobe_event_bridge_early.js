// Injected when a page starts loading: reports the page's touch events to the app once the page's
// own handlers have had them, saying whether the page consumed each one.
(function () {
    if (window.dpsEventBridge) {
        return;
    }
    var phases = { touchstart: 0, touchmove: 1, touchend: 2, touchcancel: 3 };
    window.dpsEventBridge = {
        report: function (event) {
            var touch = (event.changedTouches && event.changedTouches[0]) || event;
            var consumed = event.defaultPrevented ||
                !!(event.target.closest && event.target.closest('[data-dps-consumes]'));
            DpsWebView.jsEvent(event.type, Math.round(touch.clientX || 0), Math.round(touch.clientY || 0),
                Math.round(event.timeStamp) % 2147483647, phases[event.type], consumed);
        }
    };
    Object.keys(phases).forEach(function (type) {
        window.addEventListener(type, window.dpsEventBridge.report, false);
    });
})();
