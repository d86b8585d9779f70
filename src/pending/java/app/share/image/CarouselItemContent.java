/*
 * Replayable composable lambda that renders one of two screens from stored arguments. The first
 * constructor sets mode 0 and renders ApiClient.shareCarousel with a ProfileRepository and an
 * Article. The second sets mode 1 and renders ArticleComposablesKt.entryList with a
 * ListScrollState. Both modes share the same loosely typed fields, and render casts them back
 * according to mode, so each field's real type depends on which constructor ran.
 */
package app.share.image;

import ai.zalvilix.wire.models.Article;

import app.carousel.layout.ListScrollState;

import app.commenteditor.ComposeUtils;

import app.executor.ApiClient;

import app.reading.ui.ArticleComposablesKt;
import app.reading.ui.LambdaBase;

import callbacks.ComposeFunction3;

import core.FunctionMarker;

import runtime.ComposeScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import layout.ProfileRepository;

import spacing.PaddingSpec;

import modifier.Modifier2;

public final class CarouselItemContent extends LambdaBase implements Function2 {
    public final int mode;
    public final Object article;
    public final int changed;
    public final int defaultFlags;
    public final FunctionMarker onFirst;
    public final Function0 onClick;
    /**
     * Holds the fourth Function0 in mode 0 and the PaddingSpec in mode 1.
     */
    public final Object onLoad;
    public final FunctionMarker onSecond;
    public final List items;
    /**
     * Holds the ProfileRepository in mode 0 and the visible items list in mode 1.
     */
    public final Object header;
    public final boolean expanded;
    public final Modifier2 state;

    public CarouselItemContent(List list, ProfileRepository repository, Article article, boolean z, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Modifier2 modifier, int i, int i2) {
        super(2);
        this.mode = 0;
        this.items = list;
        this.header = repository;
        this.article = article;
        this.expanded = z;
        this.onClick = function0;
        this.onFirst = function02;
        this.onSecond = function03;
        this.onLoad = function04;
        this.state = modifier;
        this.changed = i;
        this.defaultFlags = i2;
    }

    public CarouselItemContent(List list, List visibleItems, ListScrollState carouselState, boolean z, Function0 function0, Modifier2 modifier, ComposeFunction3 composeFunction3, Function2 function2, PaddingSpec paddingSpec, int i, int i2) {
        super(2);
        this.mode = 1;
        this.items = list;
        this.header = visibleItems;
        this.article = carouselState;
        this.expanded = z;
        this.onClick = function0;
        this.state = modifier;
        // In mode 1, onFirst and onSecond take the composable content lambdas rather than the
        // Function0 callbacks used by mode 0.
        this.onFirst = composeFunction3;
        this.onSecond = function2;
        this.onLoad = paddingSpec;
        this.changed = i;
        this.defaultFlags = i2;
    }

    /**
     * The int argument is not forwarded. The stored changed value is sent with bit 0 set through
     * updateChangedFlags, and defaultFlags is sent as given.
     */
    public final void render(ComposeScope composer, int i) {
        int i2 = this.mode;
        int i3 = this.changed;
        Object obj = this.onLoad;
        FunctionMarker function2 = this.onSecond;
        FunctionMarker function1 = this.onFirst;
        Object articleOrState = this.article;
        Object obj2 = this.header;
        switch (i2) {
            case 0:
                // Argument order must follow the mode 0 constructor's field mapping, with onFirst,
                // onSecond and onLoad as the sixth to eighth parameters.
                ApiClient.shareCarousel(this.items, (ProfileRepository) obj2, (Article) articleOrState, this.expanded, this.onClick, (Function0) function1, (Function0) function2, (Function0) obj, this.state, composer, ComposeUtils.updateChangedFlags(i3 | 1), this.defaultFlags);
                return;
            default:
                ArticleComposablesKt.entryList(this.items, (List) obj2, (ListScrollState) articleOrState, this.expanded, this.onClick, this.state, (ComposeFunction3) function1, (Function2) function2, (PaddingSpec) obj, composer, ComposeUtils.updateChangedFlags(i3 | 1), this.defaultFlags);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both cases make the same call; render itself chooses the screen from mode.
        switch (this.mode) {
            case 0:
                render((ComposeScope) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((ComposeScope) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
