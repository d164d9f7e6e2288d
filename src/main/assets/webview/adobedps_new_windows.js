// Injected when a page has loaded: window.open and links with target _blank open through the app
// rather than in this web view.
(function () {
    window.open = function (url) {
        DpsWebView.openInNewWindow(String(url));
        return null;
    };
    document.addEventListener('click', function (event) {
        var link = event.target.closest && event.target.closest('a[target="_blank"]');
        if (link) {
            event.preventDefault();
            DpsWebView.openInNewWindow(link.href);
        }
    }, true);
})();
