// Stand-in for the simulation runtime's panel element, a JPanel. See README (stubs/).
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void set(String property, Object value) {
    if (property.equals("layout")) panel.setLayout(layout(value, panel));
  }
}
