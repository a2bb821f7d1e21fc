// Stand-in for the physics runtime's spring: a coil from (x,y) to (x+sizex, y+sizey).
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveSpring extends InteractiveElement {
  private static final int COILS = 10, POINTS = 200;
  /** The coil radius, in world units, and the line width. */
  public double radius = 1, stroke = 1;

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    double length = Math.hypot(sizex, sizey);
    double normalX = length == 0 ? 0 : -sizey / length, normalY = length == 0 ? 0 : sizex / length;
    Path2D path = new Path2D.Double();
    for (int i = 0; i <= POINTS; i++) {
      double along = (double) i / POINTS, across = radius * Math.sin(2 * Math.PI * COILS * along);
      int px = panel.xToPix(x + along * sizex + across * normalX), py = panel.yToPix(y + along * sizey + across * normalY);
      if (i == 0) path.moveTo(px, py);
      else path.lineTo(px, py);
    }
    g.setColor(color);
    g.setStroke(new BasicStroke((float) stroke));
    g.draw(path);
  }
}
