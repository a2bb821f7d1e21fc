/*
 * Drags the velocity arrow's tip and then the particle with synthetic mouse events. It checks that
 * each drag changes only the variable bound to what was hit, vy or y, and that the other elements
 * follow the model.
 */
package users.ntnu.fkh.springv_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

class SpringvDragTest {
  /**
   * Sends a press at (x, y) and then a drag to (x, toY). Because x never changes, only the
   * vertical coordinate of whatever was hit moves.
   */
  static void drag(DrawingPanel2D panel, int x, int y, int toY) {
    panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
    panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, x, toY, 0, false));
  }

  @Test
  void dragTheArrowTipThenTheParticle() throws Exception {
    springv model = new springv(new String[0]);
    springvView view = model._view;
    DrawingPanel2D panel = view.DrawingPanel;
    SpringvRunTest.edt(() -> {
      view.Sliderm.setValue(300); // m=4: the particle is 20 units wide
      // The panel is painted at once so its elements and pixel mapping are current before the
      // press is aimed at them.
      panel.paintImmediately(panel.getBounds());
      // at rest the arrow's tip lies on the particle's centre
      drag(panel, panel.xToPix(0), panel.yToPix(0), panel.yToPix(-30));
    });
    // One pixel expressed in world units, used as the tolerance because a drag lands on whole
    // pixels. For example, if one unit spans 4 pixels, unit is 0.25.
    double unit = 1 / (panel.xToPix(1) - panel.xToPix(0) + 0.0);
    assertEquals(-30, model.vy, unit);
    assertEquals(0, model.y);
    // The press lands 8 pixels right of the centre, away from the arrow's tip but still on the
    // 20-unit-wide particle, so this drag moves y rather than vy.
    SpringvRunTest.edt(() -> drag(panel, panel.xToPix(0) + 8, panel.yToPix(0), panel.yToPix(40)));
    assertEquals(40, model.y, unit);
    assertEquals(-30, model.vy, unit);
    assertEquals(0, model.zero);
    assertEquals(0, view.Particle.x);
    assertEquals(model.y, view.Arrow.y);
    // No step has run, so the trace has no points yet.
    assertTrue(view.Trace.points.isEmpty());
  }
}
