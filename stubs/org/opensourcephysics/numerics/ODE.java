// Stand-in for the physics runtime's ODE interface. See README (stubs/).
package org.opensourcephysics.numerics;

public interface ODE {
  /** The state, which the solver reads and writes in place. */
  double[] getState();
  void getRate(double[] state, double[] rate);
}
