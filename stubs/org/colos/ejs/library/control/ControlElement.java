// Stand-in for the simulation runtime's view element: properties given as text, constants or bound
// to the view's variables. See README (stubs/).
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.RootPaneContainer;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public abstract class ControlElement {
  EjsControl control;
  /** The constant properties, as given. */
  final Map<String, String> props = new HashMap<>();
  /** The properties bound to a variable or to a %…% expression. */
  private final Map<String, String> links = new LinkedHashMap<>();
  private boolean setting;

  /** The Swing or drawable object. */
  public abstract Object getObject();

  /** Gives the object one property: the text as given, or the current value of its binding. */
  protected abstract void set(String property, Object value);

  /** Runs after each update of the view, once the bound properties have their values. */
  protected void updated() { }

  public ControlElement setProperty(String property, String value) {
    if (value.length() > 1 && value.startsWith("%") && value.endsWith("%") || control.hasVariable(value)) {
      links.put(property, value);
      apply(property, control.valueOf(value));
      return this;
    }
    links.remove(property);
    if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
      value = value.substring(1, value.length() - 1);
    }
    props.put(property, value);
    if (property.equals("parent")) addTo(control.getElement(value).getObject());
    else apply(property, value);
    return this;
  }

  private void addTo(Object parent) {
    if (getObject() instanceof InteractiveElement) {
      ((DrawingPanel2D) parent).addElement((InteractiveElement) getObject());
      return;
    }
    Container container = parent instanceof RootPaneContainer
        ? ((RootPaneContainer) parent).getContentPane() : (Container) parent;
    String position = props.get("position");
    container.add((Component) getObject(),
        position == null ? null : position.substring(0, 1).toUpperCase() + position.substring(1));
  }

  void refresh() {
    links.forEach((property, link) -> apply(property, control.valueOf(link)));
    updated();
  }

  private void apply(String property, Object value) {
    setting = true;
    try {
      set(property, value);
    } finally {
      setting = false;
    }
  }

  /**
   * A user change: the plain variables bound to the properties take the values, then the
   * listeners of those variables, the given action and the second action run.
   */
  protected void userChange(String action, String[] properties, double... values) {
    if (setting) return;
    List<String> variables = new ArrayList<>();
    for (int i = 0; i < properties.length; i++) {
      String link = links.get(properties[i]);
      if (link != null && !link.startsWith("%")) {
        control.setValue(link, values[i]);
        variables.add(link);
      }
    }
    control.userChange(variables, props.get(action), props.get("_ejs_SecondAction_"));
  }

  protected static double num(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  protected static boolean bool(Object value) { return Boolean.parseBoolean(value.toString().trim()); }

  protected static int[] ints(Object value) {
    return Arrays.stream(value.toString().split(",")).mapToInt(s -> Integer.parseInt(s.trim())).toArray();
  }

  protected static Color color(Object value) {
    try {
      return (Color) Color.class.getField(value.toString().trim().toLowerCase()).get(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("unknown colour " + value, e);
    }
  }

  /** border, hbox or grid:rows,columns,hgap,vgap. */
  protected static LayoutManager layout(Object value, Container container) {
    String text = value.toString();
    if (text.equals("border")) return new BorderLayout();
    if (text.equals("hbox")) return new BoxLayout(container, BoxLayout.X_AXIS);
    int[] grid = ints(text.substring(text.indexOf(':') + 1));
    return new GridLayout(grid[0], grid[1], grid[2], grid[3]);
  }
}
