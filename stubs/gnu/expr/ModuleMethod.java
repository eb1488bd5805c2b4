// Stand-in for the Kawa runtime API's gnu.expr.ModuleMethod: a procedure of a compiled module,
// named by its selector. numArgs packs the arity as (max << 12) | min, a negative max for any
// number. A call asks the module's matchK first, then runs its applyK.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;
import java.util.HashMap;

public class ModuleMethod extends Procedure
{
  public final int selector;
  private final ModuleBody module;
  private final Object name;
  private final int numArgs;
  private final HashMap<String, Object> properties = new HashMap<>();

  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs)
  {
    this.module = module;
    this.selector = selector;
    this.name = name;
    this.numArgs = numArgs;
  }

  public void setProperty(String key, Object value)
  {
    properties.put(key, value);
  }

  @Override
  public Object apply0() throws Throwable
  {
    CallContext context = arity(0);
    check(module.match0(this, context), new Object[0]);
    return module.apply0(this);
  }

  @Override
  public Object apply1(Object arg1) throws Throwable
  {
    CallContext context = arity(1);
    check(module.match1(this, arg1, context), new Object[] { arg1 });
    return module.apply1(this, arg1);
  }

  @Override
  public Object apply2(Object arg1, Object arg2) throws Throwable
  {
    CallContext context = arity(2);
    check(module.match2(this, arg1, arg2, context), new Object[] { arg1, arg2 });
    return module.apply2(this, arg1, arg2);
  }

  @Override
  public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    CallContext context = arity(4);
    check(module.match4(this, arg1, arg2, arg3, arg4, context), new Object[] { arg1, arg2, arg3, arg4 });
    return module.apply4(this, arg1, arg2, arg3, arg4);
  }

  @Override
  public Object applyN(Object[] args) throws Throwable
  {
    if (numArgs >> 12 < 0)
    {
      arity(args.length);
      return module.applyN(this, args);
    }
    switch (args.length)
    {
    case 0:
      return apply0();
    case 1:
      return apply1(args[0]);
    case 2:
      return apply2(args[0], args[1]);
    case 4:
      return apply4(args[0], args[1], args[2], args[3]);
    default:
      // Calls of three or of more than four arguments to a method of bounded arity fail here,
      // unlike Kawa's ModuleMethod, which passes any count its arity allows on to the module.
      throw new IllegalArgumentException("call to " + this + " with " + args.length + " arguments");
    }
  }

  private CallContext arity(int count)
  {
    int min = numArgs & 0xFFF;
    int max = numArgs >> 12;
    if (count < min || (max >= 0 && count > max))
      throw new IllegalArgumentException("call to " + this + " with " + count + " arguments");
    return CallContext.getInstance();
  }

  /** A negative answer from matchK rejects the call; its low bits name the bad argument. */
  private void check(int code, Object[] args)
  {
    if (code >= 0)
      return;
    int argument = code & 0xFFFF;
    if (argument >= 1 && argument <= args.length)
      throw new WrongType(new ClassCastException(), String.valueOf(name), argument, args[argument - 1]);
    throw new IllegalArgumentException("no procedure " + this + " (selector " + selector + ")");
  }

  @Override
  public String toString()
  {
    return "#<procedure " + (name == null ? "anonymous" : name) + ">";
  }
}
