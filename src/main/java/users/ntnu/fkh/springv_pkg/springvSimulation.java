/*
 * Builds and configures the springv simulation: the constructor wires model, view and codebase
 * together, sets timing, resets the model and registers two description pages. The other overrides
 * name the single window "Frame" and apply translatable titles, sizes and slider formats to view
 * elements.
 */
package users.ntnu.fkh.springv_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/**
 * Simulation for the springv model
 */
class springvSimulation extends Simulation {
  static {
    // Prepare the data tools
    ToolForData.setTool(new ToolForDataFull());
  }
  
  @SuppressWarnings("all")
  public springvSimulation (springv _model, final String _windowTitle, 
                  final Frame _parentFrame, final URL _codeBase, boolean _shouldCallReset) {
    translatorUtil = new TranslatorUtilClass(this);
    videoUtil = new VideoUtilClass();
    try {
      // The under-EJS flag is true only when the system property osp_ejs equals "true"; any
      // exception while reading it sets false.
      setUnderEjs ("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception _exc) {
      setUnderEjs (false);
    }
    setCodebase (_codeBase);
    setModel (_model);
    // The model's fields are set here because the model's constructor only stores this object
    // after this constructor returns; the new view takes this simulation as its owner.
    _model._simulation = this;
    _model._view = new springvView (this, _windowTitle, _parentFrame);
    setView (_model._view);
    if (_model._isApplet())
      _model._getApplet().captureWindow(_model, "Frame");
    setFPS (20);
    setStepsPerDisplay (1);
    // Both branches leave autoplay off and call reset once; the flag only changes the order of the
    // two calls.
    if (_shouldCallReset) {setAutoplay(false); reset();} else {reset(); setAutoplay (false);}
    addDescriptionPage ("Intro Page","springv_Intro 1.html",563,381);
    addDescriptionPage ("description","springv_Intro 2.html",563,381);
} // end of constructor

  @Override
  @SuppressWarnings("all")
  public ArrayList getWindowsList () {
    ArrayList _list = new ArrayList (); _list.add("Frame");
    return _list;
  } // end of getWindowsList method

  @Override
  public String getMainWindow () {
      return "Frame";
  } // end of getMainWindow method

  @Override
  @SuppressWarnings("unchecked")
  protected void setViewLocale() {
    // Each text comes from translateString under the given key, with the second argument as the
    // default; the size default keeps its quotes.
    getView().getElement("Frame").setProperty ("title",translateString("View.Frame.title",
      "Frame")).setProperty ("size",translateString("View.Frame.size","\"722,381\""));
    getView().getElement("Panel");
    getView().getElement("Sliderb").setProperty ("format",translateString("View.Sliderb.format",
      "b=0.0"));
    getView().getElement("Sliderm").setProperty ("format",translateString("View.Sliderm.format",
      "m=0.0"));
    getView().getElement("Sliderk").setProperty ("format",translateString("View.Sliderk.format",
      "k=0.0"));
    getView().getElement("reset");
    getView().getElement("initialize");
    getView().getElement("playpause");
    getView().getElement("Sliderg").setProperty ("format",translateString("View.Sliderg.format",
      "g=0.0")).setProperty ("size",translateString("View.Sliderg.size","60,0"));
    getView().getElement("Panel2");
    getView().getElement("DrawingPanel");
    getView().getElement("Spring");
    getView().getElement("Particle");
    getView().getElement("Arrow");
    getView().getElement("PlottingPanel").setProperty ("title",
      translateString("View.PlottingPanel.title","y(t)/vy(t)"));
    getView().getElement("Tracev");
    getView().getElement("Trace");
    super.setViewLocale();
  } // end of setViewLocale
 
} // end of springvSimulation class
