// Stand-in for the simulation runtime's video tool: nothing is recorded.
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
