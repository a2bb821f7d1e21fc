/*
 * Checks the window that springv.main opens. There must be exactly two new frames: a hidden 100 by
 * 100 one and the shown main frame with fixed bounds, four titled sliders, three enabled buttons
 * and a titled plot. The static helpers all and opened are shared with the other test classes.
 */
package users.ntnu.fkh.springv_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

class SpringvWindowTest {
  /**
   * Walks the component tree depth first, parent before children, so the result follows the order
   * of components within their containers. c itself is included when it matches.
   */
  static <T> List<T> all(Component c, Class<T> type) {
    List<T> found = new ArrayList<>();
    if (type.isInstance(c)) found.add(type.cast(c));
    if (c instanceof Container) {
      for (Component child : ((Container) c).getComponents()) found.addAll(all(child, type));
    }
    return found;
  }

  /**
   * Frame.getFrames lists every frame the application has created, shown or not. Whatever is in
   * the list after start ran but not before is returned, in the order getFrames gives.
   */
  static List<Frame> opened(Runnable start) {
    List<Frame> before = Arrays.asList(Frame.getFrames());
    start.run();
    return Arrays.stream(Frame.getFrames()).filter(f -> !before.contains(f)).collect(Collectors.toList());
  }

  @Test
  void mainShowsTheWholeWindow() {
    List<Frame> frames = opened(() -> springv.main(new String[0]));
    assertEquals(2, frames.size());
    Frame hidden = frames.get(0), frame = frames.get(1);
    assertEquals(new Dimension(100, 100), hidden.getSize());
    assertFalse(hidden.isShowing());
    assertTrue(frame.isShowing());
    assertEquals("Frame", frame.getTitle());
    // The main frame sits at (25, 69) and is 722 by 381.
    assertEquals(new Rectangle(25, 69, 722, 381), frame.getBounds());
    Container content = ((JFrame) frame).getContentPane();
    assertEquals(List.of("b=0.0", "m=1.0", "k=1.0", "g=10.0"), all(content, JSlider.class).stream()
        .map(s -> ((TitledBorder) s.getBorder()).getTitle()).collect(Collectors.toList()));
    // Index 3 is the g slider, the only one checked to be vertical.
    assertEquals(JSlider.VERTICAL, all(content, JSlider.class).get(3).getOrientation());
    List<AbstractButton> buttons = all(content, AbstractButton.class);
    assertEquals(List.of("reset", "initialize", "play"), buttons.stream().map(AbstractButton::getText).collect(Collectors.toList()));
    // Before play, all three buttons are enabled. While playing, reset and initialize are
    // disabled, as playAndPause checks.
    assertEquals(List.of(true, true, true), buttons.stream().map(Component::isEnabled).collect(Collectors.toList()));
    assertEquals("y(t)/vy(t)", all(content, PlottingPanel2D.class).get(0).title);
  }
}
