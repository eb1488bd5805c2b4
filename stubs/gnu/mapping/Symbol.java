// Stand-in for the Kawa runtime API's gnu.mapping.Symbol: a named symbol.
package gnu.mapping;

public abstract class Symbol
{
  final String name;

  Symbol(String name)
  {
    this.name = name;
  }

  @Override
  public String toString()
  {
    return name;
  }
}
