// Stand-in for the physics runtime's drawing panel: draws its elements in world coordinates and
// lets the mouse drag their hot spots. See README (stubs/).
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class DrawingPanel2D extends JPanel {
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  public boolean autoscaleX, autoscaleY, square;
  /** Pixels left around the drawing. */
  protected int gutter;
  /** The bounds shown at the last scaling. */
  protected double x0, x1, y0, y1;
  private double scaleX = 1, scaleY = 1, originX, originY;
  private final List<InteractiveElement> elements = new ArrayList<>();
  private InteractiveElement picked;
  private int hot;

  public DrawingPanel2D() {
    setBackground(Color.WHITE);
    setPreferredSize(new Dimension(300, 300));
    MouseAdapter mouse = new MouseAdapter() {
      /** Picks, from the last drawn element back, the first enabled hot spot under the mouse. */
      @Override
      public void mousePressed(MouseEvent e) {
        scale();
        picked = null;
        for (int i = elements.size() - 1; i >= 0 && picked == null; i--) {
          InteractiveElement element = elements.get(i);
          hot = element.enabled ? element.hotSpot(DrawingPanel2D.this, e.getX(), e.getY()) : 0;
          if (hot != 0) picked = element;
        }
      }

      @Override
      public void mouseDragged(MouseEvent e) {
        if (picked == null) return;
        scale();
        picked.drag(DrawingPanel2D.this, hot, e.getX(), e.getY());
        repaint();
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addElement(InteractiveElement element) { elements.add(element); }

  /** The given bounds, or on an autoscaled axis those of the traces' points. */
  private void scale() {
    x0 = minimumX;
    x1 = maximumX;
    y0 = minimumY;
    y1 = maximumY;
    double[] b = {Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE};
    for (InteractiveElement element : elements) {
      // Only traces' points set autoscaled bounds here; the runtime's panel measures its other
      // elements too.
      if (!(element instanceof InteractiveTrace)) continue;
      for (double[] p : ((InteractiveTrace) element).points) {
        b[0] = Math.min(b[0], p[0]);
        b[1] = Math.max(b[1], p[0]);
        b[2] = Math.min(b[2], p[1]);
        b[3] = Math.max(b[3], p[1]);
      }
    }
    if (autoscaleX && b[0] < b[1]) {
      x0 = b[0];
      x1 = b[1];
    }
    if (autoscaleY && b[2] < b[3]) {
      y0 = b[2];
      y1 = b[3];
    }
    scaleX = (getWidth() - 2 * gutter) / (x1 - x0);
    scaleY = (getHeight() - 2 * gutter) / (y1 - y0);
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    originX = getWidth() / 2.0 - scaleX * (x0 + x1) / 2;
    originY = getHeight() / 2.0 + scaleY * (y0 + y1) / 2;
  }

  public int xToPix(double x) { return (int) Math.round(originX + scaleX * x); }
  public int yToPix(double y) { return (int) Math.round(originY - scaleY * y); }
  public double pixToX(int px) { return (px - originX) / scaleX; }
  public double pixToY(int py) { return (originY - py) / scaleY; }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    scale();
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (InteractiveElement element : elements) element.draw(this, g2);
    g2.dispose();
  }
}
