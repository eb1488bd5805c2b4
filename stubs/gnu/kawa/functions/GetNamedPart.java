// Stand-in for the Kawa runtime API's gnu.kawa.functions.GetNamedPart: (object:name) answers a
// procedure that calls the object's public method of that name.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GetNamedPart
{
  public static final Procedure getNamedPart = new Procedure()
  {
    @Override
    public Object applyN(Object[] args)
    {
      Object object = args[0];
      String name = args[1].toString();
      return new Procedure()
      {
        @Override
        public Object applyN(Object[] callArgs) throws Throwable
        {
          for (Method method : object.getClass().getMethods())
          {
            // Takes the first public method with that name and count, without Kawa's choice among
            // overloads by argument type.
            if (method.getName().equals(name) && method.getParameterCount() == callArgs.length)
            {
              try
              {
                return method.invoke(object, callArgs);
              }
              catch (InvocationTargetException e)
              {
                throw e.getCause();
              }
            }
          }
          throw new NoSuchMethodException(object.getClass().getName() + "." + name);
        }
      };
    }
  };
}
