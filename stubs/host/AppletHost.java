// Stand-in for a browser's applet host: loads the applet class named by the first argument into a
// Frame, with the folder its class was loaded from as code base. See README (stubs/).
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

public class AppletHost {
  public static void main(String[] args) throws Exception {
    Class<?> type = Class.forName(args[0]);
    URL codeBase = type.getProtectionDomain().getCodeSource().getLocation();
    Applet applet = (Applet) type.getDeclaredConstructor().newInstance();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      // Every parameter reads null and there is no applet context, unlike a browser's applet host.
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    Frame frame = new Frame(type.getSimpleName());
    frame.add(applet);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        applet.stop();
        applet.destroy();
        System.exit(0);
      }
    });
    applet.init();
    applet.start();
    frame.pack();
    frame.setVisible(true);
  }
}
