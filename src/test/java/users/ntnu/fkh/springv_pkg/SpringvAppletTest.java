/*
 * Starts springvApplet through AppletHost, the way a browser would. It then checks that the applet
 * and the model share one Simulation, that the model's own frame stays hidden while its controls
 * and drawing panel show inside the applet, and that stopping the applet freezes the model time.
 */
package users.ntnu.fkh.springv_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import host.AppletHost;

class SpringvAppletTest {
  @Test
  void hostStartsTheAppletWithTheModelWindowCaptured() throws Exception {
    List<Frame> frames = SpringvWindowTest.opened(() -> {
      try {
        // AppletHost.main declares Exception, which a Runnable cannot throw, so the checked
        // exception is rethrown unchecked.
        AppletHost.main(new String[] {springvApplet.class.getName()});
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    });
    Frame host = frames.get(0);
    assertTrue(host.isShowing());
    springvApplet applet = (springvApplet) host.getComponent(0);
    springv model = (springv) applet._model;
    assertSame(model._simulation, applet._simulation);
    assertFalse(((JFrame) model._view.Frame).isShowing());
    assertTrue(SwingUtilities.isDescendingFrom(model._view.playpause, applet));
    assertTrue(model._view.playpause.isShowing() && model._view.DrawingPanel.isShowing());

    SpringvRunTest.edt(model._view.playpause::doClick);
    SpringvRunTest.waitFor(() -> model.t >= 0.2);
    // After stop, t is sampled and must be unchanged 200 ms later, which shows the loop no longer
    // steps the model.
    SpringvRunTest.edt(applet::stop);
    double t = model.t;
    Thread.sleep(200);
    assertEquals(t, model.t);
    assertTrue(model._simulation.isPaused());
  }
}
