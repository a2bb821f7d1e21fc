package users.ntnu.fkh.springv_pkg;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.RK4;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * springv is an EJS Model
 */
public class springv extends AbstractModel {

// Simulation
  public springvSimulation      _simulation = null;
  public springvView            _view       = null;
  public springv                _model      = this;

  public static String _getEjsModel () {
    return "users/ntnu/fkh/springv.xml";
  }

  public static String _getModelDirectory () {
     return "users/ntnu/fkh/";
  }

  public static Set <String> _getEjsResources() {
    return   new HashSet<String>();
  }

  public static void main (String[] args) {
    String lookfeel = null;
    // Windows stay decorated unless -_doNotDecorateWindows is given.
    boolean decorateWindows = true;
    if (args!=null) {
      for (int i=0; i<args.length; i++) {
        if (args[i].equals("-_lookAndFeel")) {
          // The value is the argument after the flag; the pre-increment makes the loop skip it.
          lookfeel = args[++i];
        } else if (args[i].equals("-_decorateWindows")) {
          decorateWindows = true ;
        } else if (args[i].equals("-_doNotDecorateWindows")) {
          decorateWindows = false ;
        }
      }
    }
    // The look and feel is only changed when -_lookAndFeel was given, so the decoration flag alone
    // does nothing.
    if (lookfeel!=null) {
      OSPRuntime.setLookAndFeel(decorateWindows, lookfeel);
    }
    ResourceLoader.addSearchPath("users/ntnu/fkh/");
    boolean libraryPathSet = false;
    try {
      if (System.getProperty("osp_ejs")!=null) {
        Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/");
        libraryPathSet = true;
      }
    } catch (Exception _ee) {
      libraryPathSet = false;
    }
    try {
      // A missing or non-numeric "screen" property makes parseInt throw; the default screen is
      // then kept.
      EjsControl.setDefaultScreen (Integer.parseInt(System.getProperty("screen")));
    } catch (Exception _ee) {
    }
    // The library path is set here only if the osp_ejs branch above did not already set it.
    if (!libraryPathSet) Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/");
    new springv(args);
  }

  public springv () {
    this(null,null,null, null, null, false);
  }

  public springv (String[] args) {
    this(null,null,null, null, args, true);
  }

  public springv (final String _theWindowTitle, final Frame _theWindowParent, 
                final URL _theCodebase, final LauncherApplet _theApplet, 
                final String[] _theArguments, final boolean _shouldCallReset) {
    super();
     __theArguments = _theArguments;
     __theApplet = _theApplet;
     // Parsing of numbers depends on the locale, so force '.' as decimal separator
     final NumberFormat __loc_format = NumberFormat.getInstance ();
     if (__loc_format instanceof DecimalFormat) {
       final DecimalFormatSymbols __loc_symbols = ((DecimalFormat) __loc_format).getDecimalFormatSymbols();
       __loc_symbols.setDecimalSeparator('.');
       ((DecimalFormat) __loc_format).setDecimalFormatSymbols(__loc_symbols);
     }
    
    // The simulation constructor stores itself and a new view in this model's fields, so the view
    // is read back from it afterwards.
    _simulation = new springvSimulation (this, _theWindowTitle, _theWindowParent, _theCodebase, _shouldCallReset);
    _view = (springvView) _simulation.getView();
    _simulation.processArguments(_theArguments);
  }

  @Override
  public View getView () {
    return _view;
  }

  @Override
  public Simulation getSimulation() {
    return _simulation;
  }

  @Override
  public void _resetSolvers() {
    // Reloads the solver from the current y, vy and t, so it must run after those fields are set.
    _ODEi_evolution1.resetSolver ();
    _external.resetIC();
  }
  
  @Override
  public String _externalInitCommand (final String _cmd) {
    return "";
  }
  
  @Override
  public synchronized void _externalSetValues (final boolean _first, final ExternalApp _external_app) {
  }
  @Override
  public synchronized void _externalGetValues (final boolean _succeeded, final ExternalApp _external_app) {
  }

// Generated code: variable definitions (user declared)
public double range = 200; /*range of view*/
/**
 * Field initializers run in order, so range must be declared above these.
 */
public double xmin = -range/2, xmax = range/2;
public double ymin = -range/2, ymax = range/2;
public double t = 0; /*time*/
public double dt = 0.05; /*timestep*/
/**
 * With range 200 the particle is 10 units wide and size2 is 5.
 */
public double size = range/20; /*size of the particle*/
public double size2 = size/2;
public double stroke =2;
public int npt = 400; /*number of points per frame*/
/*Spring params*/ 
public double zero=0.; /*zero: default length of spring*/
 /*particle*/
public double y=0.,vy=0.; 
public double m = 1.; /*mass*/
public double k = 1.; /*spring constant*/
public double g=10.;  /*gravitational constant*/
public double b=0.;  /*damping*/
 /*strings*/

public String l_play = "play"; /*play pause reset string*/ 
public String l_pause = "pause";
public String l_reset = "reset";
public String l_init = "initialize";
public String label = l_play;
public String l_step = "step";
// Generated code: variable definitions (vObj_0)
  private _ODE_evolution1 _ODEi_evolution1;

public void _initialization1 () {
  t  = 0.;
  y  = 0.;
  vy = 0.;
} // end of _initialization1 method

// Generated code: user methods (inner class for less important ODE's)
private class _ODE_evolution1 implements ODE {
  private RK4 __solver = null;
  private double[] __state = null;
  _ODE_evolution1 () {
    initArrays();
    resetSolver();
  }
  /**
   * State layout is [y, vy, t]; step, resetSolver and getRate all use this order.
   */
  private void initArrays () {
    __state = new double[3];
  }

  void resetSolver () {
    int i=0;
    __state[i++] = y; // insert initial value
    __state[i++] = vy; // insert initial value
    __state[i++] = t; // insert initial value
    __solver = new RK4(this);
    __solver.initialize(dt);
  }

  void step () {
    // Picks up changes to dt made while running.
    if (dt != __solver.getStepSize()) __solver.setStepSize(dt); // Better keep it in order to allow dynamic time steps
    int i=0;
    // Fields are copied in before each step so slider or drag edits to y, vy or t take effect.
    __state[i++] = y; // store initial value
    __state[i++] = vy; // store initial value
    __state[i++] = t; // store initial value
    __solver.step();
    i=0;
    y = __state[i++]; // update variable value
    vy = __state[i++]; // update variable value
    t = __state[i++]; // update variable value
  }

  public double[] getState() {
    // The solver reads and writes this array directly.
    return __state; // does not return a copy!!!
  }

  public void getRate(double[] _state,double[] _rate) {
    int i=0;
    double y = _state[i++]; // set variable value
    double vy = _state[i++]; // set variable value
    i=0;
    _rate[i++] = vy; // returns a rate
    // Acceleration from spring, damping and gravity; at rest it is zero at y = -m*g/k, which is
    // -10 with the defaults.
    _rate[i++] = (-k*y-b*vy)/m-g; // returns a rate
    // t advances by exactly dt per step.
    _rate[i++] = 1.0; // returns a rate
  }

} // end of inner class

  public void zh_tw () { /* Translations to Chinese (Taiwan) */
    
  l_play = "播放"; /*play pause reset string*/
  l_init = "初始化";
  l_reset = "重設";
  l_pause = "暫停";
  l_step = "前進一格"; /*time string*/
  
  label =l_play;
  
  } // End of zh_tw method
    
  public void locale (String _localeName) {
    // Only "zh_tw" changes the strings; every call still reinitializes the model.
    if (_localeName.equals ("zh_tw")) zh_tw();
    _initialize();
  } // end of locale method
    
  public void playpause () {
    // This compares by reference, so label must always be assigned the same String object as
    // l_play or l_pause.
    if (label == l_play) {
      label =l_pause;
      _play();
    } else {
      label = l_play;
      _pause();
    }
  } // end of playpause method
    
// Generated code: methods for actions
  public void _method_for_reset_action () {
    // The change is made with the simulation loop disabled and the loop is turned back on
    // afterwards.
    _simulation.disableLoop ();
    _reset ();
    _simulation.enableLoop ();
  } // end of reset method

  public void _method_for_initialize_action () {
    _simulation.disableLoop ();
    _initialize ();
    _simulation.enableLoop ();
  } // end of initialize method

  public void _method_for_playpause_action () {
    _simulation.disableLoop ();
    playpause ();
    _simulation.enableLoop ();
  } // end of playpause method

  public double _method_for_Spring_sizey () {
    // Spring length measured from the top of the view; with ymax 100 and y 0 it is -100.
    return y-ymax;
  } // end of Spring_sizey method

  public void _method_for_Spring_dragaction () {
    _simulation.disableLoop ();
    zero = 0;
    _simulation.enableLoop ();
  } // end of Spring_dragaction method

  public double _method_for_Spring_stroke () {
    // Thicker line for stiffer springs: k 4 gives width 2.
    return Math.sqrt(k);
  } // end of Spring_stroke method

  public double _method_for_Particle_sizex () {
    // Particle size grows with the square root of mass: m 4 gives 20.
    return size*Math.sqrt(m);
  } // end of Particle_sizex method

  public double _method_for_Particle_sizey () {
    return size*Math.sqrt(m);
  } // end of Particle_sizey method

  public void _method_for_Particle_dragaction () {
    _simulation.disableLoop ();
    zero = 0;
    _simulation.enableLoop ();
  } // end of Particle_dragaction method

  public void _method_for_Arrow_dragaction () {
    _simulation.disableLoop ();
    zero = 0;
    _simulation.enableLoop ();
  } // end of Arrow_dragaction method

// Generated code: reset and initialize
  public synchronized void reset () {
    range = 200; /*range of view*/
    xmin = -range/2; xmax = range/2;
    ymin = -range/2; ymax = range/2;
    t = 0; /*time*/
    dt = 0.05; /*timestep*/
    size = range/20; /*size of the particle*/
    size2 = size/2;
    stroke =2;
    npt = 400; /*number of points per frame*/
    zero=0.; /*zero: default length of spring*/
    y = 0.;
    vy=0.;
    m = 1.; /*mass*/
    k = 1.; /*spring constant*/
    g=10.;  /*gravitational constant*/
    b=0.;  /*damping*/
    l_play = "play"; /*play pause reset string*/
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    label = l_play;
    l_step = "step";
    
    // A new solver is built from the values just reset, so this must stay after the y, vy, t and
    // dt assignments.
    _ODEi_evolution1 = new _ODE_evolution1 ();
  } // end of reset method

  public synchronized void initialize () {
    _initialization1 ();
    // Initial values are set first, then loaded into the solver.
    _resetSolvers ();
  } // end of initialize method

// Generated code: main step
  public synchronized void step () {
    _ODEi_evolution1.step ();
  } // end of step method

// Generated code: methods for updating (not done during step)
  public synchronized void update () {
  } // end of update method

// Generated code: free memory
  public void _freeMemory () {
    _ODEi_evolution1 = null;
    System.gc();
  } // end of _freeMemory method

} // end of springv class
