// Reads the page's metadata for the app: run() gives {url, snippet, imageURL, title} (ResultCallback reads it as PageMetaData).
var ExtensionPreprocessingJS = {
  run: function () {
    function meta(names) {
      for (var i = 0; i < names.length; i++) {
        var element = document.querySelector('meta[property="' + names[i] + '"], meta[name="' + names[i] + '"]');
        if (element && element.content) return element.content;
      }
      return null;
    }
    return {
      url: meta(["og:url"]) || document.location.href,
      snippet: meta(["og:description", "description"]),
      imageURL: meta(["og:image"]),
      title: meta(["og:title"]) || document.title
    };
  }
};
