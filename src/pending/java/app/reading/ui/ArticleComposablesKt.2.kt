@file:OptIn(ExperimentalComposeUiApi::class)

package app.reading.ui

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.responses.HeadlineCluster
import android.view.View
import android.view.ViewParent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.feed3.TopicTrainerCardViewModel
import analytics.AnalyticsLogger
import analytics.ConfigSource
import app.callbacks.MultiCallback
import app.lambdas2.VoteResponseHandler
import app.callbacks3.FunctionReferenceAdapter
import app.network.ApiRequest
import app.session2.UserSession
import app.model2.CacheRef
import app.model2.CacheBatch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp


@Composable
fun TopicTrainerCard(card: TopicTrainerCardViewModel, onSelect: (TopicTrainerCardViewModel) -> Unit) {
    val backgroundColor: Color
    if (isSystemInDarkTheme()) {
        backgroundColor = colorResource(R.color.background)
    } else {
        backgroundColor = colorResource(R.color.wash_4)
    }
    // Modifier order matters here. The first background fills the full width, and the padding then
    // insets the rounded card background.
    Column(
        modifier = Modifier.fillMaxWidth().background(backgroundColor, RectangleShape).padding(16.dp).background(colorResource(R.color.elevated_card_background), RoundedCornerShape(12.dp))
    ) {
        val sectionTrainer = card.section
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp).padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(sectionTrainer.title, color = colorResource(R.color.text), fontSize = 18.sp, fontWeight = z6.d0_2.G)
            Text(sectionTrainer.description, color = colorResource(R.color.text), fontSize = 15.sp, textAlign = TextAlign.Center)
            Spacer(Modifier.size(8.dp))
            Button(
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                shape = RoundedCornerShape(20.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.wire_red), contentColor = Color.White),
                contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
                onClick = remember(onSelect, card) { { onSelect(card) } }
            ) {
                Text(sectionTrainer.buttonTitle)
            }
            Spacer(Modifier.size(8.dp))
        }
        androidx.lifecycle.u1_2.c(
            sectionTrainer.featureImage,
            null,
            androidx.compose.ui.layout.a_2.l(
                Modifier.heightIn(max = 260.dp).fillMaxWidth().clipToBounds(),
                c0.a6_2(0, 64)
            ),
            k6.k_2.a
        )
    }
}
