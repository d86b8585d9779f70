/*
 * Carries out one invites-screen action per instance, chosen by the variant fixed at construction.
 * Variants 0 to 3 share the session's cached invite link by SMS, clipboard, email or a share
 * chooser, then log the channel. With no cached link, they request a new one through
 * sendLinkCreate and share nothing on that call. Variants 4 to 7 launch the contacts permission
 * request, close the navigator, clear the current prompt, or hide the prompt. For any other
 * variant, invoke returns the InviteLinkArgs stored in the fragment's arguments.
 */
package app.invites

import ai.zalvilix.wire.invites.InvitesFragment
import ai.zalvilix.wire.models.responses.InviteLinkCreateResponse

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import app.lambdas2.ResponseHandler2

import compat.SystemServices

import app.reading.ui.LambdaBase

import app.ui3.CommentComposables

import app.callbacks3.FragmentNavigatorKt

import app.network.ApiRequest
import network.HttpMethod

import app.executor.ApiClient

import resources.ResourceResolver

import app.session2.UserSession
import app.session2.UserSessionLookup

class InviteActionHandler(@JvmField val fragment: InvitesFragment, @JvmField val variant: Int) : LambdaBase(0), Function0<Any> {

  fun performAction() {
    when (variant) {
      0 -> {
        // The link is read fresh from the session holder on every call. When it is null, the
        // request below runs instead.
        val userSession = UserSessionLookup.requireUserSession(fragment)
        val inviteLink = userSession.holder.getInviteLink()
        if (inviteLink != null) {
          val intent = Intent("android.intent.action.VIEW")
          intent.setTypeAndNormalize("text/plain")
          intent.setData(Uri.parse("smsto:"))
          // The link goes in the sms_body extra, which SMS apps read as prefilled text.
          intent.putExtra("sms_body", inviteLink)
          InvitesFragment.startIntent(fragment, intent)
          InvitesFragment.logInviteAction(fragment, InviteChannel.MESSAGE)
        } else {
          sendLinkCreate(userSession, fragment, 7)
        }
      }
      1 -> {
        val userSession = UserSessionLookup.requireUserSession(fragment)
        val inviteLink = userSession.holder.getInviteLink()
        if (inviteLink != null) {
          val context = fragment.requireContext()
          val manager = SystemServices.get(context, ClipboardManager::class.java)
          if (manager != null) {
            // The link serves as both the clip label and the clip text.
            manager.setPrimaryClip(ClipData.newPlainText(inviteLink, inviteLink))
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(fragment.requireContext(), ai.zalvilix.wire.R.string.link_copied, 0).show()
          } else {
            CommentComposables.showFragmentResourceToast(fragment, ai.zalvilix.wire.R.string.generic_error_message, -1)
          }
          // COPY_LINK is logged even when no clipboard manager was found and the error toast was
          // shown.
          InvitesFragment.logInviteAction(fragment, InviteChannel.COPY_LINK)
        } else {
          sendLinkCreate(userSession, fragment, 5)
        }
      }
      2 -> {
        val userSession = UserSessionLookup.requireUserSession(fragment)
        val inviteLink = userSession.holder.getInviteLink()
        if (inviteLink != null) {
          val intent = Intent("android.intent.action.SENDTO")
          intent.setTypeAndNormalize("text/plain")
          intent.setData(Uri.parse("mailto:"))
          intent.putExtra("android.intent.extra.SUBJECT", "Join me on Wire")
          intent.putExtra("android.intent.extra.TEXT", inviteLink)
          InvitesFragment.startIntent(fragment, intent)
          InvitesFragment.logInviteAction(fragment, InviteChannel.EMAIL)
        } else {
          sendLinkCreate(userSession, fragment, 6)
        }
      }
      3 -> {
        val userSession = UserSessionLookup.requireUserSession(fragment)
        val inviteLink = userSession.holder.getInviteLink()
        if (inviteLink != null) {
          val intent = Intent("android.intent.action.SEND")
          intent.setTypeAndNormalize("text/plain")
          intent.putExtra("android.intent.extra.TEXT", inviteLink)
          // The chooser makes the user pick a target app. This path calls fragment.startActivity
          // directly, not InvitesFragment.startIntent.
          val intent3 = Intent.createChooser(intent, "Share Wire Invite")
          fragment.startActivity(intent3)
          InvitesFragment.logInviteAction(fragment, InviteChannel.SHARE)
        } else {
          sendLinkCreate(userSession, fragment, 8)
        }
      }
      // Only the request is launched here. The grant result is not handled in this class.
      4 -> fragment.contactsPermissionLauncher.launch("android.permission.READ_CONTACTS")
      5 -> FragmentNavigatorKt.findNavigator(fragment).close(0, null)
      6 -> fragment.currentPrompt.setValue(null)
      else -> fragment.promptVisible.setValue(false)
    }
  }

  /**
   * Variant 7 lands in performAction's else branch and hides the prompt.
   */
  override fun invoke(): Any {
    when (variant) {
      0, 1, 2, 3, 4, 5, 6, 7 -> {
        performAction()
        return Unit
      }
      else -> {
        // reads the invite link arguments passed to the fragment
        val bundle = fragment.arguments
        val args: InviteLinkArgs?
        if (bundle != null) {
          args = ResourceResolver.parcelable(bundle, "params", InviteLinkArgs::class.java)
        } else {
          args = null
        }
        // If the fragment has no arguments, or parcelable returns null, the !! throws
        // NullPointerException.
        return args!!
      }
    }
  }

  // requests a new invite link, then hands the result to the fragment
  private fun sendLinkCreate(userSession: UserSession, fragment: InvitesFragment, index: Int) {
    val message = ApiClient.newRequest(userSession)
    message.method = HttpMethod.POST
    message.path("/invites/link/create")
    message.responseClass = InviteLinkCreateResponse::class.java
    val ballCount = message.build()
    // Both handlers are added before enqueue, ResponseHandler2 first. InviteFragmentLambda gets
    // the channel's index: 7 for SMS, 5 for copy, 6 for email, 8 for share.
    ApiRequest.addCallbacks(ballCount, null, null, null, ResponseHandler2(userSession, 8), 7)
    ApiRequest.addCallbacks(ballCount, null, null, null, InviteFragmentLambda(fragment, index), 7)
    ballCount.enqueue(fragment)
  }
}
