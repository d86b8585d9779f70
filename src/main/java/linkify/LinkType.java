/*
 * Enumerates three link kinds, URL, EMAIL and WWW, in declaration order.
 */
package linkify;

public enum LinkType {
    URL,
    EMAIL,
    WWW;
    LinkType() {
    }

}
