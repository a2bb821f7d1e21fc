// Stand-in for the simulation runtime's external application link: no external application is
// ever connected, so there is nothing to reset.
package org.colos.ejs.library.external;

public class ExternalApp {
  public void resetIC() { }
}
