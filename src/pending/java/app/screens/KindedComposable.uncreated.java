// Branches of KindedComposable that no code creates yet; they wait here until their composables exist.
// (0, 3: ApiClient.showSecondaryAction/showPrimaryAction, 5, 8: CommentComposables.CommunityGuidelinesLink/showActionButton,
// 7: article.ArticleComposablesKt.ActionButton, default (9): io.ktor.utils.io.o_2.g exist nowhere.)
// Their imports, then the branches of render(), switch (this.$arity):
import app.executor.ApiClient;

import article.ArticleComposablesKt;

import app.ui3.CommentComposables;

            case 0:
                ApiClient.showSecondaryAction(this.$content, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1));
                return;
            case 3:
                ApiClient.showPrimaryAction(this.$content, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1));
                return;
            case 5:
                CommentComposables.CommunityGuidelinesLink(this.$content, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1));
                return;
            case 7:
                ArticleComposablesKt.ActionButton(this.$content, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1));
                return;
            case 8:
                CommentComposables.showActionButton(this.$content, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1));
                return;
            // Arity 9 and any unlisted value land here.
            default:
                io.ktor.utils.io.o_2.g(this.$content, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1));
                return;
