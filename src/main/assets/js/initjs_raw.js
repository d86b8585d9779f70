// The page's init script (WebViewLoadTask at DOM ready; the reader page after it loaded): the content rules'
// selectors are hidden or clicked, and the reading, text selections and a paywall hit go to the app (wireApi).
(function () {
  function post(message) { window.wireApi.postMessage(JSON.stringify(message)); }

  window.__wireBlockSelectors = function (selectors) {
    if (selectors.length === 0) return 0;
    var style = document.createElement("style");
    style.textContent = selectors.join(", ") + " { display: none !important; }";
    document.head.appendChild(style);
    return selectors.length;
  };

  window.__wireClickSelectors = function (selectors) {
    var clicked = 0;
    selectors.forEach(function (selector) {
      document.querySelectorAll(selector).forEach(function (element) { element.click(); clicked++; });
    });
    return clicked;
  };

  // The app sets the publisher's paywall selectors: the page has hit the paywall when one of them is on it.
  Object.defineProperty(window, "__wire_paywallSelectors", {
    configurable: true,
    set: function (selectors) {
      var hit = selectors.some(function (selector) { return document.querySelector(selector) !== null; });
      post({ event: "paywall", hitPaywall: hit });
    }
  });

  // How far the page was read: the furthest scroll in percent of the scrollable height.
  var furthest = 0;
  window.addEventListener("scroll", function () {
    var scrollable = document.documentElement.scrollHeight - window.innerHeight;
    var percent = scrollable > 0 ? Math.min(100, 100 * window.scrollY / scrollable) : 100;
    if (percent <= furthest) return;
    furthest = percent;
    var words = (document.body.innerText || "").split(/\s+/).filter(function (w) { return w.length > 0; }).length;
    post({ event: "scroll", percent: percent, wordCount: words });
  });

  document.addEventListener("selectionchange", function () {
    post({ event: "selection", text: document.getSelection().toString() });
  });
  return true;
})();
