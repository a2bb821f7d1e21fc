// Stand-in for the simulation runtime's particle element. See README (stubs/).
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticle extends ControlInteractive {
  public ControlParticle() { super(new InteractiveParticle()); }
}
