// Branches of DialogLambda that no code creates yet; they wait here until their classes exist
// (only WidgetSections.titledIconSection creates DialogLambda, with kind 0; ComposeUtils.annotatedText,
// ComposeUtils.commentField, AnnotatedText2 and CommentState exist nowhere).
// Imports of the branches: app.commenteditor.ComposeUtils; kotlin.jvm.functions.Function1.

// From DialogLambda.invoke(Composer, int), `switch (j)`:

        case 1:
            ComposeUtils.annotatedText((app.text.AnnotatedText2) obj, (Function1) obj1, modifier, (app.text.TextStyle) obj2, l, composer, RecomposeScopeImplKt.updateChangedFlags(k | 1), k1);
            break;

        default:
            ComposeUtils.commentField((app.comment.CommentState) obj, (Function1) obj1, modifier, (app.text.TextStyle) obj2, l, composer, RecomposeScopeImplKt.updateChangedFlags(k | 1), k1);
            break;
