/*
 * Serves an InterestsPickerFragment as a two-argument callback chosen by variant. Variant 0
 * handles a topic click: it logs the click, then adds or removes the topic id in selectedTopics,
 * capped by topicLimitSetting. Variant 1 draws the fragment's Content. Any other variant draws a
 * SocialActionButton whose content is a variant 1 instance of this class.
 */
package app.nux2;

import ai.zalvilix.wire.R;
import ai.zalvilix.wire.login.InterestsPickerFragment;

import app.ui2.ArticleComposablesKt;

import app.session2.DeviceSession;

import app.ui.theme.SocialActionButton;

import app.ui3.CommentComposables;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InterestsPickerLambda extends dl.m_2 implements Function2 {
    public final int variant;
    public InterestsPickerLambda(InterestsPickerFragment fragment, int i) {
        super(2);
        variant = i;
        this.fragment = fragment;
    }
    public final void renderContent(h5.m_2 source, int localChangeHint) {
        switch (variant) {
            case 1: {
                // 0xb keeps bits 0, 1 and 3 of the hint, and the early exit is only considered
                // when just bit 1 remains. For example, 2 and 6 qualify (6 & 0xb = 2), while 3 and
                // 10 do not.
                if ((localChangeHint & 0xb) == 2) {
                    h5.y_2 composer = (h5.y_2) source;
                    if (composer.B()) {
                        composer.U();
                        return;
                    }
                }
                h5.m1_2 marker = h5.z_2.a;
                InterestsPickerFragment.Content(fragment, source, 8);
                return;
            }
            default: {
                if ((localChangeHint & 0xb) == 2) {
                    h5.y_2 composer = (h5.y_2) source;
                    if (composer.B()) {
                        composer.U();
                        return;
                    }
                }
                h5.m1_2 marker = h5.z_2.a;
                // The nested variant 1 instance is what draws the fragment's Content inside the
                // button.
                SocialActionButton.SocialActionButton(false, null, false, t1.f_2.h1(source, 931897553, new InterestsPickerLambda(fragment, 1)), source, 3072, 7);
                return;
            }
        }
    }
    public final InterestsPickerFragment fragment;
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0: {
                // p1 is the topic id and p2 the new selected state; both casts throw if the caller
                // passes other types.
                long p1long = ((Number)p1).longValue();
                Boolean bool = (Boolean)p2;
                boolean b = bool.booleanValue();
                DeviceSession deviceSession = ArticleComposablesKt.getDeviceSessionFor(fragment);
                Pair pair1 = new Pair<>("topic_id", String.valueOf(p1long));
                int i = InterestsPickerFragment.DEFAULT_STATE;
                Pair pair5 = new Pair<>("in_nux", String.valueOf(((Boolean) fragment.inNux.getValue()).booleanValue()));
                // String.valueOf turns a null logSource value into the text "null" instead of
                // failing.
                Pair pair4 = new Pair<>("source", String.valueOf((String)fragment.logSource.getValue()));
                Pair pair2 = new Pair<>("selected", String.valueOf(b));
                deviceSession.logEvent("nux_step_interests_picker_topic_clicked", qk.t0_2.h(new Pair[] {pair1, pair5, pair4, pair2}));
                if (b) {
                    int selectedSize = fragment.selectedTopics.size();
                    int maxSelectable = fragment.topicLimitSetting.intValue();
                    // Adding is allowed only below the limit. With a limit of 3, a topic is added
                    // at size 2, but at size 3 the toast is shown and selectedTopics stays as it
                    // was.
                    if (selectedSize < maxSelectable) {
                        fragment.selectedTopics.add(Long.valueOf(p1long));
                    } else {
                        CommentComposables.showFragmentResourceToast(fragment, R.string.nux_interests_max_selected_topics, -1);
                    }
                } else {
                    fragment.selectedTopics.remove(Long.valueOf(p1long));
                }
                // Runs after every click, whether the topic was added, refused or removed.
                fragment.x0().performHapticFeedback(1);
                return Unit.INSTANCE;
            }
            case 1: {
                renderContent((h5.m_2) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            }
            default: {
                renderContent((h5.m_2) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            }
        }
    }
}
