// Stand-in for the physics runtime's data tool: kept, never opened here.
package org.opensourcephysics.tools;

public class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData dataTool) { tool = dataTool; }
}
