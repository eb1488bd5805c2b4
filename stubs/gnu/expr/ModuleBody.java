// Stand-in for the Kawa runtime API's gnu.expr.ModuleBody: a compiled module. A ModuleMethod asks
// its module's matchK whether the arguments fit the method's selector, then runs its applyK; a
// module overrides the cases for its selectors, and these defaults reject the rest.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;

public class ModuleBody
{
  /** What matchK answers for a selector that this module does not know. */
  static final int NO_MATCH = -1;

  public int match0(ModuleMethod method, CallContext context)
  {
    return NO_MATCH;
  }

  public int match1(ModuleMethod method, Object arg1, CallContext context)
  {
    return NO_MATCH;
  }

  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    return NO_MATCH;
  }

  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    return NO_MATCH;
  }

  public Object apply0(ModuleMethod method) throws Throwable
  {
    throw unknown(method);
  }

  public Object apply1(ModuleMethod method, Object arg1) throws Throwable
  {
    throw unknown(method);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable
  {
    throw unknown(method);
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    throw unknown(method);
  }

  /** Runs a method of any number of arguments. */
  public Object applyN(ModuleMethod method, Object[] args) throws Throwable
  {
    throw unknown(method);
  }

  private static IllegalArgumentException unknown(ModuleMethod method)
  {
    return new IllegalArgumentException("no procedure " + method + " (selector " + method.selector + ")");
  }

  /** Runs the module's body with its output discarded. */
  public void run()
  {
    CallContext context = CallContext.getInstance();
    Consumer consumer = context.consumer;
    context.consumer = VoidConsumer.instance;
    Throwable failure = null;
    try
    {
      run(context);
    }
    catch (Throwable thrown)
    {
      failure = thrown;
    }
    runCleanup(context, failure, consumer);
  }

  public void run(CallContext context) throws Throwable {}

  /** Hands the saved consumer back to the context, then rethrows the failure, if any. */
  public static void runCleanup(CallContext context, Throwable failure, Consumer consumer)
  {
    context.consumer = consumer;
    if (failure instanceof RuntimeException)
      throw (RuntimeException) failure;
    if (failure instanceof Error)
      throw (Error) failure;
    if (failure != null)
      throw new RuntimeException(failure);
  }
}
