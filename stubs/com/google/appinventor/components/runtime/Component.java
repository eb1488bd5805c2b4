// Stand-in for the component runtime's Component: what a screen is built of, a screen included.
package com.google.appinventor.components.runtime;

public interface Component {}
