/*
 * Mutable holder for one c_2 value, filled by EventSender before queueing.
 */
package app.events2;

import app.ui.drag.c_2;

public final class EventRecord {
  public c_2 payload;
}
