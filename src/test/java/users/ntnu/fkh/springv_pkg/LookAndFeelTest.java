package users.ntnu.fkh.springv_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import javax.swing.JFrame;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

/** Runs in a JVM of its own (see pom.xml): the look and feel is set before any window exists. */
class LookAndFeelTest {
  @Test
  void optionsOfMain() {
    // Set before main runs so that main reads it.
    System.setProperty("screen", "none");
    springv.main(new String[] {"-_lookAndFeel", "nimbus", "-_doNotDecorateWindows"});
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    assertFalse(JFrame.isDefaultLookAndFeelDecorated());
    // An unknown look-and-feel name leaves the previous one in place, so Nimbus is still expected.
    springv.main(new String[] {"-_lookAndFeel", "NoSuchLook"});
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
  }
}
