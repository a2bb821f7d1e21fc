// Stand-in for the physics runtime's full data tool: kept, never opened here.
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
