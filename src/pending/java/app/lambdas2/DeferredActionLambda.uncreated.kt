// Parts of DeferredActionLambda that no code creates yet; they wait here until their classes exist.
// From app.lambdas2.DeferredActionLambda (src/main/java), unchanged: variants 1 (app.reader.ReaderSetupJob, app.compose.ComposeRuntime,
// app.coroutines.CoroutineScopes exist nowhere), 2 (app.backevent.BackHandlerCallback/BackEventHandler), 3 with its constructor
// (app.ui.toggle.SwitchColors), 4 (app.lambdas.LazyAction) and else (app.ui.ItemHolder, app.model.ItemSource, pending).
// Imports of the parts: ai.zalvilix.wire.webview.readeractivity.ReaderActivity; app.backevent.BackEventHandler;
// app.backevent.BackHandlerCallback; app.compose.ComposeRuntime; app.coroutines.CoroutineScopes; app.lambdas.LazyAction;
// app.reader.ReaderSetupJob; app.ui.ItemHolder; app.model.ItemSource; app.ui.toggle.SwitchColors.

  /**
   * Builds the variant 3 form, which reads the switch progress.
   */
  constructor(flag: Boolean, colors: SwitchColors) : this(colors, flag, 3)

  private fun reloadArticle(activity: ReaderActivity) {
    val articleId = activity.articleId
    // The setup job receives the inverse of flag.
    ComposeRuntime.launch(
        CoroutineScopes.scopeOf(activity),
        null, 0, ReaderSetupJob(activity, articleId, !this.flag, null),
        3
    )
  }

  private fun setHandlerEnabled(handler: BackEventHandler) {
    handler.enabled = this.flag
    // The listener runs after the field is written, so it sees the new value; a null listener is
    // skipped.
    handler.onEnabledChanged?.invoke()
  }

  private fun startIfInactive() {
    val action = (this.target as LazyAction)
    // Starts only when flag is set and the action is not already active, so repeated calls never
    // restart it.
    if (!action.state.isActive() && this.flag) {
      action.start()
    }
  }

// invoke, `when (this.variant)`:

      1 -> {
        this.reloadArticle(this.target as ReaderActivity)
      }

      2 -> {
        setHandlerEnabled(this.target as BackHandlerCallback)
      }

      3 -> {
        // Returns true when flag is set or progress is past half, e.g. 0.6 gives true and 0.4
        // gives false.
        this.flag || ((this.target as SwitchColors).progress.currentValue() > 0.5f)
      }

      4 -> {
        startIfInactive()
      }

      else -> ItemHolder(this.target as ItemSource, this.flag)
