// Stand-in for the physics runtime's resource search paths. See README (stubs/).
package org.opensourcephysics.tools;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  /** A folder: relative to the class path, or a URL. */
  public static void addSearchPath(String path) { searchPaths.add(path); }

  /** The first resource of that name in the search paths, or null. */
  public static URL find(String name) {
    for (String path : searchPaths) {
      try {
        URL url = path.contains(":") ? new URL(path + name.replace(" ", "%20"))
            : ResourceLoader.class.getClassLoader().getResource(path + name);
        if (url == null) continue;
        try (InputStream in = url.openStream()) {
          return url;
        }
      } catch (IOException e) {
        // not in this path
      }
    }
    return null;
  }
}
