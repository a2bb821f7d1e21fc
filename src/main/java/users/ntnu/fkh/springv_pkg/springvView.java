/*
 * Builds the Swing view of a mass-on-a-spring simulation and keeps it in step with the model
 * object in both directions. The constructor resets the model, builds every control on the Swing
 * event thread through createControl, then registers one listener per model variable. Controls
 * refer to model fields and methods by name strings, so those strings must match across
 * createControl, read(String), propagateValues and the listener list. read(String) copies one
 * named view value into the model, propagateValues pushes every model value plus the play and
 * pause flags out to the view, and reset reapplies the fixed control properties before handing
 * over to the library reset.
 */
package users.ntnu.fkh.springv_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlSpring;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveSpring;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * Also serves as the View of the simulation, so the simulation can call read, propagateValues and
 * reset on it.
 */
class springvView extends EjsControl implements View {
  /**
   * Kept alongside the model so propagateValues can query isPlaying and isPaused and controls can
   * translate their labels.
   */
  private springvSimulation _simulation;
  /**
   * Same object as the simulation's model, cast once here; its public fields are read and written
   * directly by name.
   */
  private springv _model;

  // Variable declarations
  public Component Frame;
  /**
   * Public element references below stay null until createControl has run and then point at the
   * Swing or drawing objects the library built.
   */
  public JPanel Panel;
  public JSlider Sliderb;
  public JSlider Sliderm;
  public JSlider Sliderk;
  public JButton reset;
  public JButton initialize;
  public JButton playpause;
  public JSlider Sliderg;
  public JPanel Panel2;
  public DrawingPanel2D DrawingPanel;
  public InteractiveSpring Spring;
  public InteractiveParticle Particle;
  public InteractiveArrow Arrow;
  public PlottingPanel2D PlottingPanel;
  public InteractiveTrace Tracev;
  public InteractiveTrace Trace;

  // Constructor
  public springvView(springvSimulation simulation, String _name, Frame _frame) {
    super(simulation, _name, _frame);
    _simulation = simulation;
    // Throws ClassCastException if the simulation's model is not a springv.
    _model = (springv) simulation.getModel();
    // Add the target objects to the table
    addTarget("_simulation", _simulation);
    // These target names are what action strings such as "_model._onExit()" resolve against, so
    // they must be registered before createControl.
    addTarget("_model", _model);

    // The model is reset before any control exists so that the first update() already sees initial
    // values.
    _model.reset();
    initialize();
    // Simulation updates stay switched off while the view is being assembled and are switched back
    // on only after the second update() below.
    setUpdateSimulation(false);
    try {
      // If jnlp.codebase is not set, getProperty returns null, the URL constructor throws, and the
      // empty catch leaves the codebase unset.
      this.setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    }
catch (Exception exc) { /* do nothing */ }
    // This first update() runs before the controls are created.
    update();
    // Controls are created on the event dispatch thread; from any other thread invokeAndWait
    // blocks until createControl has finished.
    if(SwingUtilities.isEventDispatchThread()) createControl();
    else {
      try {
        // If createControl throws or the wait is interrupted, the exception is dropped and the
        // constructor carries on.
        SwingUtilities.invokeAndWait(new Runnable() {
        public void run() { createControl(); } });
      }
      catch (InvocationTargetException exc) { /* quit */ }
      catch (java.lang.InterruptedException exc) { /* quit */ }
    }
    addElementsMenuEntries( ); // Add menu entries if needed
    // This second update() runs after the controls exist, so they pick up the model values.
    update();
    setUpdateSimulation(true);

    // Listeners
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("size2","apply(\"size2\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("npt","apply(\"npt\")");
    addListener("zero","apply(\"zero\")");
    addListener("y","apply(\"y\")");
    addListener("vy","apply(\"vy\")");
    addListener("m","apply(\"m\")");
    addListener("k","apply(\"k\")");
    addListener("g","apply(\"g\")");
    addListener("b","apply(\"b\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("label","apply(\"label\")");
    addListener("l_step","apply(\"l_step\")");
  }

  // Methods for reading view values back into the model
  public void read() { }
  /**
   * Each test compares the name with one variable and copies the view value into the model field
   * with the matching type: npt through getInt, the label strings through getString, all others
   * through getDouble. Names are distinct, so at most one field changes, and an unknown or null
   * name changes nothing.
   */
  public void read(String _name) {
    if("range".equals(_name)) _model.range = getDouble("range");
    if("xmin".equals(_name)) _model.xmin = getDouble("xmin");
    if("xmax".equals(_name)) _model.xmax = getDouble("xmax");
    if("ymin".equals(_name)) _model.ymin = getDouble("ymin");
    if("ymax".equals(_name)) _model.ymax = getDouble("ymax");
    if("t".equals(_name)) _model.t = getDouble("t");
    if("dt".equals(_name)) _model.dt = getDouble("dt");
    if("size".equals(_name)) _model.size = getDouble("size");
    if("size2".equals(_name)) _model.size2 = getDouble("size2");
    if("stroke".equals(_name)) _model.stroke = getDouble("stroke");
    if("npt".equals(_name)) _model.npt = getInt("npt");
    if("zero".equals(_name)) _model.zero = getDouble("zero");
    if("y".equals(_name)) _model.y = getDouble("y");
    if("vy".equals(_name)) _model.vy = getDouble("vy");
    if("m".equals(_name)) _model.m = getDouble("m");
    if("k".equals(_name)) _model.k = getDouble("k");
    if("g".equals(_name)) _model.g = getDouble("g");
    if("b".equals(_name)) _model.b = getDouble("b");
    if("l_play".equals(_name)) _model.l_play = getString("l_play");
    if("l_pause".equals(_name)) _model.l_pause = getString("l_pause");
    if("l_reset".equals(_name)) _model.l_reset = getString("l_reset");
    if("l_init".equals(_name)) _model.l_init = getString("l_init");
    if("label".equals(_name)) _model.label = getString("label");
    if("l_step".equals(_name)) _model.l_step = getString("l_step");
  }

  /**
   * The two flag values come first; they are not model fields and drive the enabled, active and
   * connected properties bound to _isPlaying and _isPaused. The order after that follows the
   * model's variable list.
   */
  public void propagateValues() {
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("range",_model.range);
    setValue("xmin",_model.xmin);
    setValue("xmax",_model.xmax);
    setValue("ymin",_model.ymin);
    setValue("ymax",_model.ymax);
    setValue("t",_model.t);
    setValue("dt",_model.dt);
    setValue("size",_model.size);
    setValue("size2",_model.size2);
    setValue("stroke",_model.stroke);
    setValue("npt",_model.npt);
    setValue("zero",_model.zero);
    setValue("y",_model.y);
    setValue("vy",_model.vy);
    setValue("m",_model.m);
    setValue("k",_model.k);
    setValue("g",_model.g);
    setValue("b",_model.b);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("label",_model.label);
    setValue("l_step",_model.l_step);
  }

  /**
   * Elements are added parent before child, because each "parent" property names an element that
   * must already be registered: Frame, then Panel and Panel2, then their contents, with
   * DrawingPanel and PlottingPanel before the items they hold.
   */
  private void createControl() {
    // A second, invisible 100 by 100 frame whose reference is not stored in any field.
    addElement(new ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // Closing this frame exits and runs _model._onExit(); title and size go through
    // translateString, whose size default is a quoted "722,381".
    Frame = (Component) addElement(new ControlFrame(),"Frame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.Frame.title","Frame"))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","25,69")
      .setProperty("size",_simulation.translateString("View.Frame.size","\"722,381\""))
      .getObject();
    // Bottom strip of the frame, laid out horizontally, holding the three sliders and three
    // buttons that follow.
    Panel = (JPanel) addElement(new ControlPanel(),"Panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Frame")
      .setProperty("layout","hbox")
      .getObject();
    // Bound to b over 0.0 to 1.0 with no ticks set, so it moves continuously.
    Sliderb = (JSlider) addElement(new ControlSlider(),"Sliderb")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","b")
      .setProperty("minimum","0.0")
      .setProperty("maximum","1.0")
      .setProperty("format",_simulation.translateString("View.Sliderb.format","b=0.0"))
      .getObject();
    // Bound to m over 1.0 to 10.0; 10 ticks over a span of 9 put one tick at each whole number 1,
    // 2 and so on up to 10.
    Sliderm = (JSlider) addElement(new ControlSlider(),"Sliderm")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","m")
      .setProperty("minimum","1.0")
      .setProperty("maximum","10.0")
      .setProperty("format",_simulation.translateString("View.Sliderm.format","m=0.0"))
      .setProperty("ticks","10")
      .setProperty("closest","true")
      .getObject();
    // Same layout as Sliderm but bound to k, also 1.0 to 10.0 with 10 ticks.
    Sliderk = (JSlider) addElement(new ControlSlider(),"Sliderk")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","k")
      .setProperty("minimum","1.0")
      .setProperty("maximum","10.0")
      .setProperty("format",_simulation.translateString("View.Sliderk.format","k=0.0"))
      .setProperty("ticks","10")
      .setProperty("closest","true")
      .getObject();
    // Only enabled while the simulation is paused; the %l_reset% text takes its caption from the
    // model string l_reset.
    reset = (JButton) addElement(new ControlButton(),"reset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("text",_simulation.translateString("View.reset.text","%l_reset%"))
      .setProperty("enabled","_isPaused")
      .setProperty("action","_model._method_for_reset_action()")
      .getObject();
    // Same pause-only enabling as reset, captioned from l_init and calling the model's initialize
    // action.
    initialize = (JButton) addElement(new ControlButton(),"initialize")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("text",_simulation.translateString("View.initialize.text","%l_init%"))
      .setProperty("enabled","_isPaused")
      .setProperty("action","_model._method_for_initialize_action()")
      .getObject();
    // Always enabled, and its caption comes from the model string label, so the model action can
    // change what it shows.
    playpause = (JButton) addElement(new ControlButton(),"playpause")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("text",_simulation.translateString("View.playpause.text","%label%"))
      .setProperty("enabled","true")
      .setProperty("action","_model._method_for_playpause_action()")
      .getObject();
    // Sits to the west of the frame, vertical, bound to g over 0.0 to 10.0; 11 ticks give one per
    // whole unit, 0 through 10.
    Sliderg = (JSlider) addElement(new ControlSlider(),"Sliderg")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","Frame")
      .setProperty("variable","g")
      .setProperty("minimum","0.0")
      .setProperty("maximum","10.0")
      .setProperty("format",_simulation.translateString("View.Sliderg.format","g=0.0"))
      .setProperty("orientation","VERTICAL")
      .setProperty("ticks","11")
      .setProperty("closest","true")
      .setProperty("size",_simulation.translateString("View.Sliderg.size","60,0"))
      .getObject();
    // A grid of one row and any number of columns, so DrawingPanel and PlottingPanel sit side by
    // side and share the width.
    Panel2 = (JPanel) addElement(new ControlPanel(),"Panel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Frame")
      .setProperty("layout","grid:1,0,0,0")
      .getObject();
    // Scales are fixed to the model's xmin..xmax and ymin..ymax rather than autoscaled, and square
    // keeps one unit the same length on both axes.
    DrawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"DrawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Panel2")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","xmin")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","ymin")
      .setProperty("maximumY","ymax")
      .setProperty("square","true")
      .getObject();
    // The spring hangs from (zero, ymax) with zero width; its height comes from a model method,
    // so its lower end follows the particle.
    Spring = (InteractiveSpring) addElement(new ControlSpring(),"Spring")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","zero")
      .setProperty("y","ymax")
      .setProperty("sizex","zero")
      .setProperty("sizey","%_model._method_for_Spring_sizey()%")
      .setProperty("enabled","true")
      .setProperty("dragaction","_model._method_for_Spring_dragaction()")
      .setProperty("radius","size2")
      .setProperty("stroke","%_model._method_for_Spring_stroke()%")
      .getObject();
    // Placed at (zero, y), so it moves vertically with the model's y; its width and height come
    // from model methods, and dragging it calls the model's drag action.
    Particle = (InteractiveParticle) addElement(new ControlParticle(),"Particle")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","zero")
      .setProperty("y","y")
      .setProperty("sizex","%_model._method_for_Particle_sizex()%")
      .setProperty("sizey","%_model._method_for_Particle_sizey()%")
      .setProperty("enabled","true")
      .setProperty("dragaction","_model._method_for_Particle_dragaction()")
      .getObject();
    // Starts at the particle's position and has zero horizontal extent, so it draws the velocity
    // vy as a vertical red line from the mass.
    Arrow = (InteractiveArrow) addElement(new ControlArrow(),"Arrow")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","zero")
      .setProperty("y","y")
      .setProperty("sizex","zero")
      .setProperty("sizey","vy")
      .setProperty("enabled","true")
      .setProperty("dragaction","_model._method_for_Arrow_dragaction()")
      .setProperty("color","red")
      .setProperty("secondaryColor","red")
      .getObject();
    // Autoscales both axes, since the plotted t, y and vy ranges are not known in advance.
    PlottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"PlottingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel2")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("title",_simulation.translateString("View.PlottingPanel.title","y(t)/vy(t)"))
      .getObject();
    // Plots vy against t in red, holding at most npt points; it only records and joins points
    // while the simulation is playing, norepeat skips points equal to the last one, and memory is
    // set to 3.
    Tracev = (InteractiveTrace) addElement(new ControlTrace(),"Tracev")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","PlottingPanel")
      .setProperty("x","t")
      .setProperty("y","vy")
      .setProperty("maxpoints","npt")
      .setProperty("active","_isPlaying")
      .setProperty("norepeat","true")
      .setProperty("connected","_isPlaying")
      .setProperty("color","red")
      .setProperty("memory","3")
      .getObject();
    // Same settings as Tracev but plots y against t in the default color.
    Trace = (InteractiveTrace) addElement(new ControlTrace(),"Trace")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","PlottingPanel")
      .setProperty("x","t")
      .setProperty("y","y")
      .setProperty("maxpoints","npt")
      .setProperty("active","_isPlaying")
      .setProperty("norepeat","true")
      .setProperty("connected","_isPlaying")
      .setProperty("memory","3")
      .getObject();
  }

  /**
   * Only properties given as constants in createControl are set again here; properties bound to
   * model variables or methods are left to the normal update, and elements with nothing constant
   * to restore are just looked up.
   */
  public void reset() {
    getElement("Frame")
      .setProperty("title",_simulation.translateString("View.Frame.title","Frame"))
      .setProperty("visible","true");
    // A bare getElement call sets nothing and only looks the element up.
    getElement("Panel");
    getElement("Sliderb")
      .setProperty("minimum","0.0")
      .setProperty("maximum","1.0")
      .setProperty("format",_simulation.translateString("View.Sliderb.format","b=0.0"));
    getElement("Sliderm")
      .setProperty("minimum","1.0")
      .setProperty("maximum","10.0")
      .setProperty("format",_simulation.translateString("View.Sliderm.format","m=0.0"))
      .setProperty("ticks","10")
      .setProperty("closest","true");
    getElement("Sliderk")
      .setProperty("minimum","1.0")
      .setProperty("maximum","10.0")
      .setProperty("format",_simulation.translateString("View.Sliderk.format","k=0.0"))
      .setProperty("ticks","10")
      .setProperty("closest","true");
    getElement("reset");
    getElement("initialize");
    // Just the constant enabled flag is restored; the reset and initialize buttons are skipped
    // because their enabled state is bound to _isPaused.
    getElement("playpause")
      .setProperty("enabled","true");
    getElement("Sliderg")
      .setProperty("minimum","0.0")
      .setProperty("maximum","10.0")
      .setProperty("format",_simulation.translateString("View.Sliderg.format","g=0.0"))
      .setProperty("orientation","VERTICAL")
      .setProperty("ticks","11")
      .setProperty("closest","true")
      .setProperty("size",_simulation.translateString("View.Sliderg.size","60,0"));
    getElement("Panel2");
    getElement("DrawingPanel")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("square","true");
    // Only enabled is constant for the spring; its position, size, radius and stroke are all
    // bound.
    getElement("Spring")
      .setProperty("enabled","true");
    getElement("Particle")
      .setProperty("enabled","true");
    getElement("Arrow")
      .setProperty("enabled","true")
      .setProperty("color","red")
      .setProperty("secondaryColor","red");
    getElement("PlottingPanel")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("title",_simulation.translateString("View.PlottingPanel.title","y(t)/vy(t)"));
    // Values such as the point limit and the active and connected flags are bound to npt and
    // _isPlaying, so only norepeat, color and memory are reapplied.
    getElement("Tracev")
      .setProperty("norepeat","true")
      .setProperty("color","red")
      .setProperty("memory","3");
    getElement("Trace")
      .setProperty("norepeat","true")
      .setProperty("memory","3");
    // The library reset runs only after the constant properties above have been put back.
    super.reset();
  }

};
