/*
 * Routes calls from the Kawa runtime to the App Inventor form class apply, choosing the target by
 * each ModuleMethod's selector number. Each arity used here (zero, one, two and four arguments)
 * has a pair of methods: matchN checks argument types and saves the arguments in the CallContext,
 * then applyN casts them and forwards to a method of $main or to a static method of apply. For a
 * given selector the two stages must agree, and a selector absent from a pair goes to the
 * ModuleBody superclass. Targets that give nothing back yield Values.empty, and boolean results
 * are boxed as Boolean.TRUE or Boolean.FALSE.
 */
package io.zaldatec.umarbashir1198.Jsuedu;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Holds no state but $main, and selector numbers are shared across arities, so selector 4 has both
 * a one-argument and a two-argument form that reach different lookupInFormEnvironment overloads.
 */
public class apply$frame extends ModuleBody
{
  /**
   * The form instance every forwarding case calls into; it must be set before any selector that is
   * not a static method runs, or those cases throw NullPointerException.
   */
  apply $main;

  /**
   * Runs a one-argument selector once match1 has accepted it; a selector with no case here, such
   * as 3, goes to super.apply1.
   */
  @Override
  public Object apply1(ModuleMethod method, Object arg)
  {
    // Any throwable from a target, checked or not, leaves through rethrow$ unchanged, so apply1
    // need not declare it.
    try
    {
      switch (method.selector)
      {
      // Sitting first does not make default match earlier; it only catches selectors with no case
      // label.
      default:
        return super.apply1(method, arg);
      case 1:
        return this.$main.getSimpleName(arg);
      case 2:
        this.$main.androidLogForm(arg);
        // androidLogForm gives nothing back to Scheme, so the call's value is the empty Values
        // object.
        return Values.empty;
      case 4:
      {
        Symbol symbol;
        try
        {
          // This cast repeats match1's Symbol check, so a direct call with a wrong type still
          // fails as WrongType rather than as a bare ClassCastException.
          symbol = (Symbol)arg;
        }
        catch (ClassCastException e)
        {
          // WrongType names the Scheme procedure and argument position 1, which is what the caller
          // sees in the error.
          throw new WrongType(e, "lookup-in-form-environment", 1, arg);
        }
        return this.$main.lookupInFormEnvironment(symbol);
      }
      case 6:
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
        }
        // Boxing to the shared Boolean constants keeps Scheme identity tests on true and false
        // working.
        return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 11:
        this.$main.addToFormDoAfterCreation(arg);
        return Values.empty;
      case 12:
        this.$main.sendError(arg);
        return Values.empty;
      case 13:
        this.$main.processException(arg);
        return Values.empty;
      }
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
  }

  /**
   * Accepts a one-argument call by saving the argument in value1, recording method as proc,
   * setting pc to the argument count 1 and returning 0; only selectors 4 and 6 check a type, and a
   * non-Symbol argument for them returns a negative code without touching the context.
   */
  @Override
  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    switch (method.selector)
    {
    default:
      return super.match1(method, arg, context);
    case 1:
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 2:
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 4:
      if (arg instanceof Symbol)
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      }
      // Rejection happens before any field is written, so apply1 never sees this argument for
      // selector 4.
      return -786431;
    case 6:
      if (arg instanceof Symbol)
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      }
      return -786431;
    case 11:
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 12:
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    // Case 13 falls through to the shared tail below; like the other one-argument cases it accepts
    // anything, since processException takes any object that has a getMessage member.
    case 13:
    }
    context.value1 = arg;
    context.proc = method;
    context.pc = 1;
    return 0;
  }

  /**
   * Selectors 3, 4 and 7 require a Symbol first argument; 8, 10 and 16 pass both arguments on as
   * they are, and 16 returns its lookup result directly.
   */
  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
  {
    try
    {
      switch (method.selector)
      {
      default:
        return super.apply2(method, arg1, arg2);
      case 3:
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "add-to-form-environment", 1, arg1);
        }
        this.$main.addToFormEnvironment(symbol, arg2);
        return Values.empty;
      }
      case 4:
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
        }
        return this.$main.lookupInFormEnvironment(symbol, arg2);
      }
      case 7:
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
        }
        this.$main.addToGlobalVarEnvironment(symbol, arg2);
        return Values.empty;
      }
      case 8:
        this.$main.addToEvents(arg1, arg2);
        return Values.empty;
      case 10:
        this.$main.addToGlobalVars(arg1, arg2);
        return Values.empty;
      case 16:
        return this.$main.lookupHandler(arg1, arg2);
      }
    }
    catch (Throwable thrown)
    {
      // Same rethrow path as apply1, keeping the target's own exception.
      throw rethrow$(thrown);
    }
  }

  /**
   * Same protocol as match1 for two arguments, with pc set to 2 and the arguments in value1 and
   * value2.
   */
  @Override
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    switch (method.selector)
    {
    default:
      return super.match2(method, arg1, arg2, context);
    case 3:
      if (arg1 instanceof Symbol)
      {
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        return 0;
      }
      // Only the first argument is checked; the second is accepted whatever its type.
      return -786431;
    case 4:
      if (arg1 instanceof Symbol)
      {
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        return 0;
      }
      return -786431;
    case 7:
      if (arg1 instanceof Symbol)
      {
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        return 0;
      }
      return -786431;
    case 8:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 10:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    // Selector 16 falls through to the shared tail and accepts any two arguments.
    case 16:
    }
    context.value1 = arg1;
    context.value2 = arg2;
    context.proc = method;
    context.pc = 2;
    return 0;
  }

  /**
   * Selector 9 forwards four unchecked arguments; 14 and 15 cast in argument order, so the first
   * failing cast sets the reported position, e.g. a valid Component and String followed by a
   * non-String third argument for 14 reports position 3.
   */
  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
  {
    try
    {
      switch (method.selector)
      {
      default:
        return super.apply4(method, arg1, arg2, arg3, arg4);
      case 9:
        this.$main.addToComponents(arg1, arg2, arg3, arg4);
        return Values.empty;
      case 14:
      {
        Component component;
        try
        {
          component = (Component)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 1, arg1);
        }
        String componentName;
        try
        {
          componentName = (String)arg2;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 2, arg2);
        }
        String eventName;
        try
        {
          eventName = (String)arg3;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 3, arg3);
        }
        Object[] args;
        try
        {
          // The array cast accepts any array of references, such as a String[], since Java arrays
          // are covariant.
          args = (Object[])arg4;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 4, arg4);
        }
        // dispatchEvent's boolean result is boxed so the Scheme side gets a true or false value.
        return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 15:
      {
        Component component;
        try
        {
          component = (Component)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
        }
        String eventName;
        try
        {
          eventName = (String)arg2;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
        }
        // Only the exact Boolean.FALSE object counts as false, following Scheme truthiness: null, 0
        // or a different false Boolean all give true.
        boolean notAlreadyHandled = arg3 != Boolean.FALSE;
        Object[] args;
        try
        {
          args = (Object[])arg4;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
        }
        // Whatever dispatchGenericEvent does, this selector hands back the empty Values object.
        this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
        return Values.empty;
      }
      }
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
  }

  /**
   * Checks the four-argument selectors one argument at a time and stops at the first mismatch,
   * returning -786431 for position 1 up to -786428 for position 4.
   */
  @Override
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    switch (method.selector)
    {
    default:
      return super.match4(method, arg1, arg2, arg3, arg4, context);
    case 9:
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    // The checks here agree with the casts in apply4 for this selector: arg1 a Component, arg2
    // and arg3 Strings and arg4 an argument array, so a call passes both stages.
    case 14:
      // Fields are written as each check passes, so a bad second argument still leaves value1
      // already set in the context.
      if (!(arg1 instanceof Component))
        return -786431;
      context.value1 = arg1;
      if (!(arg2 instanceof String))
        return -786430;
      context.value2 = arg2;
      if (!(arg3 instanceof String))
        return -786429;
      context.value3 = arg3;
      if (!(arg4 instanceof Object[]))
        return -786428;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    // Case 15 falls through to the tail; its third argument is a Scheme truth value and its fourth
    // is not checked here, as apply4 casts it to Object[].
    case 15:
    }
    // The tail serves selector 15 and checks only the first two arguments.
    if (!(arg1 instanceof Component))
      return -786431;
    context.value1 = arg1;
    if (!(arg2 instanceof String))
      return -786430;
    context.value2 = arg2;
    // The third and fourth arguments are saved without checks; apply4 later reads arg3 for truth
    // and casts arg4.
    context.value3 = arg3;
    context.value4 = arg4;
    context.proc = method;
    context.pc = 4;
    return 0;
  }

  /**
   * Unlike the other applyN methods it declares throws Throwable and has no try block, so
   * exceptions from the targets propagate directly.
   */
  @Override
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    // Zero-argument selectors: 18 runs the form's $define, the four Click handlers are instance
    // methods on $main, and the rest are static methods on apply that do not need $main.
    switch (method.selector)
    {
    case 18:
      // $define gives no value back, so the empty Values object is returned.
      this.$main.$define();
      return Values.empty;
    case 17:
      return apply.nullValue();
    case 19:
      return apply.applyDescInit();
    case 20:
      return apply.verticalArrangement1ReplInit();
    case 21:
      return apply.verticalArrangement1DescInit();
    case 22:
      return apply.webViewer1ReplInit();
    case 23:
      return apply.webViewer1DescInit();
    case 24:
      return apply.footerMenuReplInit();
    case 25:
      return apply.footerMenuDescInit();
    case 26:
      return apply.verticalArrangement2ReplInit();
    case 27:
      return apply.verticalArrangement2DescInit();
    case 28:
      return apply.image1CopyReplInit();
    case 29:
      return apply.image1CopyDescInit();
    case 30:
      return this.$main.Image1_copy$Click();
    case 31:
      return apply.label1ReplInit();
    case 32:
      return apply.label1DescInit();
    case 33:
      return this.$main.Label1$Click();
    case 34:
      return apply.verticalArrangement2CopyReplInit();
    case 35:
      return apply.verticalArrangement2CopyDescInit();
    case 36:
      return apply.image1CopyCopyReplInit();
    case 37:
      return apply.image1CopyCopyDescInit();
    case 38:
      return this.$main.Image1_copy_copy$Click();
    case 39:
      return apply.label1CopyReplInit();
    case 40:
      return apply.label1CopyDescInit();
    case 41:
      return this.$main.Label1_copy$Click();
    case 42:
      return apply.verticalArrangement2CopyCopyReplInit();
    case 43:
      return apply.verticalArrangement2CopyCopyDescInit();
    case 44:
      return apply.image1CopyCopyCopyReplInit();
    case 45:
      return apply.image1CopyCopyCopyDescInit();
    case 46:
      return apply.label1CopyCopyReplInit();
    case 47:
      return apply.label1CopyCopyDescInit();
    case 48:
      return apply.verticalArrangement2CopyCopyCopyReplInit();
    case 49:
      return apply.verticalArrangement2CopyCopyCopyDescInit();
    case 50:
      return apply.image1CopyCopyCopyCopyReplInit();
    case 51:
      return apply.image1CopyCopyCopyCopyDescInit();
    case 52:
      return apply.label1CopyCopyCopyReplInit();
    case 53:
      return apply.label1CopyCopyCopyDescInit();
    // Any selector outside 17 to 53 reaches the superclass here.
    default:
      return super.apply0(method);
    }
  }

  /**
   * Every zero-argument selector from 17 to 53 is accepted with pc 0, since there is no argument
   * to check; others go to super.match0.
   */
  @Override
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    default:
      return super.match0(method, context);
    case 17:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 18:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 19:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 20:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 21:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 22:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 23:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 24:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 25:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 26:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 27:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 28:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 29:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 30:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 31:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 32:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 33:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 34:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 35:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 36:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 37:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 38:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 39:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 40:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 41:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 42:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 43:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 44:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 45:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 46:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 47:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 48:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 49:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 50:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 51:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 52:
      context.proc = method;
      context.pc = 0;
      return 0;
    // Selector 53 falls through to the shared tail and is accepted like the rest.
    case 53:
    }
    context.proc = method;
    context.pc = 0;
    return 0;
  }

  // Rethrows any throwable without having to declare it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown)
    throws T
  {
    // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
    // RuntimeException return type lets callers write throw rethrow$(...) so the compiler sees
    // that the path ends.
    throw (T)thrown;
  }
}
