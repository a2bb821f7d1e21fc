// Stand-in for the simulation runtime's window element, a JFrame. See README (stubs/).
package org.colos.ejs.library.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;

public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean visible, waitForReset, exit;

  public ControlFrame() {
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        userChange("onExit", new String[0]); // closing runs onExit, then ends the program
        if (exit) System.exit(0);
      }
    });
  }

  @Override
  public Object getObject() { return frame; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "layout": frame.getContentPane().setLayout(layout(value, frame.getContentPane())); break;
      case "location": frame.setLocation(ints(value)[0], ints(value)[1]); break;
      case "size": frame.setSize(ints(value)[0], ints(value)[1]); break;
      case "background": frame.getContentPane().setBackground(color(value)); break;
      case "exit": exit = bool(value); break;
      case "visible": visible = bool(value); break;
      case "waitForReset": waitForReset = bool(value); break;
      default: break;
    }
    // A window whose content an applet has captured never shows.
    boolean captured = !frame.getRootPane().isAncestorOf(frame.getContentPane());
    frame.setVisible(visible && !waitForReset && !captured);
  }
}
