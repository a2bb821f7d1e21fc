// Stand-in for the simulation runtime's slider element: a JSlider over a range of doubles.
// See README (stubs/).
package org.colos.ejs.library.control.swing;

import java.awt.Dimension;
import java.text.DecimalFormat;

import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private static final int POSITIONS_PER_TICK = 100;
  private final JSlider slider = new JSlider(0, 1000, 0);
  private final TitledBorder title = new TitledBorder("");
  private double value, minimum, maximum = 1;
  private int ticks;
  private boolean closest;
  private String prefix = "";
  private DecimalFormat format;

  public ControlSlider() {
    slider.setBorder(title);
    slider.addChangeListener(e -> {
      if (slider.getValue() == position()) return; // set from the value, not moved by the user
      value = snap(minimum + (maximum - minimum) * slider.getValue() / slider.getMaximum());
      showTitle();
      userChange("action", new String[] {"variable"}, value);
    });
  }

  @Override
  public Object getObject() { return slider; }

  @Override
  protected void set(String property, Object given) {
    switch (property) {
      case "variable": value = num(given); break;
      case "minimum": minimum = num(given); break;
      case "maximum": maximum = num(given); break;
      case "closest": closest = bool(given); break;
      case "orientation": slider.setOrientation("VERTICAL".equals(given) ? JSlider.VERTICAL : JSlider.HORIZONTAL); break;
      case "ticks":
        ticks = (int) num(given);
        slider.setMaximum((ticks - 1) * POSITIONS_PER_TICK);
        slider.setMajorTickSpacing(POSITIONS_PER_TICK);
        slider.setPaintTicks(true);
        break;
      case "format": // the text before the pattern, then the pattern of a DecimalFormat
        String text = given.toString();
        int start = text.replace('#', '0').indexOf('0');
        prefix = text.substring(0, start);
        format = new DecimalFormat(text.substring(start));
        break;
      case "size":
        Dimension preferred = slider.getPreferredSize();
        int[] size = ints(given);
        slider.setPreferredSize(new Dimension(size[0] == 0 ? preferred.width : size[0], size[1] == 0 ? preferred.height : size[1]));
        break;
      default: return;
    }
    slider.setValue(position());
    showTitle();
  }

  private int position() {
    return (int) Math.round((value - minimum) / (maximum - minimum) * slider.getMaximum());
  }

  /** With closest, the value moves to the nearest tick mark. */
  private double snap(double v) {
    if (!closest || ticks < 2) return v;
    double step = (maximum - minimum) / (ticks - 1);
    return minimum + Math.round((v - minimum) / step) * step;
  }

  private void showTitle() {
    title.setTitle(format == null ? "" : prefix + format.format(value));
    slider.repaint();
  }
}
