// Stand-in for the simulation runtime's view: a table of variables, the elements bound to it and
// the actions they call. See README (stubs/).
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class EjsControl {
  private static int defaultScreen;
  private final Simulation simulation;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, Object> values = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  public EjsControl(Simulation simulation, String windowTitle, Frame parent) {
    this.simulation = simulation;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }
  public void setUserCodebase(URL codebase) { userCodebase = codebase; }
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }
  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, v -> new ArrayList<>()).add(action);
  }

  public void setValue(String name, boolean value) { values.put(name, value); }
  public void setValue(String name, double value) { values.put(name, value); }
  public void setValue(String name, int value) { values.put(name, value); }
  public void setValue(String name, String value) { values.put(name, value); }
  public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }
  public int getInt(String name) { return ((Number) values.get(name)).intValue(); }
  public String getString(String name) { return (String) values.get(name); }

  /** Fills the table from the model. */
  public abstract void propagateValues();

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
  }

  public void initialize() { clearTraces(); }

  /** Traces lose their points, and windows that wait for the first reset show now. */
  public void reset() {
    clearTraces();
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    for (ControlElement element : elements.values()) {
      if (!"true".equals(element.props.get("waitForReset"))) continue;
      if (defaultScreen >= 0 && defaultScreen < screens.length) {
        Rectangle bounds = screens[defaultScreen].getDefaultConfiguration().getBounds();
        Window window = (Window) element.getObject();
        window.setLocation(window.getX() + bounds.x, window.getY() + bounds.y);
      }
      element.setProperty("waitForReset", "false");
    }
  }

  private void clearTraces() {
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof InteractiveTrace) ((InteractiveTrace) element.getObject()).points.clear();
    }
  }

  /** The drawing and plotting panels get a right-click menu with the simulation's description pages. */
  public void addElementsMenuEntries() {
    for (ControlElement element : elements.values()) {
      if (!(element.getObject() instanceof DrawingPanel2D)) continue;
      ((JComponent) element.getObject()).setComponentPopupMenu(new JPopupMenu() {
        @Override
        public void show(java.awt.Component invoker, int x, int y) {
          removeAll();
          for (Simulation.Page page : simulation.getDescriptionPages()) {
            add(page.title()).addActionListener(e -> showPage(page));
          }
          super.show(invoker, x, y);
        }
      });
    }
  }

  private void showPage(Simulation.Page page) {
    JEditorPane pane = new JEditorPane();
    pane.setEditable(false);
    try {
      pane.setPage(ResourceLoader.find(page.file()));
    } catch (IOException e) {
      pane.setText(page.file() + ": " + e.getMessage());
    }
    JFrame window = new JFrame(page.title());
    window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    window.add(new JScrollPane(pane));
    window.setSize(page.width(), page.height());
    window.setVisible(true);
  }

  boolean hasVariable(String name) { return values.containsKey(name); }

  /** The value of a variable, or of a %…% expression: a variable or a target's method. */
  Object valueOf(String link) {
    if (!link.startsWith("%")) return values.get(link);
    String expression = link.substring(1, link.length() - 1);
    return expression.endsWith(")") ? call(expression) : values.get(expression);
  }

  /** Calls target.method() or method("text"); with no target, on the simulation. */
  Object call(String action) {
    int open = action.indexOf('(');
    int dot = action.lastIndexOf('.', open);
    Object target = dot < 0 ? simulation : targets.get(action.substring(0, dot));
    String method = action.substring(dot + 1, open).trim();
    String argument = action.substring(open + 1, action.lastIndexOf(')')).trim();
    try {
      if (argument.isEmpty()) return target.getClass().getMethod(method).invoke(target);
      return target.getClass().getMethod(method, String.class)
          .invoke(target, argument.substring(1, argument.length() - 1));
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(action, e);
    }
  }

  void userChange(List<String> variables, String... actions) {
    if (!updateSimulation) return;
    for (String variable : variables) {
      for (String listener : listeners.getOrDefault(variable, List.of())) call(listener);
    }
    for (String action : actions) {
      if (action != null) call(action);
    }
  }
}
