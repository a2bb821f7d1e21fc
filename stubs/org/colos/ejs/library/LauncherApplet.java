// Stand-in for the simulation runtime's applet base class: see README (stubs/).
package org.colos.ejs.library;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JFrame;

public class LauncherApplet extends Applet {
  public AbstractModel _model;
  public Simulation _simulation;
  public View _view;

  /** The first Frame among the applet's ancestors, or null. */
  public Frame getParentFrame() {
    for (Container c = getParent(); c != null; c = c.getParent()) {
      if (c instanceof Frame) return (Frame) c;
    }
    return null;
  }

  public void _reset() { _model._reset(); }
  public void _initialize() { _model._initialize(); }

  /** The content of the model's window shows inside the applet; the window itself never shows. */
  public void captureWindow(AbstractModel model, String name) {
    JFrame window = (JFrame) model.getView().getElement(name).getObject();
    setLayout(new BorderLayout());
    add(window.getContentPane(), BorderLayout.CENTER);
  }
}
