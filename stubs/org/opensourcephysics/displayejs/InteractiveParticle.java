// Stand-in for the physics runtime's particle: an ellipse sizex by sizey centred at (x,y).
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveParticle extends InteractiveElement {
  private Ellipse2D shape(DrawingPanel2D panel) {
    int left = panel.xToPix(x - sizex / 2), top = panel.yToPix(y + sizey / 2);
    return new Ellipse2D.Double(left, top, panel.xToPix(x + sizex / 2) - left, panel.yToPix(y - sizey / 2) - top);
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    g.setColor(color);
    g.fill(shape(panel));
  }

  /** The whole shape is the position. */
  @Override
  public int hotSpot(DrawingPanel2D panel, int px, int py) {
    return shape(panel).contains(px, py) ? POSITION : 0;
  }
}
