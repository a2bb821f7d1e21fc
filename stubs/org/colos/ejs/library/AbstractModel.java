// Stand-in for the simulation runtime's model base class: see README (stubs/).
package org.colos.ejs.library;

import java.awt.Window;

import org.colos.ejs.library.external.ExternalApp;

public abstract class AbstractModel {
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  protected ExternalApp _external = new ExternalApp();

  public abstract View getView();
  public abstract Simulation getSimulation();
  public abstract void reset();
  public abstract void initialize();
  public abstract void step();
  public abstract void update();
  public abstract void _freeMemory();
  public abstract void _resetSolvers();
  public abstract String _externalInitCommand(String command);
  public abstract void _externalSetValues(boolean first, ExternalApp app);
  public abstract void _externalGetValues(boolean succeeded, ExternalApp app);

  public void _play() { getSimulation().play(); }
  public void _pause() { getSimulation().pause(); }
  public void _reset() { getSimulation().reset(); }
  public void _initialize() { getSimulation().initialize(); }

  /** The loop stops for good, the simulation's windows are disposed, then memory is freed. */
  public void _onExit() {
    getSimulation().pause();
    getSimulation().disableLoop();
    for (String name : getSimulation().getWindowsList()) {
      ((Window) getView().getElement(name).getObject()).dispose();
    }
    _freeMemory();
  }

  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }
}
