// Branches of AchievementSnackbarContent that no code creates yet; they wait here until their classes exist.
// (variant 1 = AchievementSnackbarContent.levelUp: TransitionSpecs makes its lambda and keeps it nowhere, so nothing draws it;
// stats.ReadingStatsFactory exists nowhere). Body of render(), switch (this.variant):
            case 1:
                if ((changed & 11) != 2 || !((ComposerImpl) composer).skipping()) {
                    CompositionLocalKey defaultKey = ComposeDefaults.defaultKey;
                    TextStyle2 caption;
                    // Variant 1 shows a level-up card built from fixed strings and a preset stats
                    // object. The first and last spans share the caption style, so only the middle
                    // "10 reads" span is bold.
                    ArticleComposablesKt.showReadingResults(ReadingStatsFactory.create(18L),
                            new ReadingGameUpdateMessage(ToastType.LEVEL_UP_CARD.getValue(), "NEW ACHIEVEMENT!",
                            "You moved up to Scholar",
                            new TextBuilder(ArrayUtils.toMutableList(new TextSpan[]{new TextSpan("Foliant is learning. Hit ",
                            (caption = TextStyle2.CAPTION).getValue()), new TextSpan("10 reads", TextStyle2.CAPTION_BOLD.getValue()),
                            new TextSpan(" to start seeing personalized recommendations.", caption.getValue())})), null, 16, null),
                            NoOpLambda.noOpFirst, null, composer, 384, 8);
                    return;
                }

                ((ComposerImpl) composer).skipToGroupEnd();
                return;
