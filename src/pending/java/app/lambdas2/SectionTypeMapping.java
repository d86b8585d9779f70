/*
 * Lookup table that turns a SectionType ordinal into a switch case number. The fifteen listed
 * constants get the numbers 1 to 15 in the order written, and every other constant's slot stays 0.
 */
package app.lambdas2;

import app.enums.SectionType;

public abstract class SectionTypeMapping {
    public static final int[] $SwitchMap$app$enums$SectionType;

    static {
        // The array is sized from values(), so every ordinal of the enum loaded at run time
        // indexes within bounds.
        int[] mapping = new int[SectionType.values().length];
        try {
            // Each write sits in its own NoSuchFieldError catch, so a constant absent at run time
            // leaves its slot 0 without stopping class initialization or the writes after it.
            mapping[SectionType.WRITERS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.IDEAS_TRAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.ARTICLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // For example, code reading mapping[SectionType.CARD.ordinal()] gets 4 and takes case
            // 4.
            mapping[SectionType.CARD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.TRENDING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.SURVEY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.HEADLINE_CLUSTERS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.CONTACTS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.TOPIC_TRAINER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.TOPIC_CAROUSEL_TRAINER.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.STATS.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.WEATHER.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.EMPTY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.POSTS_YOU_MAY_LIKE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.ARTICLE_GROUP.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$enums$SectionType = mapping;
    }
}
