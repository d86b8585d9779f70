/*
 * Combines five values (text, title, image list, poll choices and place) into one PostDraft. x
 * receives them together with a continuation and copies them into a new builder. It then runs t at
 * once, which reads the fields back and builds the draft without suspending. The 6 passed to the
 * base matches the six arguments of x.
 */
package app.usercontent;

import ai.zalvilix.wire.models.PlaceResult;
import app.poll.PollChoiceList;

import java.util.List;

import kotlin.Unit;

public final class DraftBuilder extends vk.i_2 implements cl.o_2 {
    public String title;
    public List images;
    public PollChoiceList poll;
    public PlaceResult place;
    public String text;

    public DraftBuilder(tk.a_2 continuation) {
        super(6, continuation);
    }

    @Override
    public final Object t(Object obj) {
        uk.a_2 coroutineSingletons = uk.a_2.COROUTINE_SUSPENDED;
        pk.m_2.b(obj);
        String text = this.text;
        String title = this.title;
        List images = (List) this.images;
        PollChoiceList poll = this.poll;
        PlaceResult place = this.place;
        // The PostDraft argument order puts text before title, which differs from the order in
        // which the fields are declared.
        return new PostDraft(text, title, images, poll, place);
    }

    @Override
    public final Object x(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        String text = (String) obj;
        String title = (String) obj2;
        List images = (List) obj3;
        PollChoiceList poll = (PollChoiceList) obj4;
        PlaceResult place = (PlaceResult) obj5;
        tk.a_2 continuation = (tk.a_2) obj6;
        // A new builder for each call, so concurrent combinations never share fields.
        DraftBuilder builder = new DraftBuilder(continuation);
        builder.text = text;
        builder.title = title;
        builder.images = (List) images;
        builder.poll = poll;
        builder.place = place;
        return builder.t(Unit.INSTANCE);
    }
}
