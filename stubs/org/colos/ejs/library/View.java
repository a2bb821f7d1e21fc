// Stand-in for the simulation runtime's view interface: see README (stubs/).
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  ControlElement getElement(String name);
  void update();
  void initialize();
  void reset();
  void read();
  void read(String name);
}
