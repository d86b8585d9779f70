// Branches of SwitchLambda that no code creates yet; they wait here until their classes exist.
// From app.ui.widgets.SwitchLambda (src/main/java), unchanged. app.usercontent.ImageCarouselKt.TintedIcon and
// app.ui3.CommentComposables.showCounter exist nowhere in this form (imports: app.ui3.CommentComposables; app.usercontent.ImageCarouselKt).

         case 1:
            ImageCarouselKt.TintedIcon(
               ComposeUtils.updateChangedFlags(changed | 1), this.defaultFlags, this.color, composer, this.modifier
            );
            return;
         default:
            CommentComposables.showCounter(
               ComposeUtils.updateChangedFlags(changed | 1), this.defaultFlags, this.color, composer, this.modifier
            );
            return;
