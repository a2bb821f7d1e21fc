// Stand-in for the simulation runtime's drawable elements: position, size and drag. See README (stubs/).
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;

public abstract class ControlInteractive extends ControlElement {
  private static final String[] POSITION = {"x", "y"};
  private static final String[] SIZE = {"sizex", "sizey"};
  protected final InteractiveElement element;

  protected ControlInteractive(InteractiveElement element) {
    this.element = element;
    element.dragListener = hot -> {
      if (hot == InteractiveElement.SIZE) userChange("dragaction", SIZE, element.sizex, element.sizey);
      else userChange("dragaction", POSITION, element.x, element.y);
    };
  }

  @Override
  public Object getObject() { return element; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "x": element.x = num(value); break;
      case "y": element.y = num(value); break;
      case "sizex": element.sizex = num(value); break;
      case "sizey": element.sizey = num(value); break;
      case "enabled": element.enabled = bool(value); break;
      case "color": element.color = color(value); break;
      default: break;
    }
  }
}
