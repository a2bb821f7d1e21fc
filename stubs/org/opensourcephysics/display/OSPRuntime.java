// Stand-in for the physics runtime's look-and-feel switch. See README (stubs/).
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  /** An installed look and feel, by name in any case or by class name; an unknown one changes nothing. */
  public static void setLookAndFeel(boolean decorated, String name) {
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (!info.getName().equalsIgnoreCase(name) && !info.getClassName().equals(name)) continue;
      try {
        UIManager.setLookAndFeel(info.getClassName());
      } catch (ReflectiveOperationException | javax.swing.UnsupportedLookAndFeelException e) {
        return;
      }
      JFrame.setDefaultLookAndFeelDecorated(decorated);
      JDialog.setDefaultLookAndFeelDecorated(decorated);
      return;
    }
  }
}
