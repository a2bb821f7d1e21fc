// Stand-in for the simulation runtime's button element, a JButton. See README (stubs/).
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(e -> userChange("action", new String[0]));
  }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void set(String property, Object value) {
    // Other properties, such as tooltip, are ignored here, unlike the runtime.
    if (property.equals("text")) button.setText(value.toString());
    if (property.equals("enabled")) button.setEnabled(bool(value));
  }
}
