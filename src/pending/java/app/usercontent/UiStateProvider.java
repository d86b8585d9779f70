/*
 * Derives one value from a LinkPostViewModel, and the id picks which value. Ids 0, 4 and any id
 * outside 1 to 7 give text, ids 1 to 3 give flags, id 5 gives the image list, id 6 the place and
 * id 7 the poll. Each invoke reads the view model's current state again, and nothing is cached
 * between calls.
 */
package app.usercontent;

import ai.zalvilix.wire.models.UserContentImage;
import app.enums.MediaType2;
import app.poll.PollChoice;
import app.poll.PollChoiceList;

import java.util.ArrayList;
import java.util.ListIterator;

import kotlin.jvm.functions.Function0;

public final class UiStateProvider extends dl.m_2 implements Function0 {
    public final int id;
    public final LinkPostViewModel viewModel;

    public UiStateProvider(LinkPostViewModel viewModel, int id) {
        super(0);
        this.id = id;
        this.viewModel = viewModel;
    }

    /**
     * Id 1 uses its own case, id 2 checks poll choices, and id 3 falls to the default link check.
     */
    public final Boolean computeFlag() {
        int id = this.id;
        boolean result = false;
        LinkPostViewModel viewModel = this.viewModel;
        switch (id) {
            case 1:
                // An upload error alone makes the result true; the metadata description is checked
                // only when there is no error.
                if ((String) viewModel.uploadError.getValue() == null) {
                    LinkMetadata linkMetadata = (LinkMetadata) viewModel.challengeState.getValue();
                    if ((linkMetadata != null ? linkMetadata.description : null) != null) {
                        result = true;
                    }
                } else {
                    result = true;
                }
                return result;
            case 2:
                return !viewModel.pollRepo.choices.isEmpty();
            default:
                // Example: a LINK post that is not yet Loaded gives true; any other post type
                // gives false, because result is still false here.
                return viewModel.postType == MediaType2.LINK && viewModel.getLoadState() != LoadState.Loaded ? true : result;
        }
    }

    /**
     * Id 4 reads displayTitle, and every id other than 0 and 4 falls back to getTitle.
     */
    public final String computeText() {
        int id = this.id;
        LinkPostViewModel viewModel = this.viewModel;
        switch (id) {
            case 0:
                return ((a7.f0_2) viewModel.body.getValue()).a.v;
            case 4:
                return (String) viewModel.displayTitle.getValue();
            default:
                return viewModel.getTitle();
        }
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        LinkPostViewModel viewModel = this.viewModel;
        switch (id) {
            case 0:
                return computeText();
            case 1:
                return computeFlag();
            case 2:
                return computeFlag();
            case 3:
                return computeFlag();
            case 4:
                return computeText();
            case 5:
                {
                    // Only the items that hold an image.
                    q5.u_2 items = viewModel.imageRepo.items;
                    ArrayList list = new ArrayList<>();
                    ListIterator iterator = items.listIterator();
                    while (true) {
                        q5.b0_2 listIterator = (q5.b0_2) iterator;
                        if (!listIterator.hasNext()) {
                            // Ends when the items run out; an empty item list gives an empty list.
                            return list;
                        }
                        NamedItem namedItem = (NamedItem) listIterator.next();
                        boolean isImage = namedItem instanceof ImageItem;
                        UserContentImage image = null;
                        ImageItem imageItem;
                        if (isImage) {
                            imageItem = (ImageItem) namedItem;
                        } else {
                            imageItem = null;
                        }
                        if (imageItem != null) {
                            image = imageItem.image;
                        }
                        // Example: items [image A, other item, image item with null image] give
                        // [A], kept in item order.
                        if (image != null) {
                            list.add(image);
                        }
                    }
                }
            case 6:
                return viewModel.getPlace();
            case 7:
                {
                    // The list is presized from qk.b0_2.n(choices) and filled with each choice's
                    // text in order.
                    q5.u_2 choices = viewModel.pollRepo.choices;
                    ArrayList list = new ArrayList<>(qk.b0_2.n(choices));
                    ListIterator iterator = choices.listIterator();
                    while (true) {
                        q5.b0_2 listIterator = (q5.b0_2) iterator;
                        if (!listIterator.hasNext()) {
                            // The question is read only after all choices are copied and is paired
                            // with them in a new PollChoiceList on each call.
                            return new PollChoiceList(viewModel.pollRepo.question.i(), list);
                        }
                        list.add(((PollChoice) listIterator.next()).choice);
                    }
                }
            default:
                return computeText();
        }
    }
}
