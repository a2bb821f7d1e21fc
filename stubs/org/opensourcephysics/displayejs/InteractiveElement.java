// Stand-in for the physics runtime's drawable element: a position, a size and hot spots to drag.
// See README (stubs/).
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.function.IntConsumer;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public abstract class InteractiveElement {
  public static final int POSITION = 1, SIZE = 2;
  public double x, y, sizex, sizey;
  public boolean enabled;
  public Color color = Color.BLUE;
  /** Told which hot spot was dragged. */
  public IntConsumer dragListener;

  public abstract void draw(DrawingPanel2D panel, Graphics2D g);

  /** The hot spot within 5 pixels: the end (x+sizex, y+sizey) before the position (x,y); else 0. */
  public int hotSpot(DrawingPanel2D panel, int px, int py) {
    if (near(panel, x + sizex, y + sizey, px, py)) return SIZE;
    return near(panel, x, y, px, py) ? POSITION : 0;
  }

  private static boolean near(DrawingPanel2D panel, double wx, double wy, int px, int py) {
    return Math.hypot(panel.xToPix(wx) - px, panel.yToPix(wy) - py) <= 5;
  }

  /** Moves the hot spot to the pixel. */
  public void drag(DrawingPanel2D panel, int hot, int px, int py) {
    if (hot == SIZE) {
      sizex = panel.pixToX(px) - x;
      sizey = panel.pixToY(py) - y;
    } else {
      x = panel.pixToX(px);
      y = panel.pixToY(py);
    }
    dragListener.accept(hot);
  }
}
