/*
 * Holds the views of one row layout (texts, images, an animation and buttons) and hands them to
 * ButtonRowView through its Binding interface. Callers build it with every view already found and
 * then read the public fields. ButtonRowView reads the root and the three buttons through getters
 * that return the stored fields directly.
 */
package app.runtime;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemBinding implements widgets.ButtonRowView.Binding {

  public final ShapeableImageView avatarImage;

  public final TextView captionText;

  public final LinearLayout contentLayout;

  public final ComposeView composeView;

  public final TextView descriptionText;

  public final ShapeableImageView badgeImage;

  /**
   * A ConstraintLayout helper that positions other views relative to a group of views; it is not
   * drawn itself.
   */
  public final Barrier barrier;

  public final ImageView iconView;

  public final TextView labelText;

  public final Button primaryButton;

  public final LottieAnimationView animationView;

  public final ConstraintLayout rootLayout;

  public final View divider;

  public final LinearLayout footerLayout;

  public final TextView footerText;

  public final View separator;

  public final ImageView leftIcon;

  public final Button secondaryButton;

  public final TextView subtitleText;

  public final TextView titleText;

  public final ImageView rightIcon;

  public final TextView statusText;

  public final ShapeableImageView thumbnailImage;

  /**
   * Stores each argument in the field of its name, with no null checks, in an order unlike the
   * field declarations. Many parameters share a type, so swapping two TextViews or the two Buttons
   * still compiles but binds the wrong view. The parameter button becomes primaryButton.
   */
  public ItemBinding(ConstraintLayout constraintLayout, ImageView leftIcon, TextView captionText, Barrier barrier, View divider, TextView descriptionText, TextView footerText, ShapeableImageView avatarImage, ShapeableImageView badgeImage, ComposeView composeView, ImageView iconView, ImageView rightIcon, Button button, View separator, LinearLayout footerLayout, Button secondaryButton, TextView titleText, LinearLayout contentLayout, TextView labelText, LottieAnimationView lottieAnimationView, TextView statusText, ShapeableImageView thumbnailImage, TextView subtitleText) {
    this.rootLayout = constraintLayout;
    this.leftIcon = leftIcon;
    this.captionText = captionText;
    this.barrier = barrier;
    this.divider = divider;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.composeView = composeView;
    this.iconView = iconView;
    this.rightIcon = rightIcon;
    this.primaryButton = button;
    this.separator = separator;
    this.footerLayout = footerLayout;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.animationView = lottieAnimationView;
    this.statusText = statusText;
    this.thumbnailImage = thumbnailImage;
    this.subtitleText = subtitleText;
  }


  /** The row's root, whose touch delegate grows its three small buttons' touch areas. */
  @Override public ConstraintLayout getRoot() { return rootLayout; }

  /**
   * The first button is the ImageView iconView, which is why these getters return View rather than
   * Button.
   */
  @Override public View getFirstButton() { return iconView; }

  /**
   * secondaryButton is returned as the second button, and primaryButton as the third.
   */
  @Override public View getSecondButton() { return secondaryButton; }

  @Override public View getThirdButton() { return primaryButton; }
}
