// Injected when a page has loaded. An API 15 web view cannot tell the app whether the page
// scrolls, so there a touch on a scrollable element asks the app whether to scroll it.
(function () {
    var isApi15 = VALUE_FROM_JAVA__IS_API_15;
    if (!isApi15) {
        return;
    }
    window.addEventListener('touchstart', function (event) {
        for (var el = event.target; el && el.getBoundingClientRect; el = el.parentNode) {
            if (el.scrollHeight > el.clientHeight || el.scrollWidth > el.clientWidth) {
                var box = el.getBoundingClientRect();
                if (DpsWebView.api15CanScroll(Math.round(box.left), Math.round(box.top), Math.round(box.width), Math.round(box.height))) {
                    el.setAttribute('data-dps-consumes', 'scroll');
                }
                return;
            }
        }
    }, true);
})();
