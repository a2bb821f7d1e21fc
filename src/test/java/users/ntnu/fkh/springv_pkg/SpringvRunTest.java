/*
 * Drives springv through its view: play and pause timing with the button states, sliders feeding
 * the parameters, and reset against initialize. The helpers edt and waitFor are also used by the
 * other test classes. playUntil plays until the model time reaches a value and then pauses, and
 * every test gets a fresh model from the fields.
 */
package users.ntnu.fkh.springv_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.Test;

class SpringvRunTest {
  final springv model = new springv(new String[0]);
  final springvView view = model._view;

  /**
   * invokeAndWait runs the action on the Swing event thread and blocks until it finishes, so the
   * assertions that follow see its effects. An exception inside the action arrives wrapped, hence
   * throws Exception.
   */
  static void edt(Runnable action) throws Exception { SwingUtilities.invokeAndWait(action); }

  /**
   * Polls every 10 ms and fails with "timed out" once 10 seconds pass without the condition
   * holding.
   */
  static void waitFor(BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 10000;
    while (!condition.getAsBoolean()) {
      assertTrue(System.currentTimeMillis() < end, "timed out");
      Thread.sleep(10);
    }
  }

  void playUntil(double t) throws Exception {
    edt(view.playpause::doClick);
    waitFor(() -> model.t >= t);
    edt(view.playpause::doClick);
  }

  @Test
  void playAndPause() throws Exception {
    // With npt set to 5, both traces must hold exactly 5 points once the model has played past t =
    // 1.
    model.npt = 5;
    long start = System.nanoTime();
    edt(view.playpause::doClick);
    assertEquals("pause", view.playpause.getText());
    assertFalse(view.reset.isEnabled() || view.initialize.isEnabled());
    waitFor(() -> model.t >= 1);
    double seconds = (System.nanoTime() - start) / 1e9;
    // Model time should track wall time, so reaching t = 1 must take between 0.9 and 3 seconds.
    assertTrue(seconds > 0.9 && seconds < 3, "t grows by 1 a second, not in " + seconds);
    edt(view.playpause::doClick);
    double t = model.t;
    Thread.sleep(300);
    assertEquals(t, model.t);
    assertEquals("play", view.playpause.getText());
    assertTrue(view.reset.isEnabled() && view.initialize.isEnabled());
    // The defaults are b = 0, m = 1, k = 1 and g = 10, and y starts at rest at 0. That gives an
    // undamped swing about -mg/k = -10 with angular frequency sqrt(k/m) = 1, so y = -10(1 - cos
    // t).
    assertEquals(-10 * (1 - Math.cos(t)), model.y, 1e-5);
    assertEquals(5, view.Trace.points.size());
    // Point 4 is the last one: Trace holds (t, y) and Tracev's second coordinate is vy.
    assertEquals(List.of(t, model.y), List.of(view.Trace.points.get(4)[0], view.Trace.points.get(4)[1]));
    assertEquals(model.vy, view.Tracev.points.get(4)[1]);
  }

  @Test
  void slidersSetTheParameters() throws Exception {
    edt(() -> {
      view.Sliderb.setValue(500);
      view.Sliderm.setValue(140);
      view.Sliderk.setValue(300);
    });
    assertEquals(List.of(0.5, 2.0, 4.0), List.of(model.b, model.m, model.k));
    assertEquals("m=2.0", ((TitledBorder) view.Sliderm.getBorder()).getTitle());
    // The particle's width follows 10·sqrt(m), so m = 2 gives 14.14. With m = 4, as in the drag
    // test, it is 20.
    assertEquals(10 * Math.sqrt(2), view.Particle.sizex, 1e-9);
    assertEquals(2, view.Spring.stroke, 1e-9);
    edt(() -> {
      // With damping b = 0.5, 2000 steps let the oscillation die out, so y settles at -mg/k =
      // -2·10/4 = -5.
      for (int i = 0; i < 2000; i++) model.step();
    });
    assertEquals(-model.m * model.g / model.k, model.y, 1e-4);
  }

  @Test
  void resetPutsEveryParameterBack() throws Exception {
    edt(() -> {
      view.Sliderb.setValue(500);
      view.Sliderg.setValue(300);
    });
    playUntil(0.5);
    edt(view.reset::doClick);
    // Reset must bring back b = 0, m = 1, k = 1 and g = 10, undoing the b and g sliders, and zero
    // t, y and vy.
    assertEquals(List.of(0.0, 1.0, 1.0, 10.0, 0.0, 0.0, 0.0), List.of(model.b, model.m, model.k, model.g, model.t, model.y, model.vy));
    assertEquals("b=0.0", ((TitledBorder) view.Sliderb.getBorder()).getTitle());
    assertTrue(view.Trace.points.isEmpty() && view.Tracev.points.isEmpty());
  }

  @Test
  void initializeKeepsTheParameters() throws Exception {
    edt(() -> view.Sliderm.setValue(300));
    playUntil(0.5);
    edt(view.initialize::doClick);
    // Initialize zeroes the state and clears the traces but keeps m = 4 from the slider.
    assertEquals(List.of(4.0, 0.0, 0.0, 0.0), List.of(model.m, model.t, model.y, model.vy));
    assertTrue(view.Trace.points.isEmpty() && view.Tracev.points.isEmpty());
    playUntil(0.5);
    // With m = 4 and k = 1, the angular frequency is sqrt(1/4) = 1/2 and the rest point is -4·10/1
    // = -40, so y = -40(1 - cos(t/2)).
    assertEquals(-40 * (1 - Math.cos(model.t / 2)), model.y, 1e-5);
  }
}
