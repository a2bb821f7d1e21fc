// Stand-in for the physics runtime's trace: the points recorded, as lines or dots.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveTrace extends InteractiveElement {
  public final List<double[]> points = new ArrayList<>();
  public boolean connected = true;

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    g.setColor(color);
    g.setStroke(new BasicStroke(1));
    int lastX = 0, lastY = 0;
    for (int i = 0; i < points.size(); i++) {
      int px = panel.xToPix(points.get(i)[0]), py = panel.yToPix(points.get(i)[1]);
      if (connected && i > 0) g.drawLine(lastX, lastY, px, py);
      else g.fillRect(px - 1, py - 1, 3, 3);
      lastX = px;
      lastY = py;
    }
  }
}
