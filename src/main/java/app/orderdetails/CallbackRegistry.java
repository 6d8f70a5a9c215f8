/*
 * Process-wide shared list of callbacks that take a Long; the instance field is always null.
 */
package app.orderdetails;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackRegistry {
   public static final CallbackRegistry instance = null;
   public static final List<Function1<Long, Unit>> callbacks = new ArrayList();
}
