// Stand-in for the component runtime's VerticalArrangement: components one above another.
package com.google.appinventor.components.runtime;

public class VerticalArrangement extends Arrangement
{
  public VerticalArrangement(ComponentContainer container)
  {
    super(container, VERTICAL);
  }
}
