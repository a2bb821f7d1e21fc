// Stand-in for the physics runtime's arrow: from (x,y) by (sizex,sizey).
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveArrow extends InteractiveElement {
  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    int x0 = panel.xToPix(x), y0 = panel.yToPix(y), x1 = panel.xToPix(x + sizex), y1 = panel.yToPix(y + sizey);
    if (x0 == x1 && y0 == y1) return;
    g.setColor(color);
    g.setStroke(new BasicStroke(2));
    g.drawLine(x0, y0, x1, y1);
    double angle = Math.atan2(y1 - y0, x1 - x0);
    for (double side : new double[] {-0.4, 0.4}) {
      g.drawLine(x1, y1, x1 - (int) Math.round(10 * Math.cos(angle + side)), y1 - (int) Math.round(10 * Math.sin(angle + side)));
    }
  }
}
