// The reader's parser: WireParser.parse(document) gives the article's title, author, lead image and main text (HTML).
var WireParser = {
  parse: function (doc) {
    function meta(name) {
      var element = doc.querySelector('meta[property="' + name + '"], meta[name="' + name + '"]');
      return element && element.content ? element.content : null;
    }
    var root = doc.querySelector("article") || doc.querySelector("main") || doc.body;
    var blocks = [];
    root.querySelectorAll("p, h2, h3, blockquote, figure, ul, ol").forEach(function (element) {
      // a block inside another block goes with its parent
      if (!element.parentElement.closest("p, blockquote, figure, ul, ol")) blocks.push(element.outerHTML);
    });
    var heading = root.querySelector("h1");
    return {
      title: meta("og:title") || (heading ? heading.textContent : doc.title),
      author: meta("author"),
      lead_image_url: meta("og:image"),
      content: blocks.join("\n")
    };
  }
};
