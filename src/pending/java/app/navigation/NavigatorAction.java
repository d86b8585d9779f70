/*
 * No-argument action bound to a ScreenNavigator, where the kind chosen at construction selects the
 * effect. Kinds 0, 1 and 2 call goBack and return Unit. Kind 3 returns the navigator's
 * lastItemOrNull value, which may be null. Any other kind, including negative ones, returns the
 * stack's last item and requires it to exist. Each inner switch repeats the outer choice, so only
 * one path in it can run.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import routing.ScreenNavigator;

import screens.ComposableItem;

public final class NavigatorAction extends Lambda implements Function0 {
   /**
    * Read on every invoke, but never changed after construction.
    */
   public final int kind;
   public final ScreenNavigator navigator;

   public NavigatorAction(ScreenNavigator navigator, int kind) {
      super(0);
      this.kind = kind;
      this.navigator = navigator;
   }

   @Override
   public final Object invoke() {
      ScreenNavigator navigator = this.navigator;
      ComposableItem screen;
      switch(this.kind) {
      case 0:
         switch(this.kind) {
         case 0:
            navigator.goBack();
            break;
         case 1:
            navigator.goBack();
            break;
         default:
            navigator.goBack();
         }

         return Unit.INSTANCE;
      case 1:
         switch(this.kind) {
         case 0:
            navigator.goBack();
            break;
         case 1:
            navigator.goBack();
            break;
         default:
            navigator.goBack();
         }

         return Unit.INSTANCE;
      case 2:
         switch(this.kind) {
         case 0:
            navigator.goBack();
            break;
         case 1:
            navigator.goBack();
            break;
         default:
            navigator.goBack();
         }

         return Unit.INSTANCE;
      case 3:
         switch(this.kind) {
         case 3:
            // Only kind 3 reads the navigator's own lastItemOrNull, and a null value is returned
            // as is.
            screen = (ComposableItem)navigator.lastItemOrNull.getValue();
            break;
         default:
            screen = (ComposableItem)navigator.stack.lastItemOrNull.getValue();
            if (screen == null) {
               throw new IllegalStateException("Navigator has no screen".toString());
            }
         }

         return screen;
      default:
         switch(this.kind) {
         case 3:
            screen = (ComposableItem)navigator.lastItemOrNull.getValue();
            break;
         default:
            // Other kinds read the stack's lastItemOrNull instead, and a null value throws
            // IllegalStateException.
            screen = (ComposableItem)navigator.stack.lastItemOrNull.getValue();
            if (screen == null) {
               throw new IllegalStateException("Navigator has no screen".toString());
            }
         }

         return screen;
      }
   }
}
