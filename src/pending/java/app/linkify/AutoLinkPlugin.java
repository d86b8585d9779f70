/*
 * Registers a link-detection processor on a rich text builder, configured for the URL and EMAIL
 * link types.
 */
package app.linkify;

import d4.v_2;

import app.core.util.l0_2;
import app.core.util.o0_2;

import h5.d2_2;

import richtext2.b_2;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import linkify.c_2;

import wc.j_2;

public final class AutoLinkPlugin implements b_2 {
    @Override
    public final void a(v_2 richTextBuilder) {
        zo.b_2 processor = new zo.b_2();
        d2_2 options = new d2_2(6);
        c_2 linkType1 = c_2.URL;
        c_2 linkType2 = c_2.EMAIL;
        EnumSet of = EnumSet.of(linkType1, linkType2);
        if (of == null) {
            throw new NullPointerException("linkTypes must not be null");
        }
        // Copy of the requested link types; the handler choices below read it back through
        // options.b.
        HashSet hashSet = new HashSet(of);
        options.b = hashSet;
        // With the set {URL, EMAIL}, urlHandler and emailHandler are built while wwwHandler stays
        // null because WWW is absent.
        l0_2 urlHandler = hashSet.contains(linkType1) ? new l0_2(18) : null;
        o0_2 wwwHandler = ((Set) options.b).contains(c_2.WWW) ? new o0_2(18) : null;
        j_2 emailHandler = ((Set) options.b).contains(linkType2) ? new j_2(options.a) : null;
        processor.a = new wf.b_2(urlHandler, wwwHandler, emailHandler);

        ((List) richTextBuilder.c).add(processor);
    }
}
