// Stand-in for the component runtime's Scheme runtime module (com.google.youngandroid.runtime):
// the current screen, the setting of component properties and the calling of component methods
// with coerced values, and the procedures that open and close screens.
package com.google.youngandroid;

import android.content.Intent;
import com.google.appinventor.components.runtime.Form;
import gnu.expr.ModuleBody;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import kawa.standard.Scheme;

public class runtime extends ModuleBody
{
  public static final runtime $instance = new runtime();

  /** A built app is not the live-development companion. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;

  /** The current screen. */
  public static Object $Stthis$Mnform$St;

  /** Opens the screen of the name given, from the current screen. */
  public static final Procedure open$Mnanother$Mnscreen = new Procedure()
  {
    @Override
    public Object applyN(Object[] args)
    {
      Form form = (Form) $Stthis$Mnform$St;
      form.startActivity(new Intent().setClassName(form, form.getPackageName() + "." + args[0]));
      return Values.empty;
    }
  };

  /** Closes the current screen. */
  public static final Procedure close$Mnscreen = new Procedure()
  {
    @Override
    public Object applyN(Object[] args)
    {
      ((Form) $Stthis$Mnform$St).finish();
      return Values.empty;
    }
  };

  public static void setThisForm()
  {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static void initRuntime()
  {
    setThisForm();
  }

  /** Hands the value, coerced to its type, to the component's setter of that name. */
  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type)
  {
    return callComponentMethod(component, property, LList.list1(value), LList.list1(type));
  }

  /** Calls the component's method of that name with the arguments coerced to their types. */
  public static Object callComponentMethod(Object componentName, Object methodName, LList args, LList types)
  {
    Object component = componentName instanceof Symbol
        ? ((Form) $Stthis$Mnform$St).lookupInFormEnvironment((Symbol) componentName) : componentName;
    Object[] values = coerce(args, types);
    for (Method method : component.getClass().getMethods())
    {
      if (method.getName().equals(methodName.toString()) && method.getParameterCount() == values.length)
      {
        Class<?>[] parameters = method.getParameterTypes();
        for (int i = 0; i < values.length; i++)
        {
          if (parameters[i] == int.class)
            values[i] = ((Number) values[i]).intValue();
          else if (parameters[i] == float.class)
            values[i] = ((Number) values[i]).floatValue();
        }
        try
        {
          return method.invoke(component, values);
        }
        catch (InvocationTargetException e)
        {
          throw rethrow(e.getCause());
        }
        catch (IllegalAccessException e)
        {
          throw rethrow(e);
        }
      }
    }
    throw new IllegalArgumentException(component.getClass().getSimpleName() + " has no " + methodName);
  }

  /** Applies the procedure to the arguments coerced to their types. */
  public static Object callYailPrimitive(Object procedure, LList args, Object types, String name) throws Throwable
  {
    return ((Procedure) procedure).applyN(coerce(args, types));
  }

  /** Creates a component in its container at once and binds it in the current screen. */
  public static Object addComponentWithinRepl(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    try
    {
      Form form = (Form) $Stthis$Mnform$St;
      Object component = Invoke.make.apply2(componentType, form.lookupInFormEnvironment((Symbol) containerName));
      SlotSet.set$Mnfield$Ex.apply3(form, componentName, component);
      form.addToFormEnvironment((Symbol) componentName, component);
      return initThunk == Boolean.FALSE ? Values.empty : Scheme.applyToArgs.apply1(initThunk);
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object object)
  {
    ((Form) $Stthis$Mnform$St).addToFormEnvironment(name, object);
  }

  /** Coerces each value to its type: 'text to a String, 'number to a number, 'boolean to a Boolean. */
  private static Object[] coerce(Object args, Object types)
  {
    ArrayList<Object> values = new ArrayList<>();
    for (; args != LList.Empty; args = ((Pair) args).getCdr(), types = ((Pair) types).getCdr())
    {
      Object value = ((Pair) args).getCar();
      switch (((Pair) types).getCar().toString())
      {
      case "text":
        value = value.toString();
        break;
      case "number":
        value = value instanceof Number ? value : Double.valueOf(value.toString());
        break;
      case "boolean":
        value = value != Boolean.FALSE;
        break;
      }
      values.add(value);
    }
    return values.toArray();
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
