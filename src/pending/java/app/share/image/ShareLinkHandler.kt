/*
 * Acts as the callback that receives a share link and starts sharing a rendered article image.
 * Mode 0 sends it to SMS, and every other mode opens the system chooser. Both paths build a URI
 * from the fragment's renderView, attach the image and the link, and grant read access to the URI.
 * If no URI comes back, both report a NonFatalException and show a generic error toast instead of
 * starting an activity.
 */
package app.share.image

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.sharing.image.ShareArticleImageFragment
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.provider.Telephony
import app.factory.WireAppHelpers
import app.ui3.CommentComposables
import compat.QueryFlags
import errors.NonFatalException
import io.ktor.utils.io.o_2
import io.sentry.f2_2

internal class ShareLinkHandler(
    private val fragment: ShareArticleImageFragment,
    private val mode: Int,
) : (String) -> Unit {
    private fun handleShareLink(shareLink: String) {
        when (mode) {
            0 -> {
                val context = fragment.requireContext();
                // The !! throws if the fragment has no render view when the link arrives.
                val view = fragment.renderView!!
                val uri = o_2.W0(context, view, false)
                // A null uri leaves smsIntent null, which leads to the error path below.
                val smsIntent = if (uri == null) null else {
                    val p = Telephony.Sms.getDefaultSmsPackage(context)
                    val intent = Intent()
                    // With a default SMS app, the image is sent to that package directly as
                    // image/png. Without one, an ACTION_VIEW intent with "smsto:" data is used
                    // instead.
                    if (p != null) {
                        intent.setAction(Intent.ACTION_SEND)
                        intent.setPackage(p)
                        intent.setType("image/png")
                    } else {
                        intent.setAction(Intent.ACTION_VIEW)
                        intent.setTypeAndNormalize("text/plain")
                        intent.setData(Uri.parse("smsto:"))
                    }
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    intent.putExtra(Intent.EXTRA_TEXT, shareLink)
                    // The link goes into both EXTRA_TEXT and "sms_body".
                    intent.putExtra("sms_body", shareLink)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    if (p == null) {
                        // Without a default SMS app, every app able to handle the intent gets read access to the image.
                        val list: List<ResolveInfo> = if (Build.VERSION.SDK_INT >= 33) context.packageManager.queryIntentActivities(
                            intent,
                            QueryFlags.resolveInfoFlags()
                        ) else context.packageManager.queryIntentActivities(
                            intent,
                            PackageManager.MATCH_DEFAULT_ONLY
                        )
                        for (info in list) {
                            context.grantUriPermission(
                                info.activityInfo.packageName,
                                uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                        }
                    }
                    intent
                }
                if (smsIntent != null) {
                    fragment.startActivity(smsIntent)
                } else {
                    f2_2.a(NonFatalException("Failed to create SMS intent", 0))
                    CommentComposables.showGenericErrorToastDefault(fragment, null, 3)
                }
            }

            else -> {
                val context = fragment.requireContext();
                val view = fragment.renderView!!
                // These casts run before the uri check, so a wrong value type throws even when
                // sharing would have failed anyway.
                val bundle = fragment.articleId.value as String
                val postType = fragment.source.value as SourceMapping
                val article = fragment.article.value as Article
                val uri = o_2.W0(context, view, false)
                val chooser = if (uri == null) null else {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.setType("image/png")
                    intent.putExtra(Intent.EXTRA_TEXT, shareLink)
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // The ClipData carries the same URI, titled with the article title, so the
                    // read-permission flag applies to the attached image.
                    intent.setClipData(ClipData.newRawUri(article.title, uri))
                    // The chooser is titled with R.string.share. The IntentSender from
                    // createShareIntent, built with the article id, the source mapping and
                    // "share_preview", is the callback Android notifies when a target is chosen.
                    Intent.createChooser(
                        intent,
                        context.getString(R.string.share),
                        WireAppHelpers.createShareIntent(
                            context,
                            bundle,
                            postType,
                            "share_preview"
                        ).getIntentSender()
                    )
                }
                if (chooser != null) {
                    fragment.startActivity(chooser)
                } else {
                    f2_2.a(NonFatalException("Failed to create share intent", 0))
                    CommentComposables.showGenericErrorToastDefault(fragment, null, 3)
                }
            }
        }
    }

    /**
     * Makes the handler usable as a (String) -> Unit callback that receives the share link.
     */
    override fun invoke(p1: String) = handleShareLink(p1)
}
