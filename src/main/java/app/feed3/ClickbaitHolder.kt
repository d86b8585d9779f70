package app.feed3

import ai.zalvilix.wire.R
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.style.ImageSpan
import android.view.View
import androidx.core.view.doOnAttach
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.feed.SectionViewHolder
import app.feed.dpToPx
import app.feed.menu.Attempt
import app.feed.menu.Failed
import app.feed.menu.LabelProvider
import app.articles.formattedTitle
import app.runtime.ItemBinding
import app.session2.UserSession
import com.google.android.material.imageview.ShapeableImageView
import androidx.constraintlayout.widget.ConstraintSet as LayoutConstraints
import coil.Coil as RequestQueueProvider
import coil.ImageLoader as DialogBuilder
import coil.ImageLoader.Builder as DialogBuilderImpl
import coil.request.CachePolicy as RequestStatus
import coil.request.ImageRequest.Builder as ImageRequestBuilder
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus as EventHub
import org.greenrobot.eventbus.Subscribe as EventHandler
import org.greenrobot.eventbus.ThreadMode

/**
 * A ViewHolder for a Clickbait item.
 *
 * Shows an animation while a clickbait event for the bound article is in
 * progress and updates the label when it finishes.
 */
class ClickbaitHolder(
    override val binding: ItemBinding,
    val userSession: UserSession,
) : SectionViewHolder(binding.rootLayout), widgets.ButtonRowView {

    /** Helper to whether we are currently being displayed to manage image flipping. */
    var isVisible = false
    /** The data model for the currently bound Clickbait item. */
    var currentItem: ArticleViewModel? = null
    /** Current index in the image rotation cycle for this ViewHolder. */
    var rotationIndex = 0
    /** The rotation callback currently posted for this ViewHolder, if any. */
    private var pendingRotation: Runnable? = null
    /** State of the title animation of the bound row; the adapter resets it to 0 on bind. */
    var titleAnimationState = 0
    val context = binding.rootLayout.context
    val imageLoader: DialogBuilder = DialogBuilderImpl(context).build()
    val badgeSize = dpToPx(4).toInt()
    /** How far the like, snooze and hide buttons' touch areas reach past their bounds. */
    override val touchPadding = dpToPx(8).toInt()
    val constraintSetStart = LayoutConstraints()
    val constraintSetEnd = LayoutConstraints()

    companion object {
        // One main-thread handler is shared by every ClickbaitHolder.
        val mainHandler = Handler(Looper.getMainLooper())
    }

    init {
        binding.thumbnailImage.shapeAppearanceModel = binding.thumbnailImage.shapeAppearanceModel
            .toBuilder()
            .setAllCornerSizes(dpToPx(8)).build()
        binding.badgeImage.shapeAppearanceModel = binding.badgeImage.shapeAppearanceModel
            .toBuilder()
            .setAllCornerSizes(dpToPx(4)).build()
        binding.avatarImage.shapeAppearanceModel = binding.avatarImage.shapeAppearanceModel
            .toBuilder()
            .setAllCornerSizes(dpToPx(4)).build()
        binding.descriptionText.setLineSpacing(dpToPx(3), 1f)
        // Both sets start from the same layout. Only constraintSetEnd is then changed, so the
        // start set keeps the inflated constraints.
        constraintSetStart.clone(binding.rootLayout)
        constraintSetEnd.clone(binding.rootLayout)
        // In the end set the barrier spans description, footer, title and badge.
        constraintSetEnd.getConstraint(binding.barrier.id).layout.mReferenceIds = intArrayOf(
            binding.descriptionText.id, binding.footerText.id,
            binding.titleText.id, binding.badgeImage.id,
        )
        constraintSetEnd.connect(binding.badgeImage.id, 3, 0, 3)
        // Drop the badge's other anchors and their margins
        constraintSetEnd.clear(binding.badgeImage.id, LayoutConstraints.BOTTOM)
        // Caption and label are aligned to the badge edges connected above.
        constraintSetEnd.connect(binding.captionText.id, 3, binding.badgeImage.id, 3)
        constraintSetEnd.connect(binding.labelText.id, 4, binding.badgeImage.id, 4)
        // Registration makes this holder receive every LabelProvider event on the main thread, not
        // only events for its own article. It lasts until the view of the screen showing the row is
        // destroyed, so the bus does not keep the row once its screen is gone.
        EventHub.getDefault().register(this)
        binding.rootLayout.doOnAttach { row ->
            row.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) = EventHub.getDefault().unregister(this@ClickbaitHolder)
            })
        }
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onClickbaitEvent(event: LabelProvider) {
        // Events for other articles are ignored.
        if (event.label != currentItem?.articleId) {
            return
        }
        // A missing context or configuration gives uiMode 0, which selects the light animation.
        val uiMode = context?.resources?.configuration?.uiMode ?: 0
        val isDarkMode = (uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        when (event) {
            is Attempt -> {
                // The label stays in place at alpha 0, so the layout does not shift while the
                // animation plays.
                binding.labelText.alpha = 0.0f
                binding.animationView.visibility = View.VISIBLE
                binding.animationView.alpha = 1.0f
                binding.animationView.setAnimation(
                    if (isDarkMode) {
                        ai.zalvilix.wire.R.raw.clickbait_large
                    } else {
                        ai.zalvilix.wire.R.raw.clickbait_large_light
                    }
                )
            }

            is app.feed.menu.Succeeded -> {
                // The label shows the new title, and the updated article is written back to the
                // session's article holder.
                binding.labelText.text = event.article.formattedTitle
                binding.labelText.alpha = 1.0f
                binding.animationView.alpha = 0.0f
                binding.animationView.visibility = View.GONE
                binding.animationView.cancelAnimation()
                userSession.holder.articles.apply(event.article)
            }

            is Failed -> {
                // Resets the visuals like Succeeded but keeps the old label text.
                binding.labelText.alpha = 1.0f
                binding.animationView.alpha = 0.0f
                binding.animationView.visibility = View.GONE
                binding.animationView.cancelAnimation()
            }
        }
    }

    /**
     * Called when the ViewHolder's visibility in the RecyclerView changes.
     *
     * When the item is visible, this starts cycling through the article's images.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        isVisible = visible
        // Hiding the holder also makes any pending rotation callback skip its work.
        scheduleRotation()
    }

    fun scheduleRotation() {
        val item = currentItem
        if (!isVisible || item == null) {
            return // Don't rotate if not visible or no item is bound
        }
        // Don't rotate if the image view is hidden
        if (binding.thumbnailImage.visibility != View.VISIBLE) {
            return
        }

        val urls = item.imageUrls
        // With fewer than two URLs nothing rotates. With 3 URLs and index 2, the next index is
        // (2+1)%3 = 0.
        if (urls.size > 1) {
            val nextRotationIndex = (rotationIndex + 1) % urls.size
            val request1 = ImageRequestBuilder(context).apply {
                data(urls[nextRotationIndex])
                memoryCachePolicy(RequestStatus.DISABLED)
            }.build()
            // The next image is requested now, 3000 ms before it is shown.
            imageLoader.enqueue(request1)
            // The check compares by identity, so rebinding to another item or hiding the holder
            // ends this rotation chain.
            pendingRotation?.let { mainHandler.removeCallbacks(it) }
            val rotation = Runnable {
                // Check if the view is still visible and still holds the same data
                if (isVisible && currentItem === item) {
                    rotationIndex = nextRotationIndex
                    // Now load the image
                    loadImage(binding.thumbnailImage, urls[nextRotationIndex])
                    // And schedule the next change
                    scheduleRotation()
                }
            }
            pendingRotation = rotation
            mainHandler.postDelayed(rotation, 3000)
        }
    }

    // helper to create scaled badge spans
    fun createBadgeSpan(resId: Int, colorOverride: Int): ImageSpan {
        // Throws IllegalStateException if resId resolves to no drawable.
        val drawable = checkNotNull(context.getDrawable(resId))

        // Target size: 20 x 16 dp
        val width = dpToPx(20)
        val height = dpToPx(16)

        // Scale the drawable to the target size
        drawable.setBounds(0, 0, width.roundToInt(), height.roundToInt())
        // SRC_ATOP tints only the drawable's opaque pixels and keeps its alpha shape.
        drawable.setColorFilter(colorOverride, android.graphics.PorterDuff.Mode.SRC_ATOP)
        return ImageSpan(drawable)
    }

    fun loadImage(imageView: ShapeableImageView, url: String?) {
        val queue = RequestQueueProvider.imageLoader(imageView.context)
        val request = ImageRequestBuilder(imageView.context).apply {
            data(url)
            target(imageView)
            // Loading and failure both show the same flat gray.
            placeholder(ColorDrawable(binding.rootLayout.resources.getColor(R.color.ios_system_gray_6, null)))
            error(ColorDrawable(binding.rootLayout.resources.getColor(R.color.ios_system_gray_6, null)))
        }.build()
        queue.enqueue(request)
    }
}
