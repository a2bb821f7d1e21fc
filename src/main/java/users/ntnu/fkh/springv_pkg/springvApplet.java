/*
 * Hosts the springv model in an applet: init builds the model, which creates its own simulation
 * and view, keeps handles to all three, and the reset, initialize and stop hooks forward to the
 * model.
 */
package users.ntnu.fkh.springv_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.tools.ResourceLoader;

public class springvApplet extends LauncherApplet {

  @Override
  public void init () {
    super.init();
    ResourceLoader.addSearchPath(getCodeBase()+"users/ntnu/fkh/");
    ResourceLoader.addSearchPath("users/ntnu/fkh/");
    // With a parent frame the model gets the window title "Frame" and that parent; otherwise both
    // are null.
    if ((getParentFrame()!=null) && (getParentFrame() instanceof Frame)) {
      _model = new springv("Frame", getParentFrame(), getCodeBase(), this, null, true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    } else {
      _model = new springv(null, null, getCodeBase(), this, null, true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.initEmersion ();
  } // end of init method

  @Override
  public void _reset () {
    _model._reset();
  } // end of reset method

  @Override
  public void _initialize () {
    _model._initialize();
  } // end of initialize method

  @Override
  public void stop () {
    _model._onExit();
  } // end of stop method

} // end of springvApplet class
