/*
 * Builds the invites list and handles the fragment's events and invite-link actions for
 * InvitesFragment, with kind choosing the behavior. In invoke, kind 0 fills the lazy list from the
 * fragment's state holders. Kinds 1 to 4 react to sheet, search, permission and upload-error
 * events, mostly by writing back into those holders, which kind 0 reads on its next run. Any other
 * kind hands an InviteLinkCreateResponse to onLinkCreated. That method copies, mails, texts or
 * shares the link, then records the matching action through InvitesFragment.recordInviteAction.
 */
package app.invites

import app.feed.e2_2
import ai.zalvilix.wire.R
import ai.zalvilix.wire.invites.InvitesFragment
import ai.zalvilix.wire.models.responses.InviteLinkCreateResponse
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.common.ToastHelper
import app.compose.FragmentComposeLambda
import app.network.ApiError
import app.permissions.PermissionResult
import h5.g3_2
import h5.o0_2
import app.carousel.layout.u_2

/**
 * Callbacks and list builders used by [InvitesFragment], selected by [kind].
 */
class InviteFragmentLambda(
    val fragment: InvitesFragment,
    val kind: Int,
) : dl.m_2(1), Function1<Any?, Any?> {

    /**
     * Each branch does nothing when linkURL is null, so no action is recorded in that case.
     */
    fun onLinkCreated(response: InviteLinkCreateResponse) {
        when (kind) {
            // Copy the link to the clipboard
            5 -> {
                val linkURL = response.linkURL
                if (linkURL != null) {
                    val context = fragment.requireContext()
                    // If no clipboard service is returned, the generic error message is shown
                    // instead, but COPY_LINK is still recorded below.
                    val manager = y7.e_2.b(context, ClipboardManager::class.java)
                    if (manager != null) {
                        // The link serves as both the clip label and the clip text.
                        manager.setPrimaryClip(
                            ClipData.newPlainText(
                                linkURL,
                                linkURL
                            )
                        )
                        // A duration of 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(fragment.requireContext(), R.string.link_copied, 0).show()
                    } else {
                        ToastHelper.showMessage(
                            fragment,
                            R.string.generic_error_message,
                            -1
                        )
                    }
                    InvitesFragment.recordInviteAction(fragment, MessageHandler.COPY_LINK)
                }
                return
            }
            // Send the link by e-mail
            6 -> {
                val linkURL = response.linkURL
                if (linkURL != null) {
                    // The mailto: URI carries no recipient. The subject is a fixed string and the
                    // link goes in the body text.
                    val intent = android.content.Intent("android.intent.action.SENDTO").apply {
                        setTypeAndNormalize("text/plain")
                        setData(Uri.parse("mailto:"))
                        putExtra("android.intent.extra.SUBJECT", "Join me on Wire")
                        putExtra("android.intent.extra.TEXT", linkURL)
                    }
                    // The e-mail and SMS intents both go through InvitesFragment.launchIntent,
                    // while the share branch calls startActivity directly.
                    InvitesFragment.launchIntent(fragment, intent)
                    InvitesFragment.recordInviteAction(fragment, MessageHandler.EMAIL)
                }
                return
            }
            // Send the link by SMS
            7 -> {
                val linkURL = response.linkURL
                if (linkURL != null) {
                    // SMS uses ACTION_VIEW on an smsto: URI and puts the link in the sms_body
                    // extra instead of EXTRA_TEXT.
                    val intent = android.content.Intent("android.intent.action.VIEW").apply {
                        setTypeAndNormalize("text/plain")
                        setData(Uri.parse("smsto:"))
                        putExtra("sms_body", linkURL)
                    }
                    InvitesFragment.launchIntent(fragment, intent)
                    InvitesFragment.recordInviteAction(fragment, MessageHandler.MESSAGE)
                }
                return
            }
            // Share the link through the system chooser
            else -> {
                val linkURL = response.linkURL
                if (linkURL != null) {
                    val intent = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
                        setTypeAndNormalize("text/plain")
                        putExtra(android.content.Intent.EXTRA_TEXT, linkURL)
                    }
                    // The SEND intent is wrapped in a chooser with a fixed title, so the user
                    // picks the target app.
                    val intent2 = android.content.Intent.createChooser(
                        intent,
                        "Share Wire Invite"
                    )
                    fragment.startActivity(intent2)
                    InvitesFragment.recordInviteAction(fragment, MessageHandler.SHARE)
                }
                return
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // LazyColumn content
            0 -> {
                val lazyListScope = p1 as u_2
                // errorMessage is read before any branch, but it is used only when none of the
                // earlier conditions hold.
                val errorMessage = fragment.errorMessage.value as String?
                jh.a_2.w(lazyListScope, null, null, t1.f_2.i1(ComposeLambda(fragment, 0), true, 1679921603), 3)
                // Only one of the permission, loading, ready and error branches runs, checked in
                // that order. A missing permission therefore wins even while loading is true.
                if (!(fragment.contactsPermissionGranted.value as Boolean)) {
                    jh.a_2.w(lazyListScope, 0, null, t1.f_2.i1(ComposeLambda(fragment, 2), true, 1526791048), 2)
                } else if (fragment.isLoading.value as Boolean) {
                    jh.a_2.w(lazyListScope, 1, null, InviteListSingletons.pendingItem, 2)
                } else if (fragment.contactsReady.value as Boolean) {
                    // Suggestions appear only for the FIND_FRIENDS variant. An empty suggestion
                    // list adds the ComposeLambda kind 4 item instead of the header and rows.
                    if (fragment.inviteArgs().variant == InviteMode.FIND_FRIENDS) {
                        val suggestions: g3_2 = fragment.suggestions
                        if ((suggestions.value as List<*>).isEmpty()) {
                            jh.a_2.w(lazyListScope, null, null, t1.f_2.i1(ComposeLambda(fragment, 4), true, -1295307199), 3)
                        } else {
                            jh.a_2.w(lazyListScope, null, null, InviteListSingletons.contactsHeader, 3)
                            val items = suggestions.value as List<*>
                            // identity returns each item itself as its key, so every suggestion
                            // item must be a String. nullResultAlt returns null for all of them.
                            val key = ResultSelector.identity
                            val contentType = ResultSelector.nullResultAlt
                            val size = items.size
                            // e2_2 is built with codes 12 and 13 here and with 14 and 15 for
                            // contacts, each time wrapping the same item list and one selector.
                            val keyFactory = e2_2(12, items, key)
                            val contentTypeFactory = e2_2(13, items, contentType)
                            val itemContent = t1.f_2.i1(InvitesListItems(items, fragment, 0), true, -632812321)
                            (lazyListScope as q4.h_2).Z0(size, keyFactory, contentTypeFactory, itemContent)
                        }
                    }
                    jh.a_2.w(lazyListScope, null, null, t1.f_2.i1(ComposeLambda(fragment, 5), true, -1000780682), 3)
                    jh.a_2.K(lazyListScope, 2, t1.f_2.i1(ComposeLambda(fragment, 6), true, 1134796627), 2)
                    val contacts: o0_2 = fragment.contacts
                    val items = contacts.value as List<*>
                    // propertySelector casts each contact to ContactDisplay and uses its id.
                    // nullResult returns null for every contact.
                    val key = ResultSelector.propertySelector
                    val contentType = ResultSelector.nullResult
                    val size = items.size
                    val keyFactory = e2_2(14, items, key)
                    val contentTypeFactory = e2_2(15, items, contentType)
                    val itemContent = t1.f_2.i1(InvitesListItems(items, fragment, 1), true, -632812321)
                    val scopeImpl = lazyListScope as q4.h_2
                    scopeImpl.Z0(size, keyFactory, contentTypeFactory, itemContent)
                    // The trailing item is added only when the contact list is empty and the
                    // search query is not. An empty list with an empty query adds nothing here.
                    if ((contacts.value as List<*>).isEmpty() && fragment.searchQuery().length > 0) {
                        jh.a_2.w(scopeImpl, 4, null, t1.f_2.i1(ComposeLambda(fragment, 7), true, -795822917), 2)
                    }
                } else if (errorMessage != null) {
                    jh.a_2.w(lazyListScope, 3, null,
                        t1.f_2.i1(FragmentComposeLambda(fragment, 9, errorMessage), true, -180534079), 2)
                }
                return Unit
            }
            // Expand the bottom sheet when the state reports true
            1 -> {
                val state = p1 as v5.o_2
                // If mf.a_2.l1 returns null, nothing happens even when b() is true.
                if ((state as v5.p_2).b()) {
                    val behavior = mf.a_2.l1(fragment)
                    if (behavior != null) {
                        behavior.K(3)
                    }
                }
                return Unit
            }
            2 -> {
                val text = p1 as String
                // This writes into the searchText holder and does not touch the list directly.
                fragment.searchText.value = text
                return Unit
            }
            // Contacts permission result
            3 -> {
                val permission = p1 as PermissionResult
                // granted is true only for GRANTED and is written before the ordinal check.
                // Ordinal 2 writes false again and calls N0 with the fragment and a fixed tag.
                // Ordinal 0 calls onContactsPermissionGranted. Any other ordinal keeps only the
                // first write.
                val granted = (permission == PermissionResult.GRANTED)
                fragment.contactsPermissionGranted.value = granted
                when (permission.ordinal) {
                    2 -> {
                        fragment.contactsPermissionGranted.value = false
                        io.ktor.utils.io.o_2.N0(fragment, "invite_fragment")
                    }
                    0 -> fragment.onContactsPermissionGranted()
                    else -> {}
                }
                return Unit
            }
            // Contacts upload error
            4 -> {
                val error = p1 as ApiError
                // Error code 429, the HTTP Too Many Requests status, selects its own message. Any
                // other code, such as 500, falls back to the upload-contacts error. Kind 0 then
                // shows the message through errorMessage.
                val message = if (error.errorCode == 429) {
                    fragment.getString(
                        R.string.too_many_requests_error_message
                    )
                } else {
                    fragment.getString(R.string.upload_contacts_error)
                }
                fragment.errorMessage.value = message
                return Unit
            }
            else -> {
                // Any kind outside 0 to 4, including negatives, casts the argument to
                // InviteLinkCreateResponse. Kinds other than 5 to 7 end up in the share branch.
                onLinkCreated(p1 as InviteLinkCreateResponse)
                return Unit
            }
        }
    }
}
