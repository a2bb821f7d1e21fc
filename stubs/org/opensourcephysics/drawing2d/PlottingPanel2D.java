// Stand-in for the physics runtime's plotting panel: a drawing panel with a title and axes.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;

public class PlottingPanel2D extends DrawingPanel2D {
  public String title = "";

  public PlottingPanel2D() { gutter = 30; }

  /** The axes, with their end values, and the title. */
  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    int right = getWidth() - gutter, bottom = getHeight() - gutter;
    g.setColor(Color.BLACK);
    g.drawRect(gutter, gutter, right - gutter, bottom - gutter);
    g.drawString(title, getWidth() / 2 - g.getFontMetrics().stringWidth(title) / 2, gutter - 10);
    g.drawString(String.format("%.3g", x0), gutter, bottom + 15);
    g.drawString(String.format("%.3g", x1), right - 30, bottom + 15);
    g.drawString(String.format("%.3g", y0), 2, bottom);
    g.drawString(String.format("%.3g", y1), 2, gutter + 10);
  }
}
