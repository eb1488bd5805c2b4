// Stand-in for the Kawa runtime API's kawa.standard.Scheme: the Scheme language, with its apply
// (a procedure and a list of arguments) and applyToArgs (a procedure and its arguments).
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;
import java.util.ArrayList;
import java.util.Arrays;

public class Scheme extends Language
{
  private static final Scheme instance = new Scheme();

  public static final Procedure apply = new Procedure()
  {
    @Override
    public Object applyN(Object[] args) throws Throwable
    {
      ArrayList<Object> values = new ArrayList<>();
      // Only args[1] is spread; Scheme's apply also takes arguments before the list.
      for (Object rest = args[1]; rest != LList.Empty; rest = ((Pair) rest).getCdr())
        values.add(((Pair) rest).getCar());
      return procedure(args[0], "apply").applyN(values.toArray());
    }
  };

  public static final Procedure applyToArgs = new Procedure()
  {
    @Override
    public Object applyN(Object[] args) throws Throwable
    {
      return procedure(args[0], "apply-to-args").applyN(Arrays.copyOfRange(args, 1, args.length));
    }
  };

  public static Scheme getInstance()
  {
    return instance;
  }

  private static Procedure procedure(Object value, String caller)
  {
    try
    {
      return (Procedure) value;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, caller, 1, value);
    }
  }
}
