// Stand-in for the simulation runtime's loop and its model and view: see README (stubs/).
package org.colos.ejs.library;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

public class Simulation {
  /** A description page: its title, its file and the size of the window that shows it. */
  public record Page(String title, String file, int width, int height) { }

  private static String pathToLibrary;
  protected TranslatorUtilClass translatorUtil;
  protected VideoUtilClass videoUtil;
  private boolean underEjs;
  private URL codebase;
  private AbstractModel model;
  private View view;
  private int stepsPerDisplay = 1;
  private boolean autoplay, playing, loopDisabled;
  private final Timer timer = new Timer(50, e -> runFrame());
  private final List<Page> pages = new ArrayList<>();

  public static void setPathToLibrary(String path) { pathToLibrary = path; }
  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void setModel(AbstractModel model) { this.model = model; }
  public AbstractModel getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public View getView() { return view; }
  public void setFPS(int framesPerSecond) { timer.setDelay(1000 / framesPerSecond); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  private void runFrame() {
    if (!playing || loopDisabled) return;
    for (int i = 0; i < stepsPerDisplay; i++) model.step();
    model.update();
    view.update();
  }

  public void play() { playing = true; timer.start(); }
  public void pause() { playing = false; timer.stop(); }
  public boolean isPlaying() { return playing; }
  public boolean isPaused() { return !playing; }
  public void disableLoop() { loopDisabled = true; }
  public void enableLoop() { loopDisabled = false; }

  public void reset() {
    pause();
    model.reset();
    model.initialize();
    view.reset();
    view.update();
    if (autoplay) play();
  }

  public void initialize() {
    model.initialize();
    view.initialize();
    view.update();
  }

  public void apply(String name) { view.read(name); }

  public void updateAfterModelAction() {
    model.update();
    view.update();
  }

  /** The options are those that main already read: nothing is left to do. */
  public void processArguments(String[] args) { }

  public void addDescriptionPage(String title, String file, int width, int height) {
    pages.add(new Page(title, file, width, height));
  }

  public List<Page> getDescriptionPages() { return pages; }

  /** No translation ships, so every key keeps its default. */
  public String translateString(String key, String defaultValue) { return defaultValue; }

  public List<String> getWindowsList() { return new ArrayList<>(); }
  public String getMainWindow() { return null; }
  protected void setViewLocale() { }

  /** In an applet, the view is updated and the applet laid out again. */
  public void initEmersion() {
    if (!model._isApplet()) return;
    view.update();
    model._getApplet().validate();
  }
}
