/*
 * Each call to a() or b() appends a new EventRecord carrying the current config to the shared
 * queue; getName returns name as stored.
 */
package app.events2;

import java.util.Queue;

import app.ui.drag.c_2;

public final class EventSender implements up.a_2 {

  public String name;
  public c_2 config;
  public Queue queue;

  @Override
  public final String getName() {
    return name;
  }

  @Override
  public final void a() {
    EventRecord record = new EventRecord();
    System.currentTimeMillis();
    c_2 copy = config;
    record.payload = copy;
    Thread.currentThread().getName();
    // queue must be set first, or this throws NullPointerException; the record shares the config
    // reference.
    queue.add(record);
  }

  @Override
  public final void b(String tag) {
    EventRecord record = new EventRecord();
    System.currentTimeMillis();
    c_2 copy = config;
    record.payload = copy;
    Thread.currentThread().getName();
    queue.add(record);
  }
}
