// Injected when a page has loaded: walks the document's elements and marks those that take
// touches themselves, so the event bridge reports their touches as consumed.
(function () {
    var walker = document.createTreeWalker(document.body || document.documentElement, NodeFilter.SHOW_ELEMENT);
    for (var el = walker.currentNode; el; el = walker.nextNode()) {
        if (/^(A|BUTTON|INPUT|SELECT|TEXTAREA|VIDEO|AUDIO)$/.test(el.tagName) || el.onclick) {
            el.setAttribute('data-dps-consumes', el.tagName.toLowerCase());
        }
    }
})();
