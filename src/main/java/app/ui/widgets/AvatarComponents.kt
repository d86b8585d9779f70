/*
 * Draws circular avatars in Compose, and every variant goes through AvatarRing, which fills a
 * circle with the ring color and clips the content to that circle. AvatarRing can also add a
 * border, a click target and a green status dot. UserAvatar looks up a user id in the session's
 * user map, picks a profile image URL by ButtonSize, and hands the URL, the initials and an active
 * flag to AvatarContent, which binds the id into the click callback. GroupAvatar stacks two
 * UserAvatars, while the letter, text, emoji, icon and outline variants put fixed content inside
 * the ring.
 */
package app.ui.widgets

import ai.zalvilix.wire.R
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable as tappable
import app.session2.LocalUserSessionLookup as LocalUserSession
import app.ui.content.ImageComposables

object AvatarComponents {
    /**
     * Palette for colorIndex; its size (seven) is the modulus, so adding or removing entries
     * changes the color every string maps to.
     */
    val avatarColors = listOf(
        R.color.ios_system_orange, R.color.ios_system_yellow, R.color.ios_system_green,
        R.color.ios_system_teal, R.color.ios_system_blue, R.color.ios_system_indigo, R.color.ios_system_purple
    )

    @JvmStatic @JvmName("UserAvatar") @Composable fun UserAvatar(
        userId: String, size: ButtonSize,
        modifier: Modifier = Modifier,
        onClick: ((String) -> Unit)? = null,
        ring: Color = colorResource(R.color.background),
        border: BorderStroke? = null,
        showRing: Boolean = false
    ) {
        // A missing id leaves user null, which makes imageUrl and initials null and suppresses the
        // status dot.
        val user = LocalUserSession.current.holder.users[userId]
        // Any ButtonSize other than Small and Medium falls through to the large profile URL.
        val imageUrl = when(size) {
            ButtonSize.Small -> user?.profileSmallUrl
            ButtonSize.Medium -> user?.profileMediumUrl
            else -> user?.profileLargeUrl
        }
        val initials = user?.let { initialsOf(it) }
        // The dot needs all three conditions: the caller asked for it, the user is known, and
        // isActive is exactly true, so a null isActive counts as inactive.
        val isSelected = showRing && user != null && user.isActive == true
        // modifier is passed as AvatarContent's size parameter; the ButtonSize argument only
        // chooses the URL above.
        AvatarContent(userId, imageUrl, initials, modifier, isSelected, onClick, ring, border)
    }

    @JvmStatic @JvmName("AvatarContent") @Composable fun AvatarContent(
        userId: String, imageUrl: String?, initials: String?,
        size: Modifier = Modifier,
        showRing: Boolean = false,
        onClick: ((String) -> Unit)? = null,
        ring: Color = colorResource(R.color.background),
        border: BorderStroke? = null
    ) {
        // Bind the user id into a stable no-argument click handler
        val clickHandler: (() -> Unit)? = if (onClick != null) {
            // Keyed on both the id and the callback, so the lambda is rebuilt only when either
            // changes and AvatarRing receives the same handler across recompositions.
            remember(userId, onClick) { { onClick(userId) } }
        } else {
            null
        }
        // The same size modifier is applied both to the ring and to the image inside it.
        AvatarRing(modifier = size, onClick = clickHandler, ring = ring, border = border, showRing = showRing) {
            ImageComposables.UserImage(imageUrl, initials, size)
        }
    }

    /**
     * Passes the letter straight to ImageComposables.Text inside the ring; TextAvatar and
     * EmojiAvatar have the same shape.
     */
    @JvmStatic @JvmName("LetterAvatar") @Composable fun LetterAvatar(letter: String, size: Modifier = Modifier, onClick: (() -> Unit)? = null, ring: Color = colorResource(R.color.avatar_stroke_light)) {
        AvatarRing(modifier = size, onClick = onClick, ring = ring) {
            ImageComposables.Text(letter)
        }
    }

    @JvmStatic @JvmName("DefaultAvatar") @Composable fun DefaultAvatar() {
        Box(
            Modifier.fillMaxSize().background(colorResource(R.color.avatar_stroke_light)),
            contentAlignment = Alignment.Center
        ) {
            // The icon takes half the box's width and height, and it carries a content
            // description, unlike the decorative icon in IconBadge.
            Icon(
                painter = painterResource(R.drawable.user),
                contentDescription = stringResource(R.string.profile_photo_missing_content_description),
                modifier = Modifier.fillMaxSize(0.5f)
            )
        }
    }

    @JvmStatic @JvmName("AvatarRing") @Composable fun AvatarRing(
        modifier: Modifier = Modifier,
        onClick: (() -> Unit)? = null,
        ring: Color = colorResource(R.color.background),
        border: BorderStroke? = null,
        showRing: Boolean = false,
        content: @Composable () -> Unit
    ) {
        Box(modifier = modifier) {
            // The border is applied first, and the 1dp padding then insets the ring background
            // inside the stroke so the fill and the stroke do not overlap.
            val borderModifier = if (border != null) Modifier.border(border, CircleShape).padding(1.dp) else Modifier
            // The clip comes after the background and before the click modifier, so both the
            // content and the press indication stay inside the circle.
            Box(
                modifier = borderModifier
                    .background(ring, CircleShape)
                    .clip(CircleShape)
                    .then(if (onClick != null) Modifier.tappable(onClick = onClick) else Modifier),
                contentAlignment = Alignment.Center
            ) {
                BoxWithConstraints(contentAlignment = Alignment.Center) { content() }
            }
            // Small green status dot in the bottom-end corner
            if (showRing) {
                // Declared after the avatar box so it draws on top of it; its 1dp border in the
                // background color separates the dot from the avatar.
                Box(
                    Modifier
                        .align(Alignment.BottomEnd)
                        .size(12.dp)
                        .background(colorResource(R.color.ios_system_green), CircleShape)
                        .border(1.dp, colorResource(R.color.background), CircleShape)
                )
            }
        }
    }

    /**
     * Placeholder avatar showing DefaultAvatar inside the ring, with no click handler and no
     * border.
     */
    @JvmStatic @JvmName("AvatarOutline") @Composable fun AvatarOutline(modifier: Modifier = Modifier, ring: Color = colorResource(R.color.avatar_stroke_light)) {
        AvatarRing(modifier = modifier, ring = ring) {
            DefaultAvatar()
        }
    }

    @JvmStatic @JvmName("TextAvatar") @Composable fun TextAvatar(text: String, size: Modifier = Modifier, onClick: (() -> Unit)? = null, ring: Color = colorResource(R.color.avatar_stroke_light)) {
        AvatarRing(modifier = size, onClick = onClick, ring = ring) {
            ImageComposables.Text(text)
        }
    }

    fun colorIndex(hashValue: String): Int {
        // floorMod keeps the result between 0 and size minus one even for a negative hashCode: a
        // hash of -3 with seven colors gives 4, the blue entry, where the % operator would give
        // -3.
        val idx = Math.floorMod(hashValue.hashCode(), avatarColors.size)
        // Returns the color resource id at that position, not the position itself.
        return avatarColors[idx]
    }

    @JvmStatic @JvmName("GroupAvatar") @Composable fun GroupAvatar(
        userIds: List<String>,
        imageSize: ButtonSize,
        avatarSize: Dp,
        modifier: Modifier = Modifier,
        ring: Color = colorResource(R.color.background),
        onClick: ((String) -> Unit)? = null
    ) {
        // Handles exactly one id; an empty list makes first() throw NoSuchElementException, and
        // ids after the second are never drawn.
        if (userIds.size < 2) {
            // A single avatar fills the whole avatarSize, uses UserAvatar's default ring rather
            // than the ring argument, and always requests the status dot.
            UserAvatar(userIds.first(), imageSize, Modifier.size(avatarSize).then(modifier), onClick = onClick, showRing = true)
        } else {
            // Two overlapping avatars: the first one is shifted towards the bottom-end
            val offset = avatarSize * 0.2f
            // With avatarSize 40dp, offset is 8dp and each avatar is 32dp, so the back avatar
            // spans 0 to 32dp and the shifted one 8 to 40dp, both inside the box.
            val innerSize = avatarSize - offset
            var boxModifier = Modifier.size(avatarSize)
            if (onClick != null) {
                // The whole two-avatar box is one click target that reports the first id; neither
                // inner avatar gets its own onClick.
                boxModifier = boxModifier.tappable(onClick = { onClick(userIds.first()) })
            }
            Box(boxModifier) {
                UserAvatar(userIds[1], imageSize, Modifier.size(innerSize).then(modifier), ring = ring, showRing = false)
                Box(Modifier.offset(offset, offset)) {
                    // Drawn last so it sits on top; its border in the ring color cuts a visible
                    // gap where it overlaps the avatar behind it.
                    UserAvatar(userIds[0], imageSize, Modifier.size(innerSize).then(modifier), ring = ring, border = BorderStroke(1.dp, ring))
                }
            }
        }
    }

    @JvmStatic @JvmName("EmojiAvatar") @Composable fun EmojiAvatar(emoji: String, size: Modifier = Modifier, onClick: (() -> Unit)? = null, ring: Color = colorResource(R.color.avatar_stroke_light)) {
        AvatarRing(modifier = size, onClick = onClick, ring = ring) {
            ImageComposables.Text(emoji)
        }
    }

    /**
     * Draws the user icon at the given icon size and tint inside a ring of borderColor; the icon
     * has no content description and the badge takes no click.
     */
    @JvmStatic @JvmName("IconBadge") @Composable fun IconBadge(
        size: Modifier = Modifier,
        icon: Dp = 24.dp,
        tintColor: Color = colorResource(R.color.icon_primary),
        borderColor: Color = colorResource(R.color.avatar_stroke_light)
    ) {
        AvatarRing(modifier = size, ring = borderColor) {
            Icon(
                painter = painterResource(R.drawable.user),
                contentDescription = null,
                modifier = Modifier.size(icon),
                tint = tintColor
            )
        }
    }
}
