/*
 * Runs one animation from a DecayMotion and two Float values, given a ValueUpdater and a
 * StepContinuation.
 */
package app.animation;

import motion.DecayMotion;

public interface MotionController {
   Object animate(
      DecayMotion motion,
      Float initialValue,
      Float targetValue,
      ValueUpdater updater,
      StepContinuation continuation
   );
}
