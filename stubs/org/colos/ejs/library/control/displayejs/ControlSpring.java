// Stand-in for the simulation runtime's spring element. See README (stubs/).
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveSpring;

public class ControlSpring extends ControlInteractive {
  public ControlSpring() { super(new InteractiveSpring()); }

  @Override
  protected void set(String property, Object value) {
    InteractiveSpring spring = (InteractiveSpring) element;
    if (property.equals("radius")) spring.radius = num(value);
    else if (property.equals("stroke")) spring.stroke = num(value);
    else super.set(property, value);
  }
}
