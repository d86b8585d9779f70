// The reader: window.__wireLoadReader() parses the page (WireParser) and posts its content as "readerReady"
// (WebMessageBridge makes the reader page of it), or "readerFailed".
window.__wireLoadReader = function () {
  function post(message) { window.wireApi.postMessage(JSON.stringify(message)); }
  try {
    var data = WireParser.parse(document);
    if (!data.content) {
      post({ event: "readerFailed", data: "no text found on " + document.location.href });
      return false;
    }
    post({ event: "readerReady", data: data });
    return true;
  } catch (e) {
    post({ event: "readerFailed", data: String(e) });
    return false;
  }
};
