package app.feed.sections

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.TextBuilder
import ai.zalvilix.wire.models.responses.TopicGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.lambdas.AnimationSpecs
import app.ui.content.AppText
import app.ui.content.Divider
import app.ui.content.Image
import app.ui.content.ProvideTextStyle
import app.ui.layout.WrapRow
import app.ui.theme.LocalAppTextStyles
import app.ui.theme.ThemeColors2
import app.ui.widgets.AppTextStyles as WidgetTextStyles

public object ArticleComposablesKt {
  @Composable
  public fun NuxInterestsContent(
    items: List<TopicGroup>,
    selectedIds: List<*>,
    maxItems: Long,
    isLoading: Boolean,
    errorState: Boolean,
    buttonEnabled: Boolean,
    onItemToggled: (Int, Boolean) -> Unit,
    onContinue: () -> Unit,
    onRetry: () -> Unit,
  ) {
    // Both remembered holders outlive recomposition and are handed to every group's TopicChips, so
    // all groups share one width state.
    val measuredWidth = remember { mutableFloatStateOf(0f) }
    val itemWidths = remember { mutableStateMapOf<Any, Any>() }
    Box(modifier = Modifier.fillMaxSize().padding(vertical = 0.dp)) {
      Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        TitleWithSubtitle(
          title = stringResource(R.string.nux_interests_title),
          subtitle = stringResource(R.string.nux_interests_sub_title, maxItems),
          textAlign = TextAlign.Center,
          horizontalAlignment = Alignment.CenterHorizontally,
        )
        Spacer(modifier = Modifier.height(WidgetTextStyles.headingSpacing))
        // With no groups, loading wins over errorState. If neither is set, only the title and
        // spacing are shown.
        if (items.isEmpty()) {
          Spacer(modifier = Modifier.height(WidgetTextStyles.headingSpacing))
          if (isLoading) {
            Divider(color = ThemeColors2.current.accent)
          }
          else if (errorState) {
            Spacer(modifier = Modifier.height(WidgetTextStyles.headingSpacing))
            GenericErrorMessage(onRetry = onRetry)
          }
        }
        // Each group gets a label row, then its chips in a wrapping row, then a 16dp gap.
        for (element in items) {
          Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            AppText(
              text = element.name,
              style = LocalAppTextStyles.current.labelMedium,
              color = ThemeColors2.current.textPrimary,
            )
          }
          Spacer(modifier = Modifier.height(8.dp))
          WrapRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            horizontalSpacing = 6.dp,
            verticalSpacing = 6.dp,
          ) {
            TopicChips(element, selectedIds, onItemToggled, itemWidths, measuredWidth)
          }
          Spacer(modifier = Modifier.height(16.dp))
        }
        // Trailing space so the last chip rows can scroll up past the overlaid continue button.
        Spacer(modifier = Modifier.height(48.dp))
      }
      // The continue button appears only once something is selected. limitReached turns true when
      // the count reaches maxItems, e.g. 5 of 5 selected, and stays true beyond it.
      if (selectedIds.isNotEmpty()) {
        // Declared after the Column, so it is drawn over the bottom of the scrolling list rather
        // than below it.
        InterestsContinueButton(count = selectedIds.size, limitReached =
            selectedIds.size.toLong() >= maxItems, buttonEnabled = buttonEnabled, onContinue =
            onContinue, modifier =
            Modifier.align(Alignment.BottomCenter).padding(horizontal = 0.dp))
      }
    }
  }

  @Composable
  public fun PrimaryText(text: String, textBuilder: TextBuilder) {
    // Differs from SecondaryText only in using the exit spec instead of the enter spec.
    showRichText(text, textBuilder, AnimationSpecs.exitSpec)
  }

  @Composable
  public fun SecondaryText(text: String, textBuilder: TextBuilder) {
    showRichText(text, textBuilder, AnimationSpecs.enterSpec)
  }

  @Composable
  public fun TitledSection(
    title: String,
    subtitle: String? = null,
    description: String? = null,
    headerContent: (@Composable () -> Unit)? = null,
    bodyContent: (@Composable () -> Unit)? = null,
  ) {
    Row(verticalAlignment = Alignment.CenterVertically) {
      showOptionalText(Modifier.size(64.dp), subtitle, description)
      Spacer(modifier = Modifier.width(16.dp))
      Column {
        AppText(text = title, style = LocalAppTextStyles.current.titleSmall)
        // Header and body are emitted only when supplied. Only the header gets a 4dp gap above it.
        if (headerContent != null) {
          Spacer(modifier = Modifier.height(4.dp))
          headerContent()
        }
        if (bodyContent != null) {
          Spacer(modifier = Modifier.height(0.dp))
          bodyContent()
        }
      }
    }
  }

  @Composable
  public fun ShieldNotice(text: String, color: Color, alwaysVisible: Boolean = true) {
    Row(
      modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      ProvideTextStyle(LocalAppTextStyles.current.captionMedium) {
        // When false, only the text is dropped. The spacer and shield icon still render, so the
        // icon stays at the row's end.
        if (alwaysVisible) {
          AppText(text = text, color = color)
        }
      }
      // Takes all leftover width, pushing the icon to the end.
      Spacer(modifier = Modifier.weight(1f))
      Image(painter = painterResource(R.drawable.shield_filled_rounded), contentDescription =
          null, modifier = Modifier.size(24.dp))
    }
  }
}
