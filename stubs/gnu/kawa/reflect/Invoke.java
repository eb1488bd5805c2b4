// Stand-in for the Kawa runtime API's gnu.kawa.reflect.Invoke: make creates an object of the named
// class through its public constructor that takes the arguments given.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public class Invoke
{
  public static final Procedure make = new Procedure()
  {
    @Override
    public Object applyN(Object[] args) throws Throwable
    {
      Object[] constructorArgs = Arrays.copyOfRange(args, 1, args.length);
      // The first constructor of that arity wins; argument types aren't matched.
      for (Constructor<?> constructor : Class.forName(args[0].toString()).getConstructors())
      {
        if (constructor.getParameterCount() == constructorArgs.length)
        {
          try
          {
            return constructor.newInstance(constructorArgs);
          }
          catch (InvocationTargetException e)
          {
            throw e.getCause();
          }
        }
      }
      throw new NoSuchMethodException(args[0] + " has no constructor of " + constructorArgs.length + " arguments");
    }
  };
}
