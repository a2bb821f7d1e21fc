// Stand-in for the simulation runtime's arrow element. See README (stubs/).
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;

public class ControlArrow extends ControlInteractive {
  public ControlArrow() { super(new InteractiveArrow()); }
}
