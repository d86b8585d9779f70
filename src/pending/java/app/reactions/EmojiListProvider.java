/*
 * Supplies the emoji data an emoji picker fragment needs, choosing by the kind fixed at
 * construction. Kind 0 reads the user's most-used emojis from the session settings, sorts them and
 * keeps only the emoji strings. Kind 1 builds a six-entry quick list: the red heart, then entries
 * from the fragment's lazily loaded emoji list, then common emojis as padding. Any other kind
 * reports whether the fragment's pending selection holds a successful result.
 */
package app.reactions;

import ai.zalvilix.wire.social.EmojiPickerFragment;

import app.reading.ui.LambdaBase;
import app.session2.UserSessionLookup;

import collections.ArrayUtils;
import collections.AuthorItem;
import collections.CollectionUtils;
import collections.CollectionUtils2;

import unnamed.SortComparator;

import state.ResultBase;
import state.SuccessResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class EmojiListProvider extends LambdaBase implements Function0 {
    public final int kind;
    public final EmojiPickerFragment fragment;

    /**
     * The index argument becomes kind and selects one of the three behaviours in invoke.
     */
    public EmojiListProvider(EmojiPickerFragment fragment, int index) {
        super(0);
        this.kind = index;
        this.fragment = fragment;
    }

    /**
     * Only kind 0 builds the most-used list; every other kind, including 1, builds the padded
     * quick list.
     */
    public final List emojiList() {
        int kind = this.kind;
        EmojiPickerFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // Most used emojis, ordered by the comparator, keeping only the emoji of each pair
                Iterable sorted = (Iterable) CollectionUtils2.sortedWith(
                        (Iterable) AuthorItem.toList(UserSessionLookup.requireUserSession(fragment).settings.getEmojiMostUsed()),
                        new SortComparator(10));

                Iterable<Pair<String, Integer>> items = sorted;
                // The list is sized up front from the sorted iterable, and the loop exits through
                // the return once the iterator is exhausted.
                ArrayList<String> emojis = new ArrayList<>(CollectionUtils.sizeOrDefault(items));

                Iterator<Pair<String, Integer>> iter = items.iterator();
                while (true) {
                    if (!iter.hasNext()) {
                        return emojis;
                    }
                    emojis.add(iter.next().getFirst());
                }
            }
            default: {
                // These five candidates are used only as padding, taken in this order.
                List commonEmojis = ArrayUtils.mutableListOf(new String[]{
                        "\ud83e\udd14", // thinking face
                        "\ud83e\udd7a", // pleading face
                        "\ud83d\udd25", // fire
                        "\ud83d\udc80", // skull
                        "\ud83d\ude02"  // face with tears of joy
                });

                List emojis = ArrayUtils.mutableListOf(new String[]{
                        "\u2764\ufe0f" // red heart
                });

                // The take count is 6 minus the current size; with only the heart present that is
                // 5, so the list never grows past six here.
                emojis.addAll((Collection) CollectionUtils2.take((Iterable) fragment.emojiPickerLazy.getValue(), 6 - emojis.size()));

                // Fill up to six entries with common emojis not already present
                while (emojis.size() < 6) {
                    // The candidates cannot run out: with 1 + n entries already in the list, at
                    // most n candidates duplicate them, which leaves at least 5 - n candidates for
                    // the 5 - n free slots. For example, if n is 2 and one taken emoji is the fire
                    // emoji, fire is skipped and three candidates remain for the three free slots.
                    String emoji = (String) commonEmojis.remove(0);
                    if (!emojis.contains(emoji)) {
                        emojis.add(emoji);
                    }
                }
                return emojis;
            }
        }
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return emojiList();
            case 1:
                return emojiList();
            default:
                // A null pending selection yields false; otherwise the value is cast to
                // SuccessResult and its success flag is returned.
                ResultBase value = (ResultBase) fragment.pendingSelection.getValue();
                return value != null && ((SuccessResult) value).isSuccessful();
        }
    }
}
