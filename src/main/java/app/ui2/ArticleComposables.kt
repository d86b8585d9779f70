@file:JvmName("ArticleComposablesKt")

package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** This many sp as a TextUnit (Java sees its packed Long through intToSp(n)). */
val Int.intToSp: TextUnit
    @JvmName("intToSp") get() = this.sp

/** A TextUnit packed the way Compose packs it: the unit type bits (1L shl 32 sp, 2L shl 32 em) or'ed with the value's float bits. */
fun packTextUnit(unitType: Long, value: Float): Long = unitType or (value.toRawBits().toLong() and 0xFFFFFFFFL)

/** Follower and following counts side by side, each opening its list when clicked. */
@Composable
fun FollowCounts(followers: Long, following: Long, onFollowersClick: () -> Unit, onFollowingClick: () -> Unit) {
    Row {
        Text("$followers followers", Modifier.clickable(onClick = onFollowersClick))
        Spacer(Modifier.width(16.dp))
        Text("$following following", Modifier.clickable(onClick = onFollowingClick))
    }
}

/** An icon, a label and its value (in the packed colour [valueColor]) in one row; clicks call [onClick] when [enabled]. */
@Composable
fun showLabeledText(icon: Int, label: String, value: String, valueColor: Long, enabled: Boolean = true, onClick: () -> Unit = {}) {
    Row(Modifier.clickable(enabled = enabled, onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(icon), contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(label)
        Spacer(Modifier.width(8.dp))
        Text(value, color = Color(valueColor.toULong()))
    }
}
