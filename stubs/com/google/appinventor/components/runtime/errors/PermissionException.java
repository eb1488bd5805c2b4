// Stand-in for the component runtime's PermissionException: a permission that a component needs
// was refused.
package com.google.appinventor.components.runtime.errors;

public class PermissionException extends RuntimeException
{
  private final String permission;

  public PermissionException(String permission)
  {
    super("Permission " + permission + " was refused");
    this.permission = permission;
  }

  public String getPermissionNeeded()
  {
    return permission;
  }
}
