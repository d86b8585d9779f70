/*
 * Declares twelve static extension descriptors and registers all of them with a caller's
 * ExtensionRegistry. Each descriptor is created once during class initialization by an
 * ImageRequestHost factory from the extended type's default instance, a field number, a FieldKind
 * and the value class. Eleven are message extensions; ageLimit alone is an int32, on ValueSelector
 * field 151 with default 0. Eight different extended types each get a CategoryItem at field 150,
 * while ImpressionTracker carries four extensions at fields 150, 151, 152 and 153. Within each
 * extended type the field numbers shown differ from one another.
 */
package app.extensions;

import protos.ApiRequest;
import protos.CategoryItem;
import protos.CommentsDelegate;
import protos.ComposerImpl;
import protos.ImpressionTracker;
import protos.MessageHandler;
import protos.ReactionRollbackHandler;
import protos.SaveRollbackHandler;
import protos.ShareFlowHandler;
import protos.SubjectType;
import protos.ValueSelector;

import serialization.ExtensionRegistry;
import serialization.FieldKind;
import serialization.ImageLoadListener;
import serialization.ImageRequestHost;

/**
 * Abstract and holding only static members, so it is used through its fields and
 * registerAllExtensions rather than as an instance.
 */
public abstract class ExtensionDescriptors {

    // Field 151, int32, default 0
    public static final ImageLoadListener ageLimit =
            ImageRequestHost.newExtension(
                ValueSelector.DEFAULT_INSTANCE, 0, null, 151, FieldKind.INT32, Integer.class);

    // Field 150, message
    public static final ImageLoadListener interestsExtension =
            ImageRequestHost.newMessageExtension(
                ApiRequest.DEFAULT_INSTANCE, CategoryItem.DEFAULT_INSTANCE, 150, FieldKind.MESSAGE, CategoryItem.class);

    // Field 150, message
    public static final ImageLoadListener profileExtension =
            ImageRequestHost.newMessageExtension(
                ReactionRollbackHandler.DEFAULT_INSTANCE, CategoryItem.DEFAULT_INSTANCE, 150, FieldKind.MESSAGE, CategoryItem.class);

    // Field 150, message
    public static final ImageLoadListener settingsExtension =
            ImageRequestHost.newMessageExtension(ComposerImpl.DEFAULT_INSTANCE, CategoryItem.DEFAULT_INSTANCE, 150, FieldKind.MESSAGE, CategoryItem.class);

    // Field 150, message
    public static final ImageLoadListener feedExtension =
            ImageRequestHost.newMessageExtension(
                ImpressionTracker.DEFAULT_INSTANCE, CategoryItem.DEFAULT_INSTANCE, 150, FieldKind.MESSAGE, CategoryItem.class);

    // Field 152, message
    public static final ImageLoadListener feedPageExtension =
            ImageRequestHost.newMessageExtension(
                ImpressionTracker.DEFAULT_INSTANCE, CategoryItem.DEFAULT_INSTANCE, 152, FieldKind.MESSAGE, CategoryItem.class);

    // Field 153, message
    public static final ImageLoadListener feedItemExtension =
            ImageRequestHost.newMessageExtension(
                ImpressionTracker.DEFAULT_INSTANCE, CategoryItem.DEFAULT_INSTANCE, 153, FieldKind.MESSAGE, CategoryItem.class);

    // Field 151, message
    public static final ImageLoadListener countryExtension =
            ImageRequestHost.newExtension(
                ImpressionTracker.DEFAULT_INSTANCE, MessageHandler.DEFAULT_INSTANCE, MessageHandler.DEFAULT_INSTANCE, 151, FieldKind.MESSAGE, MessageHandler.class);

    // Field 150, message
    public static final ImageLoadListener accountExtension =
            ImageRequestHost.newMessageExtension(
                SaveRollbackHandler.DEFAULT_INSTANCE, CategoryItem.DEFAULT_INSTANCE, 150, FieldKind.MESSAGE, CategoryItem.class);

    // Field 150, message
    public static final ImageLoadListener deviceExtension =
            ImageRequestHost.newMessageExtension(
                SubjectType.DEFAULT_INSTANCE, CategoryItem.DEFAULT_INSTANCE, 150, FieldKind.MESSAGE, CategoryItem.class);

    // Field 150, message
    public static final ImageLoadListener localeExtension =
            ImageRequestHost.newMessageExtension(
                CommentsDelegate.DEFAULT_INSTANCE, CategoryItem.DEFAULT_INSTANCE, 150, FieldKind.MESSAGE, CategoryItem.class);

    // Field 150, message
    public static final ImageLoadListener sessionExtension =
            ImageRequestHost.newMessageExtension(
                ShareFlowHandler.DEFAULT_INSTANCE, CategoryItem.DEFAULT_INSTANCE, 150, FieldKind.MESSAGE, CategoryItem.class);

    /**
     * Registers all extension descriptors with the given ExtensionRegistry.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        // Calling this static method initializes the class first, so every field read below has
        // already been built. Registration follows declaration order, one add per descriptor; a
        // descriptor declared above but left out of this list is not added by this method.
        registry.add(ageLimit);
        registry.add(interestsExtension);
        registry.add(profileExtension);
        registry.add(settingsExtension);
        registry.add(feedExtension);
        registry.add(feedPageExtension);
        registry.add(feedItemExtension);
        // countryExtension, like ageLimit, uses newExtension rather than newMessageExtension. Here
        // the default value and the third argument are both MessageHandler's default instance, on
        // ImpressionTracker field 151.
        registry.add(countryExtension);
        registry.add(accountExtension);
        registry.add(deviceExtension);
        registry.add(localeExtension);
        registry.add(sessionExtension);
    }
}
