package coroutines;

import app.article2.DelaySupport;
import app.article2.MainDispatcher;

/**
 * Declares no members of its own. It only combines MainDispatcher with DelaySupport.
 */
public abstract class HandlerDispatcher extends MainDispatcher implements DelaySupport {
}
