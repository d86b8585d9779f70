package invites

import android.os.Bundle
import androidx.core.os.BundleCompat
import app.invites.InviteLinkArgs

/** The invites screen's [InviteLinkArgs], stored under "params" (see WireUtils.newInvitesFragment). */
fun Bundle.getInviteLinkArgs(): InviteLinkArgs =
    BundleCompat.getParcelable(this, "params", InviteLinkArgs::class.java)
        ?: throw IllegalStateException("Missing argument params")
