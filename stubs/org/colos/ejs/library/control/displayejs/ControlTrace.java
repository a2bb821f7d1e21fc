// Stand-in for the simulation runtime's trace element: records the point (x,y). See README (stubs/).
package org.colos.ejs.library.control.displayejs;

import java.util.Arrays;
import java.util.List;

import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlInteractive {
  private int maxPoints = Integer.MAX_VALUE;
  private boolean active = true, noRepeat;

  public ControlTrace() { super(new InteractiveTrace()); }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "maxpoints": maxPoints = (int) num(value); break;
      case "active": active = bool(value); break;
      case "norepeat": noRepeat = bool(value); break;
      case "connected": ((InteractiveTrace) element).connected = bool(value); break;
      default: super.set(property, value);
    }
  }

  /** While active, each update adds the point, unless it repeats the last; the newest stay. */
  @Override
  protected void updated() {
    if (!active) return;
    List<double[]> points = ((InteractiveTrace) element).points;
    double[] point = {element.x, element.y};
    if (noRepeat && !points.isEmpty() && Arrays.equals(points.get(points.size() - 1), point)) return;
    points.add(point);
    while (points.size() > maxPoints) points.remove(0);
  }
}
